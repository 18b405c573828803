/*
 * Hosts the maintenance detail screen. start packs an order uuid and a status code into the launch
 * intent. onCreate reads them back, builds a MaintenanceDetailFragment from them and places it in
 * the fragment container. The activity also hands its watermark image view to the base class
 * through getWaterMarkView.
 */
package com.t3.adriver.module.maintenance.detail;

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

/**
 * 汽车保养详情
 */
public class MaintenanceDetailActivity extends BaseDaggerV1Activity {


    /**
     * The fragment's newInstance uses this same key for its argument, so the status keeps one name
     * from the intent to the fragment.
     */
    public static final String INTENT_MAINTENANCE_STATUS = "intent_maintenance_status";
    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;
    @BindView(R.id.head_view)
    HeadView mHeadView;

    private String uuid;
    private MaintenanceDetailFragment detailFragment;

    public static void start(Context context, String uuid, int orderStatus) {
        Intent intent = new Intent(context, MaintenanceDetailActivity.class);
        intent.putExtra("intent_uuid", uuid);
        intent.putExtra(INTENT_MAINTENANCE_STATUS,orderStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_detail);
        ButterKnife.bind(this);
        uuid = getIntent().getStringExtra("intent_uuid");
        // A missing status extra falls back to 0, which the fragment stores without acting on it.
        detailFragment = MaintenanceDetailFragment.newInstance(uuid, getIntent().getIntExtra(INTENT_MAINTENANCE_STATUS, 0));
        replaceFragment(R.id.fragment_container, detailFragment);
    }

    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
}
