/*
 * Base activity that injects the user repository, wraps its context for Iconics and adds a
 * watermark with the driver number the first time the activity resumes. Injection in onCreate must
 * finish before onResume reads userRepository for the watermark.
 */
package com.t3.lib.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import com.mikepenz.iconics.context.IconicsContextWrapper;
import com.t3.car.driver.base.lib.R;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.base.app.DaggerBaseActivityComponent;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.WaterMarkUtil;

import javax.inject.Inject;

public abstract class BaseActivity extends BaseActivityWithoutIconics {
    @Inject
    UserRepository userRepository;
    private boolean waterMarkPending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On releases older than Android O portrait is requested before super.onCreate; the parent
        // class requests it again after its own super call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so userRepository is still null inside the parent
        // onCreate chain.
        DaggerBaseActivityComponent.builder().baseAppComponent(BaseApp.getBaseApp().getBaseAppComponent()).build().inject(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(IconicsContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag stops the watermark from being added again on later resumes of the same
        // instance.
        if (waterMarkPending) {
            WaterMarkUtil.addWaterMark(this, getWaterMarkView(), userRepository.getDriverNo(), getWaterMarkPadding());
            waterMarkPending = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected float getWaterMarkPadding() {
        return getResources().getDimension(R.dimen.water_marker_padding);
    }

    /**
     * Default null; subclasses override to supply the view the watermark is applied to.
     */
    protected ImageView getWaterMarkView(){
        return  null;
    }


}
