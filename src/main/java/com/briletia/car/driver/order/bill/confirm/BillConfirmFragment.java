/*
 * Lets the driver review the system fare for an order, enter toll, bridge, parking and other fees
 * plus a relief amount, and confirm the bill by sliding. The five inputs are combined with RxJava,
 * so each edit recomputes the shown sum and stores the parsed values in fields, which confirmBill
 * then sends through presenter5. When the fare argument is zero, the real-time fare is fetched
 * first and replaces totalFare. Presenter callbacks update the system sum, reset the slider text
 * on failure, or on success clear stored map selections, queue a voice message if needed and hand
 * over to OrderRouteActivity.
 */
package com.briletia.car.driver.order.bill.confirm;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.socks.library.KLog;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.ConfirmOrderFareEntity;
import com.t3.lib.data.entity.RealTimeCostEntity;
import com.t3.lib.data.entity.VoiceConfigEntity;
import com.t3.lib.utils.BigDecimalUtil;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.LoadingHelper;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.ToastUtil;
import com.briletia.car.driver.bdttslib.BDTTSManager;
import com.briletia.car.driver.bdttslib.event.T3SpeechEvent;
import com.briletia.car.driver.order.bill.detail.BillDetailActivity;
import com.briletia.car.driver.order.route.OrderRouteActivity;
import com.briletia.car.driver.order.search.MapSelectionEntity;
import com.briletia.car.driver.order.widget.SlideView;
import com.briletia.car.driver.orderlib.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.litepal.crud.DataSupport;

/*
账单确认
 */
public class BillConfirmFragment extends BaseMvpFragment<BillConfirmPresenter>
        implements BillConfirmContract.View {

    /**
     * Set by BillConfirmFragment_MembersInjector; every request in this class goes through this
     * field.
     */
    @Inject
    BillConfirmPresenter presenter5;

    public static final String TAG = "BillConfirmFragment";

    /**
     * Serves as the value for empty inputs and as the test for a zero incoming fare.
     */
    private static final double ZERO = 0d;
    private String orderUuid;
    public static final String TOTAL_FARE = "totalFare";
    public static final String ORDER_UUID = "orderUuid";
    public static final String PRODUCTLINE = "product_line";
    private LoadingHelper loadingHelper;
    private String surchargeContent;

    /**
     * Fare passed in as an argument; it is replaced by the rounded real-time fare when that
     * request succeeds and is added into every sum.
     */
    public double totalFare;
    private String sumFormat;
    private String extraPayTotalFormat;
    private EditText highwayFareEdit;   //高速费
    private EditText roadBridgeFareEdit;    //路桥费
    private EditText parkFareEdit;  //停车费
    private EditText otherFareEdit; //其他
    private EditText driverReliefEdit;  //司机免佣
    private TextView sysSumView;    //系统计费
    private TextView sumView;   //最终的费用
    private SlideView slideView;
    private RelativeLayout driverReliefLayout;

    /**
     * These five fields are written by calculateTotal on each text change, with relief possibly
     * capped in showTotal, and confirmBill sends whatever they hold.
     */
    private double highwayFare;     //高速费
    private double roadBridgeFare;   //路桥费
    private double parkFare;    //停车费
    private double otherFare;   //其他费用
    private double driverReliefFare;    //司机删减的免佣金额

    private int productLine;    //产品线
    private CompositeDisposable disposables = new CompositeDisposable();
    private OnRequestOrderStatusListener orderStatusListener;

    /**
     * loadArguments reads the bundle back under the same keys, so the fragment needs these
     * arguments to start.
     */
    public static BillConfirmFragment newInstance(double totalFare, String orderUuid,int productLine) {
        BillConfirmFragment billConfirmFragment = new BillConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble(TOTAL_FARE, totalFare);
        bundle.putString(ORDER_UUID, orderUuid);
        bundle.putInt(PRODUCTLINE,productLine);
        billConfirmFragment.setArguments(bundle);
        return billConfirmFragment;
    }

    //输入金额超限时提示
    private DecimalDigitsInputFilter.OnValueLimitListener valueLimitListener = () ->
            showPayTip();

    private static void showPayTip() {
        ToastUtil.getInstance().showById(R.string.bill_confirm_pay_tip);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_confirm;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Arguments must be loaded first, because bindViews formats totalFare with the format
        // strings read here.
        loadArguments();
        bindViews(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setAdjustPanMode();
    }

    @Override
    public void onDestroyView() {
        // Clearing the disposables stops the combined text stream before the edit texts go away;
        // hideLoading dismisses a loader left by a running request.
        disposables.clear();
        hideLoading();
        super.onDestroyView();
    }

    public void setOrderStatusListener(OnRequestOrderStatusListener orderStatusListener) {
        this.orderStatusListener = orderStatusListener;
    }

    public interface OnRequestOrderStatusListener {
        void onRequestOrderStatus();
    }

    /**
     * 设置windowSoftInputMode为AdjustPan：软键盘弹出时平移窗口内容，使当前输入框保持可见。
     */
    private void setAdjustPanMode() {
        BillConfirmFragment.this.getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void loadArguments() {
        // The surcharge text for the voice message is only taken from an OrderRouteActivity host
        // with a voice config; otherwise surchargeContent stays null.
        if (getActivity() instanceof OrderRouteActivity) {
            VoiceConfigEntity voiceConfig = ((OrderRouteActivity) getActivity()).voiceConfig;
            if (voiceConfig != null) {
                surchargeContent = voiceConfig.travelSurchargeContent;
            }
        }
        totalFare = getArguments().getDouble(TOTAL_FARE);
        orderUuid = getArguments().getString(ORDER_UUID);
        productLine = getArguments().getInt(PRODUCTLINE);
        extraPayTotalFormat = getString(R.string.format_bill_extra_pay_total);
        sumFormat = getString(R.string.format_bill_sum);
    }

    private void bindViews(View view) {
        sysSumView = view.findViewById(R.id.tv_sys_sum);
        sumView = view.findViewById(R.id.tv_sum);
        slideView = view.findViewById(R.id.slide_view);
        highwayFareEdit = view.findViewById(R.id.et_highwayFare);
        roadBridgeFareEdit = view.findViewById(R.id.et_roadBridgeFare);
        parkFareEdit = view.findViewById(R.id.et_bill_extra_pay_park);
        otherFareEdit = view.findViewById(R.id.et_bill_extra_pay_otherFare);
        driverReliefEdit = view.findViewById(R.id.et_bill_extra_pay_driverReliefFare);
        driverReliefLayout = view.findViewById(R.id.rl_driverReliefFare);
        view.findViewById(R.id.tv_check_detail).setOnClickListener(this::onCheckDetailClick);
        // Built from the fare as passed in, so a zero fare shows zero until the real-time fare
        // arrives.
        String sysSum = String.format(extraPayTotalFormat, totalFare);
        sysSumView.setText(sysSum);
        showTotal(totalFare);
        slideView.setOnSlideListener(() -> confirmBill());

        // 金额输入过滤
        highwayFareEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(valueLimitListener, this,
                1)});
        // Like the highway field, each amount field gets its own filter, given its index 1 to 5,
        // which calls valueLimitListener to toast the pay tip when the filter reports an
        // over-limit value.
        roadBridgeFareEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(valueLimitListener, this,
                2)});
        parkFareEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(valueLimitListener, this,
                3)});
        otherFareEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(valueLimitListener, this,
                4)});
        driverReliefEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(valueLimitListener, this,
                5)});

        //监听输入从而确认最终价格
        InitialValueObservable<CharSequence> observableHighway = RxTextView.textChanges(highwayFareEdit);
        InitialValueObservable<CharSequence> observableRoadbridge = RxTextView.textChanges(roadBridgeFareEdit);
        InitialValueObservable<CharSequence> observablePark = RxTextView.textChanges(parkFareEdit);
        InitialValueObservable<CharSequence> observableOther = RxTextView.textChanges(otherFareEdit);
        InitialValueObservable<CharSequence> observableDriverRelive = RxTextView.textChanges(driverReliefEdit);
        // combineLatest waits until all five sources have emitted. Each textChanges source emits
        // its current text on subscribe, so the first sum is computed right here. Later edits
        // rerun calculateTotal with the latest text of all five fields, and errors are only
        // printed.
        disposables.add(Observable.combineLatest(observableHighway, observableRoadbridge, observablePark
                , observableOther, observableDriverRelive,
                this::calculateTotal).subscribe(totalAmout ->
                showTotal(totalAmout), BillConfirmFragment::logError));
        //请求实时费用信息
        KLog.d(TAG, "ProductLine : " + productLine);
        boolean hideDriverRelief = productLine == 2 ||
                productLine == 10 ||
                productLine == 11 ||
                productLine == 12;
        if (hideDriverRelief) {
            driverReliefLayout.setVisibility(View.GONE);
        }
        // Exact comparison: only a zero fare triggers the real-time fetch, and any other value is
        // used as is.
        if (totalFare == ZERO) {
            presenter5.requestRealtimeFare(orderUuid);
        }
    }

    //计算总额的方法，作为CombineLatest的参数传入，参数顺序与上面传入的数据源一致
    private Double calculateTotal(CharSequence h, CharSequence r,
            CharSequence p, CharSequence o, CharSequence drivier) throws Exception {
        // Empty text counts as 0. If a parse fails, that field and the ones after it keep their
        // previous values, because the catch skips the rest. Example: totalFare 50, highway "10",
        // park "5", relief "3" gives 10 + 0 + 5 + 0 + 50 - 3 = 62.
        try {
            highwayFare = TextUtils.isEmpty(h) ? ZERO : Double.parseDouble(String.valueOf(h));
            roadBridgeFare = TextUtils.isEmpty(r) ? ZERO : Double.parseDouble(String.valueOf(r));
            parkFare = TextUtils.isEmpty(p) ? ZERO : Double.parseDouble(String.valueOf(p));
            otherFare = TextUtils.isEmpty(o) ? ZERO : Double.parseDouble(String.valueOf(o));
            driverReliefFare = TextUtils.isEmpty(drivier) ? ZERO : Double.parseDouble(String.valueOf(drivier));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Negative when relief exceeds everything else; showTotal handles that case.
        return highwayFare + roadBridgeFare + parkFare + otherFare + totalFare - driverReliefFare;
    }

    private static void logError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    private void showTotal(double amout) {
        // Caps relief at the sum of all other amounts, so the shown total becomes zero. Example:
        // totalFare 30, fees 5, relief 40 gives -5, so driverReliefFare becomes 35 and amout 0,
        // and confirmBill will send 35.
        if (amout < 0) {
            // 免佣金额超出总额时，按总额封顶
            driverReliefFare = highwayFare + roadBridgeFare + parkFare + otherFare + totalFare - ZERO;
            Handler handler = new Handler(Looper.getMainLooper());
            // Posted to the main looper so the cursor move runs after the current text-change
            // callback returns.
            handler.post(() -> moveCursorToEnd());
            amout = highwayFare + roadBridgeFare + parkFare + otherFare + totalFare - driverReliefFare;
        }
        // The first four characters of the formatted sum are drawn at 14sp. The format must yield
        // at least four characters, or setSpan throws.
        String sumContent = String.format(sumFormat, amout);
        SpannableString contentSpan = new SpannableString(sumContent);
        float big = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        contentSpan.setSpan(new AbsoluteSizeSpan((int) big),
                0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sumView.setText(contentSpan);
    }

    // 设置光标位于尾部
    private void moveCursorToEnd() {
        // Acts only when the relief field has focus and text; selecting at the text length puts
        // the cursor after the last character.
        if (driverReliefEdit.isFocused() && driverReliefEdit.getText().length() > 0) {
            driverReliefEdit.setSelection(driverReliefEdit.getText().length());
        }
    }

    //确认账单
    private void confirmBill() {
        LogExtHelper.log(TAG, "confirmBill : 确认账单");
        // Sends the stored parsed values rather than rereading the edit texts; the result comes
        // back in onConfirmBillSuccess or onConfirmBillFail.
        presenter5.confirmFare(orderUuid, highwayFare, roadBridgeFare, parkFare, otherFare, driverReliefFare);
    }

    public void onCheckDetailClick(View view) {
        // Set as the click listener of tv_check_detail in bindViews; clicks from any other view
        // are ignored.
        if (view.getId() == R.id.tv_check_detail) {
            goToBillDetail();
        }
    }

    //查看详细帐单
    private void goToBillDetail() {
        LogExtHelper.log(TAG, "goToBillDetail : 查看明细");
        BillDetailActivity.start(getActivity(), orderUuid, false);
    }

    @Override
    public void onGetRealTimeFareSuccess(RealTimeCostEntity entity) {
        LogExtHelper.log(TAG, "onGetRealTimeFareSuccess : 获取实时费用成功");
        // Rounded to two decimal places by BigDecimalUtil.round before display and summing.
        totalFare = BigDecimalUtil.round(entity.actPaid, 2);
        sysSumView.setText(String.format(extraPayTotalFormat, totalFare));
        // Clearing the relief field fires a text change, so the combined stream recomputes the sum
        // with the new totalFare and relief goes back to 0.
        driverReliefEdit.setText("");
    }

    @Override
    public void onGetRealTimeFareFail(Throwable throwable) {
        LogExtHelper.log(TAG, "onGetRealTimeFareFail : 获取实时费用失败");
        // Re-enables the slider after a failed fetch.
        slideView.setEnabled(true);
    }

    @Override
    public void onConfirmBillSuccess(ConfirmOrderFareEntity fareEntity) {
        LogExtHelper.log(TAG, "onConfirmBillSuccess : 确认账单成功");
        // Removes every stored MapSelectionEntity row through LitePal once the bill is confirmed.
        DataSupport.deleteAll(MapSelectionEntity.class);
        // The voice message and hand-over need an OrderRouteActivity host; with any other host,
        // only the row deletion happens.
        if (getActivity() instanceof OrderRouteActivity) {
            // 语音播报
            if (fareEntity.extraFee != ZERO) {
                String msg = fareEntity.getMsg(surchargeContent, fareEntity.extraFee);
                playVoiceBroadcast(msg);
            }
            ((OrderRouteActivity) getActivity()).showBillEnd(
                    orderUuid, fareEntity.delayOrderFlag == 1,
                    fareEntity.cashiering == 0);
        }
    }

    @Override
    public void onConfirmBillFail(int errCode) {
        LogExtHelper.log(TAG, "onConfirmBillFail : 确认账单失败");
        // Only code 20003 asks the listener, if one is set, to request the order status; every
        // failure resets the slider label to the price-check text.
        if (errCode == 20003) {
            if (EmptyUtil.isObjectNotEmpty(orderStatusListener)) {
                orderStatusListener.onRequestOrderStatus();
            }
        }
        slideView.setContent(getString(R.string.price_check));
    }

    public void showLoading() {
        // Created on first use and reused for later calls.
        if (loadingHelper == null) {
            loadingHelper = new LoadingHelper();
        }
        loadingHelper.show(getContext(), false);
    }

    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }

    /**
     * 语音播报
     */
    private void playVoiceBroadcast(String msg) {
        // Null or empty messages are skipped; others are queued on the ORDER channel of
        // BDTTSManager.
        if (!TextUtils.isEmpty(msg)) {
            LogExtHelper.log(TAG, "speechVoice : 语音播报 : " + msg);
            BDTTSManager.enqueue(T3SpeechEvent.ORDER, msg);
        }
    }
}
