/*
 * Opens either the attendance calendar home page or a leave date picker, chosen by an int type
 * extra, and hosts the matching fragment in one container. The static start overloads write the
 * type extra. For the leave picker they also write the date type and, when started from a
 * fragment, the leave flag, then launch for a result under REQUEST_CODE. onCreate reads the same
 * extras back to set the header text and choose the fragment. The header's right-side click opens
 * the attendance rule web page.
 */
package com.t3.adriver.module.attendance.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.adriver.module.attendance.calendar.home.AttendanceHomeFragment;
import com.t3.adriver.module.attendance.calendar.leave.LeaveSelectFragment;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.base.BaseActivity;
import com.t3.lib.view.HeadView;

/**
 * @description: 考勤管理入口
 */
public class AttendanceCalendarActivity extends BaseActivity {

    /**
     * Page type values carried in the private type extra; onCreate treats any value other than
     * TYPE_ATTENDANCE as the leave picker.
     */
    public static final int TYPE_ATTENDANCE = 0;
    public static final int TYPE_LEAVE_SELECT = 1;
    /**
     * Request code used by both start overloads when launching the leave picker, so callers
     * compare results against this value.
     */
    public static final int REQUEST_CODE = 10010;
    /**
     * Extra keys shared with other classes; of these, only IS_LEAVE_KEY and DATE_TYPE_KEY are read
     * in this activity.
     */
    public static final String IS_LEAVE_KEY = "is_leave";
    public static final String START_TIME_KEY = "start_time";
    public static final String END_TIME_KEY = "end_time";
    public static final String ATTENDANCE_DAYS_KEY = "attendance_days";
    public static final String ATTENDANCE_LIST_DAYS_KEY = "attendance_list_days";

    public static final String DATE_TYPE_KEY = "date_type";
    /**
     * Kept private, so callers choose the page only through the start methods.
     */
    private static final String ATTENDANCE_TYPE_KEY = "ATTENDANCE_TYPE";
    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;
    @BindView(R.id.head_view)
    HeadView mHeadView;

    /**
     * From an activity, the leave picker is launched for a result and the home page is started
     * plainly; the leave flag is never written here, so onCreate reads it as false and shows the
     * make-up title.
     */
    public static void start(Activity context, int type, @Nullable String datetype) {
        Intent intent = new Intent(context, AttendanceCalendarActivity.class);
        intent.putExtra(ATTENDANCE_TYPE_KEY, type);
        if (type == TYPE_LEAVE_SELECT) {
            intent.putExtra(DATE_TYPE_KEY, datetype);
            context.startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * @param isLeave  是否是请假开关
     */
    public static void start(Fragment context, int type, @Nullable String datetype, boolean isLeave) {
        // Launching through the fragment delivers the result to the fragment's own
        // onActivityResult, not only to the host activity's.
        Intent intent = new Intent(context.getActivity(), AttendanceCalendarActivity.class);
        intent.putExtra(ATTENDANCE_TYPE_KEY, type);
        if (type == TYPE_LEAVE_SELECT) {
            intent.putExtra(DATE_TYPE_KEY, datetype);
            intent.putExtra(IS_LEAVE_KEY, isLeave);
            context.startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_home);
        ButterKnife.bind(this);
        // A missing type extra falls back to the home page.
        int pageType = getIntent().getIntExtra(ATTENDANCE_TYPE_KEY, TYPE_ATTENDANCE);
        if (pageType == TYPE_ATTENDANCE) {
            mHeadView.setRightTxtVisibility(true);
            mHeadView.setRightTxt("考勤规则");
            replaceFragment(R.id.fragment_container, AttendanceHomeFragment.newInstance());
        } else {
            // dateType may be null, since start accepts null, and it is passed to the fragment
            // unchanged.
            String dateType = getIntent().getStringExtra(DATE_TYPE_KEY);
            boolean isLeave = getIntent().getBooleanExtra(IS_LEAVE_KEY, false);
            if (isLeave) {
                mHeadView.setTitle("请假时间选择");
            } else {
                mHeadView.setTitle("补假时间选择");
            }
            replaceFragment(R.id.fragment_container, LeaveSelectFragment.newInstance(dateType, isLeave));
        }
        // The listener is set for both page types, but the right text is made visible only on the
        // home page.
        mHeadView.setOnRightClickListener(this::onRightClick);
    }

    private void onRightClick(View view) {
        WebActivity.start(this, ApiConfig.getAttendanceRuleUrl(), "考勤规则");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
