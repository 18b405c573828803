/*
 * Shows a centered dialog with a title, a message and up to two buttons, with an optional
 * countdown that rewrites one button's label on each tick and dismisses the dialog when it ends.
 * The nested Builder collects options, picks one of two newInstance factories depending on whether
 * a right-button label was given, copies the other options into plain fields, and commits the
 * fragment. Text, counter and the cancelable flag travel in the arguments Bundle. Callbacks,
 * background resources and the counter side live only in fields, so they must be set before
 * onCreateView reads them. onCreateView binds views and arguments and starts the countdown,
 * onStart sizes the window, and onDestroyView disposes the countdown.
 */
package com.t3.lib.common.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.base.BaseDialogFragment;
import com.t3.lib.utils.RxCountDownUtil;
import com.t3.lib.utils.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The left label is shown on btn_confirm and the right label on btn_cancel; each button is hidden
 * when its label key is absent from the arguments.
 */
public class CounterBaseDialog extends BaseDialogFragment implements View.OnClickListener {
    public static final String TAG = "CounterBaseDialog";
    /**
     * Sentinel meaning not set: a stored right-button color equal to it is ignored, and a counter
     * equal to it starts no countdown.
     */
    public static final int DEFAULT_VALUE = 0;
    private static final String TITLE_KEY = "title";
    private static final String CONTENT_KEY = "content";
    private static final String CONTENT_NOT_BOLD_KEY = "key_content_not_bold";
    private static final String RIGHT_BTN_TEXT_KEY = "rightBtnText";
    private static final String LEFT_BTN_TEXT_KEY = "leftBtnText";
    private static final String COUNTER_KEY = "counter";//倒计时的秒数
    private static final String IS_CANCEL_KEY = "isCancel";
    private static final String RIGHT_BTN_TEXT_COLOR_KEY = "rightBtnTextColor";
    private static final String RIGHT_BTN_WEIGHT_KEY = "rightBtnWeight";

    /**
     * Null unless set; onCountdownFinished skips the call when it is null.
     */
    private IOnCounterCompleteListener counterListener;

    /**
     * 弹窗工厂方法
     *
     * @param title        标题
     * @param content      内容
     * @param leftBtnText  左边的按钮的文字
     * @param counter      倒计时的秒数
     * @param isCancelable 点击弹窗阴影是否可以关闭
     * @param mContent     弹窗内容是否不加粗
     * @return 当前弹窗
     */
    private static CounterBaseDialog newInstance(String title, String content, String leftBtnText,
                                                 int counter, boolean isCancelable, boolean mContent) {
        // Leaves the right label, color and weight keys out of the Bundle, so bindArguments hides
        // the right button.
        CounterBaseDialog dialog = new CounterBaseDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        bundle.putString(CONTENT_KEY, content);
        bundle.putBoolean(CONTENT_NOT_BOLD_KEY, mContent);
        bundle.putString(LEFT_BTN_TEXT_KEY, leftBtnText);
        bundle.putInt(COUNTER_KEY, counter);
        bundle.putBoolean(IS_CANCEL_KEY, isCancelable);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * @param title       标题.
     * @param content     内容.
     * @param leftBtnText 左边的按钮的文字.
     * @param rightText   右边的按钮的文字.
     * @param textColor   右边按钮文字颜色
     * @param weight      右边按钮宽度比例
     * @param counter     弹窗依赖的倒计时
     * @return 当前弹窗
     */
    private static CounterBaseDialog newInstance(String title, String content, String leftBtnText, String rightText,
                                                 @ColorRes int textColor, float weight, int counter, boolean isCancelable,
                                                 boolean mContent) {
        // Stores every option. bindArguments tests each key with containsKey, so a color or weight
        // of 0 is present in the Bundle but is then skipped as unset.
        CounterBaseDialog dialog = new CounterBaseDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        bundle.putString(CONTENT_KEY, content);
        bundle.putBoolean(CONTENT_NOT_BOLD_KEY, mContent);
        bundle.putString(RIGHT_BTN_TEXT_KEY, rightText);
        bundle.putString(LEFT_BTN_TEXT_KEY, leftBtnText);
        bundle.putInt(COUNTER_KEY, counter);
        bundle.putBoolean(IS_CANCEL_KEY, isCancelable);
        bundle.putInt(RIGHT_BTN_TEXT_COLOR_KEY, textColor);
        bundle.putFloat(RIGHT_BTN_WEIGHT_KEY, weight);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 左按钮的背景
     */
    private int leftBtnBgRes;

    /**
     * 右按钮的背景
     */
    private int rightBtnBgRes;

    /**
     * 倒计时在右边还是左边
     */
    private boolean counterOnRight;

    private TextView titleView;
    /**
     * Fallback background for the left button, set only by initBackground in the one-button path;
     * 0 means none.
     */
    private int backgroundRes;

    private TextView contentView;
    private TextView statusView;
    private AppCompatButton confirmButton;
    private AppCompatButton cancelButton;
    /**
     * Null when the counter is 0; otherwise kept so onDestroyView can stop the ticks.
     */
    private Disposable countDownDisposable;
    /**
     * Copied from the arguments in bindArguments and reused by updateCountdownText to rebuild the
     * label on every tick.
     */
    private String rightBtnText;
    private String leftBtnText;
    private RightClickCallBack rightClickCallBack;
    private LeftClickCallBack leftClickCallBack;

    private ImageView statusIcon;
    private View topLine;

    public void setLeftBtnBgRes(@DrawableRes int leftBtnBgRes) {
        this.leftBtnBgRes = leftBtnBgRes;
    }

    public void setRightBtnBgRes(@DrawableRes int rightBtnBgRes) {
        this.rightBtnBgRes = rightBtnBgRes;
    }

    /**
     * Not stored in the arguments, so it must be set before the view is created;
     * updateCountdownText reads it on every tick.
     */
    public void setCounterOnRight(boolean counterOnRight) {
        this.counterOnRight = counterOnRight;
    }

    public void setLeftClickCallBack(LeftClickCallBack leftClickCallBack) {
        this.leftClickCallBack = leftClickCallBack;
    }

    public void setRightClickCallBack(RightClickCallBack rightClickCallBack) {
        this.rightClickCallBack = rightClickCallBack;
    }

    public void setCounterCompleteListener(IOnCounterCompleteListener listener) {
        this.counterListener = listener;
    }

    private void initBackground() {
        backgroundRes = R.drawable.shape_route_bottom_radius_left_right;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null) {
            setShowsDialog(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires getDialog() to be non-null here, that is, the fragment must be shown as a
        // dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_base, container, false);
        // bindViews assigns the view fields that bindListeners and bindArguments then use, so it
        // has to run first.
        bindViews(view);
        bindListeners();
        bindArguments();
        return view;
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        confirmButton = (AppCompatButton) view.findViewById(R.id.btn_confirm);
        cancelButton = (AppCompatButton) view.findViewById(R.id.btn_cancel);

        statusIcon = (ImageView) view.findViewById(R.id.iv_status);
        topLine = view.findViewById(R.id.top_line);
        statusView = (TextView) view.findViewById(R.id.tv_status);
        // Applied before bindArguments runs, so a non-zero leftBtnBgRes set there replaces this
        // background.
        if (backgroundRes != 0) {
            confirmButton.setBackgroundDrawable(confirmButton.getResources().getDrawable(backgroundRes));
        }
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    protected void onConfigurationUpdated() {
        // Runs from onStart, when the dialog window exists; a missing cancelable key reads as
        // false.
        getDialog().setCancelable(getArguments().getBoolean(IS_CANCEL_KEY));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(
            new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is 90% of the screen width, truncated. On a 1080-pixel-wide display, 1080 *
        // 0.9 gives 972 pixels; the height keeps the window's current value.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9),
            getDialog().getWindow().getAttributes().height);
    }

    private void bindArguments() {
        String title = getArguments().getString(TITLE_KEY);
        // An empty or null title hides the title view instead of showing blank text.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        String content = getArguments().getString(CONTENT_KEY);
        boolean contentNotBold = getArguments().getBoolean(CONTENT_NOT_BOLD_KEY,
            false);
        // When set, the content becomes normal weight and the title bold; when false, both keep
        // the layout's typefaces.
        if (contentNotBold) {
            contentView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            // Three fixed messages switch to a status layout: the title, top line and content view
            // are hidden, and the message is shown in the status view with an icon. The first
            // message gets the success icon and the other two the failure icon. Any other text
            // goes to the normal content view.
            if (TextUtils.equals(content, "抢单成功")) {
                titleView.setVisibility(View.GONE);
                topLine.setVisibility(View.GONE);
                contentView.setVisibility(View.GONE);
                statusIcon.setVisibility(View.VISIBLE);
                statusView.setText(content);
                statusView.setVisibility(View.VISIBLE);
                statusIcon.setBackgroundResource(R.drawable.ic_route_order_success);
            } else if (TextUtils.equals(content, "已被别的司机抢单")
                || TextUtils.equals(content, "师傅你好，乘客已取消订单")) {
                titleView.setVisibility(View.GONE);
                topLine.setVisibility(View.GONE);
                contentView.setVisibility(View.GONE);
                statusIcon.setVisibility(View.VISIBLE);
                statusView.setText(content);
                statusView.setVisibility(View.VISIBLE);
                statusIcon.setBackgroundResource(R.drawable.ic_route_order_failed);
            } else {
                contentView.setText(content);
            }
        }

        // Presence of the key decides visibility, not its value. Both factories always put it, so
        // the left button is shown even with a null label.
        if (getArguments().containsKey(LEFT_BTN_TEXT_KEY)) {
            leftBtnText = getArguments().getString(LEFT_BTN_TEXT_KEY);
            if (leftBtnBgRes != 0) {
                confirmButton.setBackgroundResource(leftBtnBgRes);
            }
            confirmButton.setText(leftBtnText);
        } else {
            confirmButton.setVisibility(View.GONE);
        }

        // Only the longer factory puts this key, so the one-button path always hides the right
        // button.
        if (getArguments().containsKey(RIGHT_BTN_TEXT_KEY)) {
            if (rightBtnBgRes != 0) {
                cancelButton.setBackgroundResource(rightBtnBgRes);
            }
            //是否修改右按钮的颜色
            if (getArguments().containsKey(RIGHT_BTN_TEXT_COLOR_KEY)) {
                int mIntExtra = getArguments().getInt(RIGHT_BTN_TEXT_COLOR_KEY, DEFAULT_VALUE);
                // 0 means no color was chosen, because the builder field defaults to 0. The value
                // goes straight to setTextColor as a color int.
                if (mIntExtra != DEFAULT_VALUE) {
                    cancelButton.setTextColor(mIntExtra);
                }
            }
            //是否修改左右按钮的宽度比例
            if (getArguments().containsKey(RIGHT_BTN_WEIGHT_KEY)) {
                float mFloatExtra = getArguments().getFloat(RIGHT_BTN_WEIGHT_KEY);
                // A weight of 0 keeps the layout's own params. Otherwise one LayoutParams instance
                // (width wrap_content, height match_parent, the given weight) goes to both
                // buttons, so both get the same weight and the leftover row width is split evenly
                // between them.
                if (!(mFloatExtra == 0)) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, mFloatExtra);
                    cancelButton.setLayoutParams(layoutParams);
                    confirmButton.setLayoutParams(layoutParams);
                }
            }

            rightBtnText = getArguments().getString(RIGHT_BTN_TEXT_KEY);
            cancelButton.setText(rightBtnText);
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        final int counter = getArguments().getInt(COUNTER_KEY, DEFAULT_VALUE);
        // The Disposable is kept so onDestroyView can stop further ticks. Each emitted value
        // updates a label, and completion runs the listener and then dismisses.
        if (counter != 0) {
            countDownDisposable = RxCountDownUtil.countDown(counter).doOnNext(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    updateCountdownText(integer);
                }
            }).doOnComplete(new Action() {
                @Override
                public void run() throws Exception {
                    onCountdownFinished();
                }
            }).subscribe();
        }
    }

    /**
     * Appends the tick value in seconds to one button's label. With counterOnRight set and a right
     * label of "Accept", a tick of 5 gives "Accept (5s)". An empty right label gives an empty
     * string. On the left side, an empty left label falls back to rightBtnText with no count.
     */
    private void updateCountdownText(Integer integer) throws Exception {
        if (counterOnRight) {
            if (cancelButton != null) {
                String text = TextUtils.isEmpty(rightBtnText) ? "" : rightBtnText + " (" + integer + "s)";
                cancelButton.setText(text);
            }
        } else {
            if (confirmButton != null) {
                String text = TextUtils.isEmpty(leftBtnText) ? rightBtnText : leftBtnText + " (" + integer + "s)";
                confirmButton.setText(text);
            }
        }
    }

    /**
     * The listener runs before dismissal, while the dialog is still attached.
     * dismissAllowingStateLoss lets the dismissal go through even after the host's state was
     * saved.
     */
    private void onCountdownFinished() throws Exception {
        if (counterListener != null) {
            counterListener.onCounterComplete();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        onConfigurationUpdated();
    }

    @Override
    public void onClick(View v) {
        // Each button dismisses the dialog after its callback, whether or not a callback was set.
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            if (leftClickCallBack != null) {
                leftClickCallBack.dialogLeftBtnClick();
            }
            dismissAllowingStateLoss();
        } else if (id == R.id.btn_cancel) {
            if (rightClickCallBack != null) {
                rightClickCallBack.dialogRightBtnClick();
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss is used instead of commit, so showing the dialog after the
        // host's state is saved does not throw; the transaction itself runs asynchronously.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so no tick or completion fires after the view is gone;
        // countDownDisposable is null when the counter was 0.
        RxUtil.disposeQuietly(countDownDisposable);
    }

    /**
     * Zero, false and null field values mean unset; build both creates and shows the dialog.
     */
    public static class Builder {
        private FragmentActivity activity;
        private String title;
        private String content;
        private String leftBtnText;
        private String rightBtnText;
        private LeftClickCallBack leftClickCallBack;
        private RightClickCallBack rightClickCallBack;
        private boolean cancelable;
        private boolean contentNotBold;

        private int counter;
        private IOnCounterCompleteListener counterCompleteListener;

        /**
         * 左按钮的背景颜色,默认是在底部圆角背景色
         */
        private int leftBtnBgRes;
        /**
         * 右按钮的背景颜色,默认不设置
         */
        private int rightBtnBgRes;

        /**
         * 倒计时显示在左边还是右边
         */
        private boolean counterOnRight;

        /**
         * 右边按钮的文字颜色
         */
        private int rightBtnTextColor;

        /**
         * 左右按钮的宽度比例
         */
        private float rightBtnWeight;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * 给弹窗设置标题
         *
         * @param title 字符串标题
         * @return builder 对象
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 给弹窗设置内容
         *
         * @param content 字符串内容
         * @return builder 对象
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 给右边的按钮设置文字
         *
         * @param rightBtnText 字符串内容
         * @return builder 对象
         */
        public Builder setRightBtnText(String rightBtnText) {
            this.rightBtnText = rightBtnText;
            return this;
        }

        /**
         * 给左边的按钮设置文字
         *
         * @param leftBtnText 字符串内容
         * @return builder 对象
         */
        public Builder setLeftBtnText(String leftBtnText) {
            this.leftBtnText = leftBtnText;
            return this;
        }

        /**
         * 设置左按钮的背景资源
         *
         * @param leftBtnBgRes 资源 id
         * @return builder 对象
         */
        public Builder setLeftBtnBgRes(@DrawableRes int leftBtnBgRes) {
            this.leftBtnBgRes = leftBtnBgRes;
            return this;
        }

        /**
         * 设置右按钮的背景资源
         *
         * @param rightBtnBgRes 资源 id
         * @return builder 对象
         */
        public Builder setRightBtnBgRes(@DrawableRes int rightBtnBgRes) {
            this.rightBtnBgRes = rightBtnBgRes;
            return this;
        }

        /**
         * 设置右边按钮文字颜色
         *
         * @param rightBtnTextColor 右边按钮颜色
         * @return Builder 对象
         */
        public Builder setRightBtnTextColor(@ColorInt int rightBtnTextColor) {
            this.rightBtnTextColor = rightBtnTextColor;
            return this;
        }

        /**
         * 设置右边按钮宽度占用比例
         *
         * @param rightBtnWeight 比例
         * @return Builder 对象
         */
        public Builder setRightBtnWeight(Float rightBtnWeight) {
            // The parameter is a boxed Float; passing null throws NullPointerException when it is
            // unboxed into the float field.
            this.rightBtnWeight = rightBtnWeight;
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

        /**
         * 设置倒计时的时间
         *
         * @param counter 时间, 0 代表没有倒计时
         * @return builder 对象
         */
        public Builder setCounter(int counter) {
            this.counter = counter;
            return this;
        }

        /**
         * 设置倒计时显示的位置, 默认在左边. 是否是显示在右边
         *
         * @param counterOnRight 不在左边,就显示在右边
         * @return builder对象
         */
        public Builder setCounterOnRight(boolean counterOnRight) {
            this.counterOnRight = counterOnRight;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setContentNotBold(boolean contentNotBold) {
            this.contentNotBold = contentNotBold;
            return this;
        }

        /**
         * 设置倒计时完成之后,监听
         *
         * @param counterCompleteListener 倒计时完成回调
         */
        public Builder setCounterCompleteListener(IOnCounterCompleteListener counterCompleteListener) {
            this.counterCompleteListener = counterCompleteListener;
            return this;
        }

        /**
         * An empty or null right label picks the one-button factory. That path also applies the
         * default left background through initBackground and ignores the right callback,
         * background, color and weight. Otherwise every option is passed on. In both paths the
         * field setters run before show, and the returned dialog has already been committed under
         * TAG.
         */
        public CounterBaseDialog build() {
            CounterBaseDialog dialog;
            if (TextUtils.isEmpty(rightBtnText)) {
                dialog = CounterBaseDialog.newInstance(title, content, leftBtnText, counter, cancelable, contentNotBold);
                dialog.initBackground();
                dialog.setLeftClickCallBack(leftClickCallBack);
                dialog.setCounterCompleteListener(counterCompleteListener);
                //设置左按钮背景图
                dialog.setLeftBtnBgRes(leftBtnBgRes);
                dialog.setCounterOnRight(counterOnRight);
                dialog.show(activity.getSupportFragmentManager(), TAG);
            } else {
                dialog = CounterBaseDialog.newInstance(title, content, leftBtnText, rightBtnText,
                    rightBtnTextColor, rightBtnWeight, counter, cancelable, contentNotBold);
                dialog.setLeftClickCallBack(leftClickCallBack);
                dialog.setRightClickCallBack(rightClickCallBack);
                dialog.setCounterCompleteListener(counterCompleteListener);
                //设置左按钮背景图
                dialog.setLeftBtnBgRes(leftBtnBgRes);
                //设置右按钮背景图
                dialog.setRightBtnBgRes(rightBtnBgRes);
                dialog.setCounterOnRight(counterOnRight);
                dialog.show(activity.getSupportFragmentManager(), TAG);
            }
            return dialog;
        }
    }

    /**
     * 左边按钮的点击回调
     */
    public interface LeftClickCallBack {
        /**
         * Invoked from onClick for btn_confirm, before the dialog is dismissed.
         */
        void dialogLeftBtnClick();
    }

    /**
     * 右边按钮的点击回调
     */
    public interface RightClickCallBack {
        /**
         * Invoked from onClick for btn_cancel, before the dialog is dismissed.
         */
        void dialogRightBtnClick();
    }

    /**
     * 倒计时完成的回调, 并且弹窗将要被关闭
     */
    public interface IOnCounterCompleteListener {
        /**
         * Invoked only when the countdown completes, never on a button click.
         */
        void onCounterComplete();
    }
}
