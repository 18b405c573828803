/*
 * Shows leave history as a paged, pull-to-refresh list and drives its loading through the
 * presenter. initView binds the views, builds the adapter, wires the refresh and load-more
 * listeners and starts the first load. Refresh and retry go through refreshData, which resets page
 * to 1, while load-more asks for page + 1. The presenter answers with showList for a first page,
 * appendList for a later page or showError on failure. Those three methods move the
 * SmartRefreshLayout and LoadingLayout between the loading, content, empty and error states.
 */
package com.t3.adriver.module.attendance.takeleave.history;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.adapter.SuperAdapter;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TakeLeaveHistoryFragment extends BaseMvpFragment<TakeLeaveHistoryPresenter> {


    protected SuperAdapter adapter;
    protected LoadingLayout loadingLayout;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    /**
     * Page numbers start at 1; page holds the number last requested by a refresh or last appended
     * by load-more.
     */
    private int page = 1;
    private int pageSize = 20;


    public static TakeLeaveHistoryFragment newInstance() {
        TakeLeaveHistoryFragment fragment = new TakeLeaveHistoryFragment();

        // 通过bundle传递参数
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        setupViews();
    }

    /**
     * The adapter must exist before initRefreshAndList, which hands it to the RecyclerView and
     * starts the first request.
     */
    public final void setupViews() {
        createAdapter();
        initRefreshAndList();

    }

    /**
     * bindViews runs first because every later step uses the views it looks up from getView().
     */
    public void initRefreshAndList() {
        bindViews();

        recyclerView.setBackgroundColor(getColorValue(R.color.take_leave_history_bg));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Auto load-more fires the load-more listener when the list reaches its end. The not-full
        // setting keeps this working when one page does not fill the screen.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            this.onRefresh(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            this.onLoadMore(refreshLayout);
        });

        loadingLayout.showLoading();

        refreshData();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page after the last one received; page itself is bumped only when
        // appendList gets the answer.
        loadNextPage(page + 1, pageSize);
    }

    private void refreshData() {
        page = 1;
        loadPage(page, pageSize);
    }

    protected final void bindViews() {
        refreshLayout = getView().findViewById(R.id.id_refresh_layout);
        recyclerView = getView().findViewById(R.id.id_recyclerview);
        loadingLayout = getView().findViewById(R.id.id_loading_layout);

        // Uses the custom spinner drawable only when the header is a ClassicsHeader; other header
        // types keep their own indicator.
        View loading = refreshLayout.findViewById(R.id.id_refresh_layout_head);
        if (loading instanceof ClassicsHeader) {
            ((ClassicsHeader) loading).setProgressResource(R.drawable.icon_list_loading);
        }
        // Spins the loading-state icon one full turn about its center every 1000 ms, linearly and
        // without end.
        RotateAnimation rotate = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(1000);

        View loadingView = loadingLayout.findViewById(R.id.iv_loading);
        loadingView.startAnimation(rotate);
    }

    public void createAdapter() {
        adapter = new TakeLeaveHistoryAdapter(getContext());
    }

    public void loadPage(int page, int pageSize) {
        getPresenter().requestPage(page, pageSize);
    }

    public void loadNextPage(int page, int pageSize) {
        getPresenter().requestNextPage(page, pageSize);
    }

    public void showList(List data, boolean hasNoMoreData) {
        // A response that arrives before bindViews has run is dropped.
        if (refreshLayout == null || loadingLayout == null) return;

        // The presenter passes null for an empty page; it becomes an empty list so replaceAll
        // clears the rows.
        if (data == null) {
            data = new ArrayList();
        }

        adapter.replaceAll(data);

        refreshLayout.finishRefresh();

        if (hasNoMoreData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // The no-more flag is reset when more data exists, because an earlier short page or
            // error may have set it.
            refreshLayout.setNoMoreData(false);
        }

        if (adapter.getData() != null
                && !EmptyUtil.isObjectEmpty(adapter.getData().size())) {
            loadingLayout.showContent();
        } else {
            loadingLayout.showEmpty();
        }
    }

    public void appendList(List data, boolean hasNoMoreData) {
        if (refreshLayout == null || loadingLayout == null) return;

        if (data == null) {
            data = new ArrayList();
        }

        // Only a successful append advances page, so a failed load-more retries the same page
        // number.
        page += 1;
        adapter.addAll(data);

        if (hasNoMoreData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(false);
        }

        loadingLayout.showContent();
    }

    public void showError() {
        if (refreshLayout == null || loadingLayout == null) return;

        // Both indicators are stopped with a failure flag, since the error can come from either a
        // refresh or a load-more.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);

        // With rows already shown, only a toast reports the failure and the list stays. With no
        // rows, the error view replaces the list and load-more stays off until a later showList
        // resets the flag.
        if (adapter.getData() != null
                && !EmptyUtil.isObjectEmpty(adapter.getData().size())) {
            ToastUtil.getInstance().showById(R.string.network_error);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            loadingLayout.showError();
            // The retry button calls autoRefresh, which runs the refresh listener and so reloads
            // from page 1.
            loadingLayout.findViewById(R.id.retry_button).setOnClickListener(v -> {
                onRetryClick(v);
            });
        }
    }

    private void onRetryClick(View v) {
        refreshLayout.autoRefresh();
    }

    private int getColorValue(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_take_leave_history;
    }

    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
