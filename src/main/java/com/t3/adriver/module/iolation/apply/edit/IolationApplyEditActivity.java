/*
 * Hosts the violation appeal form: reads the violation id from the launching intent under
 * EXTRA_KEY_DATA and places a new IolationApplyFragment for it in the fragment container.
 */
package com.t3.adriver.module.iolation.apply.edit;

import android.os.Bundle;
import android.widget.ImageView;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

/**
 * 违章申诉：填写理由并上传照片、视频；表单在IolationApplyFragment
 */
public class IolationApplyEditActivity extends BaseDaggerV1Activity {

    public static final String EXTRA_KEY_DATA = "key_data";

    private ImageView mIvWaterMarkBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iolation_apply_edit);
        mIvWaterMarkBg = findViewById(R.id.iv_watermark_bg);
        replaceFragment(R.id.fragment_container, IolationApplyFragment.newInstance(getIntent().getStringExtra(EXTRA_KEY_DATA)));
    }

    /**
     * Returns the image view found in onCreate, so it is null before onCreate.
     */
    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
}
