/*
 * Hosts ChargingMainFragment in the container, built with the "is listening for orders" flag from
 * the launching intent. A missing flag counts as false. It also hands its watermark image view to
 * the base activity.
 */
package com.briletia.car.driver.charge.main;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.briletia.car.driver.charge.R;

import org.jetbrains.annotations.Nullable;

/**
 * 充电首页: hosts the charging map. "extra_is_listening_order" tells whether the driver is taking
 * orders, which blocks scanning.
 */
@Route(path = "/charging/home")
public class ChargingMainActivity extends BaseDaggerV1Activity {
    public static final String EXTRA_IS_LISTENING_ORDER = "extra_is_listening_order";
    private ImageView watermarkView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_fragment_host);
        watermarkView = findViewById(R.id.iv_watermark_bg);
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would stack a second one.
        if (savedInstanceState == null) {
            boolean isListeningOrder = getIntent().getBooleanExtra(EXTRA_IS_LISTENING_ORDER, false);
            replaceFragment(R.id.fragment_container, ChargingMainFragment.newInstance(isListeningOrder));
        }
    }

    @Override
    protected ImageView getWaterMarkView() {
        // Found once in onCreate; it is null if asked for before that.
        return watermarkView;
    }
}
