/*
 * Contract for a refresh view: turn refresh on or off, set the refreshing and loading-more states,
 * finish a refresh, register a listener, and pick where loading more begins.
 */
package com.t3.lib.view.refreshview.internal;

import com.t3.lib.view.refreshview.RefreshViewListener;

public interface IExRefreshView {
    void completeRefresh();

    void setRefreshEnabled(boolean enabled);


    void onRefresh();

    void setLoadingMore(boolean loadingMore);

    void setRefreshListener(RefreshViewListener listener);

    void setRefreshing(boolean refreshing);

    /**
     * 加载更多开始位置，往后位置加载完成后一开始提示
     * <p>
     * 0,1,2,3,4,5
     * 第三个将会提示加载更多
     * </p>
     * @param offset
     */
    void setStartLoadingPosition(int offset);
}
