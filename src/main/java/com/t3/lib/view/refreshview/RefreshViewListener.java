package com.t3.lib.view.refreshview;

/**
 * Callbacks of a pull-to-refresh view (see internal.IExRefreshView).
 */
public interface RefreshViewListener {
    void onRefresh();

    void onLoadMore();
}
