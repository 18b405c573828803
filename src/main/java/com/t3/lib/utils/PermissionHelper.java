package com.t3.lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for an activity or a support fragment. The host forwards its
 * onRequestPermissionsResult and onActivityResult here. When some are refused, handlePermissions
 * runs; by default it calls onPermissionsDenied, which by default shows showPermissionFailedDialog:
 * the rationale, with a way to the app's settings (checked again on return) or the denied action.
 */
public class PermissionHelper {

    public static final int REQUEST_CODE_PERMISSIONS = 0x7e01;
    public static final int REQUEST_CODE_SETTINGS = 0x7e02;

    private final Activity mActivity;
    private final Fragment mFragment;

    private String[] mPermissions = new String[0];
    private Runnable mOnGranted;
    private Runnable mOnDenied;
    private String mRationale;

    public PermissionHelper(Activity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public PermissionHelper(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    /**
     * Runs onGranted at once when all are held, else asks for the missing ones.
     *
     * @param rationale the text of the failure dialog
     */
    public void requestPermissions(String[] permissions, Runnable onGranted, Runnable onDenied, String rationale) {
        mPermissions = permissions;
        mOnGranted = onGranted;
        mOnDenied = onDenied;
        mRationale = rationale;
        retry();
    }

    /** Asks again for the permissions of the last request that are still missing. */
    public void retry() {
        String[] missing = getMissing(mPermissions);
        if (missing.length == 0) {
            onGranted();
        } else if (mFragment != null) {
            mFragment.requestPermissions(missing, REQUEST_CODE_PERMISSIONS);
        } else if (mActivity != null) {
            ActivityCompat.requestPermissions(mActivity, missing, REQUEST_CODE_PERMISSIONS);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSIONS) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty() && getMissing(mPermissions).length == 0) {
            onGranted();
        } else {
            handlePermissions(denied.isEmpty() ? getMissing(mPermissions) : denied.toArray(new String[0]));
        }
    }

    /** Back from the app's settings: checks the permissions again. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SETTINGS) {
            return;
        }
        String[] missing = getMissing(mPermissions);
        if (missing.length == 0) {
            onGranted();
        } else {
            handlePermissions(missing);
        }
    }

    /** What happens to refused permissions. */
    protected void handlePermissions(String[] permissions) {
        onPermissionsDenied(permissions);
    }

    protected void onPermissionsDenied(String[] permissions) {
        showPermissionFailedDialog(permissions);
    }

    /** The rationale with 去设置 (the app's settings) and 取消 (runs the denied action). */
    protected void showPermissionFailedDialog(String[] permissionNames) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(mRationale)
                .setCancelable(false)
                .setPositiveButton("去设置", (dialog, which) -> openAppSettings())
                .setNegativeButton("取消", (dialog, which) -> {
                    if (mOnDenied != null) {
                        mOnDenied.run();
                    }
                })
                .show();
    }

    private void openAppSettings() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, REQUEST_CODE_SETTINGS);
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE_SETTINGS);
        }
    }

    private void onGranted() {
        if (mOnGranted != null) {
            mOnGranted.run();
        }
    }

    private String[] getMissing(String[] permissions) {
        Activity activity = getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity == null || ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    private Activity getActivity() {
        return mFragment != null ? mFragment.getActivity() : mActivity;
    }
}
