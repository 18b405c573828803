/*
 * Callbacks fired when the list is pulled to refresh or scrolled to its end.
 */
package com.t3.lib.view.xrecyclerview;

public interface IXRecyclerViewListener {

    void onRefresh();

    void onLoadMore();

}
