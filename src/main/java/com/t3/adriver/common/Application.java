package com.t3.adriver.common;

import com.idlefish.flutterboost.FlutterBoost;
import com.mikepenz.iconics.Iconics;
import com.t3.adriver.BuildConfig;
import com.t3.adriver.R;
import com.t3.common.ApplicationKt;
import com.t3.common.model.EnvironmentType;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.t3.lib.base.app.dagger.DaggerBaseAppComponent;
import com.t3.lib.common.PayHelper;
import com.t3.lib.common.TimNewMsgNotifyManager;
import com.t3.lib.common.flutter.FlutterPageRoute;
import com.t3.lib.config.AppConfig;
import com.t3.lib.network.RequestUtil;
import com.t3.lib.network.SessionNetNormal;
import com.t3.lib.socket.SocketServer;
import com.t3.network.NetApi;
import com.t3.network.NetProvider;
import com.t3.track.Track;
import com.t3.upgrade.T3UpgradeManager;
import com.welvilio.agent.android.Statistics;
import com.welvilio.agent.common.BaseInfoUtils;

import org.xutils.x;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The driver app's Application, named in the manifest. It starts, in this order, what the rest of
 * the code expects to be running: com.t3.common, the API environment, the main NetProvider, the
 * two Dagger components (this object is injected by the app component), the activity stack, the
 * icon font, tracking, the upgrade manager, payments, IM notices, the push socket, the Flutter
 * engine and the agent's launch record.
 */
public class Application extends BaseApp implements HasAndroidInjector {

    /**
     * Environment chosen with -Dt3.env=NAME (a key of AppConfig's table: local, auto, develop...);
     * AUTO, the default, uses the host picked on the test screen, else the auto entry.
     */
    public static final String ENV_PROPERTY = "t3.env";

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    private BaseAppComponent mBaseAppComponent;

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // com.t3.common hears when the UI is hidden (the app in the background)
        ApplicationKt.trimMemory(level);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationKt.install(this);

        AppConfig.initConfig(this, System.getProperty(ENV_PROPERTY, AppConfig.AUTO));
        ApiConfig.setHostUrl(AppConfig.HOST);
        ApiConfig.setWebBaseUrl(AppConfig.H5_HOST);
        ApiConfig.setMonitorBaseUrl(AppConfig.MONITOR_HOST);
        NetProvider.Companion.create(new NetApi.NetBuilder()
                .setListener(new SessionNetNormal())
                .setLogEnabled(BuildConfig.isLogEnabled)
                .build(ApiConfig.getDriverApiBaseUrl()), true);
        // a driver logged in before this start sends the stored token, as after the log-in page
        NetProvider.Companion.getClient().putParams(RequestUtil.getCommonHead());

        mBaseAppComponent = DaggerBaseAppComponent.builder().build();
        DaggerT3AppComponent.builder().baseAppComponent(mBaseAppComponent).build().inject(this);

        registerActivityLifecycleCallbacks(new DriverActivityLifecycleCallbacks());
        Iconics.init(this);
        Iconics.registerFont(new DriverFont());
        Track.init(this, AppConfig.DRITYPE, BuildConfig.flavor, AppConfig.TRACK_HOST, 300L, 30);
        initUpgrade();
        PayHelper.init(this);
        x.Ext.init(this);
        TimNewMsgNotifyManager.init(this);
        SocketServer.getInstance().init();
        // the shared Flutter engine that FlutterActivity's pages and FlutterMessageChannel use; the
        // native pages a Flutter page opens go through FlutterPageRoute
        FlutterBoost.instance().init(new FlutterBoost.ConfigBuilder(this, (context, url, urlParams, requestCode, exts)
                -> FlutterPageRoute.openPage(context, url, urlParams, exts, requestCode)).build());
        // the agent sends to the chosen environment's host
        BaseInfoUtils.getSettings().setConfigUrl(AppConfig.WELVILIO_HOST + "/agent/config");
        BaseInfoUtils.getSettings().setUploadUrl(AppConfig.WELVILIO_HOST + "/agent/upload");
        Statistics.initAppState(this, this);
    }

    /**
     * Keys and environment as the test screen picks them. The upgrade and upload gateways of that
     * environment are this environment's API host unless a setting (t3.upgrade.url.NAME,
     * t3.upload.url.NAME) names them.
     */
    private void initUpgrade() {
        EnvironmentType type = EnvironmentType.LOCAL;
        String key = getString(R.string.t3_apk_upgrade_test_app_key);
        String secret = getString(R.string.t3_apk_upgrade_test_app_secret);
        if ("product".equals(AppConfig.ENVIRONMENT_E)) {
            type = EnvironmentType.PRODUCT;
            key = getString(R.string.t3_apk_upgrade_app_key);
            secret = getString(R.string.t3_apk_upgrade_app_secret);
        } else if ("test".equals(AppConfig.ENVIRONMENT_E)) {
            type = EnvironmentType.TEST;
        }
        if (System.getProperty("t3.upgrade.url." + type.name()) == null) {
            System.setProperty("t3.upgrade.url." + type.name(), AppConfig.HOST);
        }
        if (System.getProperty("t3.upload.url." + type.name()) == null) {
            System.setProperty("t3.upload.url." + type.name(), AppConfig.HOST);
        }
        T3UpgradeManager.getInstance().init(key, secret, type);
    }

    @Override
    public BaseAppComponent getBaseAppComponent() {
        return mBaseAppComponent;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
