/*
 * Hosts the filter fragment inside the shared fragment-host layout. startFromFragment packs the
 * current FilterBean and a city code into the intent, and onCreate hands both to
 * ChargingAreaFilterFragment.newInstance. The fragment's confirm then sets the result and finishes
 * this activity.
 */
package com.briletia.car.driver.charge.main.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.t3.lib.base.BaseDaggerV1Activity;
import com.briletia.car.driver.charge.R;
import com.briletia.car.driver.charge.data.bean.FilterBean;

import org.jetbrains.annotations.Nullable;

/**
 * 筛选页: hosts ChargingAreaFilterFragment. The chosen filter goes back to the starting fragment
 * with result code RESULT_FILTER and the FilterBean under EXTRA_FILTER_BEAN.
 */
public class ChargingAreaFilterActivity extends BaseDaggerV1Activity {
    /**
     * Serves as the request code given to startActivityForResult and also as the result code the
     * fragment sets on confirm, so the caller can check either one against this single value.
     */
    public static final int RESULT_FILTER = 273;
    public static final String EXTRA_FILTER_BEAN = "EXTRA_FilterBean";
    public static final String EXTRA_CITY_CODE = "extra_city_code";
    private ImageView watermarkView;

    /**
     * The result comes back to fragment.onActivityResult.
     */
    public static void startFromFragment(Activity activity, Fragment fragment, FilterBean filterBean, String cityCode) {
        Intent intent = new Intent(activity, ChargingAreaFilterActivity.class);
        intent.putExtra(EXTRA_FILTER_BEAN, filterBean);
        intent.putExtra(EXTRA_CITY_CODE, cityCode);
        // Started through the fragment rather than the activity, so the result is routed back to
        // that fragment.
        fragment.startActivityForResult(intent, RESULT_FILTER);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_fragment_host);
        watermarkView = findViewById(R.id.iv_watermark_bg);
        // Builds the fragment only on first creation, so after a recreation the restored fragment
        // is kept rather than replaced by a fresh one built from the intent.
        if (savedInstanceState == null) {
            FilterBean filterBean = getIntent().getParcelableExtra(EXTRA_FILTER_BEAN);
            replaceFragment(R.id.fragment_container,
                    ChargingAreaFilterFragment.newInstance(filterBean, getIntent().getStringExtra(EXTRA_CITY_CODE)));
        }
    }

    @Override
    protected ImageView getWaterMarkView() {
        return watermarkView;
    }
}
