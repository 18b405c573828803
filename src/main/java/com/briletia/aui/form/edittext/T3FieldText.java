/*
 * A FrameLayout that inflates an edit field with optional left and right icons and styles it from
 * XML attributes: icons, icon spacing, text, hint, text color, hint color and text size. The
 * constructor reads every attribute into fields, then initViews inflates the layout and pushes
 * those values onto the child views. The outer left and right spacing become this view's own
 * padding, while the inner spacing becomes margins on the icon views. Setters update both the
 * cached field and the matching child view, and most getters return the cached field.
 */
package com.briletia.aui.form.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.briletia.aui.form.R;

public class T3FieldText extends FrameLayout {
    private ImageView leftIconView;

    private ImageView rightIconView;

    private EditText editText;

    private Drawable leftIcon;

    private Drawable rightIcon;

    private int leftIconLeftPadding;

    private int leftIconRightPadding;

    private int rightIconLeftPadding;

    private int rightIconRightPadding;

    private String text;

    private String hint;

    private int textColor;

    private int textHintColor;

    private int textSize;

    public T3FieldText(@NonNull Context context) {
        this(context, null);
    }

    public T3FieldText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public T3FieldText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read with defStyleAttr as the default style, so a theme attribute passed
        // in by a caller can supply values.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.T3FieldText, defStyleAttr, 0);

        leftIcon = a.getDrawable(R.styleable.T3FieldText_leftIcon);
        rightIcon = a.getDrawable(R.styleable.T3FieldText_rightIcon);

        leftIconLeftPadding = a.getDimensionPixelSize(R.styleable.T3FieldText_leftIconLeftPadding, 0);
        leftIconRightPadding = a.getDimensionPixelSize(R.styleable.T3FieldText_leftIconRightPadding, 0);

        rightIconLeftPadding = a.getDimensionPixelSize(R.styleable.T3FieldText_rightIconLeftPadding, 0);
        rightIconRightPadding = a.getDimensionPixelSize(R.styleable.T3FieldText_rightIconRightPadding, 0);

        text = a.getString(R.styleable.T3FieldText_android_text);

        hint = a.getString(R.styleable.T3FieldText_android_hint);

        // When the attributes are absent, the defaults are opaque black for the text and a grey
        // for the hint.
        textColor = a.getColor(R.styleable.T3FieldText_android_textColor, 0xFF000000);

        textHintColor = a.getColor(R.styleable.T3FieldText_android_textColorHint, 0xFF888888);

        // Text size is read as a pixel offset and later applied in pixels, so the fallback of 16
        // means 16 pixels, not 16 sp.
        textSize = a.getDimensionPixelOffset(R.styleable.T3FieldText_android_textSize, 16);
        a.recycle();
        initViews();
    }

    private void initViews() {
        // Inflating with this view as the root attaches the layout's children directly to it, so
        // the findViewById calls below search them.
        View.inflate(getContext(), R.layout.layout_aui_filed_text, this);
        leftIconView = findViewById(R.id.iv_left);
        rightIconView = findViewById(R.id.iv_right);

        editText = findViewById(R.id.et_input);
        editText.setHint(hint);

        editText.setText(text);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        editText.setTextColor(textColor);
        editText.setHintTextColor(textHintColor);

        // Outer icon spacing is applied as this container's own left and right padding, keeping
        // the existing top and bottom padding.
        setPadding(leftIconLeftPadding, getPaddingTop(), rightIconRightPadding, getPaddingBottom());

        // Inner spacing is set as a margin on an icon view only when that icon is present, so an
        // absent icon gets no margin here.
        if (leftIcon != null) {
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) leftIconView.getLayoutParams();
            layoutParams.rightMargin = leftIconRightPadding;
        }
        if (rightIcon != null) {
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) rightIconView.getLayoutParams();
            layoutParams.leftMargin = rightIconLeftPadding;
        }
        // A null icon leaves the image view empty.
        leftIconView.setImageDrawable(leftIcon);
        rightIconView.setImageDrawable(rightIcon);

    }

    /**
     * Reads the live text from the edit field, so it reflects typing, unlike the cached text
     * field, which only the attribute and setText change.
     */
    public String getText() {
        return editText.getText().toString();
    }

    public Drawable getLeftIcon() {
        return leftIcon;
    }

    /**
     * Only the image changes; the icon margins are left as they are.
     */
    public void setLeftIcon(Drawable leftIcon) {
        this.leftIcon = leftIcon;
        leftIconView.setImageDrawable(leftIcon);
    }

    public Drawable getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(Drawable rightIcon) {
        this.rightIcon = rightIcon;
        rightIconView.setImageDrawable(rightIcon);
    }

    public int getLeftIconLeftPadding() {
        return leftIconLeftPadding;
    }

    /**
     * Both outer spacings are reapplied together because setPadding takes all four sides.
     */
    public void setLeftIconLeftPadding(int leftIconLeftPadding) {
        this.leftIconLeftPadding = leftIconLeftPadding;
        setPadding(leftIconLeftPadding, getPaddingTop(), rightIconRightPadding, getPaddingBottom());
    }

    public int getLeftIconRightPadding() {
        return leftIconRightPadding;
    }

    /**
     * The value is always stored, but the margin is written only while a left icon is set.
     */
    public void setLeftIconRightPadding(int leftIconRightPadding) {
        this.leftIconRightPadding = leftIconRightPadding;

        if (leftIcon != null) {
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) leftIconView.getLayoutParams();
            layoutParams.rightMargin = leftIconRightPadding;
        }
    }

    public int getRightIconLeftPadding() {
        return rightIconLeftPadding;
    }

    /**
     * As on the left side, the margin is written only while a right icon is set.
     */
    public void setRightIconLeftPadding(int rightIconLeftPadding) {
        this.rightIconLeftPadding = rightIconLeftPadding;
        if (rightIcon != null) {
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) rightIconView.getLayoutParams();
            layoutParams.leftMargin = rightIconLeftPadding;
        }
    }

    public int getRightIconRightPadding() {
        return rightIconRightPadding;
    }

    public void setRightIconRightPadding(int rightIconRightPadding) {
        this.rightIconRightPadding = rightIconRightPadding;

        setPadding(leftIconLeftPadding, getPaddingTop(), rightIconRightPadding, getPaddingBottom());
    }

    public void setText(String text) {
        this.text = text;
        editText.setText(text);
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        editText.setHint(hint);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        editText.setTextColor(textColor);
    }

    public int getTextHintColor() {
        return textHintColor;
    }

    public void setTextHintColor(int textHintColor) {
        this.textHintColor = textHintColor;
        editText.setHintTextColor(textHintColor);
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Applied in pixels, matching how the attribute was read.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Only the reference changes; the new field is not added to the layout, and later setters and
     * getText act on it instead of the inflated one.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }
}
