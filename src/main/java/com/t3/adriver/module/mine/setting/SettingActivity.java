/*
 * Shows the driver's settings screen, with four order-acceptance switches (appoint, appoint on
 * service, go home, relay), the home address, links to help, about and leave pages, and logout.
 * onResume asks the presenter to load settings, which come back through showSettingInfo. A user
 * toggle sends all four flags to presenter.saveSettings under one channel key, and onSettingSaved
 * or showSettingError use that key to adjust or revert the matching switch. Switches changed from
 * code go through setCheckedNoEvent, so onCheckedChanged reacts only to user taps. New addresses
 * come back from SearchAddressActivity through onActivityResult, and a successful add or edit
 * reloads the settings.
 */
package com.t3.adriver.module.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.kyleduo.switchbutton.SwitchButton;
import com.t3.adriver.R;
import com.t3.adriver.module.attendance.takeleave.TakeLeaveActivity;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.common.dialog.AlertCommonDialog;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.vo.SettingInfoVO;
import com.t3.lib.event.TakePhotoEvent;
import com.t3.lib.event.UserEvent;
import com.t3.lib.route.LoginRouter;
import com.t3.lib.utils.SP;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.utils.WaterMarkUtil;
import com.t3.lib.view.HeadView;
import com.briletia.car.driver.order.search.MapSelectionEntity;
import com.briletia.car.driver.order.search.SearchAddressActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.litepal.crud.DataSupport;

/**
 * 设置页
 */
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements CompoundButton.OnCheckedChangeListener, SettingContract.View {

    /**
     * These keys double as channel ids: one is passed to saveSettings and returned to
     * onSettingSaved and showSettingError, so the four values must stay distinct.
     */
    private static final String OPERATOR_KEY = "operator";
    private static final String SERVICE_OPERATOR_KEY = "serviceOperator";
    private static final String HOME_OPERATOR_KEY = "homeOperator";
    private static final String REPLAY_OPERATOR_KEY = "replayOperator";

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_home_address)
    TextView mTvHomeAddress;
    @BindView(R.id.tv_home_address_tips)
    TextView mTvHomeAddressTips;
    @BindView(R.id.rl_home_address)
    LinearLayout mRlHomeAddress;
    @BindView(R.id.sb_appoint)
    SwitchButton mSbAppoint;
    @BindView(R.id.sb_appoint_on_service)
    SwitchButton mSbAppointOnService;
    @BindView(R.id.sb_relay)
    SwitchButton mSbRelay;
    @BindView(R.id.sb_go_home)
    SwitchButton mSbGoHome;
    @BindView(R.id.rl_logout)
    RelativeLayout mRlLogout;
    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;

    /**
     * Created lazily in showLoading and set to null in hideLoading, so each show after a hide
     * builds a new HUD.
     */
    private KProgressHUD progressHud;

    private MapSelectionEntity selectedAddress;

    @Inject
    UserRepository userRepository;

    /**
     * Assigned in onCreate; it only stores the "orderHomeBack" flag, which is cleared whenever
     * go-home has to be turned off.
     */
    SP sp;

    /**
     * Makes the watermark draw once per activity instance even though onResume runs on every
     * return to the screen.
     */
    private boolean waterMarkPending = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Binding has to come first, because the switch fields are null until ButterKnife fills
        // them and the listener registration below would fail.
        ButterKnife.bind(this);
        registerSwitchListeners();

        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        sp = new SP(this);
    }

    private void registerSwitchListeners() {
        mSbRelay.setOnCheckedChangeListener(this);
        mSbAppoint.setOnCheckedChangeListener(this);
        mSbAppointOnService.setOnCheckedChangeListener(this);
        mSbGoHome.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the leave page or from address search shows
        // current server state.
        presenter.loadSettingInfo();

        showWaterMark();
    }

    @OnClick({R.id.as_rl_help, R.id.as_rl_about, R.id.rl_ask_for_leave, R.id.rl_home_address, R.id.rl_logout, 2131363021})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.as_rl_about:

                //关于
                WebActivity.start(this, ApiConfig.getAboutUrl(), "关于");
                break;
            case R.id.as_rl_help:

                //新手指引
                WebActivity.start(this, ApiConfig.getNewHandUrl(), "新手指引");
                break;
            case R.id.rl_ask_for_leave:
                TakeLeaveActivity.start(this);
                break;
            case R.id.rl_home_address:

                // When setting the address is not allowed, the dialog shows the canNotSetMsg text
                // from the loaded SettingInfoVO, which must already be present.
                if (presenter.canSetHomeAddress()) {
                    openSearchAddress();
                } else {
                    CommonDialog.Builder builder = new CommonDialog.Builder(this);
                    builder.setContent(presenter.getSettingInfo().canNotSetMsg);
                    builder.setRightBtnText(getString(R.string.dialog_know));
                    builder.build();
                }
                break;
            case R.id.rl_logout:

                showLogoutDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSettingInfo(UserEvent event) {
        // Type 2 closes the screen. Type 6 carries the new AddressEntity in obj1, which is written
        // into the cached settings and redrawn without a network call.
        if (event.type == 2) {
            finish();
        } else if (event.type == 6) {
            //事件携带新的家庭地址,刷新界面
            SettingInfoVO vo = presenter.getSettingInfo();
            // If settings have not loaded yet, the event is dropped; the next loadSettingInfo
            // brings the address anyway.
            if (vo != null) {
                vo.driverAddress = (AddressEntity) event.obj1;
                showSettingInfo(vo);
            }
        }
    }

    /**
     * 显示退出对话框
     */
    public void showLogoutDialog() {
        AlertCommonDialog.Builder builder = new AlertCommonDialog.Builder(this);
        builder.setTitle("退出登陆")
                .setContent("您确定退出登陆吗？")
                .setLeftBtnText("取消")
                .setRightBtnText("确定")
                .setRightClickCallBack(s -> {
                    // The callback's string is passed on, but logout ignores it and only asks the
                    // presenter.
                    logout(s);
                }).build();
    }

    private void logout(String channel) {
        presenter.logout();
    }

    /**
     * 显示未设置地址对话框
     */
    public void showHomeAddressDialog(String title, boolean isCanSet) {
        AlertCommonDialog.Builder builder = new AlertCommonDialog.Builder(this);
        builder.setTitle("设置地址")
                .setContent(title)
                .setLeftBtnText("取消")
                .setRightBtnText("设置")
                .setRightClickCallBack(s -> {
                    onHomeAddressConfirmed(s);
                }).build();
    }

    private void onHomeAddressConfirmed(String channel) {
        openSearchAddress();
    }

    private void openSearchAddress() {
        //搜索地址
        SearchAddressActivity.start(this,true);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.sb_appoint:
                updateAppoint();
                break;
            case R.id.sb_appoint_on_service:
                updateAppointOnService();
                break;
            case R.id.sb_go_home:
                updateGoHome();
                break;
            case R.id.sb_relay:
                updateRelay();
                break;
        }
    }

    private void updateRelay() {
        // Until settings have loaded, the tap is undone without an event, so nothing is saved
        // against unknown server state.
        if (presenter.getSettingInfo() == null) {
            mSbRelay.setCheckedNoEvent(!mSbRelay.isChecked());
            return;
        }

        // Every save sends all four flags as 1 or 0 and a trailing 0, not just the switch that
        // changed.
        int appoint = mSbAppoint.isChecked() ? 1 : 0;
        int appointOnService = mSbAppointOnService.isChecked() ? 1 : 0;
        int goHome = mSbGoHome.isChecked() ? 1 : 0;
        int relay = mSbRelay.isChecked() ? 1 : 0;
        presenter.saveSettings(REPLAY_OPERATOR_KEY, appoint, appointOnService, goHome, relay, 0);
    }

    private void updateAppoint() {
        if (presenter.getSettingInfo() == null) {
            mSbAppoint.setCheckedNoEvent(!mSbAppoint.isChecked());
            return;
        }

        int appoint = mSbAppoint.isChecked() ? 1 : 0;

        int appointOnService = mSbAppointOnService.isChecked() ? 1 : 0;
        int relay = mSbRelay.isChecked() ? 1 : 0;
        int goHome = mSbGoHome.isChecked() ? 1 : 0;
        // Turning appoint off forces appointOnService to 0 in the request. For example, appoint
        // off with service on saves (0, 0, goHome, relay); onSettingSaved then clears the service
        // switch.
        int operatorOn = appoint;
        if (appoint == 0) {
            operatorOn = 0;
            appointOnService = 0;
        }
        presenter.saveSettings(OPERATOR_KEY, operatorOn, appointOnService, goHome, relay, 0);
    }

    private void updateAppointOnService() {
        if (presenter.getSettingInfo() == null) {
            mSbAppointOnService.setCheckedNoEvent(!mSbAppointOnService.isChecked());
            return;
        }
        // The on-service switch only takes effect while appoint is on, and it sends appoint as a
        // literal 1; otherwise the tap is reverted.
        if (mSbAppoint.isChecked()) {
            int appointOnService = mSbAppointOnService.isChecked() ? 1 : 0;
            int relay = mSbRelay.isChecked() ? 1 : 0;
            int goHome = mSbGoHome.isChecked() ? 1 : 0;
            presenter.saveSettings(SERVICE_OPERATOR_KEY, 1, appointOnService, goHome, relay, 0);
        } else {
            mSbAppointOnService.setCheckedNoEvent(!mSbAppointOnService.isChecked());
        }
    }

    private void updateGoHome() {
        if (presenter.getSettingInfo() == null) {
            mSbGoHome.setCheckedNoEvent(!mSbGoHome.isChecked());
            return;
        }
        // Go-home needs a home address. Without one, the switch is reverted and a dialog offers to
        // open address search.
        if (presenter.getSettingInfo().driverAddress == null) {
            mSbGoHome.setCheckedNoEvent(!mSbGoHome.isChecked());
            showHomeAddressDialog("您还未设置家庭地址", false);
        } else {
            int appoint = mSbAppoint.isChecked() ? 1 : 0;
            int appointOnService = mSbAppointOnService.isChecked() ? 1 : 0;
            int goHome = mSbGoHome.isChecked() ? 1 : 0;
            int relay = mSbRelay.isChecked() ? 1 : 0;
            presenter.saveSettings(HOME_OPERATOR_KEY, appoint, appointOnService, goHome, relay, 0);
        }
    }

    //退出登录成功
    @Override
    public void onLogoutSuccess(String channel) {
        // Runs after the presenter's logout succeeded: it clears local user state, navigates to
        // login and closes this screen.
        userRepository.logout();

        LoginRouter.getInstance().logoutAndNavigate(false);
        finish();
    }


    //显示当前配置
    @Override
    public void showSettingInfo(SettingInfoVO entity) {
        // A flag value of 1 means on; the no-event setters keep this refresh from starting save
        // requests.
        mSbAppoint.setCheckedNoEvent(entity.appointOn == 1);
        mSbAppointOnService.setCheckedNoEvent(entity.appointServiceOn == 1);
        mSbGoHome.setCheckedNoEvent(entity.appointHomeOn == 1);
        mSbRelay.setCheckedNoEvent(entity.relayOn == 1);
        // With no address, the row and its tip are hidden, the stored go-home flag is cleared and
        // TakePhotoEvent(5) is posted, the same event sent when go-home is saved as off.
        if (entity.driverAddress == null) {
            mRlHomeAddress.setVisibility(View.GONE);
            mTvHomeAddressTips.setVisibility(View.GONE);
            //未设置地址时关掉归家
            {
                sp.put("orderHomeBack",false);
                EventBus.getDefault().post(new TakePhotoEvent(5));
            }
        } else {
            mRlHomeAddress.setVisibility(View.VISIBLE);
            // The tip is only hidden when the presenter allows setting the address; otherwise its
            // visibility is left as it was.
            if (presenter.canSetHomeAddress()) {
                mTvHomeAddressTips.setVisibility(View.GONE);
            }
            mTvHomeAddress.setText(entity.driverAddress.address);
        }
    }


    @Override
    public void onSettingSaved(String key, String message) {
        // Reacts only after a successful save; the switch the user flipped already shows the new
        // state.
        switch (key) {
            case OPERATOR_KEY:
                // Keeps the UI in line with the request, which sent appointOnService as 0 when
                // appoint was off.
                if (!mSbAppoint.isChecked()) {
                    mSbAppointOnService.setCheckedNoEvent(false);
                }
                break;
            case REPLAY_OPERATOR_KEY:
                if (!mSbRelay.isChecked()) {
                    mSbRelay.setCheckedNoEvent(false);
                }
                break;
            case HOME_OPERATOR_KEY:
                // Posts TakePhotoEvent(4) when go-home was saved on and 5 when it was saved off.
                if (mSbGoHome.isChecked()){
                    EventBus.getDefault().post(new TakePhotoEvent(4));
                }else {
                    EventBus.getDefault().post(new TakePhotoEvent(5));
                }
                break;
        }
    }

    @Override
    public void showSettingError(String channel) {
        // The user's toggle already flipped the switch before the request, so on failure the
        // switch with the matching channel is flipped back.
        if (TextUtils.equals(OPERATOR_KEY, channel)) {
            //如果保存接单配置接口请求网络失败, cb置反
            mSbAppoint.setCheckedNoEvent(!mSbAppoint.isChecked());
        } else if (TextUtils.equals(SERVICE_OPERATOR_KEY, channel)) {
            mSbAppointOnService.setCheckedNoEvent(!mSbAppointOnService.isChecked());
        } else if (TextUtils.equals(HOME_OPERATOR_KEY, channel)) {
            // A failed go-home change also clears the stored flag and posts TakePhotoEvent(5),
            // whichever direction was attempted.
            mSbGoHome.setCheckedNoEvent(!mSbGoHome.isChecked());
            //状态切换失败
            {
                sp.put("orderHomeBack",false);
                EventBus.getDefault().post(new TakePhotoEvent(5));
            }
        } else if (TextUtils.equals(REPLAY_OPERATOR_KEY, channel)) {
            mSbRelay.setCheckedNoEvent(!mSbRelay.isChecked());
        }
    }

    @Override
    public void onAddAddressSuccess(String channel) {
        // Shows the channel text as a toast, then reloads so the address row shows the saved
        // address.
        ToastUtil.getInstance().show(channel);
        presenter.loadSettingInfo();

    }

    @Override
    public void onEditAddressSuccess(String channel) {
        ToastUtil.getInstance().show(channel);
        presenter.loadSettingInfo();

    }

    private void showWaterMark() {
        if (waterMarkPending) {
            // Needs the injected userRepository, whose driver number becomes the watermark text;
            // injection happens before onResume.
            WaterMarkUtil.addWaterMark(this, getWaterMarkView(), userRepository.getDriverNo(), getWaterMarkPadding());
            waterMarkPending = false;
        }
    }

    /**
     * Overridable hooks that supply the target view and the padding to WaterMarkUtil.
     */
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }

    protected float getWaterMarkPadding() {
        return getResources().getDimension(R.dimen.water_marker_padding);
    }

    /**
     * cancelable only matters when a new HUD is created; an existing HUD keeps its earlier
     * setting.
     */
    public void showLoading(boolean cancelable) {
        if (progressHud == null) {
            progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .setCancellable(cancelable);
        }

        if (progressHud != null && !progressHud.isShowing()) {
            progressHud.show();
        }
    }

    public void hideLoading() {
        if (progressHud != null && progressHud.isShowing()) {
            // Dropping the reference makes the next showLoading build a fresh HUD.
            progressHud.dismiss();
            progressHud = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 289 with RESULT_OK and non-null data. All stored
        // MapSelectionEntity rows are deleted before the address is read.
        if (requestCode == 289 && resultCode == Activity.RESULT_OK && data != null) {
            DataSupport.deleteAll(MapSelectionEntity.class);
            AddressEntity address = (AddressEntity) data.getSerializableExtra("intent_get_location_ok");
            //添加或者更新地址
            SettingInfoVO settingInfo = presenter.getSettingInfo();
            // If settings have not loaded, the picked address is discarded, because add and edit
            // cannot be told apart.
            if (settingInfo == null) {
                return;
            }
            // Adds when no address exists yet and edits otherwise; either success reloads settings
            // through onAddAddressSuccess or onEditAddressSuccess.
            if (settingInfo.driverAddress == null) {
                presenter.addAddress(address);
            } else {
                presenter.editAddress(address);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters and dismisses any showing HUD before super, so no event arrives and no
        // dialog window outlives the destroyed activity.
        EventBus.getDefault().unregister(this);
        hideLoading();
        super.onDestroy();
    }

}
