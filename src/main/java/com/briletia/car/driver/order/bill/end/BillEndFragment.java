/*
 * Drives the screen a driver sees after a bill ends. It reads the order uuid, a relay-order flag
 * and a cash flag from its arguments, and may voice a stored task report. It then starts a
 * countdown on the recover button and asks the presenter for forced-rest, low-battery and, without
 * a relay order, order-status data. Taps and the countdown's end lead to the relay trip, a recover
 * request, an offline request or the home page. Which one depends on the shared flags relayOrder,
 * workedOff and forceRested. Presenter results return through View callbacks that show dialogs,
 * disable the cash button or navigate home. The countdown and cash-click subscriptions live in one
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.briletia.car.driver.order.bill.end;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;
import com.t3.audio.AudioClient;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.CounterBaseDialog;
import com.t3.lib.data.entity.ForceRestEntity;
import com.t3.lib.data.entity.HomeTaskEntity;
import com.t3.lib.data.entity.OrderInfoEntity;
import com.t3.lib.data.entity.RechargeMileageEntity;
import com.t3.lib.data.entity.VoiceConfigEntity;
import com.t3.lib.event.FenceEvent;
import com.t3.lib.event.ForRestEvent;
import com.t3.lib.event.LateNightData;
import com.t3.lib.event.TakePhotoEvent;
import com.t3.lib.utils.AppManager;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.LoadingHelper;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.RxUtil;
import com.t3.lib.utils.SP;
import com.briletia.car.driver.bdttslib.BDTTSManager;
import com.briletia.car.driver.bdttslib.event.T3SpeechEvent;
import com.briletia.car.driver.order.dialog.RealTimeOrderDialog;
import com.briletia.car.driver.order.route.OrderRouteActivity;
import com.briletia.car.driver.orderlib.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BillEndFragment extends BaseMvpFragment<BillEndPresenter> implements BillEndContract.View {

    public static final String TAG = "BillEndFragment";

    //订单uuid
    private String orderUuid;
    //荷电低电量
    private RelativeLayout electricLayout;
    private TextView tipsText;
    //是否有接力单
    private boolean relayOrder;

    /**
     * Holds the countdown and throttled cash-click subscriptions, so clearing it stops both at
     * once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    //恢复接单
    private TextView recoverText;
    //下线
    private TextView offlineText;
    //收现金按钮
    private TextView getCashText;
    //倒计时时间
    private int countdownSeconds = 2 * 60;
    //倒计时格式
    private String countdownFormat;
    //加载中
    private LoadingHelper loadingHelper;
    //是否可收现金
    private boolean cashiering;
    /**
     * Assigned only in onCreate when there is no relay order, so it stays null otherwise.
     */
    SP sp;

    /**
     * Set by markForcedRest before it asks to go offline, so onWorkOffSuccess can tell a forced
     * offline from one the driver chose.
     */
    private boolean forceRested;
    /**
     * Set once going offline succeeds. After that, the offline tap and the countdown's end go
     * straight home instead of asking again.
     */
    private boolean workedOff;

    private ForceRestEntity forceRestEntity;

    /**
     * @param orderUuid 订单uuid
     * @param relayOrder :true 已接到新单  false 未接新单
     * @param cashiering:true 可以收现金  false 不可收现金
     * @return 新的实例
     */
    public static BillEndFragment newInstance(String orderUuid,boolean relayOrder, boolean cashiering){
        // The keys written here must match those read back in onCreate.
        Bundle args = new Bundle();
        BillEndFragment fragment = new BillEndFragment();
        args.putString("orderUuid", orderUuid);
        args.putBoolean("relay_order",relayOrder);
        args.putBoolean("KEY_IS_CASHIERING", cashiering);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogExtHelper.log(TAG, "onCreate");
        // Requires the arguments bundle set by newInstance.
        orderUuid = getArguments().getString("orderUuid");
        relayOrder = getArguments().getBoolean("relay_order");
        cashiering = getArguments().getBoolean("KEY_IS_CASHIERING");
        //没有接力单时播报司机工作报备的语音
        if(!hasRelayOrder()){
            sp = new SP(getActivity());
            HomeTaskEntity driverTaskReportData = sp.getObject("key_driver_task_report",HomeTaskEntity.class);
            if(!EmptyUtil.isObjectEmpty(driverTaskReportData) && !TextUtils.isEmpty(driverTaskReportData.taskName)){
                //播放时间不能大于2个小时
                long l = System.currentTimeMillis() - driverTaskReportData.startTime;
                // Integer division gives whole hours elapsed. For example, 7,199,999 ms gives 1
                // and the report is played, while 7,200,000 ms gives 2 and it is skipped.
                long h = l / (1000 * 60 * 60);
                if(h < 2){
                    //播报类型为2时播放网络音频，否则语音合成播报
                    if(2 == driverTaskReportData.broadcastType){
                        AudioClient.getInstance().startNetPlay(driverTaskReportData.taskName);
                    }else{
                        this.speakMessage(driverTaskReportData.taskName);
                    }
                }
            }
        }
    }

    /**
     * 创建视图
     */
    @Override
    protected void initView(@NotNull android.view.View view, @Nullable Bundle savedInstanceState) {
        //初始化总倒计时和剩余倒计时
        initCountdown();
        //绑定视图
        bindViews(view);
        //计时
        startCountdown();
        //强制休息
        presenter.checkForcedRest();
        //低电量提示
        presenter.qryLowSOCElecRatio();
        // Order status is queried only without a relay order. The forced-rest and low-charge
        // checks run in every case.
        if(!relayOrder){
            presenter.queryOrderStatus();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_end;
    }


    @Override
    public void onDestroyView() {
        LogExtHelper.log(TAG, "onDestroyView");
        // The same CompositeDisposable lives for the whole fragment. Clearing it keeps it usable
        // for the countdown and click subscriptions of a recreated view.
        disposables.clear();
        // Dismisses any loading dialog still tied to the view that is going away.
        hideLoading();
        super.onDestroyView();
    }
    //初始化总倒计时和剩余倒计时
    private void initCountdown(){
        // 有接力单时倒计时80秒
        if (relayOrder) {
            // Without a relay order the countdown keeps its default of 120 seconds.
            countdownSeconds = 80;
        }

        //按是否有接力单选择倒计时文案
        countdownFormat = relayOrder ? getString(R.string.format_bill_end_relay_order) : getString(R.string.format_bill_end_recover_order);
    }
    // 绑定视图
    private void bindViews(android.view.View view){
        //恢复接单
        recoverText = view.findViewById(R.id.tv_recover);
        // Recover taps go through onClick, which routes them by view id.
        recoverText.setOnClickListener(this::onClick);
        //下线
        view.findViewById(R.id.tv_offline).setOnClickListener(this::onClick);
        //收现金
        getCashText = view.findViewById(R.id.tv_get_cash);
        // Only the first tap in each second is passed on, so quick double taps open one confirm
        // dialog. When cash is not allowed, the button is disabled and no subscription is made.
        if (cashiering) {
            disposables.add(RxView.clicks(getCashText)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> onCashClick(o)));
        } else {
            getCashText.setEnabled(false);
        }
        electricLayout = view.findViewById(R.id.rl_electric);
        tipsText = view.findViewById(R.id.tv_tips);

        view.findViewById(R.id.tv_setting).setOnClickListener(v -> onSettingClick(v));
    }
    // 处理现金支付事件
    private void onCashClick(Object o) throws Exception {
        showCashConfirmDialog();
    }

    /**
     * 确认收现接口
     */
    private void onConfirmCash() {
        presenter.confirmCashPayment(orderUuid);
    }

    private void onSettingClick(android.view.View view) {
        // Passes the current coordinates and a fixed radius value to the presenter's nearby
        // search.
        LatLng currentLocation = presenter.getCurrentLocation();
        presenter.searchNearbyRadius(currentLocation.latitude, currentLocation.longitude,500000);
    }


    // 倒计时
    private void startCountdown() {
        // take(countdownSeconds + 2) yields ticks 0 through countdownSeconds + 1, so exactly one
        // tick reaches recoverOrder. Because the subscription sits in disposables, onDestroyView
        // stops both the countdown and that final call.
        disposables.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdownSeconds + 2)
                .compose(RxUtil.getIoMainTransformer())
                .doOnNext(tick -> this.onCountdownTick(tick))
                .subscribe());
    }
    // 处理倒计时事件
    private void onCountdownTick(Long tick) throws Exception {
        // With 120 seconds, ticks 0 to 120 show 120 down to 0. Tick 121, the last one, calls
        // recoverOrder once.
        if (tick <= countdownSeconds) {
            // For example, at tick 75 of 120, rest is 45. The span starts where the text "45"
            // first appears and runs to the end of the string, drawing that part at 0.66 of the
            // normal size.
            long rest = countdownSeconds - tick;
            String timeText = String.format(countdownFormat, countdownSeconds - tick);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.66f);
            SpannableString spannableString = new SpannableString(timeText);
            spannableString.setSpan(sizeSpan, timeText.indexOf(String.valueOf(rest)), timeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Skips the label update if no recover view has been bound yet.
            if (recoverText != null) {
                recoverText.setText(spannableString);
            }
        } else{
            // Expiry takes the same path as a recover tap, minus the relay-dialog check, because
            // recoverOrder itself enters the relay trip.
            recoverOrder();
        }
    }

    /**
     * Handles the recover and offline views. A relay order blocks both, showing the relay dialog
     * instead. Because of short-circuiting, that check runs for the offline id only when that view
     * was tapped.
     */
    public void onClick(android.view.View view) {
        int id = view.getId();
        if (id == R.id.tv_recover) {
            if(!hasRelayOrder()){
                recoverOrder();
            }
        } else if (id == R.id.tv_offline && !hasRelayOrder()) {
            // After a successful offline, the tap skips the dialog and goes home after posting the
            // same TakePhotoEvent that recoverOrder and onWorkOffSuccess post.
            if(workedOff){
                EventBus.getDefault().post(new TakePhotoEvent(2));
                goHomePage();
            }else{
                showOfflineDialog();
            }
        }
    }
    /**
     * 有接力单
     */
    private boolean hasRelayOrder() {
        LogExtHelper.log(TAG,"haveRelayOrder : 是否有接力单" + relayOrder);
        KLog.d(TAG, "haveRelayOrder:" + relayOrder);
        //如果有接力单，直接弹出提示
        if (relayOrder) {
            showRelayOrderDialog();
            return true;
        }
        return false;
    }

    /**
     * 确认收现
     */
    private void showCashConfirmDialog() {
        LogExtHelper.log(TAG, "确认收现弹框");
        // Without a voice config, fixed string resources are used and confirm calls
        // onConfirmCashWithoutTips. With one, its cash texts are used and confirm calls
        // onConfirmCash. Both send the same confirmCashPayment request.
        VoiceConfigEntity voiceConfigEntity = getPresenter().getVoiceConfig();
        if(EmptyUtil.isObjectEmpty(voiceConfigEntity)){
            speakMessage(getResources().getString(R.string.order_process_trade_url_speech_msg));
            new RealTimeOrderDialog.Builder(getActivity())
                    .setTitle(getResources().getString(R.string.order_process_trade_url_dlg_title))
                    .setContent(getResources().getString(R.string.order_process_trade_url_dlg_msg))
                    .setLeftBtnText(getString(R.string.dialog_confirm))
                    .setRightBtnText(getString(R.string.dialog_cancel))
                    .setLeftClickCallBack((RealTimeOrderDialog.LeftClickCallBack) () -> onConfirmCashWithoutTips())
                    .build();
        }else{
            speakMessage(voiceConfigEntity.cashSpeechTips);
            new RealTimeOrderDialog.Builder(getActivity())
                    .setTitle(getResources().getString(R.string.order_process_trade_url_dlg_title))
                    .setContent(voiceConfigEntity.cashDialogTips)
                    .setLeftBtnText(getString(R.string.dialog_confirm))
                    .setRightBtnText(getString(R.string.dialog_cancel))
                    .setLeftClickCallBack((RealTimeOrderDialog.LeftClickCallBack) () -> onConfirmCash())
                    .build();
        }
    }
    /**
     * Makes the same request as onConfirmCash. It is wired to the dialog built when no voice
     * config exists.
     */
    private void onConfirmCashWithoutTips() {

        presenter.confirmCashPayment(orderUuid);
    }
    /**
     * 恢复接单
     * 1.有接力单，直接进入接力单行程
     * 2.已下线则回到首页
     * 3.否则请求恢复接单
     **/
    private void recoverOrder() {
        LogExtHelper.log(TAG,"recover : 恢复接单");
        if(relayOrder){
            executeRelayOrder();
        }else{
            if(workedOff){
                EventBus.getDefault().post(new TakePhotoEvent(2));
                goHomePage();
            }else{
                presenter.recoverOrder(orderUuid);
            }
        }

    }

    /**
     * 下线
     */
    private void showOfflineDialog() {
        LogExtHelper.log(TAG,"offline : 下线");
        new CounterBaseDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.dlg_bill_end_off_line_title))
                .setContent(getResources().getString(R.string.dlg_bill_end_off_line_msg))
                .setLeftBtnText(getString(R.string.dlg_off_line_right))
                .setRightBtnText(getString(R.string.dialog_cancel))
                .setLeftClickCallBack((CounterBaseDialog.LeftClickCallBack) () -> goOfflineConfirmed())
                .build();
    }

    /**
     * 确认下线
     */
    private void goOfflineConfirmed() {
        // The result arrives in onWorkOffSuccess, which checks forceRested to decide whether to
        // leave this screen.
        presenter.goOffline();
    }


    /**
     * Disables the cash button only when the paid uuid matches this fragment's order.
     * TextUtils.equals compares the two values without calling equals on a null.
     */
    public void onCashPaid(String orderUuid) {
        if(TextUtils.equals(this.orderUuid,orderUuid)){
            getCashText.setEnabled(false);
        }
    }

    /**
     * 恢复接单成功
     */
    @Override
    public void onRecoverSuccess() {
        LogExtHelper.log(TAG,"onRecoveryReceiptSuccess : 恢复接单成功");
        // Only a host of type OrderRouteActivity posts the fence event and goes home; under any
        // other host, success changes nothing here.
        if(getActivity() instanceof OrderRouteActivity ){
            EventBus.getDefault().post(new FenceEvent(2,null));
            goHomePage();
        }
    }

    @Override
    public void onWorkOffSuccess() {
        LogExtHelper.log(TAG,"workOffSuccess : 成功下线");
        //不是强制休息
        if(!forceRested){
            EventBus.getDefault().post(new TakePhotoEvent(2));
            goHomePage();
        }
        //下线状态
        workedOff = true;
    }

    //回首页
    private void goHomePage(){
        LogExtHelper.log(TAG,"goHomePage : 回到首页");
        ARouter.getInstance().build("/app/home").navigation();
        // Finishes the hosting activity after starting navigation, guarding against a fragment
        // already detached.
        if(getActivity()!=null) getActivity().finish();
    }

    @Override
    public void showOrderStatus(OrderInfoEntity orderInfoEntity) {
        KLog.d("qryOrderStatusSuccess");
    }

    @Override
    public void disableCashButton() {
        getCashText.setEnabled(false);
    }

    /**
     * 处理强制休息
     */
    @Override
    public void showForceRest(ForceRestEntity data) {
        forceRestEntity = data;
        // Value 1 only speaks and shows a non-cancelable dialog. Value 2 goes offline and shows
        // the dialog only when there is no res route. Value 99 goes offline and posts a rest
        // notice. Any other value is ignored.
        switch (data.getForcedRest()){
            case 1:
                speakMessage(data.getMsg());
                // Built on the top activity rather than this fragment's own activity.
                new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                        .setContent(data.getMsg())
                        .setCancelable(false)
                        .setLeftBtnText(getString(R.string.dialog_confirm))
                        .build();
                break;
            case 2:
                if(!data.isHasResRoute()){
                    markForcedRest();
                    speakMessage(data.getMsg());
                    new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                            .setContent(data.getMsg())
                            .setCancelable(false)
                            .setLeftBtnText(getString(R.string.dialog_confirm))
                            .build();
                }
                break;
            case 99:
                // Goes offline before the type check, so forced types 1 and 3 still go offline,
                // just without the notice.
                markForcedRest();
                //类型1和3不展示弹框
                if (data.getForcedType() == 1 || data.getForcedType() == 3) {
                    return;
                }
                //通知展示休息提醒
                LateNightData lateNightData = new LateNightData(data.getTitle(), data.getMsg(), data.getH5AdressUrl(), getString(R.string.close), getForcedTypeText(data.getForcedType()));
                EventBus.getDefault().post(new ForRestEvent(10000, lateNightData));

                break;
            default:
                break;
        }
    }
    /**
     * Type 0 and type 2 each map to a button label; any other type gets an empty label.
     */
    private String getForcedTypeText(int forcedType){
        String title = "";
        switch (forcedType) {
            case 0:
                title=getString(R.string.str_to_get);
                break;
            case 2:
                title=getString(R.string.str_check_it_out);
                break;
        }
        return title;
    }


    @Override
    public void onEmptyData() {

    }


    /**
     * 标记已经触发强制休息
     */
    private void markForcedRest() {
        // The flag is set before goOffline, so onWorkOffSuccess sees it even if the presenter
        // answers at once.
        forceRested = true;
        presenter.goOffline();
    }

    /**
     * The helper is created on first use and shown only while the fragment has a view to supply a
     * context.
     */
    public void showLoading() {
        if (loadingHelper == null) {
            loadingHelper = new LoadingHelper();
        }
        if (getView() != null) {
            loadingHelper.show(getView().getContext(), true);
        }
    }

    public void hideLoading() {
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }


    /**
     * 低电量提示
     */
    @Override
    public void showLowBattery(RechargeMileageEntity entity) {
        // A lowSocStatus of 0 shows the battery layout; any other value hides it. A threshold of 0
        // uses the default tips, while 20, for example, fills "20%" into the formatted tips.
        electricLayout.setVisibility(entity.lowSocStatus == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        if (entity.lowSocThreshold == 0) {
            tipsText.setText(getString(R.string.low_electricity_default_tips));
        } else {
            tipsText.setText(getString(R.string.low_electricity_tips, entity.lowSocThreshold + "%"));
        }
    }

    @Override
    public void showLowBatteryPage(String lowBatteryData) {
        // Routes to the low-battery page, passing the presenter's data string as common_key_data
        // and false as the extra flag.
        ARouter.getInstance().build("/app/flutter_lowBattery")
                .withString("flutter", "lowBatteryPage")
                .withString("common_key_data", lowBatteryData)
                .withBoolean("common_key_extra_data", false)
                .navigation();
    }

    private void showRelayOrderDialog() {
        LogExtHelper.log(TAG,"showRelayOrderDialog : 显示接力单弹框");
        // The dialog has only a confirm button, which enters the relay trip through
        // executeRelayOrder.
        new RealTimeOrderDialog.Builder(getActivity())
                .setTitle("接力单提醒")
                .setContent("您当前有接力单，将直接进入行程页面")
                .setLeftBtnText(getString(R.string.dialog_confirm))
                .setLeftClickCallBack((RealTimeOrderDialog.LeftClickCallBack) () -> executeRelayOrder())
                .build();
    }
    private void executeRelayOrder() {
        LogExtHelper.log(TAG,"executeRelayOrder : 服务接力单");
        // Only a host of type OrderRouteActivity clears its relay state; under any other host this
        // does nothing.
        if(getActivity() instanceof OrderRouteActivity ){
            ((OrderRouteActivity) getActivity()).clearRelayState();
        }
    }
    private void speakMessage(String Message){
        // Null or empty messages are dropped. Others are handed to BDTTSManager.enqueue under the
        // ORDER speech event.
        if(!TextUtils.isEmpty(Message)){
            LogExtHelper.log(TAG,"speechVoice : 语音播报 : " + Message);
            BDTTSManager.enqueue(T3SpeechEvent.ORDER,Message);
        }
    }

}
