/*
 * Paged list of past maintenance orders. initView builds the adapter and hands it to a
 * BaseListControl whose page callbacks forward to the presenter: onLoadPage calls refreshList and
 * onLoadNextPage calls loadMoreList. The presenter writes results back through getListControl(),
 * so the list control is shared state between the fragment and its presenter. The list is reloaded
 * in initView and again on every onResume. A row click opens the appointment detail for status 0
 * and the maintenance detail for any other status.
 */
package com.t3.adriver.module.maintenance.mhistory;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.t3.adriver.R;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailActivity;
import com.t3.adriver.module.maintenance.detail.MaintenanceDetailActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.MaintenanceEntity;
import com.t3.lib.utils.BaseListControl;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description: 保养历史记录列表
 */
public class MaintenanceHistoryFragment extends BaseMvpFragment<MaintenanceHistoryPresenter> {

    public static MaintenanceHistoryFragment newInstance() {
        return new MaintenanceHistoryFragment();
    }

    /**
     * This list is handed to the adapter, and onItemClick reads rows from it by position.
     */
    private List<MaintenanceEntity> entities = new ArrayList<>();
    private MaintenanceAdapter adapter;

    private BaseListControl listControl;

    /**
     * The presenter calls this from its callbacks, so it returns null until initView has run.
     */
    public BaseListControl getListControl() {
        return listControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintenance_list;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter must exist before setup receives it.
        initAdapter();

        listControl = new BaseListControl()
                .setup(view, adapter, new BaseListControl.OnViewEventListener() {
                    @Override
                    public void onLoadPage(final int pageNo, final int pageSize) {
                        presenter.refreshList(pageNo, pageSize);
                    }

                    @Override
                    public void onLoadNextPage(int nextPageNo, int pageSize) {
                        presenter.loadMoreList(nextPageNo, pageSize);
                    }
                });
        listControl.reload();
        // Shown when the loaded page has no rows.
        listControl.setEmptyText("暂无记录");
        listControl.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_f0f0f0));
    }

    private void initAdapter() {
        adapter = new MaintenanceAdapter(R.layout.item_maintenace_history, entities);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String orderNum = entities.get(position).getOrderNum();
        // Status 0 opens the appointment detail keyed by order number. Any other status opens the
        // maintenance detail, which takes the order id and state instead.
        if (entities.get(position).orderStatus != 0) {
            MaintenanceDetailActivity.start(getActivity(), entities.get(position).getOrderId(), entities.get(position).getOrderState());
        } else {
            AppointmentDetailActivity.start(getActivity(), orderNum, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after returning from either detail screen.
        listControl.reload();
    }
}
