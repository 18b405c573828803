/*
 * Shows one repair order and takes it through the enter-shop, penalty payment and leave-shop
 * steps. initView reads the order uuid from the arguments, binds the views, wires the click
 * handlers, asks the presenter for the detail and registers for EventBus pay events. The presenter
 * answers through the View callbacks, and showDetail stores the entity and lays out buttons and
 * panels by order state. Confirming leave either calls the presenter directly or, when an unpaid
 * penalty exists, opens the pay-way popup; that choice leads to a payment request and then a
 * platform payment. Results come back through onPaymentResult or onPayEvent, and both end in a
 * leave confirmation or a failure dialog.
 */
package com.t3.adriver.module.maintenance.fix;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.t3.adriver.R;
import com.t3.adriver.module.deposit.paywaypop.DepositPayWayPop;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailActivity;
import com.t3.adriver.module.maintenance.charge.FixChargeListActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.FixDetailEntity;
import com.t3.lib.data.entity.WXPayStringEntity;
import com.t3.lib.data.event.PayEvent;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.SP;
import com.t3.lib.utils.T3PayUtil;
import com.t3.lib.utils.ToastUtil;
import com.t3.pay.common.IPaymentListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 维修详情
 */
public class FixDetailFragment extends BaseMvpFragment<FixDetailPresenter> implements FixDetailContact.View,
        IPaymentListener {
    /**
     * Pay way value that selects the ZFBAPP type code and the payWithOrder branch in
     * showPayFailure; 2 is the only other pay way the code recognises.
     */
    public static final int PAY_TYPE_ALIPAY = 1;
    /**
     * Result code in onPaymentResult that marks the penalty paid and confirms leave; -1 and -2
     * show the failure dialog instead.
     */
    public static final int PAY_RESULT_SUCCESS = 0;
    /**
     * Penalty state for which the ticket panel is hidden in order states 6, 7 and 8.
     */
    public static final int STATE_PAID = 9;
    /**
     * 车牌号
     */
    @BindView(R.id.tv_car_number)
    TextView mTvCarNum;
    /**
     * 车辆状态
     */
    @BindView(R.id.tv_car_status)
    TextView mTvCarStatus;
    /**
     * 维修id
     */
    @BindView(R.id.tv_accident_id)
    TextView mTvAccidentId;
    /**
     * 预计时间
     */
    @BindView(R.id.tv_accident_fix_time)
    TextView mTvFixTime;
    /**
     * Label of mTvFixTime; states 5 and 6 switch it to the expected-time text and states 7 and 8
     * to the out-time text, while mTvFixTime then shows the planned leave time instead of the
     * booking slot.
     */
    @BindView(R.id.tv_accident_fix_time_hint)
    TextView mTvFixTimeHint;
    /**
     * 修理厂名
     */
    @BindView(R.id.tv_fix_shop)
    TextView mTvFixShop;
    /**
     * 修理厂地址
     */
    @BindView(R.id.tv_fix_address)
    TextView mTvFixAddress;
    /**
     * 施工项目
     */
    @BindView(R.id.tv_fix_project)
    TextView mTvFixProject;
    /**
     * 替换件
     */
    @BindView(R.id.tv_fix_fixing)
    TextView mTvFixFixing;
    /**
     * 预计工时
     */
    @BindView(R.id.tv_fix_work_time)
    TextView mTvFixWorkTime;
    /**
     * 罚单金额
     */
    @BindView(R.id.tv_ticket_charge)
    TextView mTvTicketsCharge;
    /**
     * 罚单单号
     */
    @BindView(R.id.tv_ticket_number)
    TextView mTvTicketsNumber;
    /**
     * 费用预估
     */
    @BindView(R.id.tv_accident_fix_lose)
    TextView mTvFixEstimate;
    /**
     * 实际费用
     */
    @BindView(R.id.tv_accident_actual_cost)
    TextView mTvFixCost;
    /**
     * 责任属性
     */
    @BindView(R.id.tv_accident_fix_responsibility)
    TextView mTvFixResponsibility;

    /**
     * 审核通过
     */
    @BindView(R.id.iv_approval)
    ImageView ivApproval;
     /**
     * 接车细节
     */
    @BindView(R.id.ll_maintenance_detail)
    LinearLayout mLLDetail;
    /**
     * 费用列表入口
     */
    @BindView(R.id.ll_fix_charge_status)
    LinearLayout mLLChargeStatus;
    /**
     * 开出罚单
     */
    @BindView(R.id.ll_issue_tickets)
    LinearLayout mLLIssueTickets;
    /**
     * 确认进厂
     */
    @BindView(R.id.tv_accident_confirm)
    AppCompatTextView mTvConfirm;
    /**
     * 确认出厂
     */
    @BindView(R.id.tv_confirm_out)
    AppCompatTextView mTvConfirmOut;
    /**
     * 申请更换预约
     */
    @BindView(R.id.tv_maintenance_change)
    AppCompatTextView mTvMaintenanceChange;


    /**
     * Key-value store, used here only to hand the maintenance id to the appointment screen under
     * the key maintenance_change.
     */
    @Inject
    SP sp;

    /**
     * Order uuid taken from the arguments; every loadDetail call uses it.
     */
    private String orderUuid;
    /**
     * maintenanceId and fixId both take the entity id in showDetail and stay null until the first
     * detail arrives, so a tap before then passes null on.
     */
    private String maintenanceId;
    private String fixId;
    /**
     * Last loaded detail; the payment, leave and fee-list handlers read its penalty, so they rely
     * on showDetail having run first.
     */
    private FixDetailEntity detailEntity;
    /**
     * Kept so a second tap while the popup is showing does not open another one.
     */
    private DepositPayWayPop payWayPop;
    /**
     * payWayType remembers the chosen pay way for the branch in showPayFailure, and payTypeCode
     * holds the matching type code that showPaySuccess passes to updateStatus.
     */
    private int payWayType;
    private String payTypeCode;


    /**
     * Stores the order uuid under intent_uuid, the same key initView reads back, so a fragment
     * created any other way gets no uuid.
     */
    public static FixDetailFragment newInstance(String orderUuid) {
        FixDetailFragment fixDetailFragment = new FixDetailFragment();
        Bundle args = new Bundle();
        args.putString("intent_uuid", orderUuid);
        fixDetailFragment.setArguments(args);
        return fixDetailFragment;
    }

    @Override
    protected void initView(@NotNull View rootView, @Nullable Bundle savedInstanceState) {
        // Views must be bound before the listeners are set and before showDetail can fill them.
        ButterKnife.bind(this, rootView);
        orderUuid = getArguments().getString("intent_uuid");
        initData();
        bindListeners();
        // The detail arrives later through showDetail; onResume also requests it unless
        // skipNextReload is set.
        presenter.loadDetail(orderUuid);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
    }

    private void initData() {
    }

    private void bindListeners() {
        mTvMaintenanceChange.setOnClickListener(this::onMaintenanceChangeClick);
        mTvConfirm.setOnClickListener(this::onConfirmClick);
        mTvConfirmOut.setOnClickListener(this::onConfirmOutClick);
        mLLChargeStatus.setOnClickListener(this::onChargeStatusClick);

    }

    private void onMaintenanceChangeClick(View view) {
        goToMaintenanceChange();
    }

    private void onConfirmClick(View view) {
        confirmEnter();
    }

    private void onConfirmOutClick(View view) {
        confirmOut();
    }

    private void onChargeStatusClick(View view) {
        // Opens the fee list for the penalty order number; showDetail shows this entry only when
        // the penalty state is 1.
        FixChargeListActivity.start(getActivity(), detailEntity.getPenaltyVO().getOrderNum());
    }

    private void goToMaintenanceChange() {

        // The maintenance id is written before the appointment detail for the same order is
        // opened.
        sp.putString("maintenance_change", maintenanceId);
        AppointmentDetailActivity.start(getActivity(), orderUuid, true, true);
    }

    private void confirmOut() {

        // No penalty, or a penalty in any state other than 0, goes straight to leave confirmation;
        // only a penalty in state 0 needs payment first. For example, after a payment has set the
        // state to 1, a tap calls confirmLeave. The button stays disabled until showLeaveSuccess,
        // showMessage or the failure dialog enables it again.
        if (EmptyUtil.isObjectEmpty(detailEntity.getPenaltyVO())
                || detailEntity.getPenaltyVO().getState() != 0) {
            mTvConfirmOut.setEnabled(false);
            presenter.confirmLeave(fixId);
        } else {
            showPayWayPop();
        }

    }

    private void showPayWayPop() {
        // A popup already on screen is kept, so repeated taps open only one.
        if (payWayPop != null && payWayPop.isShowing()) {
            return;
        }
        payWayPop = new DepositPayWayPop(getActivity());
        payWayPop.setBackgroundDrawable(new BitmapDrawable());
        payWayPop.setOutsideTouchable(true);
        // Amount and maximum are both the full penalty, so an amount of 200 becomes "200" in both
        // and the whole ticket is paid at once.
        payWayPop.setAmount(detailEntity.getPenaltyVO().getPenaltyAmount() + "");
        payWayPop.setMaxAmount(detailEntity.getPenaltyVO().getPenaltyAmount() + "");
        payWayPop.setButtonText("确认支付");
        payWayPop.setOnRechargeListener((payWay, amount) -> onPayWaySelected(payWay, amount));
        payWayPop.showAtLocation(mTvTicketsCharge, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    private void onPayWaySelected(int payWay, String amount) {
        // Pay way 1 maps to ZFBAPP and 2 to WXAPP. Any other value leaves payTypeCode as it was
        // (null before the first choice), while payWayType still stores it, so showPayFailure then
        // takes neither branch.
        if (payWay == PAY_TYPE_ALIPAY) {
            payTypeCode = "ZFBAPP";
        } else if (payWay == 2) {
            payTypeCode = "WXAPP";
        }
        payWayType = payWay;
        // Confirm-out stays disabled during the payment request; the second branch of
        // showPayFailure, a leave reply or the failure dialog turn it back on.
        mTvConfirmOut.setEnabled(false);
        presenter.submitPayment(detailEntity.getPenaltyVO().getOrderNum());
    }

    private void confirmEnter() {
        // Disabled to block repeat taps; showError turns it back on.
        mTvConfirm.setEnabled(false);
        presenter.confirmEnter(fixId);
    }

    @Override
    public void showDetail(FixDetailEntity fixDetailEntity) {
        // Stored for the click and payment handlers, which read the penalty from it.
        detailEntity = fixDetailEntity;
        maintenanceId = fixDetailEntity.getId();
        fixId = fixDetailEntity.getId();
        mTvCarNum.setText(fixDetailEntity.getPlateNum());
        mTvAccidentId.setText(fixDetailEntity.getOrderNum());
        // Joined as date, a space, then begin-end; for example, begin 09:00 and end 11:00 give the
        // date followed by 09:00-11:00. States 5 to 8 overwrite it with the planned leave time.
        mTvFixTime.setText(fixDetailEntity.getSubscribDate() + " "
                + fixDetailEntity.getBeginTime() + "-" + fixDetailEntity.getEndTime());
        mTvFixShop.setText(fixDetailEntity.getStoreName());
        mTvFixAddress.setText(fixDetailEntity.getStoreAdress());
        mTvFixWorkTime.setText(fixDetailEntity.getWorkHours() + "小时");
        mTvFixCost.setText(fixDetailEntity.getReallyMoney() + "元");
        mTvFixEstimate.setText(fixDetailEntity.getResponsibilityMoney() + "元");
        mTvFixResponsibility.setText(fixDetailEntity.getResponsibilityTypeName());

        // Items are joined with 、 and the trailing separator is removed, so [A, B] becomes A、B、
        // and then A、B. An empty or null list leaves the view's earlier text unchanged.
        if (fixDetailEntity.getProjectList() != null && fixDetailEntity.getProjectList().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String str : fixDetailEntity.getProjectList()) {
                sb.append(str);
                sb.append("、");
            }
            sb.deleteCharAt(sb.length() - 1);
            mTvFixProject.setText(sb.toString());
        }
        // Replacement parts are joined the same way as the projects.
        if (fixDetailEntity.getPartsList() != null && fixDetailEntity.getPartsList().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String str : fixDetailEntity.getPartsList()) {
                sb.append(str);
                sb.append("、");
            }
            sb.deleteCharAt(sb.length() - 1);
            mTvFixFixing.setText(sb.toString());
        }

        // The ticket panel starts hidden on every load; only states 6, 7 and 8 with a penalty can
        // show it again.
        mLLIssueTickets.setVisibility(View.GONE);

        // Each state touches only the views named in its branch, so a view hidden by one load
        // stays hidden on a later load unless the new state sets it again.
        switch (fixDetailEntity.getState()) {
            // -1 and states 9 to 12 hide every action button and the pick-up details.
            case -1:
                mTvConfirmOut.setVisibility(View.GONE);
                mTvConfirm.setVisibility(View.GONE);
                mLLDetail.setVisibility(View.GONE);
                mTvMaintenanceChange.setVisibility(View.GONE);
                break;
            // States 1 and 2 differ only in whether confirm-enter is enabled: 1 shows it disabled,
            // and 2 lets the user confirm entering the shop.
            case 1:
                mTvMaintenanceChange.setVisibility(View.VISIBLE);
                mLLDetail.setVisibility(View.GONE);
                mTvConfirmOut.setVisibility(View.GONE);
                mTvConfirm.setEnabled(false);
                break;
            case 2:
                mTvConfirm.setEnabled(true);
                mTvMaintenanceChange.setVisibility(View.VISIBLE);
                mLLDetail.setVisibility(View.GONE);
                mTvConfirmOut.setVisibility(View.GONE);
                break;
            // States 3 and 4 hide confirm-enter and show the approval mark.
            case 3:
            case 4:
                mTvMaintenanceChange.setVisibility(View.VISIBLE);
                mTvConfirm.setVisibility(View.GONE);
                ivApproval.setVisibility(View.VISIBLE);
                mLLDetail.setVisibility(View.GONE);
                mTvConfirmOut.setVisibility(View.GONE);
                break;
            // From state 5 on, the time row shows the planned leave time instead of the booking
            // slot.
            case 5:
                mTvFixTimeHint.setText(R.string.accident_expect_time);
                mTvFixTime.setText(fixDetailEntity.getSubscribOutShopTime());
                mLLDetail.setVisibility(View.GONE);
                mTvConfirmOut.setVisibility(View.GONE);
                mTvConfirm.setVisibility(View.GONE);
                break;
            case 6:
                mTvFixTimeHint.setText(R.string.accident_expect_time);
                mTvFixTime.setText(fixDetailEntity.getSubscribOutShopTime());
                mTvConfirm.setVisibility(View.GONE);
                mTvConfirmOut.setVisibility(View.VISIBLE);
                // Example: a penalty in state 0 with amount 200 shows the ticket panel with 200元,
                // hides the fee-list entry and relabels the button, so confirmOut opens the pay
                // popup. State 1 shows both the panel and the fee-list entry, and state 9 hides
                // the panel.
                if (fixDetailEntity.getPenaltyVO() != null) {
                    if (STATE_PAID == fixDetailEntity.getPenaltyVO().getState()) {
                        mLLIssueTickets.setVisibility(View.GONE);

                    } else {
                        mLLIssueTickets.setVisibility(View.VISIBLE);
                    }
                    mTvTicketsCharge.setText(fixDetailEntity.getPenaltyVO().getPenaltyAmount() + "元");
                    mTvTicketsNumber.setText(fixDetailEntity.getPenaltyVO().getOrderNum());
                    if (1 == fixDetailEntity.getPenaltyVO().getState()) {
                        mLLChargeStatus.setVisibility(View.VISIBLE);
                    } else {
                        mLLChargeStatus.setVisibility(View.GONE);
                    }
                    if (fixDetailEntity.getPenaltyVO().getState() == 0) {
                        mTvConfirmOut.setText(R.string.accident_recharge_out);
                    }
                }

                break;
            // States 7 and 8 show the ticket as state 6 does, but with no leave button, and the
            // time label reads as out time.
            case 7:
            case 8:
                mTvFixTimeHint.setText(R.string.accident_out_time);
                mTvFixTime.setText(fixDetailEntity.getSubscribOutShopTime());
                mTvConfirmOut.setVisibility(View.GONE);
                mTvConfirm.setVisibility(View.GONE);

                if (fixDetailEntity.getPenaltyVO() != null) {
                    if (STATE_PAID == fixDetailEntity.getPenaltyVO().getState()) {
                        mLLIssueTickets.setVisibility(View.GONE);

                    } else {
                        mLLIssueTickets.setVisibility(View.VISIBLE);
                    }
                    mTvTicketsCharge.setText(fixDetailEntity.getPenaltyVO().getPenaltyAmount() + "元");
                    mTvTicketsNumber.setText(fixDetailEntity.getPenaltyVO().getOrderNum());
                    if (1 == fixDetailEntity.getPenaltyVO().getState()) {
                        mLLChargeStatus.setVisibility(View.VISIBLE);
                    } else {
                        mLLChargeStatus.setVisibility(View.GONE);
                    }
                }
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                mTvConfirmOut.setVisibility(View.GONE);
                mTvConfirm.setVisibility(View.GONE);
                mLLDetail.setVisibility(View.GONE);
                mTvMaintenanceChange.setVisibility(View.GONE);
                break;
            default:
                mLLIssueTickets.setVisibility(View.GONE);
                break;
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // status color must come in a form it accepts, such as #RRGGBB.
        mTvCarStatus.setTextColor(Color.parseColor(fixDetailEntity.getStatusStrColor()));
        mTvCarStatus.setText(fixDetailEntity.orderStatusName);
    }

    /**
     * When true, the next onResume skips its reload once and clears the flag.
     */
    boolean skipNextReload;

    @Override
    public void onResume() {
        super.onResume();
        if (skipNextReload) {
            skipNextReload = false;
        } else {
            // Each return to the screen reloads, so state changes made while away are shown.
            presenter.loadDetail(orderUuid);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views go away, so no pay event reaches views that no longer
        // exist.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void showMessage(String message) {
        // A failed leave ends here, so the confirm-out button is enabled again for a retry.
        mTvConfirmOut.setEnabled(true);
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent(message);
        builder.setRightBtnText(getString(R.string.dialog_know));
        builder.setCancelable(true);
        // Acknowledging the dialog relabels confirm-enter as already confirmed.
        builder.setRightClickCallBack((CommonDialog.RightClickCallBack) this::onEnterAlreadyConfirmed);
        builder.build();
    }

    private void onEnterAlreadyConfirmed(String string) {
        mTvConfirm.setText(R.string.maintenance_confirm_enter_already);
    }

    @Override
    public void showEnterSuccess(String message) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent(message);
        builder.setRightBtnText(getString(R.string.dialog_know));
        builder.setCancelable(true);
        // Acknowledging the dialog reloads the detail, so the layout follows the new state.
        builder.setRightClickCallBack((CommonDialog.RightClickCallBack) this::reloadDetail);
        builder.build();
    }

    private void reloadDetail(String string) {
        presenter.loadDetail(orderUuid);
    }

    @Override
    public void showError(String message) {

        ToastUtil.getInstance().show(message);
        // Re-enables the button that confirmEnter disabled.
        mTvConfirm.setEnabled(true);
    }

    @Override
    public void showLeaveSuccess(String message) {

        ToastUtil.getInstance().show(message);
        // Re-enables confirm-out after a leave reply.
        mTvConfirmOut.setEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fix_detail;
    }

    private int getColorRes(@ColorRes int colorRes) {
        return ContextCompat.getColor(getActivity(), colorRes);
    }

    @Override
    public void showPaySuccess(String message) {
        // Passes the penalty order number, the type code chosen in onPayWaySelected and the
        // received string to updateStatus.
        presenter.updateStatus(detailEntity.getPenaltyVO().getOrderNum(), payTypeCode, message);
    }

    @Override
    public void showPayFailure(String payInfo) {
        // Starts the platform payment with the received pay string, chosen by payWayType: 1 hands
        // it to payWithOrder, and 2 parses it as JSON into a WeChat request. In both cases this
        // fragment is passed as the listener.
        if (payWayType == PAY_TYPE_ALIPAY) {
            T3PayUtil.INSTANCE.payWithOrder(getActivity(), payInfo, FixDetailFragment.this);
        } else if (payWayType == 2) {
            // 微信支付
            try {
                WXPayStringEntity entity = JSON.parseObject(payInfo, WXPayStringEntity.class);
                PayReq req = new PayReq();
                req.appId = entity.appid;
                req.partnerId = entity.mch_id;
                req.prepayId = entity.prepay_id;
                req.packageValue = entity.mpackage;
                // Nonce and sign are upper-cased before they go into the request.
                req.nonceStr = entity.nonce_str.toUpperCase();
                req.timeStamp = entity.timestamp;
                req.sign = entity.sign.toUpperCase();
                T3PayUtil.INSTANCE.payWithWechat(getActivity(), req,
                        FixDetailFragment.this);
                // Confirm-out is enabled again once the request has been handed over.
                mTvConfirmOut.setEnabled(true);
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Delivered on the main thread, so it may update views. Type 1 takes the same success path as
     * code 0 in onPaymentResult: the penalty is marked state 1 locally, the button is relabelled
     * and leave is confirmed at once. Types 2 and 3 show the failure dialog, and other types do
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        switch (event.type) {
            case 1:
                ToastUtil.getInstance().show("支付成功");
                // Setting state 1 locally makes a later confirmOut skip the pay popup even before
                // a reload.
                detailEntity.getPenaltyVO().setState(1);
                mTvConfirmOut.setText(R.string.maintenance_ok_to_out);
                presenter.confirmLeave(fixId);
                break;
            case 2:
            case 3:
                showPayFailureDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPaymentResult(int code, String msg) {
        // Code 0 is success and -1 or -2 is failure; any other code is ignored, and confirm-out
        // keeps its current state.
        switch (code) {
            case PAY_RESULT_SUCCESS:
                ToastUtil.getInstance().show("支付成功");
                detailEntity.getPenaltyVO().setState(1);
                mTvConfirmOut.setText(R.string.maintenance_ok_to_out);
                presenter.confirmLeave(fixId);
                break;
            case -2:
            case -1:
                showPayFailureDialog();
                break;
            default:
                break;
        }
    }

    // 支付失败
    @Override
    public void showPayFailureDialog() {
        // Re-enables confirm-out so payment can be started again.
        mTvConfirmOut.setEnabled(true);
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent("支付失败，请重新支付");
        builder.setRightBtnText(getString(R.string.dialog_know));
        builder.setCancelable(true);
        builder.build();
    }
}
