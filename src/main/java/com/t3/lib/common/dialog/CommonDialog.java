/*
 * Shows a centred confirm-style dialog with an optional title, second title, content and up to two
 * buttons, as a support DialogFragment. All texts, flags, the counter and the right button colour
 * go into the arguments Bundle through newInstance. Gravity and the two click callbacks are plain
 * fields set afterwards. onCreateView inflates, wires and binds in that order, and onStart sizes
 * the window. A non-zero counter starts a countdown that relabels the right button on each tick
 * and dismisses the dialog when it completes. onDestroyView disposes that countdown.
 */
package com.t3.lib.common.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.utils.RxCountDownUtil;

import io.reactivex.disposables.Disposable;

public class CommonDialog extends DialogFragment implements View.OnClickListener {
    private static final String TITLE_KEY = "title";
    private static final String SECOND_TITLE_KEY = "second_title";
    private static final String CONTENT_KEY = "content";
    private static final String LEFT_BTN_TEXT_KEY = "leftBtnText";
    private static final String RIGHT_BTN_TEXT_KEY = "rightBtnText";
    private static final String IS_CANCEL_KEY = "isCancel";
    private static final String IS_BOLD_KEY = "isBold";
    private static final String RIGHT_BTN_TEXT_COLOR_KEY = "rightBtnTextColor";
    private static final String COUNTER_KEY = "counter";
    public static final String TAG = CommonDialog.class.getSimpleName();
    private TextView titleView;
    private TextView secondTitleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView accomplishView;
    private LinearLayout operatorLayout;
    private View lineView;
    private LeftClickCallBack leftClickCallBack;
    private RightClickCallBack rightClickCallBack;
    /**
     * Holds the countdown subscription so onDestroyView can stop it when the view goes away.
     */
    private Disposable countDownDisposable;
    /**
     * Applied to the content text only. It must be set before onCreateView runs bindData, as
     * Builder.build does before show.
     */
    private int gravity = Gravity.CENTER_HORIZONTAL;


    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setLeftClickCallBack(LeftClickCallBack leftClickCallBack) {
        this.leftClickCallBack = leftClickCallBack;
    }

    public void setRightClickCallBack(RightClickCallBack rightClickCallBack) {
        this.rightClickCallBack = rightClickCallBack;
    }

    /**
     * Reached only through Builder. Every key is written even when its value is null, 0 or false,
     * so containsKey is true for each key in a dialog built here.
     */
    private static CommonDialog newInstance(String title, String secondTitle, String content, boolean isBold, String leftBtnText,
                                            String rightBtnText, int counter, boolean isCancel,@ColorRes int rightBtnTextColor) {
        CommonDialog dialog = new CommonDialog();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(SECOND_TITLE_KEY, secondTitle);
        args.putString(CONTENT_KEY, content);
        args.putString(LEFT_BTN_TEXT_KEY, leftBtnText);
        args.putString(RIGHT_BTN_TEXT_KEY, rightBtnText);
        args.putBoolean(IS_CANCEL_KEY, isCancel);
        args.putInt(COUNTER_KEY, counter);
        args.putBoolean(IS_BOLD_KEY, isBold);
        args.putInt(RIGHT_BTN_TEXT_COLOR_KEY,rightBtnTextColor);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no Dialog instance the fragment is switched out of dialog mode, so it does not try
        // to use a missing window.
        if (getDialog() == null) {
            setShowsDialog(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the dialog receives its content view, which is why it is done here and
        // not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        bindViews(view);
        setListeners();
        bindData();
        return view;
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_title);
        secondTitleView = (TextView) view.findViewById(R.id.tv_second_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        accomplishView = (TextView) view.findViewById(R.id.tv_accomplish);
        operatorLayout = (LinearLayout) view.findViewById(R.id.rl_operator);
        lineView = view.findViewById(R.id.line);
    }

    private void setListeners() {
        cancelView.setOnClickListener(this);
        accomplishView.setOnClickListener(this);
    }

    /**
     * Called from onStart, so it runs again each time the fragment starts. Width is 80% of the
     * display width, truncated: a 1080-pixel screen gives (int)(864.0) = 864. Height is read back
     * from the window's current attributes. The transparent background lets the layout's own
     * background shape show.
     */
    protected void setupWindow() {
        // Whether back presses can close the dialog comes from the Builder's cancelable flag,
        // which defaults to false.
        getDialog().setCancelable(getArguments().getBoolean(IS_CANCEL_KEY));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 调整dialog宽度（保留原本高度）

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), getDialog().getWindow().getAttributes().height);
    }

    /**
     * Visibility rules: empty or null title, second title and content hide their views. A button
     * is hidden only when its text is null, so an empty string keeps an empty button. The divider
     * and the button bar follow the buttons' visibility.
     */
    private void bindData() {
        try {
            // An exception while binding the title is printed and binding carries on with the
            // rest.
            String title = getArguments().getString(TITLE_KEY);
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String secondTitle = getArguments().getString(SECOND_TITLE_KEY);
        if (TextUtils.isEmpty(secondTitle)) {
            secondTitleView.setVisibility(View.GONE);
        } else {
            // Set VISIBLE explicitly so the view is shown regardless of the visibility given in
            // the layout.
            secondTitleView.setVisibility(View.VISIBLE);
            secondTitleView.setText(secondTitle);
        }
        String content = getArguments().getString(CONTENT_KEY);
        if (TextUtils.isEmpty(content)) {
            contentView.setText(contentView.getText().toString());
            contentView.setVisibility(View.GONE);
        } else {
            // Gravity and bold styling apply only when there is content to show.
            contentView.setGravity(gravity);
            contentView.setText(content);
            if (getArguments().getBoolean(IS_BOLD_KEY, false)) {
                contentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                contentView.setTextColor(getResources().getColor(R.color.color_000000));
            }
        }
        if (getArguments().getString(LEFT_BTN_TEXT_KEY) == null) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setText(getArguments().getString(LEFT_BTN_TEXT_KEY));
        }
        if (getArguments().getString(RIGHT_BTN_TEXT_KEY) == null) {
            accomplishView.setVisibility(View.GONE);
        } else {
            accomplishView.setText(getArguments().getString(RIGHT_BTN_TEXT_KEY));
        }
        // The divider is hidden when exactly one button is visible. With both hidden the whole
        // button bar is hidden instead, and the divider goes with it.
        if (cancelView.getVisibility() == View.GONE && accomplishView.getVisibility() == View.VISIBLE) {
            lineView.setVisibility(View.GONE);
        } else if (cancelView.getVisibility() == View.VISIBLE && accomplishView.getVisibility() == View.GONE) {
            lineView.setVisibility(View.GONE);
        } else if (cancelView.getVisibility() == View.GONE && accomplishView.getVisibility() == View.GONE) {
            operatorLayout.setVisibility(View.GONE);
        }
        // The counter defaults to 0 from the Builder, which means no countdown.
        int c = getArguments().getInt(COUNTER_KEY, 0);
        String rightBtnText = getArguments().getString(RIGHT_BTN_TEXT_KEY);
        // The colour is applied as a colour int; 0, the Builder default, means keep the layout's
        // colour.
        if(getArguments().containsKey(RIGHT_BTN_TEXT_COLOR_KEY)) {
            int color = getArguments().getInt(RIGHT_BTN_TEXT_COLOR_KEY, 0);
            if (color!= 0){
                accomplishView.setTextColor(color);
            }
        }
        // Each emitted value rewrites the right button, e.g. text "OK" and value 3 gives "OK (3)".
        // On completion the dialog is dismissed allowing state loss. The text is captured once
        // here, so the suffix always builds on the original label.
        if (c != 0) {
            countDownDisposable = RxCountDownUtil.countDown(c)
                    .doOnNext(i -> updateRightBtnCountdown(rightBtnText, i))
                    .doOnComplete(this::dismissAfterCountdown)
                    .subscribe();
        }
    }

    private void updateRightBtnCountdown(String rightBtnText, Integer second) throws Exception {
        // An empty or null right-button text produces an empty label instead of just " (n)".
        String showText = TextUtils.isEmpty(rightBtnText) ? "" : rightBtnText + " (" + second + ")";
        accomplishView.setText(showText);
    }

    private void dismissAfterCountdown() throws Exception {
        // Allows state loss because completion can arrive after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow();
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops ticks from touching views that are being destroyed.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        super.onDestroyView();
    }


    /**
     * The callback gets the button's current label, which during a countdown includes the " (n)"
     * suffix. The callback runs before dismissal.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (leftClickCallBack != null) {
                leftClickCallBack.dialogLeftBtnClick(cancelView.getText().toString());
            }
            if (getDialog() != null) {
                dismiss();
            }
        } else if (id == R.id.tv_accomplish) {
            if (rightClickCallBack != null) {
                rightClickCallBack.dialogRightBtnClick(accomplishView.getText().toString());
            }
            if (getDialog() != null) {
                dismiss();
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Collects settings and calls show inside build(). Callbacks and gravity are set on the
     * instance as fields, while everything else goes through the arguments Bundle.
     */
    public static class Builder {
        private FragmentActivity activity;
        private String title;
        private String secondTitle;
        private String content;
        private String leftBtnText;
        private String rightBtnText;
        private LeftClickCallBack leftClickCallBack;
        private RightClickCallBack rightClickCallBack;
        private boolean bold;
        private int counter;
        private boolean cancelable;
        private int gravity = Gravity.CENTER_HORIZONTAL;
        /**
         * Default 0 is the value bindData treats as no custom colour.
         */
        private @ColorInt int rightBtnTextColor;


        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSecondTitle(String secondTitle) {
            this.secondTitle = secondTitle;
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

        public Builder setLeftBtnText(String leftBtnText) {
            this.leftBtnText = leftBtnText;
            return this;
        }

        public Builder setRightBtnText(String rightBtnText) {
            this.rightBtnText = rightBtnText;
            return this;
        }

        public Builder setLeftClickCallBack(LeftClickCallBack leftClickCallBack) {
            this.leftClickCallBack = leftClickCallBack;
            return this;
        }

        public Builder setRightClickCallBack(RightClickCallBack rightClickCallBack) {
            this.rightClickCallBack = rightClickCallBack;
            return this;
        }

        public Builder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public Builder setRightBtnTextColor(@ColorInt int rightBtnTextColor){
            this.rightBtnTextColor = rightBtnTextColor;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCounter(int counter) {
            this.counter = counter;
            return this;
        }

        public CommonDialog build() {
            CommonDialog dialog = CommonDialog.newInstance(title, secondTitle, content, bold, leftBtnText, rightBtnText, counter, cancelable,rightBtnTextColor);
            dialog.setGravity(gravity);
            dialog.setLeftClickCallBack(leftClickCallBack);
            dialog.setRightClickCallBack(rightClickCallBack);
            // The returned dialog is already added; calling show on it again would add the same
            // fragment twice.
            dialog.show(activity.getSupportFragmentManager(), TAG);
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
