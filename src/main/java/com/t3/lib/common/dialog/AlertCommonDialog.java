/*
 * Shows a centered alert as a DialogFragment with an optional title, a content message and up to
 * two buttons. Builder gathers the values, and its build() both creates the fragment and shows it.
 * Texts and the cancelable flag travel in the arguments Bundle, while gravity and the two
 * callbacks are set as plain fields. When the view is created, the layout is inflated, views are
 * found, listeners are bound and the arguments are applied, hiding absent parts and centering a
 * lone button. onStart then sizes the window to 80% of the screen width, and a button click hands
 * that button's text to its callback before dismissing.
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

public class AlertCommonDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Also the fragment tag that Builder.build uses when adding the dialog.
     */
    public static final String TAG = AlertCommonDialog.class.getSimpleName();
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
     * Row that holds both buttons; hidden when neither button has text.
     */
    private RelativeLayout operatorLayout;
    private RightClickCallBack rightCallBack;
    private LeftClickCallBack leftCallBack;
    /**
     * Applied to the content text only when the content is non-empty.
     */
    private int gravity = Gravity.CENTER_HORIZONTAL;

    /**
     * The fragment framework needs this public no-argument constructor to recreate the fragment;
     * the content then comes back from the arguments Bundle.
     */
    public AlertCommonDialog() {
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Callbacks live only in fields, not in the arguments, so a fragment recreated by the system
     * has none and its buttons only dismiss.
     */
    public void setLeftClickCallBack(LeftClickCallBack callBack) {
        this.leftCallBack = callBack;
    }

    public void setRightClickCallBack(RightClickCallBack callBack) {
        this.rightCallBack = callBack;
    }

    /**
     * Puts the texts and the cancelable flag into the arguments Bundle; a null text is stored as
     * null and later hides the matching view.
     */
    private static AlertCommonDialog newInstance(String title, String content, String leftBtnText, String rightBtnText, boolean isCancel) {
        AlertCommonDialog dialog = new AlertCommonDialog();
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
        // With no Dialog present, the fragment switches to plain-fragment mode so the later dialog
        // steps of the DialogFragment lifecycle are skipped.
        if (getDialog() == null) {
            setShowsDialog(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before content is set; this line expects a Dialog
        // to exist when the view is created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_alert, container, false);
        // initViews must run first, because bindListeners and bindData both use the views it looks
        // up.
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
     * Runs from onStart, once the window exists, and is protected so a subclass can replace the
     * sizing. The width is 80% of the display width truncated to int (1080 px gives 864), and the
     * height keeps the window's current value.
     */
    protected void applyWindowLayout() {
        // A missing flag reads as false, so the dialog can't be cancelled unless
        // Builder.setCancelable(true) was called.
        getDialog().setCancelable(getArguments().getBoolean(KEY_IS_CANCEL));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // A transparent window background lets the layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), getDialog().getWindow().getAttributes().height);
    }

    /**
     * Maps the arguments onto the views; buttons hide only on null text, so an empty string still
     * shows an empty button.
     */
    private void bindData() {
        try {
            String title = getArguments().getString(KEY_TITLE);
            // A null or empty title hides the title view; any exception in this block is printed
            // and binding continues.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String content = getArguments().getString(KEY_CONTENT);
        // Empty content keeps the layout's default text and gravity; gravity is applied only
        // together with real content.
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
        // When exactly one button is visible, it loses its side alignment and margins and is
        // centered in the row; with only right text set, the confirm button sits in the middle.
        // When both are hidden, the whole row is hidden.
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
        // Dispatches by view id; each callback receives its button's current text.
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            if (leftCallBack != null) {
                leftCallBack.dialogLeftBtnClick(cancelView.getText().toString());
            }
            // Dismisses only when a Dialog exists, so the plain-fragment mode set in
            // onActivityCreated skips this step.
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
         * Defaults to false, so built dialogs can't be cancelled unless setCancelable(true) is
         * called.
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
         * Besides building, this shows the dialog at once through the activity's support fragment
         * manager under TAG, so callers don't call show themselves.
         */
        public AlertCommonDialog build() {
            AlertCommonDialog dialog = AlertCommonDialog.newInstance(title, content, leftBtnText, rightBtnText, cancelable);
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
