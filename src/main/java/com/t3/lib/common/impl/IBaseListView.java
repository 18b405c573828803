package com.t3.lib.common.impl;

import java.util.List;

/**
 * des: 列表界面基础接口
 */
public interface IBaseListView<T> extends IBaseView<T> {

    /**
     * 清空列表
     */
    void clearList();

    /**
     * 显示列表数据
     */
    void showList(List lists, boolean isMore);

    /**
     * 追加列表数据
     */
    void appendList(List lists, boolean isMore);
}
