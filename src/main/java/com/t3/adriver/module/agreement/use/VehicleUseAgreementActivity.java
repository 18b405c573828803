/*
 * Hosts the vehicle use agreement screen. onCreate inflates the layout, binds the watermark
 * ImageView, then adds a VehicleUseAgreementFragment to the fragment container and copies two
 * intent extras into its arguments. getWaterMarkView hands the bound view to BaseActivity.
 */
package com.t3.adriver.module.agreement.use;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.t3.adriver.R;
import com.t3.lib.base.BaseActivity;

/**
 * 车辆使用协议页面
 */
@Route(path = "/app/use_agreement")
public class VehicleUseAgreementActivity extends BaseActivity {

    /**
     * The same key names the incoming intent extra and the fragment argument, so the value passes
     * through under one name.
     */
    public static final String KEY_DATA = "key_data";

    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_use_agreement);
        // Must follow setContentView, because binding looks up iv_watermark_bg in the inflated
        // layout.
        ButterKnife.bind(this);

        VehicleUseAgreementFragment skyErrorFragment = new VehicleUseAgreementFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATA, getIntent().getStringExtra(KEY_DATA));
        // Defaults to false when the intent has no "common_key_sign" extra. A missing KEY_DATA
        // extra is forwarded as null.
        bundle.putBoolean("common_key_sign", getIntent().getBooleanExtra("common_key_sign", false));
        skyErrorFragment.setArguments(bundle);
        addFragment(R.id.fragment_container, skyErrorFragment);
    }

    @Override
    protected ImageView getWaterMarkView() {
        // Null until ButterKnife.bind runs in onCreate.
        return mIvWaterMarkBg;
    }
}
