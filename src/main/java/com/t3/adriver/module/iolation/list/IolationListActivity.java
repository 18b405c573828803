/*
 * Hosts the violation list: places a new IolationListFragment in the fragment container and
 * returns the watermark image view that onCreate looked up.
 */
package com.t3.adriver.module.iolation.list;

import android.os.Bundle;
import android.widget.ImageView;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

/**
 * 违章列表
 */
public class IolationListActivity extends BaseDaggerV1Activity {

    private ImageView mIvWaterMarkBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iolation_list);
        mIvWaterMarkBg = findViewById(R.id.iv_watermark_bg);
        replaceFragment(R.id.fragment_container, IolationListFragment.newInstance());
    }

    /**
     * Returns the view found in onCreate, so it is null until onCreate has run.
     */
    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
}
