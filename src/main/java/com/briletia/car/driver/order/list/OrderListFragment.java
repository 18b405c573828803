/*
 * Shows a driver's order list with two tabs, real-time and reservation, and pages the list through
 * BaseListControl and the presenter. orderType is kept in the fragment, the adapter and the
 * presenter at once, so each tab switch updates all three before reloading. pageIndex, pageCursor
 * and refreshing are shared between reloadList, the listControl callbacks and onGetListSuccess.
 * They decide whether a response replaces the list or is appended to it. EventBus order events and
 * presenter callbacks trigger reloads. Row taps open order details or the remark dialog, or apply
 * for reassignment.
 */
package com.briletia.car.driver.order.list;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.CounterBaseDialog;
import com.t3.lib.common.dialog.ExSweetAlertDialog;
import com.t3.lib.data.entity.OrderDetailEntity;
import com.t3.lib.data.entity.OrderListEntity;
import com.t3.lib.data.vo.OrderBean;
import com.t3.lib.event.OrderEvent;
import com.t3.lib.socket.SocketData;
import com.t3.lib.utils.AppManager;
import com.t3.lib.utils.BaseListControl;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.ToastUtil;
import com.briletia.car.driver.bdttslib.BDTTSManager;
import com.briletia.car.driver.bdttslib.event.T3SpeechEvent;
import com.briletia.car.driver.order.dialog.RemarkDialog;
import com.briletia.car.driver.orderlib.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class OrderListFragment extends BaseMvpFragment<OrderListPresenter> implements OrderListContract.View {
    private static final String TAG = "OrderListFragment";
    /**
     * The same key stores the type in both the creation arguments and the saved instance state.
     */
    private static String KEY_ORDER_TYPE = "order_type";
    private TextView reservationFormTab;
    private TextView realFormTab;
    private LinearLayout backLayout;
    private AppCompatTextView countView;
    private OrderListAdapter adapter;
    private BaseListControl listControl;
    public static int TYPE_REAL = 1;
    public static int TYPE_RESERVATION = 2;
    private Dialog remarkDialog;
    /**
     * Cursor returned by the last successful load. It is cleared to "" before a first-page request
     * and sent unchanged with the next-page request.
     */
    String pageCursor;

    private int orderType = TYPE_REAL;
    int pageIndex = 1;
    /**
     * True between a restart and its first successful response. While it is set, a page-1 response
     * replaces the list instead of being appended.
     */
    boolean refreshing = false;

    /**
     * Creating the fragment through this factory makes sure the arguments exist. initView reads
     * them without a null check when there is no saved state.
     */
    public static OrderListFragment newInstance(int orderType) {
        OrderListFragment listFragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ORDER_TYPE, orderType);
        listFragment.setArguments(args);
        return listFragment;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events are only received while the
        // view exists.
        EventBus.getDefault().register(this);
        // Saved state takes priority over the arguments, so the tab the user picked survives
        // recreation.
        if (savedInstanceState != null) {
            orderType = savedInstanceState.getInt(KEY_ORDER_TYPE);
        } else {
            orderType = getArguments().getInt(KEY_ORDER_TYPE);
        }

        initViews(view);
        initAdapter();
        // The presenter must know the type before the first load request below.
        presenter.setOrderType(orderType);
        listControl = new BaseListControl().setup(view, adapter, new BaseListControl.OnViewEventListener() {
            @Override
            public void onLoadPage(int page, int size) {
                // Only the reservation tab shows a pending count, so only a refresh on that tab
                // asks for it.
                if (getPresenter().getOrderType() == TYPE_RESERVATION) {
                    getPresenter().refreshCount();
                }
                refreshing = true;
                pageIndex = 1;
                pageCursor = "";
                presenter.loadOrderList(pageIndex, size, pageCursor);
            }

            @Override
            public void onLoadNextPage(int page, int size) {
                presenter.loadOrderList(pageIndex, size, pageCursor);
            }
        });
        // Only a fragment opened on the reservation type loads right away here.
        if (orderType == TYPE_RESERVATION) {
            reloadList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    private void initViews(View view) {
        reservationFormTab = (TextView) view.findViewById(R.id.tv_reservation_form);
        realFormTab = (TextView) view.findViewById(R.id.tv_real_form);
        backLayout = view.findViewById(R.id.ly_back);
        countView = view.findViewById(R.id.tv_count);
        backLayout.setOnClickListener(this::onClick);
        realFormTab.setOnClickListener(this::onClick);
        reservationFormTab.setOnClickListener(this::onClick);
    }

    /**
     * On a tab change, the adapter and presenter both get the new type before reloadList. The
     * rebuilt list is then fetched and bound for the same type. The selected tab gets white text
     * and the other gets the faded colour.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ly_back) {
            getActivity().finish();
        } else if (id == R.id.tv_real_form) {
            // The count badge belongs to the reservation tab, so it is hidden when the real-time
            // tab is selected.
            countView.setVisibility(View.GONE);
            orderType = TYPE_REAL;
            adapter.setListType(orderType);
            presenter.setOrderType(TYPE_REAL);
            reloadList();
            realFormTab.setTextColor(ActivityCompat.getColor(getContext(), R.color.white));
            reservationFormTab.setTextColor(ActivityCompat.getColor(getContext(), R.color.white_5fff));
        } else if (id == R.id.tv_reservation_form) {
            orderType = TYPE_RESERVATION;
            adapter.setListType(orderType);
            presenter.setOrderType(TYPE_RESERVATION);
            reloadList();
            reservationFormTab.setTextColor(ActivityCompat.getColor(getContext(), R.color.white));
            realFormTab.setTextColor(ActivityCompat.getColor(getContext(), R.color.white_5fff));
        }
    }

    public void initAdapter() {
        adapter = new OrderListAdapter(R.layout.item_order_list, orderType);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Tapping a row asks the presenter for order details. The presenter answers through
     * navigateToOrderRoute. Items that are not OrderListEntity are ignored.
     */
    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        Object object = adapter1.getData().get(position);
        if (object instanceof OrderListEntity) {
            OrderListEntity entity = (OrderListEntity) object;
            onOrderSelected(entity.getUuid());
        }
    }


    /**
     * Dispatches child taps by view id. The reassignment label sends a request to the presenter,
     * and the remark row opens that order's remark in a dialog.
     */
    private void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        if (view.getId() == R.id.tv_reassignment_status) {
            Object object = adapter1.getData().get(position);
            if (object instanceof OrderListEntity) {
                OrderListEntity entity = (OrderListEntity) object;
                presenter.applyReassignment(entity.getUuid());
            }
        } else if (view.getId() == R.id.ll_remark) {
            Object object = adapter1.getData().get(position);
            if (object instanceof OrderListEntity) {
                OrderListEntity entity = (OrderListEntity) object;
                showRemarkDialog(entity.getToDriverRemark());
            }
        }
    }


    private void showRemarkDialog(String remark) {
        // Built for each click so the dialog shows the remark of the clicked order
        remarkDialog = new RemarkDialog(getContext(), remark, "关闭").setConfirmClickListener(OrderListFragment::dismissDialog);
        remarkDialog.show();
    }

    private static void dismissDialog(ExSweetAlertDialog dialog) {
        dialog.dismiss();
    }

    /**
     * The presenter loads the full detail for the order, and navigation waits for that result.
     */
    private void onOrderSelected(String orderUuid) {
        getPresenter().requestOrderDetail(orderUuid);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_ORDER_TYPE, orderType);
    }

    /**
     * Unregistering before super keeps events from arriving after the view is torn down.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Event types 10, 8100 and 8101 reload the list, and other types are ignored. Only type 10 is
     * guarded: it skips the reload when the fragment is detached or listControl is not set up yet.
     * 8100 falls through to 8101.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0)
    public void onEventReceiveOrder(OrderEvent event) {
        switch (event.type) {
            case 10:
                if (getActivity() != null && listControl != null) {
                    reloadList();
                }
                break;
            case 8100:
                // 刷新列表
            case 8101:
                // 刷新列表
                reloadList();
                break;
        }
    }

    /**
     * Speaks the report text, then shows a non-cancelable dialog on the top activity. Confirming
     * the dialog reloads the list.
     */
    private void onSocketNotice(SocketData data) {
        speakReport(data.report);
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setContent(data.content)
                .setCancelable(false)
                .setLeftBtnText(getString(R.string.dialog_confirm))
                .setLeftClickCallBack(this::onNoticeConfirmed)
                .build();
    }

    private void onNoticeConfirmed() {
        reloadList();
    }

    /**
     * For typeTrip 4 the content only appears as a toast. Other trip types get a confirm dialog
     * that reloads again when confirmed. In both cases the list reloads straight away.
     */
    private void onSocketOrderNotice(SocketData data) {
        speakReport(data.report);
        if (4 == data.order.typeTrip) {
            ToastUtil.getInstance().show(data.content);
        } else {
            new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                    .setContent(data.content)
                    .setCancelable(false)
                    .setLeftBtnText(getString(R.string.dialog_confirm))
                    .setLeftClickCallBack(this::onOrderNoticeConfirmed)
                    .build();
        }
        reloadList();
    }

    private void onOrderNoticeConfirmed() {
        reloadList();
    }

    /**
     * Empty or null report text is neither logged nor queued for speech.
     */
    private void speakReport(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            LogExtHelper.log(TAG, "speechVoice : 语音播报 : " + msg);
            BDTTSManager.enqueue(T3SpeechEvent.ORDER, msg);
        }
    }

    /**
     * Each response stores its cursor for the next request. It replaces the list only if it is
     * page 1 of a restart and otherwise appends. Example: after reloadList, a page-1 response
     * replaces the list, clears refreshing and moves pageIndex from 1 to 2. A response with
     * isFirstPage false sets pageIndex back to 1.
     */
    @Override
    public void onGetListSuccess(int pageNo, int pageSize, List items,
                                 boolean isFirstPage, boolean hasMore, String cursor) {
        LogExtHelper.log(TAG, "onGetListSuccess : 获取列表成功");
        this.pageCursor = cursor;
        if (1 == pageNo && refreshing) {
            listControl.setData(items, hasMore);
        } else {
            listControl.appendData(items, hasMore);
        }
        refreshing = false;
        pageIndex++;
        if (!isFirstPage) {
            pageIndex = 1;
        }
    }

    @Override
    public void onGetListFail(int reloadType, Throwable throwable) {
        LogExtHelper.log(TAG, "onGetListFail : 获取列表失败");
        listControl.showLoadError();
    }

    @Override
    public void onReloadRequested() {
        reloadList();
    }

    @Override
    public void showNoticeDialog(String message) {
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setCounter(5)
                .setContent(message)
                .setLeftBtnText(getString(R.string.dialog_get_it))
                .build();
    }

    @Override
    public void showCount(int count) {
        if (count > 0 && getPresenter().getOrderType() == TYPE_RESERVATION) {
            countView.setVisibility(View.VISIBLE);
            countView.setText(getString(R.string.order_appintment_no_complite_number, "" + count));
        } else {
            countView.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToOrderRoute(OrderDetailEntity orderDetail) {
        OrderBean orderBean = orderDetail.toOrderBean();
        boolean isUnComplete = orderBean.orderStatus == 310;
        ARouter.getInstance()
                .build("/order/route")
                .withParcelable("order_data", orderBean)
                .withString("orderUuid", orderBean.orderUuid)
                .withBoolean("order_un_complete", isUnComplete)
                .navigation();
    }

    /**
     * Resets the paging state before listControl.reload, so the response to this restart replaces
     * the list rather than being appended.
     */
    public void reloadList() {
        refreshing = true;
        pageIndex = 1;
        pageCursor = "";
        listControl.reload();
    }
}
