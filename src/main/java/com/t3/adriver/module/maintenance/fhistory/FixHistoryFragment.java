/*
 * Shows a paged list of repair orders and drives their enter, exit and payment steps.
 * BaseListControl asks the presenter for pages and FixAdapter draws the rows. A tap on a row opens
 * a detail screen, while a tap on the row button confirms entry, confirms exit or starts payment.
 * Payment runs in order: pick a pay way in a popup, ask the presenter for pay parameters, launch
 * the payment SDK in launchPaySdk, then handle the result from onPaymentResult or a PayEvent.
 * Every later step acts on the row saved in selectedPosition by the last button tap.
 */
package com.t3.adriver.module.maintenance.fhistory;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.t3.adriver.R;
import com.t3.adriver.module.deposit.paywaypop.DepositPayWayPop;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailActivity;
import com.t3.adriver.module.maintenance.fix.FixDetailActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.FixDetailEntity;
import com.t3.lib.data.entity.WXPayStringEntity;
import com.t3.lib.data.event.PayEvent;
import com.t3.lib.utils.BaseListControl;
import com.t3.lib.utils.T3PayUtil;
import com.t3.lib.utils.ToastUtil;
import com.t3.pay.common.IPaymentListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FixHistoryFragment extends BaseMvpFragment<FixHistoryPresenter>
        implements FixHistoryContact.View, IPaymentListener {

    private List<FixDetailEntity> data = new ArrayList<>();
    private BaseListControl listControl;
    private FixAdapter adapter;
    private View rootView;
    /**
     * Row index of the last button tap. Payment callbacks, dialogs and sendPaymentAuth all read
     * it, so a later tap on another row redirects them.
     */
    private int selectedPosition;
    /**
     * Pay type code sent with submitPayment. It is set only for pay way 1 or 2; any other value
     * leaves the previous code in place.
     */
    private String payType;
    /**
     * Pay way chosen in the popup. launchPaySdk takes the order path for 1, WeChat for 2, and
     * starts nothing for any other value.
     */
    private int payWay;
    private DepositPayWayPop payWayPop;

    public static FixHistoryFragment newInstance() {
        return new FixHistoryFragment();
    }

    public BaseListControl getListControl() {
        return listControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accident_list;
    }

    @Override
    protected void initView(@NotNull View rootView, @Nullable Bundle bundle) {
        // Paired with unregister in onDestroyView. EventBus throws if the same object registers
        // twice, so the two calls must stay balanced when the view is recreated.
        EventBus.getDefault().register(this);
        this.rootView = rootView;
        initAdapter();
        listControl = new BaseListControl().setup(rootView, adapter,
                new BaseListControl.OnViewEventListener() {
                    @Override
                    public void onLoadPage(int pageNumber, int pageSize) {
                        presenter.refreshOrders(pageNumber, pageSize);
                    }

                    @Override
                    public void onLoadNextPage(int pageNumber, int pageSize) {
                        presenter.loadMoreOrders(pageNumber, pageSize);
                    }
                });
        // Loads the first page. onResume reloads again, so the list also refreshes on return from
        // a detail screen.
        listControl.reload();
        listControl.setEmptyText("暂无记录");
        listControl.setBackgroundColor(
                ContextCompat.getColor(getContext(), R.color.gray_f0f0f0));

    }

    private void initAdapter() {
        adapter = new FixAdapter(R.layout.item_fix_history, data);
        adapter.setOnItemClickListener(
                (adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener(
                (adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // State 0 opens the appointment detail with the flag true; every other state opens the
        // repair detail.
        if(data.get(position).getState() == 0){
            AppointmentDetailActivity.start(getActivity(), data.get(position).getOrderNum(),true);
        }else {
            FixDetailActivity.start(getActivity(), data.get(position).getOrderNum());
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        FixDetailEntity item = data.get(position);
        switch (view.getId()) {
            case R.id.tv_accident_check:
                // The button follows the row state. State 0 opens the appointment detail and 2
                // confirms entry. State 6 starts payment when payState is 0 and otherwise confirms
                // exit. Other states do nothing.
                if(item.getState() == 0){
                    AppointmentDetailActivity.start(getActivity(), data.get(position).getOrderNum(),true);
                    return;
                }
                if (2 == item.getState()) {
                    presenter.confirmEnter(item.getId());
                } else if (6 == item.getState()) {
                    if (item.getPayState() == 0) {
                        showPayWayPop(item);
                    } else {
                        presenter.confirmOut(item.getId());
                    }
                }
                break;
        }
    }

    private void showPayWayPop(FixDetailEntity item) {
        // Returns early while a popup is showing, so a second tap does not stack another one.
        if (null != payWayPop && payWayPop.isShowing()) {
            return;
        }
        payWayPop = new DepositPayWayPop(getActivity());
        // A background drawable is set because PopupWindow honours outside touches only when it
        // has one.
        payWayPop.setBackgroundDrawable(new BitmapDrawable());
        payWayPop.setOutsideTouchable(true);
        // Amount and maximum are both the order's payAmount, so the full amount due is paid.
        payWayPop.setAmount(item.getPayAmount());
        payWayPop.setMaxAmount(item.getPayAmount());
        payWayPop.setButtonText("确认支付");
        payWayPop.setOnRechargeListener(
                (payWay, amount) -> onPayWaySelected(item, payWay, amount));
        payWayPop.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    private void onPayWaySelected(FixDetailEntity item, int payWay, String amount) {
        /* alipay:ZFBAPP; wxpay:WXAPP */
        if (payWay == 1) {
            payType = "ZFBAPP";
        } else if (payWay == 2) {
            payType = "WXAPP";
        }
        this.payWay = payWay;
        // Only the pay parameters are requested here. The presenter's reply arrives in
        // launchPaySdk, which reads the payWay set just above.
        presenter.requestPayParams(item.getPayOrderNum());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Type 1 means success, and types 2 and 3 mean failure; other types are ignored. On
        // success the row is marked paid and the presenter is asked to confirm exit.
        switch (event.type) {
            case 1:
                ToastUtil.getInstance().show("支付成功");
                adapter.getItem(selectedPosition).setPayState(1);
                presenter.confirmOut(adapter.getItem(selectedPosition).getId());
                break;
            case 2:
            case 3:
                showPayFailure();
                break;
        }
    }

    @Override
    public void onPaymentResult(int i, String s) {
        // Same handling as onPayEvent, for the SDK callback: 0 succeeds, -1 and -2 show the
        // failure dialog, and other codes are ignored.
        switch (i) {
            case 0:
                ToastUtil.getInstance().show("支付成功");
                adapter.getItem(selectedPosition).setPayState(1);
                presenter.confirmOut(adapter.getItem(selectedPosition).getId());
                break;
            case -2:
            case -1:
                showPayFailure();
                break;
        }
    }

    @Override public void showEnterDialog(String msg) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent(msg);
        builder.setRightBtnText(getString(R.string.dialog_know));
        builder.setBold(true);
        builder.setRightClickCallBack(s -> onEnterConfirmed(s));
        builder.build();
    }

    private void onEnterConfirmed(String msg) {
        updateState(3);
    }

    private void updateState(int state) {
        // Sets the state on the entity in the adapter's list and redraws all rows. For example, it
        // sets 3 after the entry dialog and 7 after the exit dialog.
        adapter.getItem(selectedPosition).setState(state);
        adapter.notifyDataSetChanged();
    }

    @Override public void showOutDialog(String msg) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent(msg);
        builder.setRightBtnText(getString(R.string.dialog_know));
        builder.setBold(true);
        builder.setRightClickCallBack(s -> onOutConfirmed(s));
        builder.build();
    }

    private void onOutConfirmed(String msg) {
        updateState(7);
    }

    @Override public void showToast(String msg) {
        ToastUtil.getInstance().show(msg);
    }

    @Override public void showError(String msg) {
        ToastUtil.getInstance().show(msg);
    }

    @Override public void sendPaymentAuth(String authCode) {
        // Uses the chosen pay type and the pay order number of the selected row, so it must follow
        // a pay way choice.
        presenter.submitPayment(payType, adapter.getItem(selectedPosition).getPayOrderNum(),
                authCode);
    }

    @Override
    public void launchPaySdk(String json) {
        if (this.payWay == 1) {
            T3PayUtil.INSTANCE.payWithOrder(getActivity(), json, this);
        } else if (this.payWay == 2) {
            try {
                WXPayStringEntity wxPayParam =
                        JSON.parseObject(json, WXPayStringEntity.class);

                PayReq payReq = new PayReq();
                payReq.appId = wxPayParam.appid;
                payReq.partnerId = wxPayParam.mch_id;
                payReq.prepayId = wxPayParam.prepay_id;
                payReq.packageValue = wxPayParam.mpackage;
                // nonceStr and sign are sent upper-cased, whatever case the parsed parameters
                // used.
                payReq.nonceStr = wxPayParam.nonce_str.toUpperCase();
                payReq.timeStamp = wxPayParam.timestamp;
                payReq.sign = wxPayParam.sign.toUpperCase();

                T3PayUtil.INSTANCE.payWithWechat(getActivity(), payReq, this);
            } catch (Exception e) {
                // invalid pay parameters: the payment is not started
            }
        }
    }

    @Override
    public void showPayFailure() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent("支付失败，请重新支付");
        builder.setRightBtnText(getString(R.string.dialog_know));
        builder.setCounter(2);
        builder.setBold(true);
        builder.build();
    }

    @Override
    public void onResume() {
        super.onResume();
        listControl.reload();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
