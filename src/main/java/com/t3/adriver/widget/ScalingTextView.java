/*
 * Titled section whose body text can be shown or hidden beneath the title, with an arrow that
 * rotates to match. collapse and expand set the body's visibility, line limit and arrow angle
 * together and record the state. A tap on the arrow row only forwards to the registered
 * OnClickListener, so the caller decides whether to call expand or collapse.
 */
package com.t3.adriver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.t3.adriver.R;

public class ScalingTextView extends RelativeLayout implements View.OnClickListener {
    public interface OnClickListener {
        void onArrowClick();
    }
    private TextView titleView;
    private TextView contentView;
    private ImageView arrowView;
    private LinearLayout arrowLayout;

    private final int stateNone = 0;
    private final int stateDefault = 0;
    private final int stateCollapsed = 1;
    private final int stateExpanded = 2;

    /**
     * Holds the result of the last collapse or expand call; init ends in the collapsed state.
     */
    private int state = stateCollapsed;

    private OnClickListener clickListener;

    public ScalingTextView(Context context) {
        this(context, null);
    }

    public ScalingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with no parent and then added as a child, so the layout root's own layout
        // attributes are ignored.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_scaling_text_view, null);

        titleView = contentView.findViewById(R.id.tv_title);
        this.contentView = contentView.findViewById(R.id.tv_content);
        this.contentView.setMaxLines(0);
        this.contentView.requestLayout();

        arrowView = contentView.findViewById(R.id.iv_arrow);
        arrowLayout = contentView.findViewById(R.id.ll_arrow);
        arrowLayout.setOnClickListener(this);

        addView(contentView);

        collapse();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    /**
     * init registers this class as the arrow row's listener, so the arrow row's id is the case
     * handled here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_arrow :
                if (state != stateCollapsed) {
                    int currentState = state;
                }

                if (clickListener != null) {
                    clickListener.onArrowClick();
                }
                break;
        }
    }

    /**
     * Sets zero max lines as well as GONE, and requests layout so the height change takes effect.
     */
    public void collapse() {
        contentView.setVisibility(GONE);
        contentView.setMaxLines(0);
        contentView.requestLayout();
        arrowView.setRotation(0.0f);

        state = stateCollapsed;
    }

    /**
     * Integer.MAX_VALUE removes the line limit, and the arrow turns 180 degrees to point the other
     * way.
     */
    public void expand() {
        contentView.setVisibility(VISIBLE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        contentView.requestLayout();
        arrowView.setRotation(180.0f);

        state = stateExpanded;
    }

    /**
     * Overloads View.setOnClickListener rather than overriding it, because the parameter is this
     * class's own interface; it receives arrow taps only.
     */
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
