/*
 * Hosts a screen whose presenter checks the driver's entry status each time the screen resumes.
 * The presenter may then log in again and call navigateHome, which opens the home route and closes
 * this screen. The header's right text opens the payment history. The add-info text opens a web
 * page at the entry information URL after the driver token is put into the shared network client's
 * parameters. setLoading creates a progress HUD on demand, and hideLoading drops it.
 */
package com.t3.adriver.module.deposit.payall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.t3.adriver.R;
import com.t3.adriver.module.deposit.payhistory.PayHistoryActivity;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.RequestUtil;
import com.t3.lib.view.HeadView;
import com.t3.network.NetProvider;

import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * ARouter can open this screen through this path, as well as through the static start method.
 */
@Route(path = "/app/PayAllDeposit")
public class PayAllDepositActivity extends BaseMvpActivity<PayAllDepositPresenter> implements
        PayAllDepositContract.View {

    @Inject
    UserRepository userRepository;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.apad_tv_add_info)
    TextView mAddInfoTV;

    private KProgressHUD progressHud;

    public static void start(Context context) {
        Intent intent = new Intent(context, PayAllDepositActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not only the first, so returning to the screen repeats the entry
        // check.
        presenter.checkEntry();
        super.onResume();
    }

    @Override
    public void showToast(int resourceId) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onRetry() {

    }

    private void openPayHistory() {
        PayHistoryActivity.start(this);
    }

    @Override
    public void navigateHome() {
        // The home screen is opened by route path, and finish then removes this screen so that
        // back does not return to it.
        ARouter.getInstance().build("/app/home").navigation();
        finish();
    }

    @Override
    public void setLoading(boolean active) {
        // The HUD is built once per show cycle: hideLoading nulls it, so the next setLoading
        // builds a fresh one with active as its cancellable flag. A second setLoading before
        // hideLoading keeps the first call's setting.
        if (progressHud == null) {
            progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .setCancellable(active);
        }
        // The isShowing check keeps repeated setLoading calls from showing the same HUD twice.
        if (progressHud != null && !progressHud.isShowing()) {
            progressHud.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
            progressHud = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any HUD still showing before the activity is torn down.
        hideLoading();
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_all_deposit);
        ButterKnife.bind(this);
        mHeadView.setLeftVisibility(false);
        // The right header text is made visible because it carries the history click set below.
        mHeadView.setRightTxtVisibility(true);
        mHeadView.getRightTextView().setOnClickListener(this::onHistoryClick);
        mAddInfoTV.setOnClickListener(this::onAddInfoClick);
    }

    private void onHistoryClick(View view) {
        openPayHistory();
    }

    private void onAddInfoClick(View view) {
        openEntryInfo();
    }

    private void openEntryInfo() {
        Map<String, Object> head = RequestUtil.getCommonHead();
        // The token and Authorization entries both hold the driver token, and the map goes to the
        // shared client's putParams before the web page opens.
        head.put("token", userRepository.getDriverToken());
        head.put("Authorization", userRepository.getDriverToken());
        NetProvider.Companion.getClient().putParams(head);
        WebActivity.start(this,
                ApiConfig.getEntryInformationUrl(), "入职信息");
    }


}
