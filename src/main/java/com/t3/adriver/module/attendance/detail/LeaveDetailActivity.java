/*
 * Shows the detail screen for one attendance record and chooses which detail fragment fills it
 * from an integer type carried in the launch intent. start puts the type and a record id into the
 * intent. onCreate inflates the layout, binds the views and then calls showWaterMark, which reads
 * both extras, sets the header title and places the matching fragment in fragment_container.
 * onNewIntent runs the same routine again. getWaterMarkView hands the bound watermark image to the
 * base activity.
 */
package com.t3.adriver.module.attendance.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.adriver.module.attendance.detail.cancel.CancelLeaveDetailFragment;
import com.t3.adriver.module.attendance.detail.compensation.CompensationDetailFragment;
import com.t3.adriver.module.attendance.detail.leave.LeaveDetailFragment;
import com.t3.adriver.module.attendance.detail.supplement.SupplementDetailFragment;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.view.HeadView;

public class LeaveDetailActivity extends BaseDaggerV1Activity {
    /**
     * Type codes read by showWaterMark; TYPE_CANCEL_LEAVE uses the same leave_detail title as
     * TYPE_LEAVE but shows the cancel fragment.
     */
    public static final int TYPE_LEAVE = 1;
    public static final int TYPE_SUPPLEMENT = 2;
    public static final int TYPE_COMPENSATION = 3;
    public static final int TYPE_CANCEL_LEAVE = 4;
    /**
     * Extra keys written by start and read back in showWaterMark, so both sides must keep the same
     * strings.
     */
    private static final String LIST_TYPE_KEY = "list_type";
    private static final String INTENT_UUID_KEY = "intent_uuid";

    private LeaveDetailFragment leaveFragment;
    private SupplementDetailFragment supplementFragment;
    private CompensationDetailFragment compensationFragment;
    private CancelLeaveDetailFragment cancelLeaveFragment;
    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;
    private String uuid;
    @BindView(R.id.head_view)
    HeadView mHeadView;

    /**
     * Callers pass one of the TYPE_ constants; any other value opens the screen with no fragment
     * and the default header.
     */
    public static void start(Context context, int type, String uuid) {
        Intent intent = new Intent(context, LeaveDetailActivity.class);
        intent.putExtra(LIST_TYPE_KEY, type);
        intent.putExtra(INTENT_UUID_KEY, uuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_detail);
        // Binding has to happen before showWaterMark, because showWaterMark writes to mHeadView,
        // which is null until bound.
        ButterKnife.bind(this);
        showWaterMark();
    }

    private void showWaterMark() {
        // A missing type extra reads as 0, which matches no case, so no title is set and no
        // fragment is added; a missing id passes null on to newInstance unchanged.
        int type = getIntent().getIntExtra(LIST_TYPE_KEY, 0);
        uuid = getIntent().getStringExtra(INTENT_UUID_KEY);
        switch (type) {
            case TYPE_LEAVE:
                mHeadView.setTitle(R.string.leave_detail);
                leaveFragment = LeaveDetailFragment.newInstance(uuid);
                replaceFragment(R.id.fragment_container, leaveFragment);
                break;
            case TYPE_SUPPLEMENT:
                mHeadView.setTitle(R.string.supplement_detail);
                supplementFragment = SupplementDetailFragment.newInstance(uuid);
                replaceFragment(R.id.fragment_container, supplementFragment);
                break;
            case TYPE_COMPENSATION:
                mHeadView.setTitle(R.string.compensation_detail);
                compensationFragment = CompensationDetailFragment.newInstance(uuid);
                replaceFragment(R.id.fragment_container, compensationFragment);
                break;
            case TYPE_CANCEL_LEAVE:
                mHeadView.setTitle(R.string.leave_detail);
                cancelLeaveFragment = CancelLeaveDetailFragment.newInstance(uuid);
                replaceFragment(R.id.fragment_container, cancelLeaveFragment);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showWaterMark();
    }

    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }

}
