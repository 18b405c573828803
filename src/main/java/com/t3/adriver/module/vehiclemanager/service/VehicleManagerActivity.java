/*
 * Shows the management screen for one vehicle: it picks a fragment by the vehicle's binding state,
 * titles the header with the plate number, and shows a verification banner driven by the driver's
 * auth state from the injected user repository. The plate and state come from the launch intent
 * built by start, or from the saved bundle after recreation, and onSaveInstanceState writes them
 * back under the same keys. The bind fragment can retitle the header through onTitleChanged.
 */
package com.t3.adriver.module.vehiclemanager.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.githang.statusbar.StatusBarCompat;
import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.view.HeadView;

import org.jetbrains.annotations.Nullable;

public class VehicleManagerActivity extends BaseDaggerV1Activity implements BindVehicleFragment.FragmentCallBack {
    /**
     * Keys shared by the launch intent and the saved-instance bundle, so onCreate reads either
     * source the same way.
     */
    private static final String PLATE_NUM_KEY = "plateNum";
    private static final String VEHICLE_BINDING_STATE_KEY = "vehicleBindingState";

    public static final int STATE_UNBOUND = 0;//当前车辆未绑定
    public static final int STATE_BINDING = 1;//当前车辆绑定中
    public static final int STATE_BOUND = 2;//当前车辆已绑定

    @BindView(R.id.head_view)
    HeadView mHeadView;

    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;

    @BindView(R.id.fl_verify)
    FrameLayout flVerify;
    @BindView(R.id.tv_verify_status)
    TextView tvVerifyStatus;
    @BindView(R.id.iv_go)
    ImageView ivGoAuth;

    private String plateNum;
    private int bindingState;
    private int pendingState;

    /**
     * bindingState should be one of the STATE_ constants, since onCreate adds no fragment for any
     * other value.
     */
    public static void start(Context context, String plateNumber, int bindingState) {
        Intent starter = new Intent(context, VehicleManagerActivity.class);
        starter.putExtra(PLATE_NUM_KEY, plateNumber);
        starter.putExtra(VEHICLE_BINDING_STATE_KEY, bindingState);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_manager);
        StatusBarCompat.setStatusBarColor(this, resolveColor(R.color.white));
        // Views must be bound here, before updateVerifyView touches them.
        ButterKnife.bind(this);

        // userRepository is filled by the injector before onCreate runs; a null driver leaves the
        // banner as the layout defines it.
        updateVerifyView(userRepository.getDriverEntity());

        // A saved bundle wins over the intent so the plate and state survive recreation; an intent
        // without the state extra falls back to STATE_BINDING.
        if (savedInstanceState != null) {
            plateNum = savedInstanceState.getString(PLATE_NUM_KEY);
            bindingState = savedInstanceState.getInt(VEHICLE_BINDING_STATE_KEY);
        } else {
            plateNum = getIntent().getStringExtra(PLATE_NUM_KEY);
            bindingState = getIntent().getIntExtra(VEHICLE_BINDING_STATE_KEY, STATE_BINDING);
        }
        // Unbound gets its own fragment; binding and bound share the bind fragment, which receives
        // the state to tell them apart.
        if (bindingState == STATE_UNBOUND) {
            replaceFragment(R.id.fragment_container, UnbindVehicleFragment.newInstance());
        } else if (bindingState == STATE_BINDING || bindingState == STATE_BOUND) {
            replaceFragment(R.id.fragment_container, BindVehicleFragment.newInstance(plateNum, bindingState));
        }

        mHeadView.setTitle(plateNum);
        mHeadView.setBackgroundColor(resolveColor(R.color.white));
    }

    /**
     * Maps auth state to banner visibility: 0, -1 and 3 show banner and arrow, 1 shows the banner
     * without the arrow, and 2 or any other value hides the banner; the status text is set in
     * every non-null case.
     */
    private void updateVerifyView(DriverEntity driverEntity) {
        if (driverEntity == null) return;
        switch (driverEntity.driverAuthState) {
            case 0:
            case -1:
                ivGoAuth.setVisibility(View.VISIBLE);
                flVerify.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivGoAuth.setVisibility(View.GONE);
                flVerify.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivGoAuth.setVisibility(View.VISIBLE);
                flVerify.setVisibility(View.VISIBLE);
                break;
            case 2:
            default:
                flVerify.setVisibility(View.GONE);
                break;
        }
        tvVerifyStatus.setText(driverEntity.authStatusString());
        // State 1 gets no click handler, so that banner is not tappable; every other state,
        // including ones with a hidden banner, gets the route.
        if (driverEntity.driverAuthState == 1) return;
        flVerify.setOnClickListener(VehicleManagerActivity::onVerifyClick);
    }

    /**
     * Static so it can serve as a method-reference listener; it opens the verification screen by
     * its ARouter path.
     */
    private static void onVerifyClick(View view) {
        ARouter.getInstance().build("/app/VerifiedStartActivity").navigation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PLATE_NUM_KEY, plateNum);
        outState.putInt(VEHICLE_BINDING_STATE_KEY, bindingState);
    }

    private int resolveColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }

    /**
     * Called by the bind fragment to retitle the header, replacing the plate number set in
     * onCreate.
     */
    @Override
    public void onTitleChanged(String title) {
        mHeadView.setTitle(title);
    }

    public DriverEntity showWaterMark() {
        return userRepository.getDriverEntity();
    }
}
