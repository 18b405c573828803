/*
 * Footer display states that the list footer switches between while loading more rows.
 */
package com.t3.lib.view.xrecyclerview;

/**
 * RecyclerView Footer接口
 */

public interface IFooterListener {

    void hide();

    void showPullUpHint();

    void showLoading();

    void showComplete();

    void showError();
}
