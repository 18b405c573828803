/*
 * Contract for a footer view showing pull-to-load, loading, complete and no-more states.
 */
package com.t3.lib.view.refreshview.internal;

import android.view.View;

public interface ILoadMoreView {
    View getView();
    void showPullToLoad ();

    void showLoading ();

    void showLoadComplete();
    void showNoMore ();

    void setTextHidden(boolean hide);
}
