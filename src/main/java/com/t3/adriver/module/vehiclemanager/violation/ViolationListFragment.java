/*
 * A paged list of traffic violation records. initView wires a BaseListControl to the adapter and
 * forwards its page requests to ViolationListPresenter.loadPage. A first-page or reload request
 * replaces the rows, and a next-page request appends them. The presenter sends results back
 * through getListControl, so it relies on initView having run.
 */
package com.t3.adriver.module.vehiclemanager.violation;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.ViolationEntity;
import com.t3.lib.utils.BaseListControl;
import com.t3.lib.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 车辆违章记录列表
 */
public class ViolationListFragment extends BaseMvpFragment<ViolationListPresenter> {

    private static final String ARG_PLATE_NUM = "plateNum";

    public static ViolationListFragment newInstance(String plateNum) {
        ViolationListFragment fragment = new ViolationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PLATE_NUM, plateNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handed to the adapter as its data list.
     */
    private final List<ViolationEntity> violations = new ArrayList<>();
    private BaseListControl listControl;

    /**
     * Read by the presenter's callbacks. It is null before initView runs.
     */
    public BaseListControl getListControl() {
        return listControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accident_list;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        listControl = new BaseListControl()
                .setup(view, new ViolationAdapter(violations), new BaseListControl.OnViewEventListener() {
                    @Override
                    public void onLoadPage(int pageNo, int pageSize) {
                        // First-page and reload requests pass append=false, so the presenter
                        // replaces the current rows.
                        presenter.loadPage(pageNo, pageSize, false);
                    }

                    @Override
                    public void onLoadNextPage(int nextPageNo, int pageSize) {
                        // Next-page requests pass append=true, so the new rows go after the
                        // existing ones.
                        presenter.loadPage(nextPageNo, pageSize, true);
                    }
                });
        listControl.setEmptyText("暂无违章记录");
        // Asks the list control for the first load right after wiring it.
        listControl.reload();
    }

    static class ViolationAdapter extends BaseQuickAdapter<ViolationEntity, BaseViewHolder> {
        ViolationAdapter(List<ViolationEntity> data) {
            super(R.layout.item_violation, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ViolationEntity item) {
            helper.setText(R.id.tv_violation_reason, item.reason);
            // createTime is shown to the minute, and fines is shown with a currency unit appended.
            helper.setText(R.id.tv_violation_time, DateUtil.formatByPattern("yyyy-MM-dd HH:mm", item.createTime));
            helper.setText(R.id.tv_violation_fines, item.fines + "元");
        }
    }
}
