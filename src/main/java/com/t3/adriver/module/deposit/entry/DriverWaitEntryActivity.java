/*
 * Waiting screen whose refresh button asks the presenter to check entry status; the presenter
 * answers through showWaiting, showEntered or showError. The logout button logs out through the
 * injected UserRepository and closes the screen. showEntered restarts at LaunchActivity.
 */
package com.t3.adriver.module.deposit.entry;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.t3.adriver.R;
import com.t3.adriver.module.launch.LaunchActivity;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.ToastUtil;

import javax.inject.Inject;

/**
 * 等待入职：司机已缴押金但尚未入职；可再查一次入职状态，入职后回到启动页登录
 */
@Route(path = "/app/wait_entry")
public class DriverWaitEntryActivity extends BaseMvpActivity<DriverWaitEntryPresenter> {

    /**
     * Injected into the activity itself for logout, apart from the repository the presenter
     * receives.
     */
    @Inject
    UserRepository userRepository;

    private TextView mTvState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_wait_entry);
        mTvState = findViewById(R.id.tv_entry_state);
        findViewById(R.id.tv_refresh).setOnClickListener(v -> presenter.checkEntry());
        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            userRepository.logout();
            finish();
        });
    }

    public void showWaiting() {
        mTvState.setText(R.string.wait_entry_hint);
    }

    public void showEntered() {
        Intent intent = new Intent(this, LaunchActivity.class);
        // CLEAR_TOP closes any activities above an existing LaunchActivity in the task, and
        // NEW_TASK starts it in a new task where needed; this screen then finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public void showError(String message) {
        ToastUtil.getInstance().showToast(message);
    }
}
