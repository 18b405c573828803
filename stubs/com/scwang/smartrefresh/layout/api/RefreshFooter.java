/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any
 * registry: only the members this project uses. The view shown below the content while pulling up.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** @return true if the footer shows the no-more-data state. */
    boolean setNoMoreData(boolean noMoreData);
}
