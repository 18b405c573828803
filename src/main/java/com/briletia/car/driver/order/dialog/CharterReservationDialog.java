/*
 * Shows a centered dialog fragment for a charter order read from a pushed OrderDetailPushEntity,
 * with up to two buttons and an optional countdown. The nested Builder collects settings and picks
 * one of two factories by whether right-button text is set. It then copies callbacks and display
 * flags onto the new instance and shows it at once. Title, button texts, counter, cancelability
 * and order detail travel in the arguments Bundle, while callbacks, background resources and
 * counterOnRight live only in instance fields. onCreateView binds views, then listeners, then
 * data; bindData starts the countdown, each tick relabels a button, and the end of the count
 * dismisses the dialog.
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
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.base.BaseDialogFragment;
import com.t3.lib.data.push.OrderDetailPushEntity;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.RxCountDownUtil;
import com.t3.lib.utils.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 包车预约提示框
 *
 */

public class CharterReservationDialog extends BaseDialogFragment implements View.OnClickListener {


    public static final String TAG = CharterReservationDialog.class.getSimpleName();
    /**
     * Zero means "not set" for the counter and for both background resource fields, so a counter
     * of 0 starts no countdown and a resource of 0 leaves the layout's own background in place.
     */
    public static final int NONE = 0;
    public static final String ORDER_DETAIL_PUSH_KEY = "orderDetailPush";
    private static final String TITLE_KEY = "title";
    private static final String RIGHT_BTN_TEXT_KEY = "rightBtnText";
    private static final String LEFT_BTN_TEXT_KEY = "leftBtnText";
    private static final String COUNTER_KEY = "counter";
    private static final String IS_CANCEL_KEY = "isCancel";

    /**
     * Disposed in onDestroyView if it is not already disposed.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    private IOnCounterCompleteListener counterCompleteListener;
    private IOnCounterTimeListener timeListener;

    /**
     * Confirm-button drawable set by applyDefaultBackground and applied in bindViews only when
     * non-zero; bindData later replaces it with leftBtnBackgroundRes when that one is non-zero.
     */
    private int backgroundRes;

    private TextView titleView, timeView, startView, detailStartView, packageNameView, distanceView;
    private ImageView enterpriseIcon;
    private AppCompatButton confirmButton, cancelButton;

    private String rightBtnText;
    private String leftBtnText;
    private int leftBtnBackgroundRes;
    /**
     * When true, the countdown number is appended to the right (cancel) button, otherwise to the
     * left (confirm) button.
     */
    private boolean counterOnRight;

    private LeftClickCallBack leftClickCallBack;
    private RightClickCallBack rightClickCallBack;

    /**
     * Handle to the running countdown, released in onDestroyView so ticks stop reaching the views.
     */
    private Disposable countDownDisposable;
    private OrderDetailPushEntity orderDetail;

    /**
     * Single-button factory: the right-text key is not stored, so bindData hides the cancel
     * button, while the left-text key is stored even with a null value, so the confirm button
     * stays visible.
     */
    private static CharterReservationDialog newInstance(final String title, final String leftBtnText, int counter, boolean isCancel, OrderDetailPushEntity orderDetail) {
        final CharterReservationDialog fragment = new CharterReservationDialog();
        final Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(LEFT_BTN_TEXT_KEY, leftBtnText);
        args.putInt(COUNTER_KEY, counter);
        args.putBoolean(IS_CANCEL_KEY, isCancel);
        args.putParcelable(CharterReservationDialog.ORDER_DETAIL_PUSH_KEY, orderDetail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Two-button factory storing both texts; Builder.build uses it whenever the right text is
     * non-empty.
     */
    private static CharterReservationDialog newInstanceWithRight(final String title, final String leftText, final String rightText, int counter, boolean isCancel, OrderDetailPushEntity orderDetail) {
        final CharterReservationDialog fragment = new CharterReservationDialog();
        final Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(RIGHT_BTN_TEXT_KEY, rightText);
        args.putString(LEFT_BTN_TEXT_KEY, leftText);
        args.putInt(COUNTER_KEY, counter);
        args.putBoolean(IS_CANCEL_KEY, isCancel);
        args.putParcelable(CharterReservationDialog.ORDER_DETAIL_PUSH_KEY, orderDetail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be set before the view is created, because bindData reads it only once.
     */
    public void setLeftBtnBackgroundRes(@DrawableRes int backgroundRes) {
        this.leftBtnBackgroundRes = backgroundRes;
    }

    /**
     * Read again on every tick, so a change takes effect on the next countdown value.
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
     * Called from onCountDownComplete just before the dialog dismisses itself.
     */
    public void setCounterCompleteListener(IOnCounterCompleteListener counterCompleteListener) {
        this.counterCompleteListener = counterCompleteListener;
    }

    /**
     * Receives every countdown value after the button text has been updated.
     */
    public void setTimeListener(IOnCounterTimeListener timeListener) {
        this.timeListener = timeListener;
    }

    /**
     * Called only from the single-button path of Builder.build, before the view exists, so
     * bindViews picks it up.
     */
    private void applyDefaultBackground() {
        this.backgroundRes = R.drawable.shape_route_bottom_radius_left_right;
    }

    /**
     * When the fragment has no Dialog, dialog mode is switched off so it behaves as a plain
     * fragment.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null) {
            setShowsDialog(false);
        }
    }

    /**
     * The order of the three bind calls matters: bindData uses the buttons found by bindViews, may
     * replace the background bindViews set, and starts a countdown that writes into those buttons.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Has to run before the dialog's content is set, which the framework does after this
        // method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(com.briletia.car.driver.orderlib.R.layout.dialog_charter_reservation, container, false);
        bindViews(rootView);
        bindListeners();
        bindData();
        return rootView;
    }

    private void bindViews(View rootView) {
        titleView = rootView.findViewById(com.briletia.car.driver.orderlib.R.id.tv_title);
        confirmButton = rootView.findViewById(com.briletia.car.driver.orderlib.R.id.btn_confirm);
        cancelButton = rootView.findViewById(com.briletia.car.driver.orderlib.R.id.btn_cancel);
        startView = rootView.findViewById(com.briletia.car.driver.orderlib.R.id.tv_start);
        detailStartView = rootView.findViewById(com.briletia.car.driver.orderlib.R.id.tv_detail_start);
        timeView = rootView.findViewById(com.briletia.car.driver.orderlib.R.id.tv_time);
        distanceView = rootView.findViewById(com.briletia.car.driver.orderlib.R.id.tv_distance);
        packageNameView = rootView.findViewById(com.briletia.car.driver.orderlib.R.id.tv_package_name);
        enterpriseIcon = rootView.findViewById(com.briletia.car.driver.orderlib.R.id.Iv_enterprise);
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
        // Applied on each start: cancelability comes from the arguments and the width is 90% of
        // the screen width, e.g. a 1080 px screen gives 972 px, while the height keeps the
        // window's current value.
        getDialog().setCancelable(getArguments().getBoolean(IS_CANCEL_KEY));
        final Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), getDialog().getWindow().getAttributes().height);
    }

    public OrderDetailPushEntity getOrderDetail() {
        return orderDetail;
    }

    private void bindData() {
        final String title = getArguments().getString(TITLE_KEY);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        OrderDetailPushEntity orderDetail = getArguments().getParcelable(CharterReservationDialog.ORDER_DETAIL_PUSH_KEY);
        // departTime is taken as milliseconds since the epoch for java.util.Date, and only the
        // weekday name that DateUtil returns is shown in timeView.
        String week = DateUtil.weekdayName(new java.util.Date(orderDetail.departTime));
        timeView.setText(week);
        startView.setText(orderDetail.originAddress);
        detailStartView.setText(orderDetail.originDetailAddress);
        packageNameView.setText(orderDetail.packageName);
        // This runs after bindViews, so a non-zero leftBtnBackgroundRes replaces the default
        // background on the confirm button.
        if (getArguments().containsKey(LEFT_BTN_TEXT_KEY)) {
            leftBtnText = getArguments().getString(LEFT_BTN_TEXT_KEY);
            if (leftBtnBackgroundRes != NONE) {
                confirmButton.setBackgroundResource(leftBtnBackgroundRes);
            }
            confirmButton.setText(leftBtnText);
        } else {
            confirmButton.setVisibility(View.GONE);
        }
        // A typeEnt of 2 shows the enterprise icon; every other value hides it.
        if (orderDetail.typeEnt == 2) {
            enterpriseIcon.setVisibility(View.VISIBLE);
        } else {
            enterpriseIcon.setVisibility(View.GONE);
        }
        // Only the two-button factory stores this key, so single-button dialogs hide the cancel
        // button here.
        if (getArguments().containsKey(RIGHT_BTN_TEXT_KEY)) {
            rightBtnText = getArguments().getString(RIGHT_BTN_TEXT_KEY);
            cancelButton.setText(rightBtnText);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        // An empty distance clears the text without touching visibility; otherwise the view is
        // made visible and the text ends in the distance plus "km", e.g. "3.5" gives "...3.5km".
        if (TextUtils.isEmpty(orderDetail.distance)) {
            distanceView.setText("");
        } else {
            distanceView.setVisibility(View.VISIBLE);
            distanceView.setText("距您" + orderDetail.distance + "km");
        }
        // A missing or zero counter starts no countdown, so the dialog stays open until a button
        // or a cancel closes it.
        final int counter = getArguments().getInt(COUNTER_KEY, NONE);
        if (counter != NONE) {
            // Each emitted value goes to updateCountText and completion goes to
            // onCountDownComplete; the subscription is kept so onDestroyView can stop it.
            this.countDownDisposable = RxCountDownUtil.countDown(counter)
                    .doOnNext(integer -> updateCountText(integer))
                    .doOnComplete(() -> onCountDownComplete())
                    .subscribe();
        }
    }

    /**
     * The null checks cover ticks that arrive when the buttons are not bound. Example:
     * counterOnRight true, rightBtnText "Skip" and tick 5 give "Skip (5)", while empty right text
     * gives "". On the left, "Accept" and tick 3 give "Accept (3)", and empty left text shows
     * rightBtnText with no number.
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
        if (timeListener != null) {
            timeListener.onTime(integer);
        }
    }

    /**
     * The listener runs first, then the dialog closes; dismissAllowingStateLoss lets it close even
     * after the activity has saved its state.
     */
    private void onCountDownComplete() throws Exception {
        if (counterCompleteListener != null) {
            counterCompleteListener.onCounterComplete();
        }
        dismissAllowingStateLoss();
    }

    /**
     * The Dialog window exists by now, so its size and cancelability can be set.
     */
    @Override
    public void onStart() {
        super.onStart();
        onConfigurationUpdated();
    }

    /**
     * Either button runs its callback, if one is set, while the dialog is still attached, and then
     * dismisses it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.briletia.car.driver.orderlib.R.id.btn_confirm) {
            if (leftClickCallBack != null) {
                leftClickCallBack.dialogLeftBtnClick();
            }
            dismissAllowingStateLoss();
        } else if (id == com.briletia.car.driver.orderlib.R.id.btn_cancel) {
            if (rightClickCallBack != null) {
                rightClickCallBack.onRightClick();
            }
            dismissAllowingStateLoss();
        }
    }


    /**
     * Unset fields keep the defaults null, 0 and false; build both creates and shows the dialog,
     * so every setter must be called before build.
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
        private OrderDetailPushEntity orderDetail;
        private IOnCounterCompleteListener counterCompleteListener;
        private IOnCounterTimeListener timeListener;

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


        public Builder setTimeListener(IOnCounterTimeListener timeListener) {
            this.timeListener = timeListener;
            return this;
        }

        public CharterReservationDialog build() {
            // Null or empty right text selects the single-button layout with the default
            // confirm-button background; any other text selects the two-button layout, and only
            // that path wires the right callback.
            if (TextUtils.isEmpty(rightBtnText)) {
                CharterReservationDialog dialog = newInstance(title, leftBtnText, counter, cancelable, orderDetail);
                dialog.applyDefaultBackground();
                dialog.setLeftClickCallBack(leftClickCallBack);
                dialog.setCounterCompleteListener(counterCompleteListener);
                dialog.setTimeListener(timeListener);
                dialog.setLeftBtnBackgroundRes(leftBtnBackgroundRes);
                dialog.setCounterOnRight(counterOnRight);
                // Shown right away through the overridden show, so the returned instance does not
                // have its view yet.
                dialog.show(activity.getSupportFragmentManager(), TAG);
                return dialog;
            } else {
                CharterReservationDialog dialog = newInstanceWithRight(title, leftBtnText, rightBtnText, counter, cancelable, orderDetail);
                dialog.setLeftClickCallBack(leftClickCallBack);
                dialog.setRightClickCallBack(rightClickCallBack);
                dialog.setCounterCompleteListener(counterCompleteListener);
                dialog.setTimeListener(timeListener);
                dialog.setLeftBtnBackgroundRes(leftBtnBackgroundRes);
                dialog.setCounterOnRight(counterOnRight);
                dialog.show(activity.getSupportFragmentManager(), TAG);
                return dialog;
            }
        }
    }

    /**
     * Committing with state loss allowed means showing after the activity has saved its state does
     * not throw; the commit itself runs asynchronously.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * 倒计时完成回调
     */

    public interface IOnCounterCompleteListener {
        void onCounterComplete();
    }

    /**
     * 倒计时时间回调
     */
    public interface IOnCounterTimeListener {
        void onTime(int time);
    }

    /**
     * Stops the composite and the countdown so no more ticks reach views that are being destroyed.
     */
    @Override
    public void onDestroyView() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroyView();
        RxUtil.disposeQuietly(countDownDisposable);
    }
}
