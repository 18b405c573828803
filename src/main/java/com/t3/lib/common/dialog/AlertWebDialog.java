/*
 * Presents a centered alert DialogFragment inflated from the web-alert layout, with an optional
 * title, content text and up to two buttons. Builder collects the settings, and build() turns them
 * into a fragment and shows it right away. Title, content, button texts and the cancelable flag go
 * into the arguments Bundle, while gravity and the callbacks are plain fields. onCreateView looks
 * up the views, binds the click handler and applies the arguments, and onStart fixes the window at
 * 80% of the screen width. Pressing a button hands its text to the matching callback and then
 * dismisses.
 */
package com.t3.lib.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;

public class AlertWebDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Used by Builder.build as the fragment tag.
     */
    public static final String TAG = AlertWebDialog.class.getSimpleName();
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_LEFT_BTN_TEXT = "leftBtnText";
    private static final String KEY_RIGHT_BTN_TEXT = "rightBtnText";
    private static final String KEY_IS_CANCEL = "isCancel";
    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;
    /**
     * Container of both buttons; hidden when neither has text.
     */
    private RelativeLayout operatorLayout;
    private RightClickCallBack rightCallBack;
    private LeftClickCallBack leftCallBack;
    /**
     * Used for the content text only when content is non-empty.
     */
    private int gravity = Gravity.CENTER_HORIZONTAL;

    /**
     * The fragment framework recreates the fragment through this no-argument constructor,
     * restoring texts from the arguments Bundle.
     */
    public AlertWebDialog() {
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Kept only in fields, so after system recreation both callbacks are null and a button press
     * only dismisses.
     */
    public void setLeftClickCallBack(LeftClickCallBack callBack) {
        this.leftCallBack = callBack;
    }

    public void setRightClickCallBack(RightClickCallBack callBack) {
        this.rightCallBack = callBack;
    }

    /**
     * Stores the texts and the cancelable flag in the arguments; a null text survives as null and
     * hides its view in bindData.
     */
    private static AlertWebDialog newInstance(String title, String content, String leftBtnText, String rightBtnText, boolean isCancel) {
        AlertWebDialog dialog = new AlertWebDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_CONTENT, content);
        args.putString(KEY_LEFT_BTN_TEXT, leftBtnText);
        args.putString(KEY_RIGHT_BTN_TEXT, rightBtnText);
        args.putBoolean(KEY_IS_CANCEL, isCancel);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If no Dialog was created, the fragment falls back to plain-fragment mode and the later
        // dialog lifecycle steps are skipped.
        if (getDialog() == null) {
            setShowsDialog(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title request has to come before content is set and relies on a Dialog being
        // present at this point.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_web_alert, container, false);
        // Order matters: bindListeners and bindData both need the views initViews finds.
        initViews(view);
        bindListeners();
        bindData();
        return view;
    }

    private void initViews(View view) {
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_accomplish);
        operatorLayout = view.findViewById(R.id.rl_operator);
    }

    private void bindListeners() {
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    /**
     * Called from onStart, after the window exists, and is overridable by subclasses. The window
     * gets 80% of the display width truncated to int (a 720-pixel-wide display gives 576), while
     * the height stays at its current value.
     */
    protected void applyWindowLayout() {
        // An absent flag reads as false, so the dialog is non-cancelable by default.
        getDialog().setCancelable(getArguments().getBoolean(KEY_IS_CANCEL));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // A transparent window background lets the layout draw its own background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), getDialog().getWindow().getAttributes().height);
    }

    /**
     * Copies the arguments onto the views; only null text hides a button, so "" still shows an
     * empty one.
     */
    private void bindData() {
        try {
            String title = getArguments().getString(KEY_TITLE);
            // A null or empty title hides the title view; any exception in this block is swallowed
            // and binding goes on.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
        } catch (Exception ignored) {
        }
        String content = getArguments().getString(KEY_CONTENT);
        // Without content, the layout's default text and gravity stay; the configured gravity is
        // used only with real content.
        if (TextUtils.isEmpty(content)) {
            contentView.setText(contentView.getText().toString());
        } else {
            contentView.setGravity(gravity);
            contentView.setText(content);
        }
        if (getArguments().getString(KEY_LEFT_BTN_TEXT) == null) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setText(getArguments().getString(KEY_LEFT_BTN_TEXT));
        }
        if (getArguments().getString(KEY_RIGHT_BTN_TEXT) == null) {
            confirmView.setVisibility(View.GONE);
        } else {
            confirmView.setText(getArguments().getString(KEY_RIGHT_BTN_TEXT));
        }
        // A single visible button has its side rule and margins removed and is centered; if only
        // left text was given, the cancel button ends up centered. With no buttons, the operator
        // row is hidden.
        if (cancelView.getVisibility() == View.GONE && confirmView.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) confirmView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.setMargins(0, 0, 0, 0);
            confirmView.setLayoutParams(layoutParams);
        } else if (cancelView.getVisibility() == View.VISIBLE && confirmView.getVisibility() == View.GONE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cancelView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.setMargins(0, 0, 0, 0);
            cancelView.setLayoutParams(layoutParams);
        } else if (cancelView.getVisibility() == View.GONE && confirmView.getVisibility() == View.GONE) {
            operatorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowLayout();
    }

    @Override
    public void onClick(View view) {
        // Selects the branch by view id and passes the button's current text to its callback.
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            if (leftCallBack != null) {
                leftCallBack.dialogLeftBtnClick(cancelView.getText().toString());
            }
            // Dismisses only if a Dialog is attached, which is not the case in the plain-fragment
            // mode set in onActivityCreated.
            if (getDialog() != null) {
                this.dismiss();
            }
        } else if (id == R.id.tv_accomplish) {
            if (rightCallBack != null) {
                rightCallBack.dialogRightBtnClick(confirmView.getText().toString());
            }
            if (getDialog() != null) {
                this.dismiss();
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public static class Builder {
        private String title;
        private String content;
        private String leftBtnText;
        private String rightBtnText;
        /**
         * False unless setCancelable(true) is called.
         */
        private boolean cancelable;
        private FragmentActivity activity;
        private int gravity = Gravity.CENTER_HORIZONTAL;
        private RightClickCallBack rightCallBack;
        private LeftClickCallBack leftCallBack;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setLeftBtnText(String txt) {
            this.leftBtnText = txt;
            return this;
        }

        public Builder setRightBtnText(String txt) {
            this.rightBtnText = txt;
            return this;
        }

        public Builder setLeftClickCallBack(LeftClickCallBack callBack) {
            this.leftCallBack = callBack;
            return this;
        }

        public Builder setRightClickCallBack(RightClickCallBack callBack) {
            this.rightCallBack = callBack;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            this.cancelable = cancel;
            return this;
        }

        /**
         * Creates the fragment, sets its gravity and callbacks, and shows it immediately under TAG
         * via the activity's support fragment manager.
         */
        public AlertWebDialog build() {
            AlertWebDialog dialog = AlertWebDialog.newInstance(title, content, leftBtnText, rightBtnText, cancelable);
            dialog.setGravity(gravity);
            dialog.setLeftClickCallBack(leftCallBack);
            dialog.setRightClickCallBack(rightCallBack);
            dialog.show(this.activity.getSupportFragmentManager(), TAG);
            return dialog;
        }

    }

    public interface LeftClickCallBack {
        void dialogLeftBtnClick(String btnText);
    }

    public interface RightClickCallBack {
        void dialogRightBtnClick(String btnText);
    }

}
