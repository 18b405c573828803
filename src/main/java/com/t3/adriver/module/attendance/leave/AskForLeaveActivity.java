/*
 * Hosts the leave form fragment and picks the header title from the int type extra. The leave type
 * gets the leave title, the supplement type gets the supplement title, and any other value gets
 * the cancel-leave title; that includes the 0 default when only a uuid was passed, unless a type
 * constant is 0. The same type is handed to AskForLeaveFragment.newInstance. The watermark image
 * view found in onCreate is returned to the base class through getWaterMarkView.
 */
package com.t3.adriver.module.attendance.leave;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.view.HeadView;

/**
 * 请假 / 补假申请（按类型），或按假单uuid销假；表单在AskForLeaveFragment
 */
public class AskForLeaveActivity extends BaseDaggerV1Activity {

    private static final String EXTRA_TYPE = "leave_type";

    /**
     * 销假：fragment从intent读取"uuid"
     */
    public static void launchForUuid(Context context, String uuid) {
        Intent intent = new Intent(context, AskForLeaveActivity.class);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }

    /**
     * 1 请假申请 2 补假申请
     */
    public static void launchForLeaveType(Context context, int type) {
        Intent intent = new Intent(context, AskForLeaveActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Null until onCreate finds it in the layout; getWaterMarkView hands this reference to the
     * base class.
     */
    private ImageView mIvWaterMarkBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_for_leave);
        mIvWaterMarkBg = findViewById(R.id.iv_watermark_bg);
        // A launch through launchForUuid puts no type extra, so the type reads as the 0 default
        // here.
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        HeadView headView = findViewById(R.id.head_view);
        if (type == AskForLeaveFragment.TYPE_LEAVE) {
            headView.setTitle(R.string.ask_for_leave);
        } else if (type == AskForLeaveFragment.TYPE_SUPPLEMENT) {
            headView.setTitle(R.string.ask_for_supplement);
        } else {
            headView.setTitle(R.string.cancel_leave);
        }
        // Only the type is passed as an argument; for cancel-leave the uuid stays in the activity
        // intent under "uuid".
        replaceFragment(R.id.fragment_container, AskForLeaveFragment.newInstance(type));
    }

    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
}
