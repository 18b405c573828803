/*
 * Fragment base that binds ButterKnife views onto rootView and unbinds them when the view is
 * destroyed.
 */
package com.t3.lib.base;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.t3.lib.base.app.BaseApp;
import com.t3.lib.base.app.dagger.BaseAppComponent;

public abstract class BaseFragment extends BaseLibFragment {

    private Unbinder unbinder;


    public BaseAppComponent getBaseAppComponent3() {
        return BaseApp.getBaseApp().getBaseAppComponent();
    }


    public boolean isFragmentAdded() {
        return isAdded();
    }

    /**
     * rootView comes from the parent class and must be set before this is called.
     */
    protected void bindViews() {
        this.unbinder = ButterKnife.bind(this, rootView);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers fragments that never called bindViews.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
