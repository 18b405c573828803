/*
 * Paged list fragment built from a SmartRefreshLayout, RecyclerView and LoadingLayout, each looked
 * up by a fixed id inside rootView. A subclass calls setup() once rootView exists, which runs
 * initView and then initList. initList binds the views, attaches the adapter and listeners, and at
 * once requests page 1. Subclasses fetch in requestData or requestMoreData and report back through
 * setData for a first page, addData for a further page, or showError. pageIndex advances only in
 * addData, so a failed load-more asks for the same next page again.
 */
package com.t3.lib.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.t3.car.driver.base.lib.R;
import com.t3.lib.adapter.SuperAdapter;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表类的
 *
 */

public abstract class BaseLibListFragment extends BaseLibFragment  {

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected LoadingLayout loadingLayout;
    /**
     * A subclass must assign adapter in initView, because initList passes it to the RecyclerView
     * and the data methods dereference it.
     */
    protected SuperAdapter adapter;
    /**
     * 1-based index of the last page that arrived through addData; it returns to 1 on every
     * first-page load.
     */
    private int pageIndex = 1;
    private int pageSize = 20;


    public final void setup(){
        // initView runs first so the subclass can supply the adapter before initList uses it.
        initView();
        initList();
    }

    public void initList(){
        initViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // With load-more off here, onLoadMore fires only if a subclass turns it back on.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能

        refreshLayout.setOnRefreshListener((OnRefreshListener) (layout) -> {
            onRefresh(layout);
        });
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) (layout) -> {
            onLoadMore(layout);
        });

        loadingLayout.showLoading();//显示背景layout布局
        // Starts the first fetch at once: loadFirstPage sets pageIndex to 1 and calls
        // requestData(1, pageSize).
        loadFirstPage();
    }


    public abstract void initView();
    public abstract void requestData(int pageIndex,int pageSize);
    public abstract void requestMoreData(int pageIndex,int pageSize);

    private void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPage();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after two addData calls pageIndex is 3, so this asks for page 4; pageIndex
        // stays 3 until addData reports the result.
        int index = pageIndex + 1;
        requestMoreData(index, pageSize);
    }
    private void loadFirstPage() {
        int defaultIndex = 1;
        // Shared by the initial load and pull-to-refresh, so each refresh restarts paging from
        // page 1.
        pageIndex = defaultIndex;
        requestData(pageIndex, pageSize);
    }

    protected final void initViews(){
        // The layout must contain these ids; a missing one leaves the field null and a later call
        // throws.
        refreshLayout = rootView.findViewById(R.id.id_refresh_layout);
        recyclerView =  rootView.findViewById(R.id.id_recyclerview);
        loadingLayout =  rootView.findViewById(R.id.id_loading_layout);

        View head = refreshLayout.findViewById(R.id.id_refresh_layout_head);
        // The custom progress icon applies only to a ClassicsHeader; any other header, or none,
        // keeps its own look.
        if (head != null && head instanceof ClassicsHeader) {
            ClassicsHeader classicsHead = (ClassicsHeader) head;
            classicsHead.setProgressResource(R.drawable.icon_list_loading);
        }

        // The spinner rotates from 0 to 359 degrees around its centre, one turn every 1000 ms,
        // repeated forever with a linear interpolator so the speed stays constant.
        RotateAnimation anim = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(RotateAnimation.INFINITE);//动画的执行次数
        anim.setFillAfter(true);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(1000);
        //给布局文件中控件指向变量
        View iv_loading = loadingLayout.findViewById(R.id.iv_loading);
        iv_loading.startAnimation(anim);
    }

    public void setData(List list, boolean hasMore) {
        // The views are null until initViews runs, so results that arrive earlier are dropped.
        if (refreshLayout == null || loadingLayout == null)
            return;

        if (list == null) {
            // A null list is treated as empty, so the empty state is shown.
            list = new ArrayList<>();
        }

        adapter.replaceAll(list);
        refreshLayout.finishRefresh();

        if (!hasMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // A true hasMore clears an earlier no-more-data state, so load-more works again after
            // a refresh.
            refreshLayout.setNoMoreData(false);
        }

        // The empty or content state is judged on the adapter's data after the replacement.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
    }

    public void addData(List list, boolean hasMore) {
        if (refreshLayout == null || loadingLayout == null)
            return;

        if (list == null) {
            list = new ArrayList<>();
        }

        // The page counts as loaded even when the list is empty.
        pageIndex += 1;
        adapter.addAll(list);

        if (!hasMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(false);
        }

        // The content view is shown after every append, even an empty one, since earlier pages are
        // still listed.
        loadingLayout.showContent();
    }

    public void showError() {
        if (refreshLayout == null || loadingLayout == null)
            return;

        // Both operations end with the failure flag, so whichever one was running stops.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);

        if (adapter.getData() == null || adapter.getData().size() == 0) {
            // With nothing listed, load-more is blocked and the error page with its retry button
            // is shown. With data already listed, only a toast appears and the list stays.
            refreshLayout.finishLoadMoreWithNoMoreData();
            loadingLayout.showError();

            // The click listener is set again on each error and replaces the previous one.
            loadingLayout.findViewById(R.id.retry_button).setOnClickListener((view) -> {
                onRetry(view);
            });
        } else {
            showToast(R.string.network_error);
        }
    }

    private void onRetry(View view){
        // autoRefresh triggers the refresh listener, which reloads from page 1.
        refreshLayout.autoRefresh();
    }


    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * The new values take effect on the next request; setPageIndex also moves the base for the
     * next load-more.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
