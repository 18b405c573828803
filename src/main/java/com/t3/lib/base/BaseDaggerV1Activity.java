/*
 * Base for activities injected through the parent dagger activity: it adds the driver-number
 * watermark on the first resume, keeps one progress HUD per activity and offers a fragment replace
 * helper. The HUD is dismissed in onDestroy before the parent teardown runs.
 */
package com.t3.lib.base;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.t3.base.dagger.BaseDaggerActivity;
import com.t3.car.driver.base.lib.R;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.WaterMarkUtil;

import javax.inject.Inject;

public abstract class BaseDaggerV1Activity extends BaseDaggerActivity {
    @Inject
    public UserRepository userRepository;
    private KProgressHUD progressHud;
    /**
     * Cleared after the first watermark so later resumes do not add it again.
     */
    private boolean waterMarkPending = true;

    @Override
    protected void onResume() {
        super.onResume();
        showWaterMark();
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

    private void showWaterMark() {
        if (waterMarkPending) {
            WaterMarkUtil.addWaterMark(this, getWaterMarkView(), userRepository.getDriverNo(), getWaterMarkPadding());
            waterMarkPending = false;
        }
    }

    protected float getWaterMarkPadding() {
        return getResources().getDimension(R.dimen.water_marker_padding);
    }

    protected void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
        FragmentTransaction sft = getSupportFragmentManager().beginTransaction();
        sft.replace(containerViewId, fragment);
        // commitAllowingStateLoss lets the replace run even after state was saved, at the cost of
        // the change being lost if the activity is restored.
        sft.commitAllowingStateLoss();
    }

    public void showProgress(boolean isCancelable) {
        if (progressHud == null) {
            // The HUD is built once and reused; the cancellable flag is applied again before every
            // show, so the latest argument wins.
            progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .setCancellable(isCancelable);
        }

        if (progressHud != null && !progressHud.isShowing())
            progressHud.setCancellable(isCancelable).show();
    }

    public void hideProgress() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
            // Nulling it means the next showProgress builds a fresh HUD.
            progressHud = null;
        }
    }

    protected ImageView getWaterMarkView(){
        return null;
    }
}
