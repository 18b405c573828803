/*
 * Single-line editable text field that shows a clear icon at its right edge while it has focus and
 * text, and clears the text when a touch is released over that edge. With the is_mobile attribute
 * set, a text watcher regroups the text into 3-4-4 characters separated by spaces and repositions
 * the cursor. afterTextChanged then refreshes the icon and forwards the Editable to an optional
 * ITextContentChangeListener. Focus changes also show or hide the soft keyboard.
 */
package com.briletia.aui.form.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.briletia.aui.form.R;

public class T3ClearEditText extends AppCompatEditText {

    private Drawable clearIcon;

    /**
     * Tracks whether the clear icon is currently drawn; onTouchEvent clears text only when it is.
     */
    private boolean showingClearIcon;

    private InputMethodManager inputMethodManager;

    private Context context;

    /**
     * Read once from the is_mobile XML attribute; defaults to false.
     */
    boolean isMobileFormat = false;

    public T3ClearEditText(Context context) {
        super(context);
        this.context = context;
        initAttributes(null);
    }

    public T3ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public T3ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.T3ClearEditText);
        isMobileFormat = typedArray.getBoolean(R.styleable.T3ClearEditText_is_mobile, false);
        typedArray.recycle();
        setSingleLine();
        inputMethodManager = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        clearIcon = context.getResources().getDrawable(R.mipmap.aui_common_icon_input_delect);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    return;
                }
                if (isMobileFormat) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Rebuilds the text, dropping every space except at indexes 3 and 8, then puts
                    // a space before the 4th and 9th kept characters. Typed "12345678901" becomes
                    // "123 4567 8901": after "1234" a space goes in at index 3, and after "123
                    // 45678" one goes in at index 8.
                    for (int i = 0; i < s.length(); i++) {
                        if (i != 3 && i != 8) {
                            if (s.charAt(i) == ' ') {
                                continue;
                            }
                        }
                        stringBuilder.append(s.charAt(i));
                        // Length 4 or 9 means a character just landed where a separator belongs;
                        // if it is already a space it stays, otherwise a space is put in front of
                        // it.
                        if (stringBuilder.length() == 4 || stringBuilder.length() == 9) {
                            if (stringBuilder.charAt(stringBuilder.length() - 1) == ' ') {
                                continue;
                            }
                            stringBuilder.insert(stringBuilder.length() - 1, ' ');

                        }
                    }
                    // Only a changed string is written back; setText fires this watcher again, and
                    // the second pass builds the same string, which stops the recursion.
                    if (!stringBuilder.toString().equals(s.toString())) {
                        // The cursor goes after the edit. When the new string has a separator at
                        // the edit position, it skips forward on insertion or back on deletion;
                        // otherwise a one-character deletion moves it back one. Typing the 4th
                        // digit into "123" gives start 3 and before 0, with a space at index 3, so
                        // the cursor lands at 5, the end of "123 4".
                        int index = start + 1;
                        if (start < stringBuilder.length() && stringBuilder.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }
                        T3ClearEditText.this.setText(stringBuilder.toString());
                        // Clamped so the selection never passes the end of the rebuilt text.
                        T3ClearEditText.this.setSelection(Math.min(index, stringBuilder.length()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
                if (listener != null) {
                    listener.onTextChanged(s);
                }
            }
        });
        updateClearIcon();
    }

    final void updateClearIcon() {
        // The icon shows only when there is text and the view has focus; onFocusChanged and
        // afterTextChanged both call this so it follows either change.
        if (length() < 1 || !isFocused()) {
            showingClearIcon = false;
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
            showingClearIcon = true;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //判断dsdrawable不为空进入处理事件
        if (clearIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
            // Raw screen coordinates are compared with the global visible rectangle, so both are
            // in screen space.
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            //点击区域为EditText右边150像素
            rect.left = rect.right - 150;
            if (showingClearIcon && rect.contains(x, y)) {
                setText("");
            }
        }
        // The event is passed on in every case, so normal touch handling still runs after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // Gaining focus toggles the soft keyboard in; losing it hides the keyboard for this
            // window.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
        }
        updateClearIcon();
    }

    public interface ITextContentChangeListener {
        void onTextChanged(Editable content);
    }

    ITextContentChangeListener listener;

    public void setITextContentChangeListener(ITextContentChangeListener listener) {
        this.listener = listener;
    }
}
