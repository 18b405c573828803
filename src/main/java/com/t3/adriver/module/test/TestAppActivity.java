/*
 * Shows a debug screen for switching the API environment. onCreate inflates and binds the layout,
 * then builds one radio button for each entry in the API config map and checks the button that
 * matches the stored host. Picking a button saves its tag under "host_service" and re-initialises
 * the upgrade manager for the configured environment. Half a second later it logs the user out
 * locally and relaunches the app by killing the process. Text views show the version and the
 * current host settings from AppConfig, and a progress HUD can be shown and hidden around
 * requests.
 */
package com.t3.adriver.module.test;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.common.model.EnvironmentType;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.AppUtil;
import com.t3.lib.utils.SP;
import com.t3.lib.view.HeadView;
import com.t3.upgrade.T3UpgradeManager;

import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

@Route(path = "/app/test")
public class TestAppActivity extends BaseMvpActivity<TestAppPresenter> implements TestAppContract.View {

    @Inject
    TestAppPresenter presenter;

    @Inject
    UserRepository userRepository;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.rg)
    RadioGroup rg;

    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;
    @BindView(R.id.tv_version_code)
    TextView mTvVersionCode;
    @BindView(R.id.tv_environment)
    TextView mTvEnvironment;
    @BindView(R.id.tv_api_host)
    TextView mTvApiHost;
    @BindView(R.id.tv_h5_host)
    TextView mTvH5Host;
    @BindView(R.id.tv_socket_host)
    TextView mTvSocketHost;

    //缓存文件
    private SP preferences;

    /**
     * Built lazily by showLoading and set back to null by hideLoading after a dismiss, so null
     * means no HUD has been built since the last dismiss.
     */
    private KProgressHUD progressHud;


    /**
     * Opens this screen with an explicit intent that carries no extras.
     */
    public static void launch(Context context){
        context.startActivity(new Intent(context, TestAppActivity.class));
    }

    /**
     * Must run after ButterKnife.bind, because it reads rg and the text views. It also sets
     * preferences, which onApiHostChecked needs before it can save a choice.
     */
    private void setupHostViews(){
        preferences = new SP(this);
        String serviceHost = preferences.getString("host_service");

        Map<String, String[]> apiMap = AppConfig.getApiConfig(this);
        for (String key : apiMap.keySet()) {
            String[] value = apiMap.get(key);
            RadioButton radioButton = new RadioButton(this);
            // Each config entry is an array whose element at index 4 becomes the button label and
            // whose element at index 5 is stored as the tag and later saved as the host. An array
            // with fewer than six elements would throw here.
            radioButton.setText(value[4]);
            radioButton.setButtonDrawable(null);
            radioButton.setGravity(Gravity.CENTER);
            // A weight of 1 makes the buttons share the group's spare width evenly.
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.MATCH_PARENT, 1f));
            radioButton.setBackgroundResource(R.drawable.sel_api_environment_item_mid_bkg);
            radioButton.setTextColor(getResources().getColorStateList(R.color.sel_feedback_issue_tag_text_color));
            radioButton.setTag(value[5]);
            rg.addView(radioButton);

            // Only a non-empty stored host is matched, so on first run no button is checked. For
            // example, a stored value "x" checks only the button whose tag equals "x".
            if(!TextUtils.isEmpty(serviceHost) && TextUtils.equals(serviceHost, (String) radioButton.getTag())){
                radioButton.setChecked(true);
            }
        }

        // The listener is attached after the initial check above. Restoring the saved selection
        // therefore does not save it again or trigger the logout and restart.
        rg.setOnCheckedChangeListener(this::onApiHostChecked);

        mTvVersionName.setText("版本：" + AppUtil.getVersionName(this));
        mTvVersionCode.setText("版本号：" + AppUtil.getVersionCode(this));
        mTvEnvironment.setText("环境：" + AppConfig.ENVIRONMENT);
        mTvApiHost.setText("api地址：" + AppConfig.HOST);
        mTvH5Host.setText("h5地址：" + AppConfig.H5_HOST);
        mTvSocketHost.setText("socket地址：" + AppConfig.WS);

        preferences = new SP(this);
    }

    /**
     * The checked id is compared with each child's id to find the chosen button, and that button's
     * tag becomes the new host value. RadioGroup gives ids to children added without one, as these
     * buttons are.
     */
    private void onApiHostChecked(RadioGroup group, int id) {
        KLog.d("TAG", id);

        int count = rg.getChildCount();
        for (int i = 0; i < count; i++) {
            if (group.getChildAt(i).getId() == id) {
                //保存当前选择配置
                String tag = (String) group.getChildAt(i).getTag();
                // The choice is written before anything else so that it is already in preferences
                // when logout kills the process.
                preferences.putString("host_service", tag);

                //初始化升级
                if(AppConfig.ENVIRONMENT_E.equals("product")){
                    // Only ENVIRONMENT_E equal to "test" selects the test key pair and
                    // EnvironmentType.TEST. "product" and any other value both use the product
                    // credentials.
                    T3UpgradeManager.getInstance().init(getString(R.string.t3_apk_upgrade_app_key), getString(R.string.t3_apk_upgrade_app_secret), EnvironmentType.PRODUCT);
                }else if(AppConfig.ENVIRONMENT_E.equals("test")){
                    T3UpgradeManager.getInstance().init(getString(R.string.t3_apk_upgrade_test_app_key), getString(R.string.t3_apk_upgrade_test_app_secret), EnvironmentType.TEST);
                }else{
                    T3UpgradeManager.getInstance().init(getString(R.string.t3_apk_upgrade_app_key), getString(R.string.t3_apk_upgrade_app_secret), EnvironmentType.PRODUCT);
                }

                //延时登出账号并重启应用
                new Handler(Looper.getMainLooper()).postDelayed(() -> logout(),500);
                // Stops at the first matching child. The logout posted just above runs on the main
                // looper 500 ms later, after this listener has returned.
                break;
            }
        }
    }

    /**
     * Called here after a host switch, and also from TestAppPresenter after a successful server
     * logout. It clears the user through the repository, fires the package's launch intent with
     * CLEAR_TOP, and then kills its own process, which discards all in-memory state, including the
     * AppConfig values read in this run.
     */
    @Override
    public void logout() {
        userRepository.logout();

        Context context = getBaseContext();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The launch is requested before the process is killed. In the reverse order, the process
        // would end before the intent was sent.
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * cancel only takes effect when the HUD is first built. Later calls reuse the existing HUD
     * with its original cancellable setting and only show it if it is hidden.
     */
    public void showLoading(boolean cancel){
        if(progressHud == null){
            progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .setCancellable(cancel);
        }
        if(progressHud != null && !progressHud.isShowing()){
            progressHud.show();
        }
    }

    /**
     * Nulls the HUD after dismissing it, so the next showLoading builds a fresh one with its own
     * cancel flag. A HUD that exists but is not showing is left in place.
     */
    public void hideLoading(){
        if(progressHud != null && progressHud.isShowing()){
            progressHud.dismiss();
            progressHud = null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_app);

        // Binding must come after setContentView, so the views exist, and before setupHostViews,
        // which reads them.
        ButterKnife.bind(this);

        setupHostViews();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any visible HUD before the window is torn down.
        hideLoading();
        super.onDestroy();
    }
}
