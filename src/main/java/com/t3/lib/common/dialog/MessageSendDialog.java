/*
 * A Builder fills a new fragment's fields, and show() applies the cancel flag and adds the
 * fragment through the activity's support FragmentManager under the tag "MessageSendDialog".
 * onCreateView inflates the layout, binds each text (an empty one hides its view), shows the
 * divider only when both buttons are visible, and wires the clicks. The texts, the single-button
 * flag and the right background are saved in onSaveInstanceState and restored in onCreate. The
 * callbacks are not saved, so after the fragment is recreated a click only closes it.
 */
package com.t3.lib.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;

/**
 * Message dialog with a title, a message and a left and a right button, made by its Builder and
 * shown in the Builder's FragmentActivity. A button's callback gets the button's text; after it
 * the dialog closes. A button with no text is hidden (the left one also in single-button mode).
 */
public class MessageSendDialog extends DialogFragment {
    /**
     * Written by the Builder before show(); the string fields, singleButton and
     * rightButtonBackground go into the saved state under "msg_" keys.
     */
    private String title;
    private String message;
    private String leftText;
    private String rightText;
    private LeftClickCallBack leftClickCallBack;
    private RightClickCallBack rightClickCallBack;
    /**
     * When true, the left button is bound with null and so hidden, whatever leftText holds.
     */
    private boolean singleButton;
    /**
     * A drawable resource id for the right button; 0, the default, keeps the layout's own
     * background.
     */
    private int rightButtonBackground;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has a saved state; on first creation the fields keep the
        // Builder's values. The keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("msg_title");
            message = savedInstanceState.getString("msg_message");
            leftText = savedInstanceState.getString("msg_left_text");
            rightText = savedInstanceState.getString("msg_right_text");
            singleButton = savedInstanceState.getBoolean("msg_single_button");
            rightButtonBackground = savedInstanceState.getInt("msg_right_background");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same keys that onCreate reads back; renaming one on only one side loses that value on
        // recreation.
        outState.putString("msg_title", title);
        outState.putString("msg_message", message);
        outState.putString("msg_left_text", leftText);
        outState.putString("msg_right_text", rightText);
        outState.putBoolean("msg_single_button", singleButton);
        outState.putInt("msg_right_background", rightButtonBackground);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested before the view is returned; getDialog() is null when the
        // fragment has no dialog.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // attachToRoot is false because the DialogFragment adds the returned view itself.
        View view = inflater.inflate(R.layout.lib_dialog_message_send, container, false);
        bindText(view.findViewById(R.id.lib_msg_title), title);
        bindText(view.findViewById(R.id.lib_msg_message), message);
        TextView left = view.findViewById(R.id.lib_msg_left);
        TextView right = view.findViewById(R.id.lib_msg_right);
        // Example: singleButton true with leftText "Cancel" binds null, so the left button is
        // GONE.
        bindText(left, singleButton ? null : leftText);
        bindText(right, rightText);
        // Example: left hidden and right "OK" visible makes the divider GONE; it shows only
        // between two visible buttons.
        view.findViewById(R.id.lib_msg_divider).setVisibility(
                left.getVisibility() == View.VISIBLE && right.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        if (rightButtonBackground != 0) {
            right.setBackgroundResource(rightButtonBackground);
        }
        // The callback gets the stored leftText, not the TextView's current text.
        // dismissAllowingStateLoss closes the dialog even if a click lands after the state was
        // saved, where dismiss() would throw.
        left.setOnClickListener(v -> {
            if (leftClickCallBack != null) {
                leftClickCallBack.onClick(leftText);
            }
            dismissAllowingStateLoss();
        });
        right.setOnClickListener(v -> {
            if (rightClickCallBack != null) {
                rightClickCallBack.onClick(rightText);
            }
            dismissAllowingStateLoss();
        });
        return view;
    }

    /**
     * Null or "" gives GONE; setText still runs, so an empty value also clears any layout text.
     */
    private static void bindText(TextView view, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    public interface LeftClickCallBack {
        void onClick(String text);
    }

    public interface RightClickCallBack {
        void onClick(String text);
    }

    /**
     * The fragment is created together with the Builder, and every setter writes straight into it,
     * so a Builder yields exactly one dialog instance.
     */
    public static class Builder {
        private final Context context;
        private final MessageSendDialog dialog = new MessageSendDialog();
        /**
         * Kept apart from the fragment and applied only in show(); it defaults to true.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            dialog.message = message;
            return this;
        }

        public Builder setLeftText(String leftText) {
            dialog.leftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            dialog.rightText = rightText;
            return this;
        }

        public Builder setLeftClickCallBack(LeftClickCallBack callBack) {
            dialog.leftClickCallBack = callBack;
            return this;
        }

        public Builder setRightClickCallBack(RightClickCallBack callBack) {
            dialog.rightClickCallBack = callBack;
            return this;
        }

        public Builder setSingleButton(boolean singleButton) {
            dialog.singleButton = singleButton;
            return this;
        }

        public Builder setRightButtonBackground(int drawableRes) {
            dialog.rightButtonBackground = drawableRes;
            return this;
        }

        /** Shows the dialog in the Builder's context, which must be a FragmentActivity. */
        public MessageSendDialog show() {
            // DialogFragment's cancel flag governs both the back key and touches outside.
            dialog.setCancelable(cancelable);
            // A context of another type makes this cast throw ClassCastException.
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "MessageSendDialog");
            return dialog;
        }
    }
}
