/*
 * Hosts ApplyCompensationFragment under a header titled from apply_compensation and guards leaving
 * the screen. Both the header's left button and a back press open a confirmation dialog, and only
 * that dialog's right button finishes the activity. Activity results are forwarded to every
 * fragment in the support fragment manager, so the hosted fragment receives them too.
 */
package com.t3.adriver.module.attendance.compensation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.view.HeadView;

import org.jetbrains.annotations.Nullable;

public class ApplyCompensationActivity extends BaseDaggerV1Activity {

    private ApplyCompensationFragment fragment;
    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;
    @BindView(R.id.head_view)
    HeadView mHeadView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ApplyCompensationActivity.class));
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_for_leave);
        ButterKnife.bind(this);

        // The field starts null on each new activity instance, so a fresh fragment is added here
        // and a reference to it is kept.
        if (fragment == null) {
            fragment = ApplyCompensationFragment.newInstance();
            replaceFragment(R.id.fragment_container, fragment);
        }
        mHeadView.setTitle(R.string.apply_compensation);
        mHeadView.setOnLeftClickListener(this::onHeadLeftClick);
    }

    private void onHeadLeftClick(View view) {
        showWaterMark();
    }

    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
    @Override
    protected boolean onBackPressedImpl() {
        // Back shows the same exit dialog as the header's left button and returns true.
        showWaterMark();
        return true;
    }

    private void showWaterMark() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle(getString(R.string.sure_to_out));
        builder.setContent(getString(R.string.apply_leave_hint));
        builder.setRightBtnText(getString(R.string.change_submit));
        // Confirming runs onExitConfirmed, which finishes the activity and ignores its String
        // argument; the cancel button has no callback set here.
        builder.setRightClickCallBack(this::onExitConfirmed);
        builder.setLeftBtnText(getString(R.string.dlg_offline_btn_cancel));
        builder.build();
    }
    private void onExitConfirmed(String msg) {
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getFragments() is checked for null and emptiness before the loop, and each fragment gets
        // the same request code, result code and data.
        if(getSupportFragmentManager().getFragments()!=null&&getSupportFragmentManager().getFragments().size()>0){
            for(Fragment fragment:getSupportFragmentManager().getFragments()){
                fragment.onActivityResult(requestCode,resultCode,data);
            }
        }
    }
}
