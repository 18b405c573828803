/*
 * Host screen for one of three lists. The type arrives as an int extra, picks the header title and
 * is passed on to LeaveListFragment, which is placed in the fragment container.
 */
package com.t3.adriver.module.attendance.leaveList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.view.HeadView;

/**
 * 请假列表
 */

public class LeaveListActivity extends BaseDaggerV1Activity {


    /**
     * These values match the switch cases in onCreate and are what callers pass to start.
     */
    public static int LIST_TYPE_LEAVE = 1;
    public static int LIST_TYPE_SUPPLEMENT = 2;
    public static int LIST_TYPE_COMPENSATION = 3;
    private static final String EXTRA_LIST_TYPE = "list_type";

    @BindView(R.id.head_view)
    HeadView mHeadView;
    //水印背景
    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;
    private LeaveListFragment fragment;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, LeaveListActivity.class);
        intent.putExtra(EXTRA_LIST_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen reuses the ask-for-leave layout, which must contain head_view,
        // iv_watermark_bg and fragment_container.
        setContentView(R.layout.activity_ask_for_leave);
        ButterKnife.bind(this);

        // A missing extra reads as 0, which matches no case, so the title stays at the layout
        // default while the fragment still receives 0.
        int type = getIntent().getIntExtra(EXTRA_LIST_TYPE, 0);
        switch (type) {
            case 1:
                mHeadView.setTitle(R.string.leave_list);
                break;
            case 2:
                mHeadView.setTitle(R.string.supplement_list);
                break;
            case 3:
                mHeadView.setTitle(R.string.compensation_list);
                break;
        }

        // The field is null on every fresh instance, so a recreated activity builds and installs a
        // new fragment.
        if (fragment == null) {
            fragment = LeaveListFragment.newInstance(getIntent().getIntExtra(EXTRA_LIST_TYPE, 0));
            replaceFragment(R.id.fragment_container, fragment);

        }


    }

    @Override
    protected ImageView getWaterMarkView() {
        // Supplies the bound watermark image to the base activity.
        return mIvWaterMarkBg;
    }

}
