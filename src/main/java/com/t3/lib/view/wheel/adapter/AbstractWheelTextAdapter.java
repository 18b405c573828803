package com.t3.lib.view.wheel.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;

/**
 * TextView get view
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

    /**
     * Item layout id meaning the adapter builds a plain TextView in code.
     */
    public static final int NO_RESOURCE = -1;
    /**
     * Id meaning no layout or no text child; as a text id, the item view itself is the TextView.
     */
    protected static final int EMPTY_RESOURCE = 0;
    public static final int DEFAULT_TEXT_COLOR = 0xFF_999999;
    public static final int CURRENT_TEXT_COLOR = 0xFF_700070;
    public static final int DEFAULT_GRAVITY = Gravity.CENTER;
    public static final int DEFAULT_TEXT_SIZE = 22;
    private int textColor = DEFAULT_TEXT_COLOR;
    /**
     * Size for ordinary items; the highlighted item uses currentTextSize, 22.
     */
    private int textSize = 17;
    private int currentTextSize = DEFAULT_TEXT_SIZE;

    /**
     * Empty view resource
     */
    protected int itemResourceId;
    protected int itemResource;

    protected int textResource;

    protected Context context;
    protected LayoutInflater inflater;

    /**
     * Constructor
     *
     * @param context       the current context
     * @param itemResource  the resource ID for a layout file containing a TextView to use when instantiating views
     * @param textResource  the identifier of a TextView within the item layout
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int textResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.textResource = textResource;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Constructor
     *
     * @param context       the current context
     * @param itemResource  the resource ID for a layout file containing a TextView to use when instantiating views
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this(context, itemResource, EMPTY_RESOURCE);
    }

    /**
     * Constructor
     *
     * @param context the current context
     */
    protected AbstractWheelTextAdapter(Context context) {
        // NO_RESOURCE item with EMPTY_RESOURCE text: the built TextView itself carries the text.
        this(context, NO_RESOURCE);
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Used only by views built for NO_RESOURCE, and only from the next getItem.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Gets resource ID for item layout
     *
     * @return the item resource ID
     */
    public int getItemResource() {
        return itemResource;
    }

    /**
     * Sets resource ID for item layout
     *
     * @param itemResource the item resource ID
     */
    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    /**
     * Gets resource ID for text view
     *
     * @return the item text resource ID
     */
    public int getTextResource() {
        return textResource;
    }

    /**
     * Sets resource ID for text view
     *
     * @param textResource the item text resource ID
     */
    public void setTextResource(int textResource) {
        this.textResource = textResource;
    }

    /**
     * 设置默认view
     *
     * @param id default view id
     */
    public void setItemResourceId(int id) {
        // Layout for the empty view; the default 0 makes getEmptyView return null unless a view is
        // passed in.
        this.itemResourceId = id;
    }

    /**
     * 获取默认view id
     *
     * @return default view id
     */
    public int getItemResourceId() {
        return itemResourceId;
    }


    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Indexes outside 0..count-1 return null instead of a view.
        if (index >= 0 && index < getItemsCount()) {
            if (convertView == null) {
                // Reuses the passed view when present; a new one is made only for null.
                convertView = createView(itemResource, parent);
            }
            TextView textView = findTextView(convertView, textResource);
            if (textView != null) {
                CharSequence text = getItemText(index);
                if (text == null) {
                    // A null item text is shown as empty rather than left as stale text from
                    // reuse.
                    text = "";
                }
                textView.setText(text);

                // Inflated layouts keep their own styling; only code-built TextViews get colour,
                // size and weight set here.
                if (itemResource == NO_RESOURCE) {
                    configureItemView(textView, index);
                }
            }
            return convertView;
        }
        return null;
    }

    /**
     * @param itemResource    item layout resource
     * @param parent
     * @return
     */
    private View createView(int itemResource, ViewGroup parent) {
        switch (itemResource) {
            case NO_RESOURCE:
                TextView textView = new TextView(context);
                // Height is 120 pixels, not dp, so it looks different across screen densities.
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
                return textView;
            case EMPTY_RESOURCE:
                // No view for EMPTY_RESOURCE; callers receive null.
                return null;
            default:
                return inflater.inflate(itemResource, parent, false);
        }
    }

    /**
     * 获取text view
     *
     * @param view
     * @param textResource
     * @return
     */
    private TextView findTextView(View view, int textResource) {
        TextView text = null;
        try {
            // With no text id, the item is used directly only if it is itself a TextView;
            // otherwise null is returned.
            if (textResource == EMPTY_RESOURCE && view instanceof TextView) {
                text = (TextView) view;
            } else if (textResource != EMPTY_RESOURCE) {
                text = (TextView) view.findViewById(textResource);
            }
        } catch (ClassCastException e) {
            // A text id that resolves to a non-TextView is reported as an IllegalStateException.
            throw new IllegalStateException("AbstractWheelAdapter requires the resource ID to be a TextView", e);
        }
        return text;
    }


    /**
     * Configures text view. Is called for the NO_RESOURCE views only
     *
     * @param view  the text view
     * @param index the item index
     */
    protected void configureItemView(TextView view, int index) {
        // Both branches set colour, size and typeface because reused views may carry the other
        // style.
        if (highlightCurrent && index == currentItem) {
            view.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            view.setTextSize(currentTextSize);
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            view.setTextColor(textColor);
            view.setTextSize(textSize);
            view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        view.setGravity(DEFAULT_GRAVITY);
        view.setLines(1);
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            // NO_RESOURCE builds a TextView; EMPTY_RESOURCE gives null; any other id is inflated.
            convertView = createView(itemResourceId, parent);
        }

        if (itemResourceId == NO_RESOURCE && convertView instanceof TextView) {
            configureEmptyView((TextView) convertView);
        }

        return convertView;
    }

    /**
     * Configures text view. Is called for the NO_RESOURCE views only
     *
     * @param view the text view
     */
    protected void configureEmptyView(TextView view) {
        // Empty rows use the ordinary, non-highlighted style.
        view.setTextColor(textColor);
        view.setGravity(DEFAULT_GRAVITY);
        view.setTextSize(textSize);
        view.setLines(1);
        view.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
    }

    /**
     * Returns text for item
     *
     * @param index the item index
     * @return the item text or null
     */
    protected abstract CharSequence getItemText(int index);
}
