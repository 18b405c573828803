/*
 * Lets an adapter hold and hand out the ILoadMoreView it shows.
 */
package com.t3.lib.view.refreshview.internal;

public interface IRefreshAdapter {
    void setLoadMoreView(ILoadMoreView loadMoreView);
    ILoadMoreView getLoadMoreView();
}
