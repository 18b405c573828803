/*
 * Opens the leave history screen: start launches the activity, onCreate inflates a layout with a
 * fragment container and a watermark image and puts one TakeLeaveHistoryFragment into the
 * container, and getWaterMarkView hands the bound image back to the base activity.
 */
package com.t3.adriver.module.attendance.takeleave.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

import org.jetbrains.annotations.Nullable;

public class TakeLeaveHistoryActivity extends BaseDaggerV1Activity {


    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;

    private TakeLeaveHistoryFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TakeLeaveHistoryActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_leave_history);
        ButterKnife.bind(this);

        // When the system recreates the activity, the fragment manager reattaches the old fragment
        // during super.onCreate. That runs onAttachFragment and fills this field, so the check
        // avoids adding a second copy.
        if (fragment == null) {
            fragment = TakeLeaveHistoryFragment.newInstance();
            replaceFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof TakeLeaveHistoryFragment) {
            this.fragment = (TakeLeaveHistoryFragment) fragment;
        }
    }

    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
}
