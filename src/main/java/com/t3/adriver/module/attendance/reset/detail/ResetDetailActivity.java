/*
 * Hosts the rest-request detail screen. onCreate inflates the layout and binds the watermark image
 * view. It then reads the RestDetailEntity passed in the launching intent and puts a
 * ResetDetailFragment built from it into the fragment container.
 */
package com.t3.adriver.module.attendance.reset.detail;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.data.entity.RestDetailEntity;

public class ResetDetailActivity extends BaseDaggerV1Activity {

    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_detail);
        // Binding has to come after setContentView, because the watermark view is looked up in the
        // layout inflated there.
        ButterKnife.bind(this);
        RestDetailEntity restDetail = getIntent().getParcelableExtra("common_key_data");
        replaceFragment(R.id.fragment_container, ResetDetailFragment.newInstance(restDetail));
    }

    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
}
