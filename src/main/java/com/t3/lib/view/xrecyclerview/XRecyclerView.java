/*
 * Combines swipe-to-refresh with paging at the end of a RecyclerView that it creates itself.
 * Pulling down calls onRefresh, which blocks load-more until refreshComplete or refreshFailed.
 * Scrolling to the last row while idle calls onLoadMore, which sets loading until setLoadComplete
 * or disableLoadMore clears it. The scroll listener and these methods share the loadEnabled,
 * loading and atBottom flags and drive the footer through the wrapper adapter, so setAdapter must
 * run before any method that touches the footer.
 */
package com.t3.lib.view.xrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 封装了RecyclerView的SwipeRefreshLayout下拉刷新自定义view
 */
public class XRecyclerView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener, IXRecyclerViewListener {
    RecyclerView recyclerView;
    XRecyclerViewAdapter adapter;

    /**
     * Gates the end-of-list check; it is cleared during a refresh and once no more pages remain.
     */
    boolean loadEnabled = true;

    /**
     * True from startLoadMore until setLoadComplete or disableLoadMore, so only one load is
     * started at a time.
     */
    boolean loading = false;

    //是否在页面最底部
    boolean atBottom = false;

    private IXRecyclerViewListener listener;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView);
        initListeners();
    }

    private void initListeners() {
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Sizes the child to full width and content height each time this view is
                // attached.
                recyclerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!loadEnabled) {
                    return;
                }

                //判断是否滚动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The check runs only when scrolling settles, not on every scroll step.
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastPosition = RecyclerView.NO_POSITION;
                    // GridLayoutManager extends LinearLayoutManager, so both branches call the
                    // same method. Staggered grids report one position per span, and the largest
                    // is used.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        int[] lastPosition2 = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()]);
                        lastPosition = findMax(lastPosition2);
                    }
                    //判断是否为最后一个view
                    if (lastPosition == recyclerView.getLayoutManager().getItemCount() - 1 && atBottom && !loading) {
                        XRecyclerView.this.onLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when content moves toward the end, so an upward drag that settles
                // at the end starts no load.
                atBottom = dy >= 0;
            }

            private int findMax(int[] lastPosition2) {
                int max = lastPosition2[0];
                for (int value : lastPosition2) {
                    if (value > max) {
                        max = value;
                    }
                }
                return max;
            }
        });

        setOnRefreshListener(this);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setXRecyclerViewListener(IXRecyclerViewListener listener) {
        this.listener = listener;
    }

    public void setLoadEnable(boolean loadEnable){
        this.loadEnabled = loadEnable;
        // Turning loading off also drops the listener, so no further callbacks reach it; turning
        // loading on restores neither the footer nor the listener.
        if (!loadEnable) {
            adapter.getFooterView().hide();
            this.setXRecyclerViewListener(null);
        }
    }

    /**
     * Each call builds a new wrapper. Every data change is forwarded to it as a full data-set change.
     */
    public void setAdapter(RecyclerView.Adapter dataAdapter) {
        adapter = new XRecyclerViewAdapter(getContext(), dataAdapter);
        dataAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                adapter.notifyDataSetChanged();
            }
        });
        // The footer slot is fixed from loadEnabled at this point; later changes only hide or show
        // the footer view inside that slot.
        adapter.setHasFooter(loadEnabled);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        setRefreshing(true);
        // Clearing loadEnabled keeps the scroll listener from starting a load while the refresh
        // runs.
        loadEnabled = false;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        startLoadMore();
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public void refreshComplete() {
        setRefreshing(false);
        loadEnabled = true;
        // Shows the footer again with the pull-up hint, since end-of-list loading is allowed
        // again.
        adapter.getFooterView().showPullUpHint();
    }

    public void refreshFailed() {
        refreshComplete();
        // Runs after refreshComplete, so the error text replaces the hint on the footer that is
        // now visible.
        adapter.getFooterView().showError();
    }

    public void startLoadMore() {
        loading = true;
        adapter.getFooterView().showLoading();
    }

    public void setLoadComplete(boolean noMore) {
        loading = false;
        if (noMore) {
            // When no more pages remain, the end-of-list check stops and the footer keeps showing
            // the completion text.
            loadEnabled = false;
            adapter.getFooterView().showComplete();
        } else {
            loadEnabled = true;
            adapter.getFooterView().showPullUpHint();
        }
    }

    public void disableLoadMore() {
        loading = false;
        loadEnabled = false;
        adapter.getFooterView().hide();
    }
}
