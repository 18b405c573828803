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
import com.t3.lib.socket.SocketServer;
import com.t3.network.NetApi;
import com.t3.network.NetProvider;
import com.t3.track.Track;
import com.t3.upgrade.T3UpgradeManager;
import com.welvilio.agent.android.Statistics;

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
    public static final String LOCAL_HOST_PROPERTY = "t3.local.host";
    public static final String LOCAL_WS_PROPERTY = "t3.local.ws";

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    private BaseAppComponent mBaseAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationKt.install(this);

        AppConfig.initConfig(this, System.getProperty(ENV_PROPERTY, AppConfig.AUTO));
        useLocalHosts();
        ApiConfig.setHostUrl(AppConfig.HOST);
        ApiConfig.setWebBaseUrl(AppConfig.H5_HOST);
        ApiConfig.setMonitorBaseUrl(AppConfig.MONITOR_HOST);
        NetProvider.Companion.create(new NetApi.NetBuilder()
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
        TimNewMsgNotifyManager.init(this);
        SocketServer.getInstance().init();
        // the shared Flutter engine that FlutterActivity's pages and FlutterMessageChannel use; the
        // native pages a Flutter page opens go through FlutterPageRoute
        FlutterBoost.instance().init(new FlutterBoost.ConfigBuilder(this, (context, url, urlParams, requestCode, exts)
                -> FlutterPageRoute.openPage(context, url, urlParams, exts, requestCode)).build());
        Statistics.initAppState(this, this);
    }

    /**
     * The local environment's API and push socket hosts can be set at run time (t3.local.host,
     * t3.local.ws), e.g. to stand-in servers on other loopback ports than the table's.
     */
    private void useLocalHosts() {
        String host = System.getProperty(LOCAL_HOST_PROPERTY);
        if (host == null || !"local".equals(AppConfig.ENVIRONMENT_E)) {
            return;
        }
        AppConfig.HOST = host;
        AppConfig.H5_HOST = host;
        AppConfig.HOST_IMAGE = host + "/";
        AppConfig.TRACK_HOST = host;
        AppConfig.WELVILIO_HOST = host;
        AppConfig.MONITOR_HOST = host;
        AppConfig.WS = System.getProperty(LOCAL_WS_PROPERTY, AppConfig.WS);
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
