/*
 * Hosts the maintenance-appointment screen. The two start helpers pack a record id, an accident
 * flag and a change flag into the launching intent. onCreate reads them back, retitles the header
 * for accident repairs and passes all three to a new AppointmentDetailFragment placed in the
 * fragment container. The bound watermark image is returned to the base class through
 * getWaterMarkView.
 */
package com.t3.adriver.module.maintenance.appointment;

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
 * 维修预约页面
 */

public class AppointmentDetailActivity extends BaseDaggerV1Activity {

    /**
     * Extra keys shared with the fragment, which stores the same flags under these names in its
     * arguments bundle. The uuid extra uses the literal "intent_uuid" on both sides, so renaming
     * one side breaks the hand-off.
     */
    public static final String INTENT_APPOINT_TYPE = "intent_appoint_type";
    public static final String INTENT_APPOINT_CHANGE = "intent_appoint_change";
    @BindView(R.id.head_view)
    HeadView mHeadView;

    private String uuid;
    private AppointmentDetailFragment fragment;
    private String TAG = "AppointmentDetailActivity";


    @Override
    protected ImageView getWaterMarkView() {
        // mIvWaterMarkBg is filled only by ButterKnife.bind in onCreate, so it is null if read
        // before that.
        return mIvWaterMarkBg;
    }

    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;

    /**
     * Opens a new appointment: the change flag is written as false explicitly.
     */
    public static void start(Context context, String uuid, boolean isAccident) {
        Intent intent = new Intent(context, AppointmentDetailActivity.class);
        intent.putExtra("intent_uuid", uuid);
        intent.putExtra(INTENT_APPOINT_TYPE, isAccident);
        intent.putExtra(INTENT_APPOINT_CHANGE, false);
        context.startActivity(intent);
    }

    /**
     * Lets the caller choose the change-appointment flow; with changeAppointment true the fragment
     * submits through submitChangeAppointment instead of submitAppointment.
     */
    public static void start(Context context, String uuid, boolean isAccident, boolean changeAppointment) {
        Intent intent = new Intent(context, AppointmentDetailActivity.class);
        intent.putExtra("intent_uuid", uuid);
        intent.putExtra(INTENT_APPOINT_TYPE, isAccident);
        intent.putExtra(INTENT_APPOINT_CHANGE, changeAppointment);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_detail);
        // Binding must follow setContentView so head_view exists; mHeadView is used just below.
        ButterKnife.bind(this);

        uuid = getIntent().getStringExtra("intent_uuid");
        // Missing extras default to false, so a plain intent opens an ordinary maintenance
        // booking; a missing uuid stays null and is passed on as it is.
        boolean isAccidentFix = getIntent().getBooleanExtra(INTENT_APPOINT_TYPE, false);
        boolean isChangeAppointment = getIntent().getBooleanExtra(INTENT_APPOINT_CHANGE, false);
        // Only the accident case changes the title; otherwise the layout's own title stays.
        if (isAccidentFix) {
            mHeadView.setTitle(R.string.accident_fix_order);
        }
        fragment = AppointmentDetailFragment.newInstance(uuid, isAccidentFix, isChangeAppointment);
        replaceFragment(R.id.fragment_container, fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
