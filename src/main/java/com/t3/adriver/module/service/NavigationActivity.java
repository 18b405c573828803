/*
 * Hosts a single NavigationFragment in a container and passes it a car type integer. The value
 * comes from the launching Intent, or from the saved state bundle after the activity is recreated.
 * onSaveInstanceState writes the value back so it survives recreation. onAttachFragment records
 * any NavigationFragment that the system restores, so onCreate does not add a second one.
 */
package com.t3.adriver.module.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

import org.jetbrains.annotations.Nullable;

public class NavigationActivity extends BaseDaggerV1Activity {

    /**
     * 车子类型
     */
    public static final String EXTRA_CAR_TYPE = "car_type";
    public static final int CAR_TYPE_NONE = 0;
    public static final int CAR_TYPE_DEFAULT = 1;
    private int carType;
    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;
    private NavigationFragment navigationFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, NavigationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stores carType under EXTRA_CAR_TYPE. The one-argument start leaves it out, so onCreate falls
     * back to 0, which equals CAR_TYPE_NONE.
     */
    public static void start(Context context, int carType) {
        Intent intent = new Intent(context, NavigationActivity.class);
        intent.putExtra(EXTRA_CAR_TYPE, carType);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        ButterKnife.bind(this);
        // Saved state is checked before the Intent, so a recreated activity keeps the value it had
        // before.
        if (savedInstanceState != null) {
            carType = savedInstanceState.getInt(EXTRA_CAR_TYPE, 0);
        } else {
            carType = this.getIntent().getIntExtra(EXTRA_CAR_TYPE, 0);
        }

        // A restored fragment is attached during super.onCreate, and onAttachFragment sets this
        // field then, so the check skips creating a duplicate.
        if (navigationFragment == null) {
            navigationFragment = NavigationFragment.newInstanceForCarType(carType);
            replaceFragment(R.id.fragment_container, navigationFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof NavigationFragment) {
            navigationFragment = ((NavigationFragment) fragment);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_CAR_TYPE, carType);
    }

    /**
     * Hands the bound watermark ImageView to the base activity.
     */
    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
}
