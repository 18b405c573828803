/*
 * Hosts the login screen and keeps it in step with app-wide services. onCreate registers the
 * activity with AppManager and EventBus, reads two intent extras, puts a LoginFragment built from
 * the switch-account flag into fragment_container, logs out of IM through TimHelper and then
 * builds a dialog if a message was passed in. onDestroy undoes both registrations. While
 * registered, the activity also receives UpdateEvent posts and opens the matching upgrade dialog.
 */
package com.briletia.car.driver.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.githang.statusbar.StatusBarCompat;
import com.t3.base.BaseActivity;
import com.t3.lib.common.TimHelper;
import com.t3.lib.common.dialog.CounterBaseDialog;
import com.t3.lib.data.event.UpdateEvent;
import com.t3.lib.utils.AppManager;
import com.t3.lib.utils.update.ApkUpdate;
import com.t3.upgrade.entity.UpgradeEntity;
import com.briletia.car.driver.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/login")
public class LoginActivity extends BaseActivity {
    /**
     * Read from the "extra_switch_account" extra, defaulting to false, and passed to
     * LoginFragment.newInstance.
     */
    private boolean switchAccount;
    /**
     * May be null when the extra is absent; showMessageDialog treats null and empty alike and
     * builds nothing.
     */
    private String message;

    /**
     * 显示消息框
     */
    private void showMessageDialog() {
        if (TextUtils.isEmpty(message)) return;

        // The dialog uses AppManager's top activity as its context, has only a left button with
        // the confirm text, and cannot be cancelled.
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setContent(message)
                .setCancelable(false)
                .setLeftBtnText(getResources().getString(R.string.confirm))
                .build();
    }

    private void readIntentExtras() {
        switchAccount = getIntent().getBooleanExtra("extra_switch_account", false);
        message = getIntent().getStringExtra("login_extra_key_msg");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This push is paired with finishActivity in onDestroy.
        AppManager.getInstance().pushActivity(this);
        // This must be balanced by the unregister in onDestroy, or EventBus keeps a reference to
        // the destroyed activity and keeps calling onUpdateEvent on it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_login);
        StatusBarCompat.setStatusBarColor(this, ActivityCompat.getColor(this, R.color.white));

        // The extras must be read before the fragment is created, because newInstance needs
        // switchAccount.
        readIntentExtras();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, LoginFragment.newInstance(switchAccount));
        // commitAllowingStateLoss lets the commit go through even after state has been saved; in
        // that case the transaction can be lost on restore.
        transaction.commitAllowingStateLoss();
        TimHelper.getInstance().logoutIm(null);
        // This runs last, after the layout and fragment are in place.
        showMessageDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppManager.getInstance().finishActivity(this);
    }

    /**
     * MAIN mode delivers the event on the main thread whatever thread posted it, so the dialogs
     * can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        // Type 0 opens the forced-upgrade dialog and type 1 the optional one. Type 3 only writes a
        // log line, and any other type is ignored.
        switch (event.type) {
            case 3:
                Log.e("test", "=======================  NO_DEED_UPDATE");
                break;
            case 0:
                UpgradeEntity upgradeEntity = event.upgradeEntity;
                ApkUpdate.getInstance().showForceUpgradeDialog(upgradeEntity, this);
                break;
            case 1:
                upgradeEntity = event.upgradeEntity;
                ApkUpdate.getInstance().showOptionalUpgradeDialog(upgradeEntity, this);
                break;
            default:
                break;
        }

    }
}
