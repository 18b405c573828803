/*
 * Shows the paged list of accident reports and opens a report's detail when a row is tapped.
 * BaseListControl drives paging through onLoadPage and onLoadNextPage, which become presenter
 * requests. The presenter writes results back through getListControl, replacing the list for a
 * first page and appending for later pages. A tapped row passes its report's order number to the
 * detail screen.
 */
package com.t3.adriver.module.maintenance.ahistory;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.adriver.R;
import com.t3.adriver.module.maintenance.accident.AccidentReportDetailActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.ReportAccidentEntity;
import com.t3.lib.utils.BaseListControl;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 事故记录列表；点一条打开事故报告详情
 */
public class AccidentHistoryFragment extends BaseMvpFragment<AccidentHistoryPresenter> {

    public static AccidentHistoryFragment newInstance() {
        return new AccidentHistoryFragment();
    }

    /**
     * The adapter is built over this list, and the click handler indexes into it, so a tapped
     * position maps to the report shown in that row.
     */
    private final List<ReportAccidentEntity> reports = new ArrayList<>();
    /**
     * Stays null until initView. Presenter callbacks reach it through getListControl.
     */
    private BaseListControl listControl;

    public BaseListControl getListControl() {
        return listControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accident_list;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        AccidentAdapter adapter = new AccidentAdapter(reports);
        // The detail screen receives the order number of the tapped report, not its position.
        adapter.setOnItemClickListener((a, v, position) ->
                AccidentReportDetailActivity.launch(getActivity(), reports.get(position).getOrderNum()));
        listControl = new BaseListControl()
                .setup(view, adapter, new BaseListControl.OnViewEventListener() {
                    @Override
                    public void onLoadPage(int pageNo, int pageSize) {
                        // A fresh page load replaces the existing data (append false).
                        presenter.loadPage(pageNo, pageSize, false);
                    }

                    @Override
                    public void onLoadNextPage(int nextPageNo, int pageSize) {
                        // A next-page load adds to the existing data (append true).
                        presenter.loadPage(nextPageNo, pageSize, true);
                    }
                });
        listControl.setEmptyText("暂无记录");
        // Called only after listControl is assigned, because presenter callbacks read it through
        // getListControl.
        listControl.reload();
    }

    /**
     * Binds each report's type name, report time and address into the row.
     */
    static class AccidentAdapter extends BaseQuickAdapter<ReportAccidentEntity, BaseViewHolder> {
        AccidentAdapter(List<ReportAccidentEntity> data) {
            super(R.layout.item_accident_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportAccidentEntity item) {
            helper.setText(R.id.tv_accident_type, item.getAccidentTypeName());
            helper.setText(R.id.tv_accident_time, item.getReportTime());
            helper.setText(R.id.tv_address, item.getAccidentAddress());
        }
    }
}
