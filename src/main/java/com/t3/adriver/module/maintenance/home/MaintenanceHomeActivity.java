/*
 * Hosts the maintenance home screen. It inflates the layout, binds the watermark and header views,
 * and places a new MaintenanceHomeFragment into the fragment container.
 */
package com.t3.adriver.module.maintenance.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.view.HeadView;

import org.jetbrains.annotations.Nullable;

public class MaintenanceHomeActivity extends BaseDaggerV1Activity {

    public static final String EXTRA_UUID = "intent_uuid";

    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    private MaintenanceHomeFragment fragment;


    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MaintenanceHomeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_home);
        // Binding must come after setContentView, since the bound views come from that layout.
        ButterKnife.bind(this);
        fragment = MaintenanceHomeFragment.newInstance();
        // A new fragment is created on every onCreate, including re-creation with saved state.
        replaceFragment(R.id.fragment_container, fragment);
    }

    @Override
    protected ImageView getWaterMarkView() {
        // Hands the bound watermark image to the base activity through this override.
        return mIvWaterMarkBg;
    }
}
