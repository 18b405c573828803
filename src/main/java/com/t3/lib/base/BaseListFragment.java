/*
 * Adds ButterKnife binding on rootView and access to the application's component on top of the
 * paged list fragment. Call bindViews only after rootView is set.
 */
package com.t3.lib.base;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.t3.lib.base.app.BaseApp;
import com.t3.lib.base.app.dagger.BaseAppComponent;

/**
 * Base list fragment with ButterKnife view binding
 *
 */
public abstract class BaseListFragment extends BaseLibListFragment {

    private Unbinder unbinder;

    public BaseAppComponent getAppComponent() {
        return BaseApp.getBaseApp().getBaseAppComponent();
    }


    public boolean isFragmentAdded() {
        return isAdded();
    }

    protected void bindViews() {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null when bindViews never ran, so there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
