/*
 * Shows the driver's order notifications as a paged list, opens an order's detail on tap, and in
 * edit mode lets the user pick notifications and delete them. initView builds the views, then the
 * adapter, then a BaseListControl whose listener asks the presenter for pages. The presenter hands
 * results back through getListControl and the view callbacks. selectedUuids and each entity's
 * isSelect flag are kept in step by the item tap and select-all handlers. Edit mode turns off
 * refresh and load-more while a selection is being made.
 */
package com.briletia.car.driver.msglib.ordernotifylist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.OrderDetailEntity;
import com.t3.lib.data.entity.OrderNotifyEntity;
import com.t3.lib.event.UserEvent;
import com.t3.lib.utils.BaseListControl;
import com.t3.lib.utils.ExceptionUtil;
import com.briletia.car.driver.msglib.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OrderNotifyListFragment extends BaseMvpFragment<OrderNotifyListPresenter> implements OrderNotifyListActivity.OnSelectAllClickListener, OrderNotifyListContract.View {

    private static final String TAG = "OrderNotifyListFragment";
    private LinearLayout selectAllLayout;
    private TextView deleteText;
    private ImageView selectAllImage;
    private OrderNotifyListAdapter adapter;
    // 是否处于编辑状态
    private boolean editMode = false;
    /**
     * 已经勾选的
     */
    List<String> selectedUuids = new ArrayList<>();
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Backing list handed to the adapter in initAdapter; loaded pages reach the adapter through
     * the list control rather than through this field.
     */
    private List<OrderNotifyEntity> notifyList = new ArrayList<>();

    /**
     * The presenter calls setData, appendData and showLoadError on the returned control.
     */
    public BaseListControl getListControl() {
        return listControl;
    }

    /**
     * Set in initView(View, Bundle) after the adapter exists. The presenter reaches it through
     * getListControl, so it is null before the view is set up.
     */
    private BaseListControl listControl;

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads from it.
     */
    public static OrderNotifyListFragment newInstance() {
        OrderNotifyListFragment fragment = new OrderNotifyListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before setEditMode or either select-all handler, since those use selectAllLayout
     * and selectAllImage.
     */
    private void initViews(View view) {
        selectAllLayout = view.findViewById(R.id.ll_selectall_or_delete);
        selectAllImage = view.findViewById(R.id.img_select_all);
        deleteText = (TextView) view.findViewById(R.id.tx_delete);
        deleteText.setOnClickListener(this::onClick);
        selectAllImage.setOnClickListener(this::onClick);
        // A view holds a single click listener, so this assignment replaces the one above, and
        // taps on the select-all image go to toggleSelectAll.
        selectAllImage.setOnClickListener(this::toggleSelectAll);
    }

    /**************
     * 全选操作
     * *************************/
    private void toggleSelectAll(View view) {
        // A full selection is detected by count alone. With 3 rows and 3 selected uuids the tap
        // clears everything, while with 3 rows and 1 selected it selects all three. An empty list
        // counts as fully selected and takes the clearing branch.
        if (selectedUuids != null && selectedUuids.size() == adapter.getData().size()) {
            // A new list replaces the selection, and every entity's isSelect flag is reset so rows
            // and uuids agree.
            selectedUuids = new ArrayList<>();
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).isSelect = false;
            }

            selectAllImage.setImageResource(R.drawable.ic_list_notselected);
        } else {
            selectedUuids = new ArrayList<>();
            for (int i = 0; i < adapter.getData().size(); i++) {
                selectedUuids.add(adapter.getData().get(i).uuid);
                adapter.getData().get(i).isSelect = true;
            }
            selectAllImage.setImageResource(R.drawable.ic_list_selected);

        }
        // The whole list is redrawn because every row's flag may have changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Must run after initViews and before the BaseListControl setup in initView, which is given
     * this adapter.
     */
    public void initAdapter() {
        adapter = new OrderNotifyListAdapter(R.layout.item_notify_list, notifyList);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // In edit mode a tap toggles the row: its uuid is added to or removed from selectedUuids,
        // its isSelect flag is set to match, and only that row is redrawn.
        if (editMode) {
            OrderNotifyEntity entity = (OrderNotifyEntity) this.adapter.getItem(position);
            if (!selectedUuids.contains(entity.uuid)) {
                ((OrderNotifyEntity) this.adapter.getItem(position)).isSelect = true;
                selectedUuids.add(entity.uuid);
            } else {
                ((OrderNotifyEntity) this.adapter.getItem(position)).isSelect = false;
                selectedUuids.remove(entity.uuid);
            }

            this.adapter.notifyItemChanged(position);

            // The select-all icon shows as selected only when the list is non-empty and every row
            // is chosen, for example 5 of 5; 4 of 5, or an empty list, shows it unselected.
            if (selectedUuids != null && this.adapter.getData().size() > 0 &&
                    selectedUuids.size() == this.adapter.getData().size()) {
                selectAllImage.setImageResource(R.drawable.ic_list_selected);

            } else {
                selectAllImage.setImageResource(R.drawable.ic_list_notselected);

            }
            KLog.d(TAG, "已选择：" + JSON.toJSONString(selectedUuids));
        } else {
            // Outside edit mode the tap opens the order the notification belongs to.
            navigateToOrderDetail(((OrderNotifyEntity) this.adapter.getItem(position)).orderUuid);
        }

    }

    /**
     * 跳转订单详情
     */
    private void navigateToOrderDetail(String orderId) {

        // Routes to /order/route and passes the order's uuid under the key orderUuid.
        ARouter.getInstance().build("/order/route")
                .withString("orderUuid", orderId)
                .navigation();

    }

    /**
     * Entering edit mode syncs the select-all icon with the current selection, switches the
     * adapter to select mode, and blocks refresh and load-more so the rows being chosen stay in
     * place. Leaving re-enables both but does not clear selectedUuids or the isSelect flags;
     * onLoadPage resets the uuids on the next full load. Needs listControl, so it must not run
     * before initView.
     */
    private void setEditMode(boolean b) {

        if (b) {
            if (selectedUuids == null) {
                selectedUuids = new ArrayList<>();
            }
            if (selectedUuids != null && adapter.getData().size() > 0 &&
                    selectedUuids.size() == adapter.getData().size()) {
                selectAllImage.setImageResource(R.drawable.ic_list_selected);

            } else {
                selectAllImage.setImageResource(R.drawable.ic_list_notselected);

            }
            adapter.setSelectMode(true);
            editMode = true;
            listControl.setRefreshEnabled(false);
            listControl.setLoadMoreEnabled(false);
            selectAllLayout.setVisibility(View.VISIBLE);
        } else {
            adapter.setSelectMode(false);
            editMode = false;
            listControl.setRefreshEnabled(true);
            listControl.setLoadMoreEnabled(true);
            selectAllLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notify_list;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
        initAdapter();
        // setup receives the adapter, so this must follow initAdapter.
        listControl = new BaseListControl().setup(view, adapter, new BaseListControl.OnViewEventListener() {
            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                // A full load replaces the rows, so earlier choices are dropped.
                selectedUuids = new ArrayList<>();
                presenter.refreshNotifyList(pageIndex, pageSize);
                // Marks the user's notifications read alongside the page request.
                presenter.loadNotifyList();
            }

            @Override
            public void onLoadNextPage(int pageIndex, int pageSize) {
                presenter.loadMoreNotifyList(pageIndex, pageSize);

            }
        });
        // Starts loading once the control is wired to the presenter.
        listControl.reload();
    }

    public void initData() {

    }

    public void onClick(View v) {
        int id = v.getId();
        // Same select-all logic as toggleSelectAll.
        if (id == R.id.img_select_all) {
            if (selectedUuids != null && selectedUuids.size() == adapter.getData().size()) {
                selectedUuids = new ArrayList<>();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).isSelect = false;
                }

                selectAllImage.setImageResource(R.drawable.ic_list_notselected);
            } else {
                selectedUuids = new ArrayList<>();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    selectedUuids.add(adapter.getData().get(i).uuid);
                    adapter.getData().get(i).isSelect = true;
                }
                selectAllImage.setImageResource(R.drawable.ic_list_selected);

            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.tx_delete) {
            // Sends the current selection; when it is empty the presenter shows a toast and makes
            // no request.
            presenter.deleteNotifications(selectedUuids);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
        showDialogLoading();
    }

    @Override
    public void showNotifications(List<String> notificationList) {
        // Runs only after a successful delete. It posts the event, leaves edit mode, ends the
        // refresh indicator and reloads the list, which also drops the selection.
        EventBus.getDefault().post(new UserEvent(8));
        setEditMode(false);
        listControl.finishRefresh();
        listControl.reload();

    }

    @Override
    public void showOrderDetail(OrderDetailEntity orderDetailEntity) {
        // Navigates only when an entity with a non-empty order uuid arrives.
        if (orderDetailEntity != null && !TextUtils.isEmpty(orderDetailEntity.orderUuid)) {
            navigateToOrderDetail(orderDetailEntity.orderUuid);
        }
    }

    @Override
    public void showDeletedNotifications(List<String> notificationList) {
        // Called from the presenter's delete error path; the selection and edit mode are left
        // unchanged.
        ExceptionUtil.showToast("删除失败");
    }

    /**
     * 点击全选按钮发回结果
     */
    @Override
    public void setSelectAll(boolean isAll) {
        // Despite its name, the flag sent from the activity switches edit mode on or off.
        setEditMode(isAll);
    }

}
