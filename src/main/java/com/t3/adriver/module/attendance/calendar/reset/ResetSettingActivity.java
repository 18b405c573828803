/*
 * Hosts the reset-setting screen: start() launches it, and onCreate inflates the layout, binds the
 * watermark image and places a new ResetSetingFragment in fragment_container.
 */
package com.t3.adriver.module.attendance.calendar.reset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.lib.base.BaseActivity;

public class ResetSettingActivity extends BaseActivity {

    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResetSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_setting);
        ButterKnife.bind(this);
        // A new fragment instance replaces whatever is in the container on each onCreate call.
        replaceFragment(R.id.fragment_container, ResetSetingFragment.newInstance());
    }

    @Override
    protected ImageView getWaterMarkView() {
        // Hands the bound image to BaseActivity through this override.
        return mIvWaterMarkBg;
    }
}
