/*
 * Sets up the shared fragment-host layout, keeps its watermark image for the base class and adds
 * the search fragment on first creation. The fragment, not this activity, sets the result and
 * finishes.
 */
package com.briletia.car.driver.charge.selectlocation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.t3.lib.base.BaseDaggerV1Activity;
import com.briletia.car.driver.charge.R;

import org.jetbrains.annotations.Nullable;

/**
 * 搜索地点: hosts SelectLocationFragment. The picked place goes back with result code
 * RESULT_LOCATION and the String extras "Lat", "Lng" and "addr".
 */
public class SelectLocationActivity extends BaseDaggerV1Activity {
    /**
     * Serves both as the request code in startForResult and as the result code the fragment sets,
     * so the caller sees 1022 in both places.
     */
    public static final int RESULT_LOCATION = 1022;
    private ImageView watermarkView;

    /**
     * Starting from the fragment routes onActivityResult back to that fragment rather than to its
     * activity.
     */
    public static void startForResult(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), SelectLocationActivity.class), RESULT_LOCATION);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_fragment_host);
        watermarkView = findViewById(R.id.iv_watermark_bg);
        // Only on a first create: after recreation the fragment manager restores the existing
        // fragment, and adding a new one would stack a second copy.
        if (savedInstanceState == null) {
            replaceFragment(R.id.fragment_container, new SelectLocationFragment());
        }
    }

    @Override
    protected ImageView getWaterMarkView() {
        return watermarkView;
    }
}
