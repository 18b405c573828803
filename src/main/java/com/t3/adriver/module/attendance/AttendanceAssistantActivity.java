/*
 * Screen that hosts AttendanceAssistantFragment in a container layout and hands its watermark
 * image view to the base activity.
 */
package com.t3.adriver.module.attendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

import org.jetbrains.annotations.Nullable;

public class AttendanceAssistantActivity extends BaseDaggerV1Activity {
    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWatermarkBg;

    public static void start(Context context) {
        Intent intent = new Intent(context, AttendanceAssistantActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns null until ButterKnife.bind in onCreate has run.
     */
    @Override
    protected ImageView getWaterMarkView() {
        return mIvWatermarkBg;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_assistant);
        // Binding must follow setContentView, since the watermark view is looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        replaceFragment(R.id.fragment_container, AttendanceAssistantFragment.newInstance());
    }
}
