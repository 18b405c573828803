/*
 * Screen that hosts the maintenance history list. start() launches it from any Context. onCreate
 * inflates the layout, binds the watermark view and places a new MaintenanceHistoryFragment into
 * fragment_container. getWaterMarkView gives the bound ImageView to the base activity.
 */
package com.t3.adriver.module.maintenance.mhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

import org.jetbrains.annotations.Nullable;

public class MaintenanceHistoryActivity extends BaseDaggerV1Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MaintenanceHistoryActivity.class));
    }

    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;

    private MaintenanceHistoryFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_history);
        // Binding has to follow setContentView, because the generated binding looks up
        // iv_watermark_bg in the inflated layout.
        ButterKnife.bind(this);

        // The field starts null in every new activity instance, so this branch runs on each
        // onCreate.
        if (fragment == null) {
            fragment = MaintenanceHistoryFragment.newInstance();
            replaceFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
}
