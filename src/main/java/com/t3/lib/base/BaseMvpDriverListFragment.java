/*
 * MVP counterpart of the paged list fragment. BaseMvpFragment calls initView(view, bundle), which
 * first runs the subclass's initView. It then binds the refresh layout, RecyclerView and
 * LoadingLayout by fixed ids, attaches the adapter and listeners, and starts the first load
 * according to getInitialMode. Subclasses override requestData and requestMoreData and report back
 * through setData, addData or showError. pageIndex advances only in addData.
 */
package com.t3.lib.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.car.driver.base.lib.R;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base MVP list fragment with pull-to-refresh and paging
 *
 */
public abstract class BaseMvpDriverListFragment<V extends com.t3.base.mvp.BasePresenter<BaseMvpFragment<V>>> extends BaseMvpFragment<V> {

    /**
     * MODE_REFRESH starts with the pull-to-refresh animation; MODE_LOADING shows the
     * LoadingLayout's loading page instead; any other value starts no first load.
     */
    public final static int MODE_REFRESH = 0;
    public final static int MODE_LOADING = 1;

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected LoadingLayout loadingLayout;
    protected BaseQuickAdapter adapter;

    /**
     * These initializers run in the constructor, before subclass fields are set, so overrides of
     * getInitialMode and getPageSize must not read subclass fields; the values are fixed from then
     * on.
     */
    private int initialMode  = getInitialMode();
    private int pageSize = getPageSize();
    private int pageIndex = 1;

    protected abstract void initView();

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // The subclass's initView runs first so it can assign adapter before setAdapter uses it.
        initView();
        initViews(view);
    }

    private void initViews(View view){
        refreshLayout = view.findViewById(R.id.id_refresh_layout);
        recyclerView =  view.findViewById(R.id.id_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
        loadingLayout =  view.findViewById(R.id.id_loading_layout);
        // The text that showEmpty displays when a result has no rows.
        loadingLayout.setEmptyText("暂无数据");

        View head = refreshLayout.findViewById(R.id.id_refresh_layout_head);
        if (head != null && head instanceof ClassicsHeader) {
            ClassicsHeader classicsHead = (ClassicsHeader) head;
            classicsHead.setProgressResource(R.drawable.icon_list_loading);
        }

        RotateAnimation anim = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(RotateAnimation.INFINITE);//动画的执行次数
        anim.setFillAfter(true);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(1000);
        //给布局文件中控件指向变量
        View iv_loading = loadingLayout.findViewById(R.id.iv_loading);
        iv_loading.startAnimation(anim);


        // Replaces the manager set above with one built from the activity; a LinearLayoutManager
        // is vertical by default, so the orientation stays the same.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能

        refreshLayout.setOnRefreshListener((OnRefreshListener) (layout) -> {
            onRefresh(layout);
        });
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) (layout) -> {
            onLoadMore(layout);
        });

        //如果需要首次加载
        if(initialMode == MODE_REFRESH)
        {
            // autoRefresh plays the header animation and fires onRefresh, which calls
            // requestData(1, pageSize).
            refreshLayout.autoRefresh();
        }
        else if(initialMode == MODE_LOADING)
        {
            loadingLayout.showLoading();//显示背景layout布局
            // Skips the refresh header and shows the full-page loading state during the first
            // fetch.
            requestData(1, pageSize);
        }
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        // Always asks for page 1; pageIndex is reset only through the base requestData.
        requestData(1, pageSize);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        int index = pageIndex + 1;
        // Example: with pageIndex 2 and pageSize 20, this asks for page 3 with 20 rows; pageIndex
        // stays 2 until addData.
        requestMoreData(index, pageSize);
    }

    protected void requestData(int pageIndex,int pageSize){
        // Overrides that skip super leave pageIndex at its old value, so a load-more after a
        // refresh would ask for the page after the old index.
        this.pageIndex = 1;
    }

    protected void requestMoreData(int pageIndex,int pageSize) { }

    protected int getInitialMode() {
        // Called from a field initializer during construction.
        return MODE_REFRESH;
    }

    protected int getPageSize(){
        return 20;
    }

    public void setData(List list, boolean hasMore) {
        if (refreshLayout == null || loadingLayout == null)
            return;

        // The list goes to the adapter unchanged, without the null-to-empty conversion used
        // elsewhere.
        adapter.replaceData(list);
        refreshLayout.finishRefresh();

        if (!hasMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }

        if (adapter.getData() == null || adapter.getData().size() == 0) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
    }

    public void addData(List list, boolean hasMore) {
        if (refreshLayout == null || loadingLayout == null)
            return;


        // The page counts as loaded before rows are added, even when the list is empty.
        pageIndex += 1;
        adapter.addData(list);

        if (!hasMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(false);
        }

        loadingLayout.showContent();
    }

    public void showError() {
        if (refreshLayout == null || loadingLayout == null)
            return;

        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);

        // With nothing listed, load-more is blocked and the error page with retry is shown.
        // Otherwise only a debug log line is written and the user sees no message.
        if (adapter.getData() == null || adapter.getData().size() == 0){
            refreshLayout.finishLoadMoreWithNoMoreData();
            loadingLayout.showError();

            loadingLayout.findViewById(R.id.retry_button).setOnClickListener((view) -> {
                onRetry(view);
            });
        } else {
            KLog.d("refreshLoadFail");
        }
    }

    private void onRetry(View view){
        // Leads through onRefresh to requestData(1, pageSize).
        refreshLayout.autoRefresh();
    }

}
