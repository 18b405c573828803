/*
 * Hosts ViolationListFragment for one vehicle plate. start puts the plate in the intent, onCreate
 * passes it on to the fragment, and getWaterMarkView exposes the watermark image to the base
 * activity.
 */
package com.t3.adriver.module.vehiclemanager.violation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

/**
 * 车辆违章记录
 */
public class ViolationListActivity extends BaseDaggerV1Activity {

    private static final String EXTRA_PLATE_NUM = "plateNum";

    public static void start(Context context, String plateNum) {
        Intent intent = new Intent(context, ViolationListActivity.class);
        intent.putExtra(EXTRA_PLATE_NUM, plateNum);
        context.startActivity(intent);
    }

    private ImageView mIvWaterMarkBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_list);
        mIvWaterMarkBg = findViewById(R.id.iv_watermark_bg);
        // When the activity is recreated, onCreate runs again and replaces the fragment with a new
        // one built from the same intent extra.
        replaceFragment(R.id.fragment_container, ViolationListFragment.newInstance(getIntent().getStringExtra(EXTRA_PLATE_NUM)));
    }

    @Override
    protected ImageView getWaterMarkView() {
        // Null until onCreate has set the layout.
        return mIvWaterMarkBg;
    }
}
