/*
 * Shows a centered dialog fragment for a real-time order: title, content text, optional
 * fixed-price and enterprise markers from a pushed OrderDetailPushEntity, up to two buttons and an
 * optional countdown. Builder picks a single-button or two-button factory by whether right text is
 * set, copies callbacks and display flags into fields of the new instance, and shows it
 * immediately. Texts, counter, cancelability and the order detail travel in the arguments Bundle.
 * onCreateView binds views, listeners and data in that order, and bindData starts the countdown;
 * its ticks relabel a button, and its end notifies the listener and dismisses the dialog.
 */
package com.briletia.car.driver.order.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.t3.lib.base.BaseDialogFragment;
import com.t3.lib.data.push.OrderDetailPushEntity;
import com.t3.lib.utils.RxCountDownUtil;
import com.t3.lib.utils.RxUtil;
import com.briletia.car.driver.orderlib.R;

import io.reactivex.disposables.Disposable;

public class RealTimeOrderDialog extends BaseDialogFragment implements View.OnClickListener {


    public static final String TAG = RealTimeOrderDialog.class.getSimpleName();
    /**
     * Zero marks "not set" for the counter and the background resources, so 0 starts no countdown
     * and keeps the layout's own background.
     */
    public static final int NONE = 0;
    /**
     * Arguments key for the order detail; bindData skips the whole order section when it is absent
     * or null.
     */
    public static final String ORDER_PUSH_KEY = "orderPush";
    private static final String TITLE_KEY = "title";
    private static final String CONTENT_KEY = "content";
    private static final String RIGHT_BTN_TEXT_KEY = "rightBtnText";
    private static final String LEFT_BTN_TEXT_KEY = "leftBtnText";
    private static final String COUNTER_KEY = "counter";
    private static final String IS_CANCEL_KEY = "isCancel";

    private IOnCounterCompleteListener counterCompleteListener;

    /**
     * Confirm-button drawable set by applyDefaultBackground; bindViews applies it only when
     * non-zero.
     */
    private int backgroundRes;

    private TextView titleView, onePriceFlagView, onePriceTipView;
    private LinearLayout onePriceLayout;
    private View topLine;
    private ImageView enterpriseIcon;
    private TextView contentView;
    private AppCompatButton confirmButton, cancelButton;

    private String rightBtnText;
    private String leftBtnText;
    private int leftBtnBackgroundRes;
    /**
     * When true the countdown number goes on the cancel button, otherwise on the confirm button.
     */
    private boolean counterOnRight;

    private LeftClickCallBack leftClickCallBack;
    private RightClickCallBack rightClickCallBack;

    /**
     * Kept so onDestroyView can stop the countdown.
     */
    private Disposable countDownDisposable;


    /**
     * Single-button factory: the right-text key is not stored, so bindData hides the cancel
     * button, while the left-text key is always present, even with a null value.
     */
    private static RealTimeOrderDialog newInstance(final String title, final String content, final String leftBtnText, int counter, boolean isCancel, OrderDetailPushEntity orderDetail) {
        final RealTimeOrderDialog fragment = new RealTimeOrderDialog();
        final Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(CONTENT_KEY, content);
        args.putString(LEFT_BTN_TEXT_KEY, leftBtnText);
        args.putInt(COUNTER_KEY, counter);
        args.putBoolean(IS_CANCEL_KEY, isCancel);
        args.putParcelable(ORDER_PUSH_KEY, orderDetail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Two-button factory; Builder.build uses it whenever the right text is non-empty.
     */
    private static RealTimeOrderDialog newInstanceWithRight(final String title, final String content, final String leftText, final String rightText, int counter, boolean isCancel) {
        final RealTimeOrderDialog fragment = new RealTimeOrderDialog();
        final Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(CONTENT_KEY, content);
        args.putString(RIGHT_BTN_TEXT_KEY, rightText);
        args.putString(LEFT_BTN_TEXT_KEY, leftText);
        args.putInt(COUNTER_KEY, counter);
        args.putBoolean(IS_CANCEL_KEY, isCancel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read once in bindData, so it has to be set before the view is created.
     */
    public void setLeftBtnBackgroundRes(@DrawableRes int backgroundRes) {
        this.leftBtnBackgroundRes = backgroundRes;
    }

    /**
     * Read on every tick, so a change applies from the next countdown value.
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

    public interface LeftClickCallBack {
        void dialogLeftBtnClick();
    }

    public interface RightClickCallBack {
        void onRightClick();
    }

    /**
     * Called when the countdown ends, just before the dialog dismisses itself.
     */
    public void setCounterCompleteListener(IOnCounterCompleteListener counterCompleteListener) {
        this.counterCompleteListener = counterCompleteListener;
    }

    /**
     * Called only from the single-button path of Builder.build, before the view exists, so
     * bindViews can use it.
     */
    private void applyDefaultBackground() {
        this.backgroundRes = R.drawable.shape_route_bottom_radius_left_right;
    }

    /**
     * Without a Dialog, dialog mode is switched off so the fragment acts as a plain one.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null) {
            setShowsDialog(false);
        }
    }

    /**
     * bindData must follow bindViews: it uses the found views, may override the background set
     * there, and starts a countdown that writes into the buttons.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Has to happen before the framework sets the dialog's content after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_realtime_order, container, false);
        bindViews(rootView);
        bindListeners();
        bindData();
        return rootView;
    }

    private void bindViews(View rootView) {
        titleView = rootView.findViewById(R.id.tv_title);
        onePriceFlagView = rootView.findViewById(R.id.tv_one_price_flag);
        onePriceLayout = rootView.findViewById(R.id.ll_one_price_flag);
        onePriceTipView = rootView.findViewById(R.id.tv_one_price_tip);
        topLine = rootView.findViewById(R.id.top_line);
        enterpriseIcon = rootView.findViewById(R.id.img_enterprise);
        contentView = rootView.findViewById(R.id.tv_content);
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        if (backgroundRes != NONE) {
            confirmButton.setBackgroundDrawable(confirmButton.getResources().getDrawable(backgroundRes));
        }
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    protected void onConfigurationUpdated() {
        // Applied on each start: cancelability comes from the arguments, and the width becomes 90%
        // of the screen width (1080 px gives 972 px) while the height keeps its current value.
        getDialog().setCancelable(getArguments().getBoolean(IS_CANCEL_KEY));

        final Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), getDialog().getWindow().getAttributes().height);
    }

    private void bindData() {
        // Everything inside this block depends on the order detail; without it the fixed-price and
        // enterprise views keep their layout visibility.
        OrderDetailPushEntity orderDetail = getArguments().getParcelable(ORDER_PUSH_KEY);
        if (orderDetail != null) {
            //一口价
            if (orderDetail.onePriceFlag == 1) {
                onePriceFlagView.setText("一口价订单" + orderDetail.onePriceFare + "元");
                // The tip row is shown only when otherFarePreset is true, with otherFareTip as its
                // text.
                if (orderDetail.otherFarePreset) {
                    onePriceTipView.setText(orderDetail.otherFareTip);
                    onePriceTipView.setVisibility(View.VISIBLE);
                } else {
                    onePriceTipView.setVisibility(View.GONE);
                }
                onePriceLayout.setVisibility(View.VISIBLE);
                // The top line is hidden only when the fixed-price block is shown; otherwise it
                // keeps its layout visibility.
                topLine.setVisibility(View.GONE);
            } else {
                onePriceLayout.setVisibility(View.GONE);
            }
            //企业用车
            if (orderDetail.typeEnt == 2) {
                enterpriseIcon.setVisibility(View.VISIBLE);
            } else {
                enterpriseIcon.setVisibility(View.GONE);
            }
        }

        final String title = getArguments().getString(TITLE_KEY);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        // Null or empty content hides the content view instead of showing a blank line.
        final String content = getArguments().getString(CONTENT_KEY);
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(content);
        }
        // This runs after bindViews, so a non-zero leftBtnBackgroundRes replaces the default
        // confirm background.
        if (getArguments().containsKey(LEFT_BTN_TEXT_KEY)) {
            leftBtnText = getArguments().getString(LEFT_BTN_TEXT_KEY);
            if (leftBtnBackgroundRes != NONE) {
                confirmButton.setBackgroundResource(leftBtnBackgroundRes);
            }
            confirmButton.setText(leftBtnText);
        } else {
            confirmButton.setVisibility(View.GONE);
        }
        if (getArguments().containsKey(RIGHT_BTN_TEXT_KEY)) {
            rightBtnText = getArguments().getString(RIGHT_BTN_TEXT_KEY);
            cancelButton.setText(rightBtnText);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        // A missing or zero counter starts no countdown, and the dialog stays open until a button
        // or a cancel closes it.
        final int counter = getArguments().getInt(COUNTER_KEY, NONE);
        if (counter != NONE) {
            // Ticks go to updateCountText and completion to onCountDownComplete; the handle is
            // kept for onDestroyView.
            this.countDownDisposable = RxCountDownUtil.countDown(counter)
                    .doOnNext(integer -> updateCountText(integer))
                    .doOnComplete(() -> onCountDownComplete())
                    .subscribe();
        }
    }

    /**
     * Null checks cover ticks arriving while the buttons are unbound. With counterOnRight true,
     * "Skip" and tick 5 give "Skip (5)", and empty right text gives "". Otherwise "Accept" and
     * tick 3 give "Accept (3)", and empty left text shows rightBtnText without a number.
     */
    private void updateCountText(Integer integer) throws Exception {
        if (counterOnRight) {
            if (cancelButton != null) {
                String text = "";
                if (!TextUtils.isEmpty(rightBtnText)) {
                    text = rightBtnText + " (" + integer + ")";
                }
                cancelButton.setText(text);
            }
        } else {
            if (confirmButton != null) {
                String text = "";
                if (!TextUtils.isEmpty(leftBtnText)) {
                    text = leftBtnText + " (" + integer + ")";
                } else {
                    text = rightBtnText;
                }
                confirmButton.setText(text);
            }
        }
    }

    /**
     * The listener is notified first; dismissAllowingStateLoss closes the dialog even after the
     * activity has saved its state.
     */
    private void onCountDownComplete() throws Exception {
        if (counterCompleteListener != null) {
            counterCompleteListener.onCounterComplete();
        }
        dismissAllowingStateLoss();
    }

    /**
     * The Dialog window exists at this point, so its size and cancelability can be set.
     */
    @Override
    public void onStart() {
        super.onStart();
        onConfigurationUpdated();
    }

    /**
     * Each button runs its callback, if one is set, while still attached, and then dismisses the
     * dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            if (leftClickCallBack != null) {
                leftClickCallBack.dialogLeftBtnClick();
            }
            dismissAllowingStateLoss();
        } else if (id == R.id.btn_cancel) {
            if (rightClickCallBack != null) {
                rightClickCallBack.onRightClick();
            }
            dismissAllowingStateLoss();
        }
    }

    public interface IOnCounterCompleteListener {
        void onCounterComplete();
    }

    /**
     * Unset fields keep null, 0 or false; build creates and shows the dialog in one step, so all
     * setters must come first.
     */
    public static class Builder {
        private FragmentActivity activity;
        private String title;
        private String content;
        private String rightBtnText;
        private String leftBtnText;
        private int leftBtnBackgroundRes;
        private int counter;
        private boolean counterOnRight;
        private LeftClickCallBack leftClickCallBack;
        private RightClickCallBack rightClickCallBack;
        private boolean cancelable;
        private IOnCounterCompleteListener counterCompleteListener;
        private OrderDetailPushEntity orderDetail;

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

        public Builder setRightBtnText(String rightBtnText) {
            this.rightBtnText = rightBtnText;
            return this;
        }

        public Builder setLeftBtnText(String leftBtnText) {
            this.leftBtnText = leftBtnText;
            return this;
        }

        public Builder setLeftBtnBackgroundRes(@DrawableRes int backgroundRes) {
            this.leftBtnBackgroundRes = backgroundRes;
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

        public Builder setCounter(int counter) {
            this.counter = counter;
            return this;
        }

        public Builder setCounterOnRight(boolean counterOnRight) {
            this.counterOnRight = counterOnRight;
            return this;
        }

        public Builder setOrderDetail(OrderDetailPushEntity orderDetail) {
            this.orderDetail = orderDetail;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCounterCompleteListener(IOnCounterCompleteListener listener) {
            counterCompleteListener = listener;
            return this;
        }

        public RealTimeOrderDialog build() {
            // Null or empty right text selects the single-button layout with the default confirm
            // background; any other text selects the two-button layout, and only that path wires
            // the right callback.
            if (TextUtils.isEmpty(rightBtnText)) {
                RealTimeOrderDialog dialog = newInstance(title, content, leftBtnText, counter, cancelable, orderDetail);
                dialog.applyDefaultBackground();
                dialog.setLeftClickCallBack(leftClickCallBack);
                dialog.setCounterCompleteListener(counterCompleteListener);
                dialog.setLeftBtnBackgroundRes(leftBtnBackgroundRes);
                dialog.setCounterOnRight(counterOnRight);
                // Shown at once, so the returned instance does not yet have its view.
                dialog.show(activity.getSupportFragmentManager(), TAG);
                return dialog;
            } else {
                RealTimeOrderDialog dialog = newInstanceWithRight(title, content, leftBtnText, rightBtnText, counter, cancelable);
                dialog.setLeftClickCallBack(leftClickCallBack);
                dialog.setRightClickCallBack(rightClickCallBack);
                dialog.setCounterCompleteListener(counterCompleteListener);
                dialog.setLeftBtnBackgroundRes(leftBtnBackgroundRes);
                dialog.setCounterOnRight(counterOnRight);
                dialog.show(activity.getSupportFragmentManager(), TAG);
                return dialog;
            }
        }
    }

    /**
     * Allowing state loss keeps a show after the activity has saved its state from throwing; the
     * commit runs asynchronously.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Stops the countdown so ticks no longer reach views being destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtil.disposeQuietly(countDownDisposable);
    }
}
