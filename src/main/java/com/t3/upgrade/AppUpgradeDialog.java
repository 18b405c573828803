/*
 * Shows one UpgradeEntity read from the fragment arguments and lets the user start the APK
 * download inside the dialog. Progress appears on the bar and on the confirm button's text, and
 * every download event is also passed to the optional IUpgradeListener. The force flag decides
 * several things together: whether back and outside touches cancel the dialog, whether the later
 * button is shown, and whether the dialog stays open after a successful download. Create it with
 * newInstance, then set the listener before the dialog is shown.
 */
package com.t3.upgrade;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.t3.upgrade.callback.IDownloadListener;
import com.t3.upgrade.callback.IUpgradeListener;
import com.t3.upgrade.entity.UpgradeEntity;

import java.io.File;

/**
 * 默认升级弹窗：版本和更新描述，立即升级（弹窗内显示下载进度）；
 * 非强制升级可以"以后再说"，按提醒策略记录
 */
public class AppUpgradeDialog extends BaseUpgradeDialogFragment {

    /**
     * Key under which newInstance stores the entity; getEntity reads it back from the same Bundle.
     */
    private static final String KEY_UPGRADE_ENTITY = "upgrade_entity";

    private UpgradeEntity mEntity;

    private IUpgradeListener mIUpgradeListener;

    private ProgressBar mProgress;

    private Button mConfirm;

    /**
     * The entity travels in the arguments Bundle, which Android restores when the fragment is
     * recreated; the listener set through the setter is a plain field and is not restored.
     */
    public static AppUpgradeDialog newInstance(UpgradeEntity entity) {
        AppUpgradeDialog dialog = new AppUpgradeDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_UPGRADE_ENTITY, entity);
        dialog.setArguments(args);
        return dialog;
    }

    public void setIUpgradeListener(IUpgradeListener listener) {
        mIUpgradeListener = listener;
    }

    /**
     * Reads the arguments only on the first call and caches the result; returns null when there
     * are no arguments or the key is absent.
     */
    private UpgradeEntity getEntity() {
        if (mEntity == null && getArguments() != null) {
            mEntity = getArguments().getParcelable(KEY_UPGRADE_ENTITY);
        }
        return mEntity;
    }

    /**
     * A missing entity counts as not forced, so the dialog stays cancelable.
     */
    private boolean isForce() {
        return getEntity() != null && getEntity().isForceUpgrade();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.upgrade_dialog_app;
    }

    /**
     * Outside touches dismiss the dialog only for a non-forced upgrade, the same rule that init
     * applies to the back key through setCancelable.
     */
    @Override
    public boolean getCanceledOnOutside() {
        return !isForce();
    }

    @Override
    public float getTransparent() {
        return BACKGROUND_TRANSPARENT;
    }

    @Override
    public void init(ViewGroup container) {
        // Together with getCanceledOnOutside, a forced dialog can be closed only by code, not by
        // the user.
        setCancelable(!isForce());
        UpgradeEntity entity = getEntity();
        TextView title = container.findViewById(R.id.upgrade_tv_title);
        TextView content = container.findViewById(R.id.upgrade_tv_content);
        TextView later = container.findViewById(R.id.upgrade_btn_later);
        mProgress = container.findViewById(R.id.upgrade_progress);
        mConfirm = container.findViewById(R.id.upgrade_btn_confirm);
        title.setText(getString(R.string.upgrade_title_format, entity.version));
        content.setText(entity.dec);
        // A forced upgrade offers no way to postpone, so its later button is removed from the
        // layout.
        later.setVisibility(isForce() ? View.GONE : View.VISIBLE);
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 记录提醒策略，下次检查时按策略决定是否再次提示
                T3UpgradeManager.getInstance().saveUpdateData(getEntity());
                // The AllowingStateLoss variant avoids an exception when the click arrives after
                // the host has saved its state.
                dismissAllowingStateLoss();
            }
        });
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload();
            }
        });
    }

    private void startDownload() {
        // Disabling confirm stops repeated taps from starting a second download; it is enabled
        // again on failure or after a forced success.
        mConfirm.setEnabled(false);
        mProgress.setVisibility(View.VISIBLE);
        mProgress.setProgress(0);
        // Each callback below runs on the main thread (see UpgradeDownloadManager), so the views
        // can be touched directly.
        T3UpgradeManager.getInstance().startDownloadApk(getContext(), getEntity(), new IDownloadListener() {
            @Override
            public void onDownloadStart() {
                if (mIUpgradeListener != null) mIUpgradeListener.onDownloadStart();
            }

            @Override
            public void updateDownloadProgress(int progress) {
                mProgress.setProgress(progress);
                // getString needs an attached fragment, so the percent text is skipped once the
                // dialog is detached, while the bar and listener still update.
                if (isAdded()) mConfirm.setText(getString(R.string.upgrade_downloading_format, progress));
                if (mIUpgradeListener != null) mIUpgradeListener.updateDownloadProgress(progress);
            }

            @Override
            public void onDownloadSuccess(File apkFile) {
                if (mIUpgradeListener != null) mIUpgradeListener.onDownloadSuccess(apkFile);
                // 强制升级时弹窗保留，安装取消后仍可再次安装
                if (isForce()) {
                    // The confirm button goes back to its upgrade-now label, so a tap starts
                    // startDownload again.
                    mConfirm.setEnabled(true);
                    if (isAdded()) mConfirm.setText(R.string.upgrade_now);
                } else {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onDownloadFailure() {
                mConfirm.setEnabled(true);
                // The bar is hidden and confirm shows retry; tapping it runs startDownload again,
                // which shows the bar and resets it to 0.
                mProgress.setVisibility(View.GONE);
                if (isAdded()) mConfirm.setText(R.string.upgrade_retry);
                if (mIUpgradeListener != null) mIUpgradeListener.onDownloadFailure();
            }
        });
    }
}
