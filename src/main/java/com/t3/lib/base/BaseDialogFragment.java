/*
 * Dialog fragment base that allows one dialog at a time app-wide by recording the shown instance
 * in BaseApp, and that forwards configuration changes to an overridable hook.
 */
package com.t3.lib.base;

import android.content.res.Configuration;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.t3.lib.base.app.BaseApp;

/**
 * 封装的基础的UI Fragment
 *
 */
public class BaseDialogFragment extends DialogFragment {
    @Override
    public void show(FragmentManager fragmentManager, String s) {

        BaseDialogFragment baseDialogFragment = BaseApp.getBaseApp().getDialogFragment();
        // A previously shown dialog that is still visible is dismissed, with state loss allowed,
        // before this one is recorded and shown.
        if (baseDialogFragment != null && baseDialogFragment.getDialog() != null && baseDialogFragment.getDialog().isShowing()) {
            baseDialogFragment.dismissAllowingStateLoss();
        }
        BaseApp.getBaseApp().setDialogFragment(this);
        super.show(fragmentManager, s);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onConfigurationUpdated();
    }

    protected void onConfigurationUpdated() {

    }
}
