/*
 * Hosts the appeal detail screen: reads the id string from the launching intent under
 * EXTRA_KEY_DATA and hands it to a new ApplyDetailFragment placed in the fragment container.
 */
package com.t3.adriver.module.iolation.apply.detail;

import android.os.Bundle;
import android.widget.ImageView;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

/**
 * 申诉详情
 */
public class ApplyDetailActivity extends BaseDaggerV1Activity {

    public static final String EXTRA_KEY_DATA = "key_data";

    private ImageView mIvWaterMarkBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_detail);
        mIvWaterMarkBg = findViewById(R.id.iv_watermark_bg);
        replaceFragment(R.id.fragment_container, ApplyDetailFragment.newInstance(getIntent().getStringExtra(EXTRA_KEY_DATA)));
    }

    /**
     * Returns the image view found in onCreate, so it is null until onCreate has run.
     */
    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
}
