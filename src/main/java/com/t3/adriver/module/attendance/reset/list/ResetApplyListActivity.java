/*
 * Hosts ResetApplyListFragment in the fragment container and keeps the watermark image view from
 * its layout, which getWaterMarkView returns to the base class.
 */
package com.t3.adriver.module.attendance.reset.list;

import android.os.Bundle;
import android.widget.ImageView;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

/**
 * 报班（休息日）申请记录
 */
public class ResetApplyListActivity extends BaseDaggerV1Activity {

    /**
     * Null until onCreate finds it in the layout.
     */
    private ImageView mIvWaterMarkBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_apply_list);
        mIvWaterMarkBg = findViewById(R.id.iv_watermark_bg);
        replaceFragment(R.id.fragment_container, ResetApplyListFragment.newInstance());
    }

    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
}
