/*
 * Shows the paged list of rest-day applications and opens a detail screen for a tapped row.
 * BaseListControl asks ResetApplyListPresenter for pages: the first page replaces the list and
 * later pages are appended. The presenter writes back through getListControl, and onResume reloads
 * the list each time. Each row shows the rest time, the submit time and a status label from
 * statusName. A tap copies four fields into a RestDetailEntity that is passed to
 * ResetDetailActivity.
 */
package com.t3.adriver.module.attendance.reset.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.adriver.R;
import com.t3.adriver.module.attendance.reset.detail.ResetDetailActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.ResetApplyListEntity;
import com.t3.lib.data.entity.RestDetailEntity;
import com.t3.lib.utils.BaseListControl;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 报班申请列表；点一条打开报班详情
 */
public class ResetApplyListFragment extends BaseMvpFragment<ResetApplyListPresenter> {

    public static ResetApplyListFragment newInstance() {
        return new ResetApplyListFragment();
    }

    /**
     * The list handed to the adapter when it is constructed; the click handler reads rows from it
     * by adapter position.
     */
    private final List<ResetApplyListEntity> entities = new ArrayList<>();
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
        ResetApplyAdapter adapter = new ResetApplyAdapter(entities);
        adapter.setOnItemClickListener((a, v, position) -> openDetail(entities.get(position)));
        // The first page replaces the rows and a next page appends to them, through the append
        // flag given to the presenter.
        listControl = new BaseListControl()
                .setup(view, adapter, new BaseListControl.OnViewEventListener() {
                    @Override
                    public void onLoadPage(int pageNo, int pageSize) {
                        presenter.loadPage(pageNo, pageSize, false);
                    }

                    @Override
                    public void onLoadNextPage(int nextPageNo, int pageSize) {
                        presenter.loadPage(nextPageNo, pageSize, true);
                    }
                });
        listControl.setEmptyText("暂无记录");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from a ResetDetailActivity opened by
        // openDetail.
        listControl.reload();
    }

    /**
     * Builds the detail entity from the list row instead of fetching it. Only uuid, create time,
     * rest time and status are copied, so every other RestDetailEntity field keeps its default.
     * The entity travels under the "common_key_data" extra, so the detail screen must read it with
     * that same key.
     */
    private void openDetail(ResetApplyListEntity item) {
        RestDetailEntity detail = new RestDetailEntity();
        detail.uuid = item.uuid;
        detail.createTime = item.createTime;
        detail.restTime = item.restTime;
        detail.status = item.status;
        Intent intent = new Intent(getActivity(), ResetDetailActivity.class);
        // This putExtra overload accepts the entity only because RestDetailEntity is Serializable
        // or Parcelable.
        intent.putExtra("common_key_data", detail);
        startActivity(intent);
    }

    /**
     * As ResetDetailFragment reads them: 1 待审批, 2 已通过, 3/5 审批未通过, 4/9 已撤销
     */
    static String statusName(int status) {
        switch (status) {
            case 1:
                return "待审批";
            case 2:
                return "已通过";
            case 3:
            case 5:
                return "审批未通过";
            case 4:
            case 9:
                return "已撤销";
            default:
                return "";
        }
    }

    /**
     * Binds each row to item_reset_apply_list; the class is static and uses only the row item, so
     * it holds no fragment state.
     */
    static class ResetApplyAdapter extends BaseQuickAdapter<ResetApplyListEntity, BaseViewHolder> {
        ResetApplyAdapter(List<ResetApplyListEntity> data) {
            super(R.layout.item_reset_apply_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResetApplyListEntity item) {
            helper.setText(R.id.tv_rest_time, item.restTime);
            helper.setText(R.id.tv_submit_time, "提交时间：" + item.createTime);
            helper.setText(R.id.tv_leave_status, statusName(item.status));
        }
    }
}
