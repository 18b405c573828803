/*
 * Runs the driver app's launch screen. On first start it stores the system volume as a percent,
 * warns on a rooted device, then requests permissions. Once they are granted, the presenter asks
 * whether agreements must be signed: it either opens the agreement web page or goes straight to
 * the local agreement check, which, once agreed, starts speech setup, the upgrade check and a
 * 3-second delayed navigateNext. Sign-in answers fan out through onDriverSigned,
 * onVehicleAgreementStatus and handleDriverDeposit to deposit, signing, waiting or home pages.
 * Upgrade events on the bus hold the delayed launch while an upgrade dialog is up.
 */
package com.t3.adriver.module.launch;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.adriver.module.home.HomeActivity;
import com.t3.audio.AudioClient;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.common.dialog.ExSweetAlertDialog;
import com.t3.lib.common.dialog.TwoSelectorDialog;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.DriverSignEntity;
import com.t3.lib.data.entity.VehicleAgreementInfoEntity;
import com.t3.lib.data.event.UpdateEvent;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.RetrofitRequestTool;
import com.t3.lib.route.LoginRouter;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.PermissionHelper;
import com.t3.lib.utils.RootUtil;
import com.t3.lib.utils.SP;
import com.t3.lib.utils.update.ApkUpdate;
import com.t3.track.Track;
import com.t3.upgrade.entity.UpgradeEntity;
import com.briletia.car.driver.bdttslib.BDTTSManager;
import com.briletia.car.driver.timlib.receiver.ThirdTimRegisterHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * Launch splash screen activity.
 */
public class LaunchActivity extends BaseMvpActivity<LaunchPresenter> implements LaunchContact.View {

    /**
     * Request code for the agreement web page opened by openUserAgreement; its result comes back
     * in onActivityResult, which re-runs the agreement check.
     */
    private static final int REQUEST_CODE_AGREEMENT = 1;

    @Inject
    ConfigRepository configRepository;
    @Inject
    UserRepository userRepository;
    /**
     * Preference store, created in onCreate before runStartupChecks writes the volume to it; later
     * reads of tokens, driver info and the agreement flag all go through it.
     */
    SP sp;

    /**
     * Main-looper handler holding the pending navigateNext; onDestroy clears it so the launch does
     * not fire after the screen is gone.
     */
    private Handler handler;
    /**
     * Set once the delayed launch is posted, so further calls of showAgreementOrStart (dialog
     * dismiss, agreement page result, presenter fallback) do not post a second one.
     */
    private boolean delayScheduled;
    /**
     * True while a forced or optional upgrade dialog is shown; navigateNext does nothing while it
     * is set.
     */
    private boolean upgrading = false;

    private PermissionHelper permissionHelper;
    private ExSweetAlertDialog permissionErrorDialog;
    /**
     * Set only in onDriverSigned for operation type 2; onVehicleAgreementStatus reads it to choose
     * between the entry check and the deposit or signing pages.
     */
    private boolean isUpDriver;
    /**
     * Makes runStartupChecks run once per activity instance, even though both onCreate and
     * onResume call it.
     */
    private boolean startupChecked;

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume this returns at once, because onCreate already ran the checks.
        runStartupChecks();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // Registered here and unregistered in onDestroy, so onUpdateEvent receives upgrade events
        // only while the screen exists.
        EventBus.getDefault().register(this);
        // Must be assigned before runStartupChecks below, which stores the volume in it.
        sp = new SP(this);
        ThirdTimRegisterHelper.initialize(this);
        ThirdTimRegisterHelper.getInstance().registerPush();

        ApkUpdate.getInstance().setUserRepository(userRepository);
        AudioClient.getInstance().init(this);
        runStartupChecks();
    }

    private void runStartupChecks() {
        if (startupChecked) {
            return;
        }
        startupChecked = true;
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            int max = am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
            int current = am.getStreamVolume(AudioManager.STREAM_SYSTEM);
            // Stored as a whole percent using integer division; for example, current 5 of max 15
            // gives 500 / 15 = 33.
            sp.put("system_volume_size", current * 100 / max);
        }
        // On a rooted device, permissions are requested only after the user chooses to continue in
        // the warning dialog.
        if (RootUtil.isRooted()) {
            showRootWarning();
        } else {
            requestPermissions();
        }
    }

    private void updateApk() {
        KLog.d("updateApk : ");
        // Results arrive as UpdateEvent posts, which onUpdateEvent handles.
        ApkUpdate.getInstance().checkUpgrade();
    }

    private void scheduleDelayedLaunch() {
        delayScheduled = true;
        // A new handler is made on each call; the type-3 upgrade path calls this again to post a
        // fresh 3-second launch.
        handler = new Handler(getMainLooper());
        handler.postDelayed(this::navigateNext, 3000);
    }

    /**
     * Chooses exactly one route: request-tool token leads home, a stored driver_token leads to
     * sign-in through the presenter (whose answer finishes), otherwise logout; then finishes.
     * While an upgrade is in progress it does nothing, and a type-3 UpdateEvent posts it again.
     */
    private void navigateNext() {
        if (!upgrading) {
            String token = sp.getString("driver_token");
            DriverEntity driver = sp.getObject("driver_info", DriverEntity.class);
            // The request-tool token is tested first, so a driver holding both tokens goes
            // straight home without signing in.
            if (!TextUtils.isEmpty(RetrofitRequestTool.getToken(sp))) {
                Track.onLogin(driver.uuid, driver.uuid, driver.mobile, "1");
                startActivity(new Intent(this, HomeActivity.class));
            } else if (!TextUtils.isEmpty(token)) {
                // stays until the sign answer routes on (each route finishes this screen), so
                // its requests are not cancelled by this screen's stop
                presenter.signDriver(driver.status);
                return;
            } else {
                LoginRouter.getInstance().logoutAndNavigate(false);
            }
            finish();
        }
    }

    private void showRootWarning() {
        // Cancel leaves the screen and confirm continues to the permission request; both handlers
        // also dismiss the dialog.
        new TwoSelectorDialog(this, "警示",
                "您所使用手机系统已ROOT！存在数据泄露风险。请确认是否在该环境下运行APP？")
                .setCancelClickListener(this::onRootWarningExit)
                .setConfirmClickListener(this::onRootWarningContinue)
                .show();
    }

    private void onRootWarningExit(ExSweetAlertDialog dialog) {
        finish();
        dialog.dismiss();
    }

    private void onRootWarningContinue(ExSweetAlertDialog sweetAlertDialog) {
        requestPermissions();
        sweetAlertDialog.dismiss();
    }

    public void requestPermissions() {
        // The subclass overrides the denied hook so that refused permissions show the
        // retry-or-exit dialog; the helper is kept in a field so onRequestPermissionsResult,
        // onActivityResult and the retry button can reach it.
        permissionHelper = new PermissionHelper(this) {
            @Override
            protected void onPermissionsDenied(String[] permissions) {
                showPermissionFailure(permissions);
            }
        };
        // When all permissions are granted, onPermissionsGranted starts the agreement query; the
        // third callback finishes the activity.
        permissionHelper.requestPermissions(
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_CALL_LOG
                },
                this::onPermissionsGranted,
                this::finish,
                "需要定位权限和存储权限才能正常使用应用"
        );
    }

    private void showAgreementOrStart() {
        // The flag is read fresh on each call, so closing the agreement dialog runs this method
        // again and shows the dialog again for as long as the stored flag stays false.
        Boolean isAgree = sp.getBoolean("LaunchActivity#IS_AGREE_AGREEMENT", false);
        if (!isAgree) {
            UserAgreementDialog dialog = new UserAgreementDialog(this);
            dialog.withDismissListener(this::onAgreementDialogDismissed);
            dialog.show();
        } else if (!delayScheduled) {
            // Speech engine setup runs on its own thread so it does not hold up the launch
            // countdown.
            new Thread(this::initTts).start();
            updateApk();
            scheduleDelayedLaunch();
        }
    }

    private void onAgreementDialogDismissed(DialogInterface dialog) {
        showAgreementOrStart();
    }

    private void initTts() {
        BDTTSManager.init(getApplicationContext());
    }

    protected void showPermissionFailure(String[] permissions) {
        // Built once and reused, so repeated denials show the same dialog instead of stacking new
        // ones.
        if (permissionErrorDialog == null) {
            permissionErrorDialog = new ExSweetAlertDialog(this, ExSweetAlertDialog.AlertDialogType.ERROR_TYPE)
                    .setTitleText("获取权限失败，退出应用？")
                    .setConfirmText("确定")
                    .setCancelText("重试")
                    .setCancelClickListener(this::onPermissionRetry)
                    .setConfirmClickListener(this::onPermissionExit);
        }
        permissionErrorDialog.show();
    }

    private void onPermissionRetry(ExSweetAlertDialog dialog) {
        // Asks the helper to request again; the dialog object is kept for a later denial.
        permissionHelper.retry();
        permissionErrorDialog.dismiss();
    }

    private void onPermissionExit(ExSweetAlertDialog dialog) {
        permissionErrorDialog.dismiss();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removes the pending navigateNext posted through this handler.
            handler.removeCallbacksAndMessages(null);
        }
        if (permissionErrorDialog != null) {
            permissionErrorDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper is null until requestPermissions has run, for example while the root warning
        // is still open.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (permissionHelper != null) {
            permissionHelper.onActivityResult(requestCode, resultCode, data);
        }
        // Returning from the agreement web page resumes the local agreement check and, if the flag
        // is set, the launch.
        if (requestCode == REQUEST_CODE_AGREEMENT) {
            showAgreementOrStart();
        }
    }

    private void onPermissionsGranted() {
        // The presenter answers with openUserAgreement when the server lists agreements to sign,
        // and with showAgreementDialog otherwise.
        presenter.loadSignAgreements();
    }

    @Override
    public void openUserAgreement() {
        // Started for a result with REQUEST_CODE_AGREEMENT, so leaving the page lands in
        // onActivityResult.
        ARouter.getInstance().build("/web/common")
                .withString("common_key_url", ApiConfig.getHomeRuleUrl())
                .withString("common_key_title", "用户服务协议")
                .withBoolean("common_key_launch", true)
                .navigation(this, REQUEST_CODE_AGREEMENT);
    }

    @Override
    public void showAgreementDialog() {
        showAgreementOrStart();
    }

    @Override
    public void onVehicleAgreementStatus(VehicleAgreementInfoEntity entity) {
        // Status 2 leads to the entry check only for an up driver. Status 1 leads to the entry
        // check for an up driver and to the deposit page otherwise. Status 0 opens the signing
        // page with the up-driver flag. Any other status, or status 2 for a driver who is not up,
        // does nothing and leaves the screen open.
        if (entity.status == 2 && isUpDriver) {
            presenter.checkEntry();
        } else {
            if (entity.status == 1) {
                if (isUpDriver) {
                    presenter.checkEntry();
                } else {
                    ARouter.getInstance().build("/app/PayDeposit").navigation();
                    finish();
                }
            } else if (entity.status == 0) {
                ARouter.getInstance().build("/app/sign").withBoolean("isUpDriver", isUpDriver).navigation();
                finish();
            }
        }
    }

    @Override
    public void onDriverSigned(DriverSignEntity entity, int driverStatus) {
        // Operation type 2: driver types 0 and 1 are marked as up driver in the field and both
        // stored flags, then the vehicle agreement status decides the page; other types go to the
        // full deposit page. Operation type 1: types 0 and 1 are routed by the status given to
        // signDriver, and other types go to the entry check, as do all other operation types.
        if (entity.operationType == 2) {
            if (1 == entity.driverType || entity.driverType == 0) {
                isUpDriver = true;
                sp.put("driver_is_codriver", true);
                sp.put("driver_is_up", true);
                getPresenter().loadVehicleAgreementStatus();
            } else {
                ARouter.getInstance().build("/app/PayAllDeposit").navigation();
                finish();
            }
        } else if (entity.operationType == 1) {
            if (1 == entity.driverType || entity.driverType == 0) {
                handleDriverDeposit(driverStatus);
            } else {
                presenter.checkEntry();
            }
        } else {
            presenter.checkEntry();
        }
    }

    @Override
    public void navigateHome() {
        ARouter.getInstance().build("/app/home").navigation();
        finish();
    }

    private void handleDriverDeposit(int driverStatus) {
        LogExtHelper.log("Login", "登陆缴纳保证金界面成功");
        // Status 0 continues to the vehicle agreement check with isUpDriver as set so far; 2 opens
        // the partial deposit page and 1 the full deposit page; any other value leaves the screen
        // as it is.
        if (driverStatus == 0) {
            getPresenter().loadVehicleAgreementStatus();
        } else if (2 == driverStatus) {
            ARouter.getInstance().build("/app/PayPartDeposit").navigation();
            finish();
        } else if (1 == driverStatus) {
            ARouter.getInstance().build("/app/PayAllDeposit").navigation();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        // Types 0 (forced) and 1 (optional) both set upgrading, so the pending navigateNext is
        // skipped; type 3 ends the upgrade and other types are ignored. Main-thread delivery keeps
        // these writes on the same thread as the handler's navigateNext.
        switch (event.type) {
            case 0:
                upgrading = true;
                UpgradeEntity requiredUpgrade = event.upgradeEntity;
                ApkUpdate.getInstance().showForceUpgradeDialog(requiredUpgrade, this);
                break;
            case 1:
                upgrading = true;
                UpgradeEntity optionalUpgrade = event.upgradeEntity;
                ApkUpdate.getInstance().showOptionalUpgradeDialog(optionalUpgrade, this);
                break;
            case 3:
                // Posts a fresh 3-second launch once the upgrade flow clears the flag; with no
                // upgrade shown, the launch posted at the start stands (a second would sign twice).
                if (upgrading) {
                    scheduleDelayedLaunch();
                }
                upgrading = false;
                break;
        }
    }
}
