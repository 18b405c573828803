/*
 * Presenter contract that adds paged list loading and loading more to the base lifecycle.
 */
package com.t3.lib.common.impl;

public interface IBaseListPresenter extends IBasePresenter {
    /**
     * 加载列表
     */
    void loadList(int page, int num);

    /**
     * 加载更多
     */
    void loadMore(int page, int num);


}
