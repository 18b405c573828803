/*
 * Builds and shows a dialog with an optional title, message, up to two buttons, a progress bar and
 * a numeric progress view. Builder collects settings, and build packs texts, values and the cancel
 * flag into the argument Bundle through newInstance. It sets gravity and the click callbacks as
 * plain fields, then shows the dialog at once. onCreateView inflates the layout, finds the views,
 * wires button clicks and fills them from the arguments, and onStart then centers the window at
 * 80% of screen width. A button tap passes that button's text to its callback and dismisses the
 * dialog.
 */
package com.t3.adriver.widget.dialog;

import android.graphics.Typeface;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.t3.adriver.R;

import java.math.BigDecimal;

public class CommonProgressDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Fragment tag used by Builder.build when adding the dialog.
     */
    public static final String TAG = "CommonProgressDialog";

    /**
     * Argument keys written by newInstance and read back by bindContent and configureWindow.
     */
    private static final String TITLE_KEY = "title";

    private static final String CONTENT_KEY = "content";

    private static final String LEFT_BTN_TEXT_KEY = "leftBtnText";

    private static final String RIGHT_BTN_TEXT_KEY = "rightBtnText";

    private static final String CURRENT_VALUE_KEY = "current_value";

    private static final String MAX_VALUE_KEY = "max_value";

    private static final String IS_CANCEL_KEY = "isCancel";

    private static final String IS_BOLD_KEY = "isBold";

    private TextView titleView;

    private TextView contentView;

    private TextView cancelView;

    /**
     * Custom view that receives both the raw current value and the scaled integer progress and
     * max.
     */
    private HorizontalProgress currentNumView;

    private TextView maxNumView;

    private ProgressBar progressBar;

    private TextView accomplishView;

    private LinearLayout operatorLayout;

    private View lineView;

    private LeftClickCallBack leftCallBack;

    private RightClickCallBack rightCallBack;
    /**
     * Gravity for the message text, kept only as a field and not in the arguments.
     */
    private int gravity = Gravity.CENTER_HORIZONTAL;


    public void setContentGravity(int gravity) {
        this.gravity = gravity;
    }

    public interface LeftClickCallBack {
        void onLeftClick(String leftText);
    }

    public interface RightClickCallBack {
        void onRightClick(String rightText);
    }

    public void setLeftClickCallBack(LeftClickCallBack leftCallBack) {
        this.leftCallBack = leftCallBack;
    }

    public void setRightClickCallBack(RightClickCallBack rightCallBack) {
        this.rightCallBack = rightCallBack;
    }

    /**
     * Private, so instances come only from Builder.build; each setting is stored under its key so
     * bindContent can read it after the view is created.
     */
    private static CommonProgressDialog newInstance(String title, String content, boolean isBold, String leftBtnText,
                                                    String rightBtnText, double currentNum, double maxNum, boolean isCancel) {
        CommonProgressDialog instance = new CommonProgressDialog();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(CONTENT_KEY, content);
        args.putString(LEFT_BTN_TEXT_KEY, leftBtnText);
        args.putString(RIGHT_BTN_TEXT_KEY, rightBtnText);
        args.putDouble(CURRENT_VALUE_KEY, currentNum);
        args.putDouble(MAX_VALUE_KEY, maxNum);
        args.putBoolean(IS_CANCEL_KEY, isCancel);
        args.putBoolean(IS_BOLD_KEY, isBold);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a Dialog the fragment is switched out of dialog mode.
        if (getDialog() == null) {
            setShowsDialog(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the inflated view becomes the dialog content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_progress, container, false);
        // Order matters: bindListeners and bindContent use the view fields that bindViews fills.
        bindViews(view);
        bindListeners();
        bindContent();
        return view;
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        currentNumView = (HorizontalProgress) view.findViewById(R.id.tv_current_num);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        maxNumView = (TextView) view.findViewById(R.id.tv_max_num);
        accomplishView = (TextView) view.findViewById(R.id.tv_accomplish);
        operatorLayout = (LinearLayout) view.findViewById(R.id.rl_operator);
        lineView = (View) view.findViewById(R.id.line);
    }

    private void bindListeners() {
        cancelView.setOnClickListener(this);
        accomplishView.setOnClickListener(this);
    }

    /**
     * Called from onStart once the dialog window exists; the width is 80% of the screen (1080
     * pixels gives 864), and the height keeps the window's current layout value.
     */
    protected void configureWindow() {
        // Defaults to false unless the Builder enabled it, which leaves back presses and outside
        // touches ignored.
        getDialog().setCancelable(getArguments().getBoolean(IS_CANCEL_KEY));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // 获得手机屏幕尺寸
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(
                displayMetrics);

        // 设置对话框的宽度和高度
        getDialog().getWindow().setLayout(
                (int) (displayMetrics.widthPixels * 0.8), getDialog()
                        .getWindow().getAttributes().height);
    }

    private void bindContent() {
        // A null or empty title hides the title view; any exception while reading it is printed
        // and skipped, so the rest of the binding still runs.
        try {
            String title = getArguments().getString(TITLE_KEY);
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String content = getArguments().getString(CONTENT_KEY);
        // An empty message hides the message view; otherwise the gravity is applied, plus a bold
        // black typeface when bold was requested.
        if (TextUtils.isEmpty(content)) {
            contentView.setText(contentView.getText().toString());
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setGravity(gravity);
            contentView.setText(content);
            if (getArguments().getBoolean(IS_BOLD_KEY, false)) {
                contentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                contentView.setTextColor(getResources().getColor(R.color.color_000000));
            }
        }

        // Buttons are hidden only for null text; an empty string still shows an empty button.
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

        double maxV = getArguments().getDouble(MAX_VALUE_KEY, 0.0);
        double currentV= getArguments().getDouble(CURRENT_VALUE_KEY, 0.0);
        // Values are scaled by 100 and truncated to int for the integer progress APIs; for
        // example, max 2.5 and current 1.25 give max 250 and progress 125, while the max label
        // reads 2.5.
        int max = new BigDecimal(maxV).multiply(new BigDecimal(100)).intValue();
        int current = new BigDecimal(currentV).multiply(new BigDecimal(100)).intValue();
        currentNumView.setCurrentValue(getArguments().getDouble(CURRENT_VALUE_KEY, 0.0));
        currentNumView.setProgress(current);
        currentNumView.setMax(max);
        maxNumView.setText(maxV + "");
        progressBar.setMax(max);
        progressBar.setProgress(current);

        // With exactly one button shown, the divider is hidden; with none, the whole button row is
        // hidden; with both, the layout defaults stay.
        if (cancelView.getVisibility() == View.GONE && accomplishView.getVisibility() == View.VISIBLE) {
            lineView.setVisibility(View.GONE);
        } else if (cancelView.getVisibility() == View.VISIBLE && accomplishView.getVisibility() == View.GONE) {
            lineView.setVisibility(View.GONE);
        } else if (cancelView.getVisibility() == View.GONE && accomplishView.getVisibility() == View.GONE) {
            operatorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        configureWindow();
    }

    @Override
    public void onClick(View v) {
        // Each button first hands its current text to its callback, if one is set, and then
        // dismisses when a dialog exists.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (leftCallBack != null) {
                    leftCallBack.onLeftClick(cancelView.getText().toString());
                }
                if (getDialog() != null) {
                    this.dismiss();
                }
                break;
            case R.id.tv_accomplish:
                if (rightCallBack != null) {
                    rightCallBack.onRightClick(accomplishView.getText().toString());
                }
                if (getDialog() != null) {
                    this.dismiss();
                }
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        // 给当前Fragment添加一个tag，并把它添加到transaction队列中
        ft.add(this, tag);
        // 提交transaction
        ft.commitAllowingStateLoss();
    }

    /**
     * Unset fields mean null texts (no title, message or buttons), zero progress values, regular
     * weight and a non-cancelable dialog.
     */
    public static class Builder {
        private String title;
        private String content;
        private int gravity = Gravity.CENTER_HORIZONTAL;
        private String leftBtnText;
        private String rightBtnText;
        private boolean bold;
        private double currentValue;
        private double maxValue;
        private LeftClickCallBack leftCallBack;
        private RightClickCallBack rightCallBack;
        private boolean cancelable;
        private FragmentActivity activity;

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

        public Builder setContentGravity(int gravity) {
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

        public Builder setLeftClickCallBack(LeftClickCallBack leftCallBack) {
            this.leftCallBack = leftCallBack;
            return this;
        }

        public Builder setRightClickCallBack(RightClickCallBack rightCallBack) {
            this.rightCallBack = rightCallBack;
            return this;
        }

        public Builder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public Builder setCurrentValue(double currentValue) {
            this.currentValue = currentValue;
            return this;
        }

        public Builder setMaxValue(double maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Creates the dialog and shows it immediately on the activity's support FragmentManager
         * under TAG, so the returned instance is already added.
         */
        public CommonProgressDialog build() {
            CommonProgressDialog dialog = newInstance(title, content, bold, leftBtnText, rightBtnText,
                    currentValue, maxValue, cancelable);
            dialog.setContentGravity(gravity);
            dialog.setLeftClickCallBack(leftCallBack);
            dialog.setRightClickCallBack(rightCallBack);
            dialog.show(activity.getSupportFragmentManager(), CommonProgressDialog.TAG);
            return dialog;
        }
    }
}
