/*
 * Shows a full-width dialog anchored to the bottom of the screen, holding one text field, a
 * remaining-character counter and a confirm control, and hands the trimmed text to an
 * OnInputListener. The constructor inflates the layout, preloads optional content, and wires a
 * text watcher, the IME Done action and the confirm click. show() opens the dialog and focuses the
 * field after a short delay. Both Done and the confirm click go through confirm(), which keeps the
 * dialog open on blank input and otherwise dismisses it before reporting the text.
 */
package com.briletia.aui.form.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.briletia.aui.form.R;

public class T3InputTextDialog {

    private Dialog dialog;

    EditText inputView;

    private TextView countView;

    private TextView confirmView;

    private View confirmLayout;

    OnInputListener listener;

    private Context context;
    /**
     * Only the remaining-count display uses this limit: updateCount shows maxLength minus the
     * trimmed length, so 50 minus 5 for "hello" gives 45.
     */
    private int maxLength = 50;

    public T3InputTextDialog(Context context, OnInputListener listener, String content) {
        this.context = context;
        this.listener = listener;
        dialog = new Dialog(context, R.style.T3InputTextDialogTheme);

        final View contentView = View.inflate(context, R.layout.layout_aui_t3_input_text_dialog, null);
        dialog.setContentView(contentView);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        countView = dialog.findViewById(R.id.t3_input_text_count);
        confirmView = dialog.findViewById(R.id.t3_input_text_confirm);

        confirmLayout = dialog.findViewById(R.id.t3_layout_confirm);

        inputView = dialog.findViewById(R.id.t3_dialog_input_et);

        // Preloaded text puts the cursor at its end and sets the counter here, because the watcher
        // is attached afterwards and does not fire for it.
        if (!TextUtils.isEmpty(content)) {
            inputView.setText(content);
            inputView.setSelection(inputView.length());
            updateCount(content);
        }

        inputView.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = inputView.getText().toString().trim();
                updateCount(content);
                // While typing, only an empty trimmed value is reported, so clearing the field or
                // leaving only spaces sends an empty string at once; non-empty text reaches the
                // listener only through confirm.
                if (content.length() == 0) {
                    if (listener != null) {
                        listener.onInput("");
                    }
                }
            }
        });
        confirmLayout.setOnClickListener(this::onConfirmClick);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the Done action so the editor does not handle it further; other
        // actions fall through with false.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Log.d("wdf", "监听到软键盘按键事件IME_ACTION_UNSPECIFIED, 处理完成后隐藏弹出框");
            confirm();
            return true;
        }
        return false;
    }

    private void onConfirmClick(View v) {
        confirm();
    }

    final void updateCount(String content) {
        // Empty text gets one color resource on the confirm label; non-empty text gets another and
        // also makes the label visible; the counter is updated in both cases.
        if (TextUtils.isEmpty(content)) {
            confirmView.setTextColor(ContextCompat.getColor(context, R.color.aui_dark_level5_color_d2d3d6));
        } else {
            confirmView.setTextColor(ContextCompat.getColor(context, R.color.aui_base_main_color_ff8533));
            confirmView.setVisibility(View.VISIBLE);
        }
        countView.setText(String.valueOf(maxLength - content.length()));
    }

    private void confirm() {
        String content = inputView.getText().toString().trim();
        // Blank input, including whitespace only because the text is trimmed, just hides the soft
        // keyboard and leaves the dialog open.
        if (TextUtils.isEmpty(content)) {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏软键盘
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
            return;
        }
        // The dialog is dismissed before the listener runs, so the listener is called with the
        // dialog already closed.
        dismiss();
        if (this.listener != null) {
            listener.onInput(content);
        }
    }

    /**
     * Recomputes the counter at once against the current trimmed text.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;

        String content = inputView.getText().toString().trim();
        updateCount(content);
    }

    public void setConfirmText(String confirmText) {
        this.confirmView.setText(confirmText);
    }

    public void show() {
        dialog.show();
        Handler handler = new Handler(Looper.getMainLooper());
        // Focus and the keyboard are requested 100 ms after show, on the main thread, rather than
        // immediately.
        handler.postDelayed(() -> delayedFocus(), 100);
    }

    private void delayedFocus() {
        //auto focus
        if (inputView != null) {
            showKeyboard(inputView);
        }
    }


    public void dismiss() {
        // Both the input and dialog references are cleared here; delayedFocus relies on the null
        // input to skip focusing.
        inputView = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private void showKeyboard(EditText etMsg) {
        etMsg.setFocusable(true);
        etMsg.setFocusableInTouchMode(true);
        etMsg.requestFocus();
        InputMethodManager inputMethodManager1 = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager1.showSoftInput(etMsg, 0);
    }

    public interface OnInputListener {
        void onInput(String content);
    }
}
