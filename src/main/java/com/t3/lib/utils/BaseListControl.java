/*
 * Runs a paged list screen. setup finds the refresh layout, recycler view and loading layout
 * inside the parent view, and wires pull-to-refresh and load-more to an OnViewEventListener that
 * receives a page number and a page size. The caller answers with setData for page one, appendData
 * for later pages, or showLoadError on failure. These finish the header or footer animation and
 * switch the loading layout between content, empty and error. Most methods use the views found in
 * setup, so setup must run first.
 */
package com.t3.lib.utils;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.t3.car.driver.base.lib.R;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseListControl {
    /**
     * Last page shown, starting at 1. Refresh and reload reset it to 1 and only appendData raises
     * it, so load-more always asks for page + 1.
     */
    private int page = 1;
    private int pageSize = 20;
    private BaseQuickAdapter adapter;
    private OnViewEventListener eventListener;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadingLayout loadingLayout;

    /**
     * The parent layout must contain the refresh layout, recycler view and loading layout ids, and
     * the loading layout must contain the loading icon id; otherwise the calls below fail on null.
     * Returns this so calls can be chained.
     */
    public BaseListControl setup(View parentView, BaseQuickAdapter adapter,
                                 OnViewEventListener eventListener){
        this.adapter = adapter;
        this.eventListener = eventListener;
        Context context = parentView.getContext();

        //加在页面，需要重写一个layout模板
        refreshLayout = parentView.findViewById(R.id.id_refresh_layout);
        recyclerView = parentView.findViewById(R.id.id_recyclerview);
        loadingLayout = parentView.findViewById(R.id.id_loading_layout);

        // Default empty-state text, which setEmptyText or showMessage can replace.
        loadingLayout.setEmptyText("暂无数据");

        //前提是：header已经存在
        View view = refreshLayout.findViewById(R.id.id_refresh_layout_head);
        // The progress icon is swapped only when the header exists and is a ClassicsHeader; any
        // other header keeps its own icon.
        if(view != null) {
            if(view instanceof ClassicsHeader){
                ((ClassicsHeader)view).setProgressResource(R.drawable.icon_list_loading);
            }
        }

        // Spins the loading icon one full turn per second around its own centre, with a repeat
        // count of -1 meaning it repeats forever.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000);
        loadingLayout.findViewById(R.id.iv_loading).startAnimation(rotateAnimation);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        // Load-more starts off and is turned on through setLoadMoreEnabled. Once on, it fires
        // automatically, even when the items do not fill the screen.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);

        // The casts give each lambda its listener type.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> BaseListControl.this.onRefresh(layout));
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> BaseListControl.this.onLoadMore(layout));
        return this;
    }

    /**
     * onLoadPage always gets page 1. onLoadNextPage gets the page after the last appended one: it
     * asks for 2 after setData and for 3 after one appendData.
     */
    public interface OnViewEventListener{
        void onLoadPage(int page, int itemCountPerPage);
        void onLoadNextPage(int page, int itemCountPerPage);
    }

    /**
     * A refresh without a listener is ignored, while onLoadMore throws in the same case.
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        if(eventListener == null) return;
        page = 1;
        eventListener.onLoadPage(1, pageSize);
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        if(eventListener == null) throw new RuntimeException("u must set an OnViewEventListener");
        eventListener.onLoadNextPage(page + 1, pageSize);
    }

    public void finishRefresh(){
        refreshLayout.finishRefresh();
    }

    /**
     * Shows the full-area loading state before asking for page 1 again.
     */
    public void reload() {
        loadingLayout.showLoading();
        page = 1;
        loadFirstPage();
    }

    public void loadFirstPage() {
        eventListener.onLoadPage(1, pageSize);
    }

    /**
     * Replaces the whole list, and null becomes an empty list so the empty view shows. When isEnd
     * is false, any earlier no-more-data flag is cleared so load-more can fire again.
     */
    public void setData(@Nullable List data, boolean isEnd){
        if(refreshLayout == null || loadingLayout == null) return;
        if(data == null) data = new ArrayList();

        adapter.replaceData(data);
        refreshLayout.finishRefresh();

        if(isEnd){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            refreshLayout.setNoMoreData(false);
        }

        // The check reads the adapter after replaceData, so it sees the new items.
        if(adapter.getData() == null || adapter.getData().size() == 0){
            loadingLayout.showEmpty();
        }else {
            loadingLayout.showContent();
        }
    }

    /**
     * Counts the page before adding its items. The load-more footer stops either with a
     * no-more-data state or normally with the flag cleared.
     */
    public void appendData(List data, boolean isEnd){
        if(refreshLayout == null || loadingLayout == null) return;

        page++;
        adapter.addData(data);
        if(isEnd){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(false);
        }
        loadingLayout.showContent();
    }

    public void showContent() {
        loadingLayout.showContent();
    }

    /**
     * Both animations stop with a failed result. With no items yet, the area switches to the error
     * view, load-more is closed, and the retry button starts an automatic refresh. With items
     * already shown, only a network-error toast appears and the list stays.
     */
    public void showLoadError(){
        if(refreshLayout == null || loadingLayout == null) return;

        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);

        if(adapter.getData() == null || adapter.getData().size() == 0){
            refreshLayout.finishLoadMoreWithNoMoreData();
            loadingLayout.showError();
            loadingLayout.findViewById(R.id.retry_button).setOnClickListener(view -> onRetryClick(view));
        }else{
            ToastUtil.getInstance().showById(R.string.network_error);
        }
    }

    /**
     * autoRefresh plays the header animation and fires onRefresh, so a retry resets page to 1 and
     * asks for page 1 again.
     */
    private void onRetryClick(View view) {
        refreshLayout.autoRefresh();
    }

    public void setEmptyText(@NonNull String text) {
        loadingLayout.setEmptyText(text);
    }

    public void setErrorText(@NonNull String text) {
        loadingLayout.setErrorText(text);
    }

    public void showEmpty() {
        loadingLayout.showEmpty();
    }

    public void setLoadingText(@NonNull String loadingText) {
        loadingLayout.setLoadingText(loadingText);
    }

    /**
     * The retry button is looked up each time, and a layout without it is left alone.
     */
    public void setRetryVisibility(int visibility) {
        View view = loadingLayout.findViewById(R.id.retry_button);
        if(view != null){
            view.setVisibility(visibility);
        }
    }

    public void setBackgroundColor(@ColorInt int color) {
        recyclerView.setBackgroundColor(color);
    }

    public void setRefreshEnabled(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    public void setLoadMoreEnabled(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    /**
     * Changes only the empty-state text and does not switch to the empty view.
     */
    public void showMessage(String msg) {
        loadingLayout.setEmptyText(msg);
    }
}
