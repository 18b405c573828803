/*
 * Opens the wallet screen. start puts the city code and driver id into the intent, and onCreate
 * forwards both to MyAccountFragment inside the shared fragment-host layout.
 */
package com.briletia.car.driver.charge.myaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.t3.lib.base.BaseDaggerV1Activity;
import com.briletia.car.driver.charge.R;

import org.jetbrains.annotations.Nullable;

/**
 * 我的钱包: hosts MyAccountFragment for a city and a driver.
 */
public class MyAccountActivity extends BaseDaggerV1Activity {
    public static final String EXTRA_CITY_CODE = "extra_city_code";
    public static final String EXTRA_DRIVER_UUID = "extra_driver_uuid";
    private ImageView watermarkView;

    public static void start(Activity activity, String cityCode, String driverUuid) {
        Intent intent = new Intent(activity, MyAccountActivity.class);
        intent.putExtra(EXTRA_CITY_CODE, cityCode);
        intent.putExtra(EXTRA_DRIVER_UUID, driverUuid);
        // Launched without a result; the wallet screen returns nothing to its caller.
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_fragment_host);
        watermarkView = findViewById(R.id.iv_watermark_bg);
        // Only the first creation builds the fragment, so a fragment restored after recreation is
        // kept rather than replaced.
        if (savedInstanceState == null) {
            replaceFragment(R.id.fragment_container, MyAccountFragment.newInstance(
                    getIntent().getStringExtra(EXTRA_CITY_CODE), getIntent().getStringExtra(EXTRA_DRIVER_UUID)));
        }
    }

    @Override
    protected ImageView getWaterMarkView() {
        return watermarkView;
    }
}
