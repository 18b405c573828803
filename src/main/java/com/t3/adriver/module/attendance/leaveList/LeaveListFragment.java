/*
 * Shows one paged list of leave, supplement or time-compensation records, with the kind chosen by
 * the list type argument. BaseListControl drives the paging, and its page callbacks ask
 * LeaveListPresenter for a page of that type: the first page replaces the list and each next page
 * is appended. The presenter writes results back through getListControl. Every onResume reloads
 * the list, and a tapped row opens LeaveDetailActivity with a detail type matched to the row's
 * entity class.
 */
package com.t3.adriver.module.attendance.leaveList;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.t3.adriver.R;
import com.t3.adriver.module.attendance.detail.LeaveDetailActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.LeaveEntity;
import com.t3.lib.data.entity.SupplementLeaveEntity;
import com.t3.lib.data.entity.TimeCompensationEntity;
import com.t3.lib.utils.BaseListControl;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 请假 / 补假 / 时间补偿列表，按LeaveListActivity的列表类型
 */
public class LeaveListFragment extends BaseMvpFragment<LeaveListPresenter> implements LeaveListContact.View {

    private static final String ARG_LIST_TYPE = "list_type";

    public static LeaveListFragment newInstance(int listType) {
        LeaveListFragment fragment = new LeaveListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_LIST_TYPE, listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The list handed to the adapter when it is constructed; the click handler reads rows from it
     * by adapter position.
     */
    private final List<Object> items = new ArrayList<>();
    private LeaveAdapter adapter;
    private BaseListControl listControl;
    private int listType;

    public BaseListControl getListControl() {
        return listControl;
    }

    public int getListType() {
        return listType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accident_list;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Defaults to 0 without an argument; unless a list type constant is 0, the presenter sends
        // 0 to its else branch, the leave query.
        listType = getArguments().getInt(ARG_LIST_TYPE, 0);
        adapter = new LeaveAdapter(R.layout.item_leave_list, items);
        adapter.setOnItemClickListener((a, v, position) -> openDetail(items.get(position)));
        listControl = new BaseListControl()
                .setup(view, adapter, new BaseListControl.OnViewEventListener() {
                    @Override
                    public void onLoadPage(int pageNo, int pageSize) {
                        presenter.loadPage(listType, pageNo, pageSize, false);
                    }

                    @Override
                    public void onLoadNextPage(int nextPageNo, int pageSize) {
                        presenter.loadPage(listType, nextPageNo, pageSize, true);
                    }
                });
        listControl.setEmptyText("暂无记录");
        listControl.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_f0f0f0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which also covers the return from a LeaveDetailActivity opened
        // by openDetail.
        listControl.reload();
    }

    /**
     * The entity class picks the detail type; a row of any other class is ignored, so tapping it
     * does nothing.
     */
    private void openDetail(Object item) {
        if (item instanceof LeaveEntity) {
            LeaveDetailActivity.start(getActivity(), LeaveDetailActivity.TYPE_LEAVE, ((LeaveEntity) item).uuid);
        } else if (item instanceof SupplementLeaveEntity) {
            LeaveDetailActivity.start(getActivity(), LeaveDetailActivity.TYPE_SUPPLEMENT, ((SupplementLeaveEntity) item).uuid);
        } else if (item instanceof TimeCompensationEntity) {
            LeaveDetailActivity.start(getActivity(), LeaveDetailActivity.TYPE_COMPENSATION, ((TimeCompensationEntity) item).uuid);
        }
    }

    @Override
    public void showLeaves(List<LeaveEntity> list) {
        // Passes true as the second flag, the position where the presenter passes !hasMore, so the
        // list is marked as having no further page.
        listControl.setData(list, true);
    }
}
