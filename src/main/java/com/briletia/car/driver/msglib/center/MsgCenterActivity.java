package com.briletia.car.driver.msglib.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.utils.TrackUtil;
import com.t3.lib.view.HeadView;
import com.briletia.car.driver.msglib.R;

import org.jetbrains.annotations.Nullable;

/**
 * 消息中心Activity
 */
@Route(path = "/message/msg_center")
public class MsgCenterActivity extends BaseDaggerV1Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MsgCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * These codes must match MsgCenterItemEntity.noticeType and are passed to
     * NotifyListActivity.start. The fragment's switch only handles 1, 2 and 3.
     */
    public static final int POLICY_TYPE = 1;
    public static final int NOTICE_TYPE_FOUR = 4;
    public static final int TRAIN_TYPE = 2;
    public static final int OTHER_TYPE = 3;

    /**
     * Event names for TrackUtil.trackMenuClick, sent when the matching entry is tapped.
     */
    public static final String POLICY_NOTICE_TRACK = "policy_notice";
    public static final String TRAIN_NOTICE_TRACK = "train_notice";
    public static final String OTHER_NOTICE_TRACK = "other_notice";


    /**
     * This must run after setContentView, or findViewById returns null. The watermark view is
     * handed to the base class through getWaterMarkView.
     */
    private void showWaterMark() {
        headView = findViewById(R.id.head_view);
        watermarkView = findViewById(R.id.iv_watermark_bg);
        headView.setRightTxtVisibility(false);
    }

    /**
     * A MsgCenterFragment restored by super.onCreate is reported here. That sets the field before
     * the null check in onCreate.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MsgCenterFragment) {
            msgCenterFragment = (MsgCenterFragment) fragment;
        }
    }

    @Override
    protected ImageView getWaterMarkView() {
        return watermarkView;
    }

    private HeadView headView;

    private ImageView watermarkView;

    private MsgCenterFragment msgCenterFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center);
        showWaterMark();
        // A fresh fragment is added only when none was restored, so recreation does not build a
        // second copy.
        if (msgCenterFragment == null) {
            replaceFragment(R.id.fragment_container, MsgCenterFragment.newInstance());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TrackUtil.trackQuit(this);

    }
}
