/*
 * Base AppCompat activity that logs its lifecycle, shows toasts and a single progress HUD, swaps
 * fragments, toggles groups of views and runs a runtime-permission flow. The permission flow spans
 * several callbacks that share state in fields: checkAndRequestPermissions stores the pending list
 * and the granted and denied actions, onRequestPermissionsResult runs the granted action or shows
 * a failure dialog, and that dialog either runs the denied action or opens the app settings
 * screen, whose return in onActivityResult rechecks the pending list. A later call to
 * checkAndRequestPermissions replaces the stored actions of an earlier one.
 */
package com.t3.lib.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.AnimRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.t3.lib.common.dialog.ExSweetAlertDialog;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.view.loadingview.LoadingView;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLibActivity extends AppCompatActivity {

    protected LoadingView loadingView = null;
    /**
     * Request code that ties the system permission result back to this flow.
     */
    private static final int REQUEST_PERMISSIONS = 1001;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lifecycle step is logged under the concrete subclass name.
        LogExtHelper.log(this.getClass().getSimpleName(), "onCreate");
    }

    protected void onResume() {
        super.onResume();
        LogExtHelper.log(this.getClass().getSimpleName(), "onResume");
    }

    protected void onPause() {
        super.onPause();
        LogExtHelper.log(this.getClass().getSimpleName(), "onPause");
    }

    protected void onDestroy() {
        super.onDestroy();
        LogExtHelper.log(this.getClass().getSimpleName(), "onDestroy");
        // Dismisses any HUD still showing when the activity is destroyed.
        hideProgress();
    }

    public void showToast(int messageId) {
        ToastUtil.getInstance().showById(messageId);
    }

    public void showToast(String msg) {
        ToastUtil.getInstance().show(msg);
    }


    private KProgressHUD progressHud;
    /**
     * The cancellable flag is applied only when the HUD is built, so while an earlier HUD is still
     * held a new isCancelable value is ignored; hideProgress clears it so the next call uses the
     * new value.
     */
    public void showProgress(boolean isCancelable) {
        if (progressHud == null) {
            progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .setCancellable(isCancelable);
        }

        if (progressHud != null && !progressHud.isShowing())
            progressHud.show();
    }

    public void hideProgress() {
        // A HUD the user has cancelled is no longer showing, so it stays cached and is shown again
        // by the next showProgress.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
            progressHud = null;
        }
    }



    protected void addFragment(@IdRes int containerViewId, Fragment fragment) {
        FragmentTransaction sft = getSupportFragmentManager().beginTransaction();
        sft.add(containerViewId, fragment);
        // commitAllowingStateLoss allows the change after state is saved, but it may be lost if
        // the activity is recreated.
        sft.commitAllowingStateLoss();
    }

    protected void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
        FragmentTransaction sft = getSupportFragmentManager().beginTransaction();
        sft.replace(containerViewId, fragment);
        sft.commitAllowingStateLoss();
    }

    protected void replaceFragmentWithAnim(@IdRes int containerViewId, Fragment fragment, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        FragmentTransaction sft = getSupportFragmentManager().beginTransaction();
        sft.replace(containerViewId, fragment);
        sft.commitAllowingStateLoss();
    }


    /**
     * Stored so the asynchronous result, dialog and settings callbacks can reach the arguments of
     * the last request.
     */
    private Action permissionGrantedAction;
    private Action permissionDeniedAction ;
    private String permissionRationale;
    /**
     * 动态请求相关权限，如果相关权限都允许，则直接执行permissionGrantedAction，否则执行permissionDeniedAction
     * @param permissions 需要请求的权限
     * @param permissionGrantedAction 允许动态权限后需要执行的逻辑
     * @param permissionDeniedAction 拒绝动态权限后需要执行的逻辑
     * @param rationale 拒绝时提示的原因
     */
    public void checkAndRequestPermissions(String[] permissions, Action permissionGrantedAction, Action permissionDeniedAction, String rationale){
        // Reset so a previous request's list does not carry into this one; it stays null when
        // every permission is already granted.
        pendingPermissions = null;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                //未获得权限
                if (pendingPermissions == null) {
                    pendingPermissions = new ArrayList<>();
                }
                pendingPermissions.add(permission);
            }
        }
        if (pendingPermissions != null) {//需要请求权限
            boolean shouldShowRequestPermissionRationale = false;

            // One permission needing an explanation is enough to show the rationale dialog first.
            for (String permission : pendingPermissions) {
                if(ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    //需要向用户说明申请原因
                    shouldShowRequestPermissionRationale = true;
                    break;
                }
            }
            // Stored only when a request is needed; on the already-granted path the previous
            // actions are kept and the given action runs immediately.
            this.permissionGrantedAction = permissionGrantedAction;
            this.permissionDeniedAction = permissionDeniedAction;
            this.permissionRationale = rationale;
            if (shouldShowRequestPermissionRationale){
                // The system request is issued only after the user confirms this dialog; no cancel
                // listener is set here.
                ExSweetAlertDialog warningDialog = new ExSweetAlertDialog(this, ExSweetAlertDialog.AlertDialogType.NORMAL_TYPE)
                        .setTitleText("权限申请")
                        .setContentText(rationale)
                        .setConfirmClickListener(sweetAlertDialog -> {
                            retryPermissionRequest(sweetAlertDialog);
                        });
                warningDialog.show();
            }else{
                ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[0]), REQUEST_PERMISSIONS);
            }

        }else{
            //无需动态权限，查看执行permissionGrantedAction
            if (permissionGrantedAction != null){
                // Runs synchronously on the calling thread; an exception is printed rather than
                // propagated.
                try {
                    permissionGrantedAction.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    private  void retryPermissionRequest(ExSweetAlertDialog warningDialog){
        // Asks again for the same pending list, then closes the rationale dialog.
        ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[0]), REQUEST_PERMISSIONS);
        warningDialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS){
            boolean allPermissionGranted = true;
            // Any single denial makes the result fail; an empty grantResults array leaves the flag
            // true, so the granted action runs.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionGranted = false;
                }
            }
            if (allPermissionGranted){
                //权限已授权,执行用户逻辑
                if (permissionGrantedAction != null){
                    try {
                        permissionGrantedAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }else{
                //权限结果提示

                ExSweetAlertDialog warningDialog = new ExSweetAlertDialog(this, ExSweetAlertDialog.AlertDialogType.ERROR_TYPE)
                        .setTitleText("权限申请失败")
                        .setContentText(permissionRationale+"\n是否前往设置？")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .setConfirmClickListener(sweetAlertDialog -> {
                            openSettingsFromDialog(sweetAlertDialog);
                        })
                        .setCancelClickListener(sweetAlertDialog -> {
                            runDenyAction(sweetAlertDialog);
                        });
                // The dialog's content is the stored rationale plus a settings prompt; confirm
                // opens the settings screen and cancel runs the denied action.
                warningDialog.show();


            }
        }
    }

    private  void openSettingsFromDialog(ExSweetAlertDialog errorDialog){
        // Set before leaving for settings and not cleared in this class.
        returnedFromSettings = true;
        openAppSettings();
        errorDialog.dismiss();
    }
    private  void runDenyAction(ExSweetAlertDialog errorDialog){
        if (this.permissionDeniedAction != null){
            try {
                this.permissionDeniedAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        errorDialog.dismiss();
    }

    /**
     * Called when permissions are still missing after returning from the app settings screen.
     * Subclasses can override this method to add custom actions.
     *
     * @param permission missing permission
     */
    protected void onPermissionsMissing(String[] permission) {

    }
    /**
     * Permissions still to be granted for the current request, or null when none were missing.
     */
    private List<String> pendingPermissions = null;

    private static final int REQUEST_APP_SETTINGS = 1027;

    private static final String PACKAGE_PREFIX = "package:";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted; the outcome comes from re-checking each pending permission.
        // For example, with CAMERA and LOCATION pending and only CAMERA granted in settings,
        // onPermissionsMissing receives just LOCATION.
        if (requestCode == REQUEST_APP_SETTINGS) {
            List<String> stillMissingPermissions = new ArrayList<>();
            for (String permission : pendingPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                    stillMissingPermissions.add(permission);
                }
            }
            // Only the permissions still denied are passed; the denied action is not run on this
            // path.
            if (stillMissingPermissions.size() > 0) {
                onPermissionsMissing(stillMissingPermissions.toArray(new String[stillMissingPermissions.size()]));
            } else if (permissionGrantedAction != null){
                try {
                    permissionGrantedAction.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Becomes true when the failure dialog sends the user to settings.
     */
    public boolean returnedFromSettings;

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the details screen at this app.
        intent.setData(Uri.parse(PACKAGE_PREFIX + getPackageName()));
        startActivityForResult(intent, REQUEST_APP_SETTINGS);
    }
    /************************** UI utilities BEGIN *******************************/

    public void showViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE hides the views but keeps their layout space, unlike goneViews.
     */
    public void hideViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * GONE also removes the views from layout.
     */
    public void goneViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.GONE);
        }
    }


    /**
     * Sets the selected state on each given view; an empty argument list does nothing.
     */
    public void selectViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(true);
        }
    }

    public void deselectViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(false);
        }
    }

    public int resolveColor(@ColorRes int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    public Drawable resolveDrawable(@DrawableRes int drawableId) {
        return ContextCompat.getDrawable(this, drawableId);
    }

    /************************** UI utilities END *********************************/


}
