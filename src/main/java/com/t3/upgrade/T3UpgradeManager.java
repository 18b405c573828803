/*
 * Keeps one shared upgrade client that builds the HTTP stack and finds the service host. It checks
 * for new app versions, first in the cached config dictionary and then through the checkVersion
 * endpoint, and shows an upgrade dialog or hands the result to listeners. A remind strategy kept
 * in T3OrionSpUtils decides when a found upgrade may be skipped. It also reports device info, logs
 * and failed requests, and starts APK download and install. init must run before any request
 * method, because it creates mNetProvider and sets HOST. The cached config, client id, city and
 * area codes and strategy are shared through T3OrionSpUtils keys.
 */
package com.t3.upgrade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.t3.common.ApplicationKt;
import com.t3.common.model.EnvironmentType;
import com.t3.common.model.GpsInfo;
import com.t3.common.utils.AppExtKt;
import com.t3.common.utils.LocationExt;
import com.t3.common.utils.LogExtKt;
import com.t3.network.NetApi;
import com.t3.network.NetProvider;
import com.t3.network.common.IModelProtocol;
import com.t3.network.common.ModelNetMap;
import com.t3.network.common.NetMethod;
import com.t3.network.common.NetResponse;
import com.t3.upgrade.cache.T3OrionSpUtils;
import com.t3.upgrade.callback.ICheckUpgradeListener;
import com.t3.upgrade.callback.IConfigUpdateListener;
import com.t3.upgrade.callback.IDownloadListener;
import com.t3.upgrade.callback.IUpgradeListener;
import com.t3.upgrade.constant.EnvironmentFileUpload;
import com.t3.upgrade.constant.EnvironmentUpgrade;
import com.t3.upgrade.entity.LaunchImg;
import com.t3.upgrade.entity.StrategyEntity;
import com.t3.upgrade.entity.ThemeIcon;
import com.t3.upgrade.entity.UpgradeEntity;
import com.t3.upgrade.net.OrionInterceptor;
import com.t3.upgrade.util.InternetUtil;
import com.t3.upgrade.util.JsonUtils;
import com.t3.upgrade.util.MD5Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Main to check upgrade、installAPK、upgradeConfig and some other works
 *
 * */

public class T3UpgradeManager {

    /**
     * Prefix used as the log tag by init, checkUpgrade and netErrorReport; the network callbacks
     * log under "orion" instead.
     */
    public static final String TAG = "Orion: ";
    private static final String APP_META_DATA_KEY = "ORION_APP_KEY";
    public static final String LAUNCH_IMG_NAME_SUFFIX =".png";

    /**
     * Computed once when the class loads; cached launch images are stored in this directory under
     * hashed names.
     */
    public static final String  LAUNCH_IMG_PATH = AppExtKt.getImgCachePath()+ "/orion";
    /**
     * Both hosts stay empty until init picks them from the environment tables; netErrorReport
     * compares against HOST to skip its own reporting endpoint.
     */
    public static String  PRIVATE_FILE_HOST = "";
    public static String  HOST ="";

    /**
     * Filled from manifest meta-data as the last step of init; initDeviceEntity sends it only when
     * it is non-empty.
     */
    private String channelId ="";

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static T3UpgradeManager mInstance;


    /**
     * Null until init runs; every request method calls sendRequest on it directly.
     */
    private NetProvider mNetProvider;

    private String mAppKey;
    private String mAppSecretKey;
    private String mClientId;
    /**
     * Only getDeviceId fills this field; netErrorReport and getmDeviceId read it as it is, so they
     * see null until getDeviceId has been called.
     */
    private String mDeviceId;


    private T3UpgradeManager(){}

    public static T3UpgradeManager getInstance() {
        if (mInstance == null) {
            mInstance = new T3UpgradeManager();
        }
        return mInstance;
    }

    /**
     * Same as the four-argument init with no config-update listener.
     */
    public void init(String appKey, String appSecretKey, EnvironmentType netType){
       init(appKey,appSecretKey,netType,null);
    }

    /**
     * An empty appKey falls back to the ORION_APP_KEY manifest meta-data, which throws
     * IllegalArgumentException when that key is absent.
     */
    public void init(String appKey, String appSecretKey, EnvironmentType netType,IConfigUpdateListener listener){
        if (TextUtils.isEmpty(appKey)) {
            mAppKey = initAppKey();
        } else {
            mAppKey = appKey;
        }
        mAppSecretKey = appSecretKey;
        LogExtKt.log(TAG,mAppKey);
        // Every request passes through OrionInterceptor and gets 20-second connect, write and read
        // timeouts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient httpClient = builder.addInterceptor(new OrionInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        // Network logging is on for every environment except PRODUCT.
        NetApi.NetBuilder netBuilder = new NetApi.NetBuilder()
                .setClient(httpClient)
                .setLogEnabled(netType != EnvironmentType.PRODUCT);
        // The provider must exist before updateConfig below, because UpdateConfigTask is built
        // with mNetProvider.
        mNetProvider = NetProvider.Companion.create(netBuilder.build2(EnvironmentUpgrade.ordinalOf(netType).getUrl()));

        // The file-upload host comes from its own environment table, separate from the API host.
        PRIVATE_FILE_HOST = EnvironmentFileUpload.ordinalOf(netType).getUrl();

        HOST = EnvironmentUpgrade.ordinalOf(netType).getUrl();

        // Config refresh starts before channelId is read from the manifest.
        updateConfig(listener);

        channelId = getChannelId();

    }

    /**
     * Triggers a crash report with empty arguments whenever a non-empty crash record is stored
     * under KEY_CRASH_INFO.
     */
    private void checkCrashConfig(){
        String crashInfo = T3OrionSpUtils.getInstance().getString("KEY_CRASH_INFO");
        if (!TextUtils.isEmpty(crashInfo)){
            T3CrashManager.getInstance().crashReport("","");
        }
    }

    /**
     * 检测网络环境
     * @return 返回网络状态名称
     */
    public String getNetEnvironment(){
      // Returns the network state name reported by InternetUtil for the global application
      // context.
      return   InternetUtil.getNetworkState(ApplicationKt.getContextGlobal());
    }

    public String getmAppKey() {
        return mAppKey;
    }

    /**
     * An empty id is ignored, so an id already stored is never overwritten with an empty one.
     */
    public void setClientId(String clientId) {
        if(TextUtils.isEmpty(clientId)){
            return;
        }
        this.mClientId = clientId;
        T3OrionSpUtils.getInstance().putString("CLIENT_ID",mClientId);
    }

    /**
     * Falls back to the persisted CLIENT_ID when the in-memory id is empty, for example after a
     * process restart.
     */
    public String getmClientId() {
        if(!TextUtils.isEmpty(mClientId)){
            return mClientId;
        }else{
           return T3OrionSpUtils.getInstance().getString("CLIENT_ID");
        }
    }

    public String getmDeviceId() {
        return mDeviceId;
    }

    /**
     * 检查升级信息
     * @param activity 当前上下文Activity
     * @param showToast 用于处理错误等Toast，非正常升级流程
     * @param listener 升级回调
     */

    public void checkUpgrade(AppCompatActivity activity,String clientId, boolean showToast,
                             IUpgradeListener listener){
        // The cached dictionary is tried first: its "app_version" entry is parsed into an
        // UpgradeEntity, and only a missing dictionary, an unparsable entry or "no upgrade needed"
        // leads to the server check.
        mClientId = clientId;
        JSONObject responseDictionaryList = (JSONObject)
                getInstance().getConfigWithKey("dictionaryList");

        if(responseDictionaryList == null){
            checkVersionNormal(activity, clientId, showToast, listener);
            return;
        }

        String appVersion = responseDictionaryList.getString("app_version");
        UpgradeEntity bean = (UpgradeEntity) JsonUtils.fromJson(appVersion, UpgradeEntity.class);
        if (bean == null){
            checkVersionNormal(activity, clientId, showToast, listener);
            return;
        }
        LogExtKt.log(TAG,("handleUpgradeManager " + bean.toString()));
            // On the cached path upgrade is forced to true, so the dialog depends only on a
            // non-empty url, and isIgnoreUpgrade is not consulted.
            if (bean.isNeedUpgrade()){
                bean.upgrade = true;
                if(bean.upgrade && !TextUtils.isEmpty(bean.url)){
                        AppUpgradeDialog dialog = AppUpgradeDialog.newInstance(bean);
                        dialog.setIUpgradeListener(listener);
                        dialog.show(activity.getSupportFragmentManager());
                }
                if(listener != null){
                    // The listener gets hasUpgrade true only when a url is present, and an empty
                    // message because no server call was made.
                    listener.checkUpgradeSuccess(bean, (bean.upgrade && !TextUtils.isEmpty(bean.url)),"");
                }
            }else {
                checkVersionNormal(activity, clientId, showToast, listener);
            }

    }

    /**
     * 检查升级，没有配置升级信息的走这个方法
     **/
    private void checkVersionNormal(AppCompatActivity activity, String clientId,
                                    boolean showToast, IUpgradeListener listener){
        // checkVersion request carrying the device fields built by initDeviceEntity.
        ModelNetMap modelNetMap = new ModelNetMap("/orion-app-api/api/v1/orion/checkVersion");
        initDeviceEntity(modelNetMap, clientId);
        mNetProvider.sendRequest(modelNetMap, new NetResponse<UpgradeEntity>() {
            @Override
            public void onStart(@NotNull String s) {
                LogExtKt.log("orion","onStart");
                if(listener != null) listener.startCheckUpgrade();
            }

            @Override
            public void onSuccess(@NotNull String url, int code, @Nullable UpgradeEntity response,
                                  @NotNull String msg) {
                LogExtKt.log("orion", "onSuccess: " + code + msg);
                // Success needs HTTP code 200 and a parsed body; anything else goes to the failure
                // path, which toasts on the activity when showToast is set.
                if(code == 200 && response != null){
                    // The dialog also needs isIgnoreUpgrade to return false; that call may update
                    // or clear the stored remind strategy each time it runs.
                    if(response.upgrade && !TextUtils.isEmpty(response.url) && !isIgnoreUpgrade(response)) {
                        AppUpgradeDialog dialog = AppUpgradeDialog.newInstance(response);
                        dialog.setIUpgradeListener(listener);
                        dialog.show(activity.getSupportFragmentManager());
                    }
                    if(listener != null){
                        // The hasUpgrade flag passed here leaves out isIgnoreUpgrade, so the
                        // listener can see true while the dialog was suppressed.
                        listener.checkUpgradeSuccess(response,
                                (response.upgrade && !TextUtils.isEmpty(response.url)),msg);
                    }
                }else {
                    if(showToast) Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
                    if(listener != null) listener.checkUpgradeFailure(code,msg);
                }
            }

            @Override
            public void onError(@NotNull String s, final int code, @Nullable String msg) {
                LogExtKt.log("orion", "onError: " + code + msg);
                // Transport errors toast on the global application context rather than the
                // activity.
                if(showToast) Toast.makeText(ApplicationKt.getContextGlobal(),msg,Toast.LENGTH_SHORT).show();
                if(listener != null) listener.checkUpgradeFailure(code,msg);
            }

            @Override
            public void onComplete(@NotNull String s) {
                LogExtKt.log("orion","onComplete");
            }
        });
    }

    /**
     * 检查升级信息
     */
    public void checkUpgradeWithCustomView( String clientId,
                                           final ICheckUpgradeListener listener){
        // Works like checkUpgrade but never shows a dialog; on the cached path the listener is
        // called without a null check, so it must be non-null.
        mClientId = clientId;

        JSONObject responseDictionaryList = (JSONObject)
                getInstance().getConfigWithKey("dictionaryList");

        if (responseDictionaryList == null){
            checkVersion(clientId, listener);
            return;
        }
        String appVersion = responseDictionaryList.getString("app_version");

        UpgradeEntity bean = (UpgradeEntity) JsonUtils.fromJson(appVersion, UpgradeEntity.class);
        if (bean == null){
            checkVersion(clientId, listener);
            return;
        }

        LogExtKt.log(TAG,("handleUpgradeManager "  + bean.toString()));
            if (bean.isNeedUpgrade()){
                bean.upgrade = true;
                // On the cached path hasUpdate is passed as true even when the url is empty.
                listener.checkUpgradeSuccess(bean, true
                        ,"");
            }else {
                checkVersion(clientId, listener);
            }

    }

    /**
     * 检查升级，没有配置升级信息的走这个方法
     **/
    private void checkVersion( String clientId,
                              final ICheckUpgradeListener listener){
        ModelNetMap modelNetMap = new ModelNetMap("/orion-app-api/api/v1/orion/checkVersion");
        initDeviceEntity(modelNetMap, clientId);
        mNetProvider.sendRequest(modelNetMap, new NetResponse<UpgradeEntity>() {
            @Override
            public void onStart(@NotNull String s) {
                LogExtKt.log("orion", "onStart");
                if(listener != null){
                    listener.startCheckUpgrade();
                }
            }

            @Override
            public void onSuccess(@NotNull String url, int code, @Nullable UpgradeEntity response,
                                  @NotNull String msg) {
                LogExtKt.log("orion","onSuccess: " + code + msg);
                    if(listener != null){
                        // hasUpdate is true only when the response is HTTP 200, not null, flagged
                        // upgrade, has a url and is not ignored; the response itself is passed on
                        // even when null or non-200.
                        boolean hasUpdate = code == 200 && response != null && response.upgrade
                                && !TextUtils.isEmpty(response.url)
                                && !isIgnoreUpgrade(response);
                        listener.checkUpgradeSuccess(response, hasUpdate, msg);
                    }
            }

            @Override
                public void onError(@NotNull String url, final int code, @Nullable String msg) {
                LogExtKt.log("orion","onError: " + code + msg);
                    if(listener != null){
                        // Only transport errors reach checkUpgradeFailure here; business failures
                        // arrive through checkUpgradeSuccess with hasUpdate false.
                        listener.checkUpgradeFailure(code, msg);
                    }
            }

            @Override
            public void onComplete(@NotNull String s) {
                LogExtKt.log("orion","onComplete");
            }
        });
    }

    /**
     * 设备信息上报
     */
    public void reportDeviceInfo(String clientId, String lat, String lon,
                                 String cityCode,String areaCode) {
        // A non-empty city or area code is persisted, so later requests built without one reuse
        // the last reported value; the response is only logged.
        final ModelNetMap modelNetMap = new ModelNetMap("/orion-app-api/api/v1/orion/report");
        if(!TextUtils.isEmpty(cityCode)){
            T3OrionSpUtils.getInstance().putString("key_city_code",cityCode);
        }

        if(!TextUtils.isEmpty(areaCode)){
            T3OrionSpUtils.getInstance().putString("key_area_code",areaCode);
        }

        initDeviceEntity(modelNetMap, clientId,lat,lon,cityCode,areaCode);
        mNetProvider.sendRequest(modelNetMap, new NetResponse<UpgradeEntity>() {
            @Override
            public void onStart(@NotNull String url) {
                LogExtKt.log("orion","onStart");

            }

            @Override
            public void onSuccess(@NotNull String url, int code, @Nullable UpgradeEntity response,
                                  @NotNull String msg) {
                LogExtKt.log("orion","onSuccess: " + code + msg);
            }

            @Override
            public void onError(@NotNull String url, final int code, @Nullable String msg) {
                LogExtKt.log("orion","onError: " + code + msg);
            }

            @Override
            public void onComplete(@NotNull String url) {
                LogExtKt.log("orion","onComplete");
            }
        });
    }

    /**
     * 安装和上报升级信息
     * @param context 上下文
     */
    public void  installAndReportUpgradeInfo(Context context,File apkFile){

        // Defaults isReport to true, so the APK is installed.
        installAndReportUpgradeInfo(context,true,apkFile);
    }

    /**
     * 安装和上报升级信息
     * @param context 上下文
     */
    public void  installAndReportUpgradeInfo(Context context,boolean isReport,File apkFile){
        // A null context throws; with isReport false nothing is installed and the method returns
        // without effect.
        if(context == null){
            throw new NullPointerException("context must to initialize it first ！");
        }
        if(isReport){
            AppExtKt.installApk(context,apkFile);
        }

    }



    /**
     * 配置信息更新
     * @param listener 监听器
     */
    public UpdateConfigTask updateConfig(IConfigUpdateListener listener){
        // Each call creates and starts a new task; keep the returned task to cancel it later.
        UpdateConfigTask task = new UpdateConfigTask(mNetProvider);
        task.updateConfig(listener);
        return task;
    }

    /**
     * 取消更新配置
     * @param task
     */
    public void cancelUpdateConfig(UpdateConfigTask task){
        if(task != null) task.cancelUpdateConfig();
    }

    /**
     * 对应key值配置信息获取
     * @param key 对应key（字符串类型）
     * @return json对象
     */
    @Nullable
    public Object getConfigWithKey(String key){
        // Three reserved keys map to typed getters; any other key is looked up inside the stored
        // dictionary list, for example "app_version" returns that entry.
        if(key == null) return null;

        if("launchImg".equals(key))
            return getLaunchImg();
        else if("themeIcon".equals(key))
            return getThemeIcon();
        else if("dictionaryList".equals(key))
            return getDicList();
        else return getDicListWithKey(key);
    }

    @Nullable
    public LaunchImg getLaunchImg(){
        String launchImgJson =
                T3OrionSpUtils.getInstance().getString("KEY_LAUNCH_IMG");
        LaunchImg launchImg = JSON.parseObject(launchImgJson,LaunchImg.class);
        if(launchImg != null && launchImg.getImgUrl() != null ) {
            //根据url生成文件名称
            String fileName = MD5Utils.calculateMd5Str(launchImg.getImgUrl())+LAUNCH_IMG_NAME_SUFFIX;
            File imgCacheFile = new File(LAUNCH_IMG_PATH,fileName);
            // Bitmap and path are set only when the cached file exists; otherwise the entity
            // carries only the stored JSON fields.
            if(imgCacheFile.exists()) {
                launchImg.setImgBitmap(BitmapFactory.decodeFile(imgCacheFile.getPath()));
                launchImg.setImgPath(imgCacheFile.getAbsolutePath());
            }
            return launchImg;
        }
        return null;
    }

    @Nullable
    public ThemeIcon getThemeIcon(){
        String themeSPInfo =
                T3OrionSpUtils.getInstance().getString("KEY_THEME_ICON");
        ThemeIcon themeIcon = JSON.parseObject(
                themeSPInfo, ThemeIcon.class);
        return themeIcon;
    }

    @Nullable
    private Object getDicList(){
        String dicListJson =
                T3OrionSpUtils.getInstance().getString("KEY_DICTIONARY_LIST");
        // Returns the whole dictionary as a JSONObject, which checkUpgrade and
        // checkUpgradeWithCustomView cast to JSONObject.
        return JSON.parseObject(dicListJson);
    }

    /**
     * Parses the stored dictionary again on each call and returns the raw value for the key, which
     * can be of any JSON type.
     */
    @Nullable
    private Object getDicListWithKey(String key){
        if (key == null){
            return null;
        }

        String dicListJson = T3OrionSpUtils.getInstance().getString("KEY_DICTIONARY_LIST");
        JSONObject jsonObject = JSON.parseObject(dicListJson);
        if (jsonObject == null){
            return null;
        }

        return jsonObject.get(key);
    }

    /**清除配置和Launch图片*/
    public void clearConfig(){
        // The four config entries are overwritten with empty strings rather than removed.
        T3OrionSpUtils.getInstance().putString("KEY_DICTIONARY_LIST", "");
        T3OrionSpUtils.getInstance().putString("KEY_LAUNCH_IMG", "");
        T3OrionSpUtils.getInstance().putString("KEY_THEME_ICON", "");
        T3OrionSpUtils.getInstance().putString("KEY_CRASH_INFO", "");
        // 清空本地缓存图片
        File file = new File(LAUNCH_IMG_PATH);
        if(file.exists()){
            file.delete();
        }
    }

    /**
     * 推送升级计划
     *
     * @param planId
     */
    public void upgrade(String planId){
        // Uses the mClientId field, which setClientId, checkUpgrade or checkUpgradeWithCustomView
        // must have set; planId is added only when non-empty.
        final ModelNetMap modelNetMap = new ModelNetMap("/orion-app-api/api/v1/orion/upgrade");
        initDeviceEntity(modelNetMap, mClientId,planId);
        mNetProvider.sendRequest(modelNetMap, new NetResponse<UpgradeEntity>() {
            @Override
            public void onStart(@NotNull String url) {
                LogExtKt.log("orion","onStart");

            }

            @Override
            public void onSuccess(@NotNull String url, int code, @Nullable UpgradeEntity response,
                                  @NotNull String msg) {
                LogExtKt.log("orion","onSuccess: " + code + msg);

            }

            @Override
            public void onError(@NotNull String url, final int code, @Nullable String msg) {
                LogExtKt.log("orion","onError: " + code + msg);
            }

            @Override
            public void onComplete(@NotNull String url) {
                LogExtKt.log("orion", "onComplete: ");
            }
        });
    }

    /**
     * The shorter overloads pass null for the fields they do not take, and the full version skips
     * or fills those fields.
     */
    private ModelNetMap initDeviceEntity(ModelNetMap modelNetMap, String clientId) {
        return initDeviceEntity(modelNetMap,clientId,null,null,null,null,null);
    }
    private ModelNetMap initDeviceEntity(ModelNetMap modelNetMap, String clientId, String planId) {
        return initDeviceEntity(modelNetMap,clientId,null,null,null,null,planId);
    }

    private ModelNetMap initDeviceEntity(ModelNetMap modelNetMap, String clientId,
                                         String lat, String lon,
                                         String cityCode, String areaCode) {
        return initDeviceEntity(modelNetMap,clientId,lat,lon,cityCode,areaCode,null);
    }


    @SuppressLint("HardwareIds")
    private ModelNetMap initDeviceEntity(ModelNetMap modelNetMap, String clientId,
                                         String lat, String lon,
                                         String cityCode, String areaCode, String planId) {

        // Persists the client id on every request, without the empty check setClientId applies.
        T3OrionSpUtils.getInstance().putString("CLIENT_ID",clientId);
        // appType is always "1" and is sent with every request built here.
        modelNetMap.put("appType", "1");
        modelNetMap.put("deviceModel", Build.MODEL);
        modelNetMap.put("deviceBrand", Build.BRAND);
        modelNetMap.put("clientId", clientId);
        modelNetMap.put("version", AppExtKt.getAppVersionName());
        modelNetMap.put("build", AppExtKt.getAppVersionCode());
        modelNetMap.put("osVersion", Build.VERSION.RELEASE);
        modelNetMap.put("simOperatorName",AppExtKt.getSimOperatorName());
        if (!TextUtils.isEmpty(planId)){
            modelNetMap.put("planId", planId);
        }

        // An explicit city code wins; otherwise the stored one is sent, and the field is omitted
        // when neither exists.
        if(!TextUtils.isEmpty(cityCode)){
            modelNetMap.put("cityCode",cityCode);
        }else{
            if(!TextUtils.isEmpty(T3OrionSpUtils.getInstance().getString("key_city_code"))){
                modelNetMap.put("cityCode",T3OrionSpUtils.getInstance().getString("key_city_code"));
            }
        }

        if(!TextUtils.isEmpty(areaCode)){
            modelNetMap.put("areaCode",areaCode);
        }else {
            if(!TextUtils.isEmpty(T3OrionSpUtils.getInstance().getString("key_area_code"))){
                modelNetMap.put("areaCode",T3OrionSpUtils.getInstance().getString("key_area_code"));
            }
        }
        // The empty branch keeps caller coordinates when both are given; if either is missing,
        // both are replaced by the current location when one is available.
        if(!(TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon))){
        }else {
            GpsInfo gpsInfo = LocationExt.Companion.getLocation();
            if(gpsInfo != null){
                lat = gpsInfo.getLatitude()+"";
                lon = gpsInfo.getLongitude()+"";
            }
        }
        // Coordinates are sent only as a complete pair; for example lat "30.1", lon "" and no GPS
        // fix sends neither.
        if(!(TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon))){
            modelNetMap.put("longitude", lon);
            modelNetMap.put("latitude", lat);
        }
        String mac = AppExtKt.getAddressMac();
        if(!TextUtils.isEmpty(mac)) modelNetMap.put("mac", mac);
        String imei = AppExtKt.getImei();
        if(!TextUtils.isEmpty(imei)) modelNetMap.put("imei",imei );
        String imei2 = AppExtKt.getImeiAssistant();
        if(!TextUtils.isEmpty(imei2)) modelNetMap.put("imei2",imei2 );
        String meid = AppExtKt.getMeid();
        if(!TextUtils.isEmpty(meid)) modelNetMap.put("meid",meid );
        // A 32-character imei is still sent as "imei" but left out of "imeiReport".
        if (!TextUtils.isEmpty(imei) && imei.length() == 32){
            imei = null;
        }
        if(!TextUtils.isEmpty(imei)) modelNetMap.put("imeiReport",imei );
        String userAgent = AppExtKt.getAppUserAgent();
        if(!TextUtils.isEmpty(userAgent)) modelNetMap.put("ua",userAgent );
        // ANDROID_ID is read from the global context and added only when non-empty.
        String androidId = Settings.Secure.getString(ApplicationKt.getContextGlobal().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)){
            modelNetMap.put("androidid",androidId);
        }
        if (!TextUtils.isEmpty(channelId)) {
            modelNetMap.put("channelId", channelId);
        }
        // equipmentType carries the same Build.MODEL value as deviceModel.
        modelNetMap.put("equipmentType", Build.MODEL);


        return modelNetMap;
    }



    /**
     * 下载更新并安装
     * @param context 当前界面上下文
     */
    public void startDownloadApk(Context context, UpgradeEntity entity, IDownloadListener listener) {
        // Clears the stored remind strategy before downloading, and always reports the install.
        clearUpdateData();
        startDownloadApk(context,true,entity,listener);
    }

    /**
     * 下载更新并安装
     * @param context 当前界面上下文
     * @param isReport 是否上报安装
     */
    public void startDownloadApk(Context context, boolean isReport,UpgradeEntity entity, IDownloadListener listener) {
        // The download and install are handled entirely by UpgradeDownloadManager.
        UpgradeDownloadManager.downloadAPK(context,isReport,entity,listener);
    }

    /**取消下载更新*/
    public void cancelDownloadTask(){
        UpgradeDownloadManager.cancelDownload();
    }

    /**
     * Builds JSON content-type and appKey headers, and adds deviceId only when AppExtKt returns
     * one.
     */
    private Map initHeader() {
        String deviceId = AppExtKt.getDeviceId();
        Map<String, String> header = new HashMap<>(3);
        header.put("Content-Type", "application/json; charset=UTF-8");
        header.put("appKey", mAppKey);
        if (deviceId != null) {
            header.put("deviceId", deviceId);
        }
        return header;
    }

    /**
     * Returns the manifest value, throws when the meta-data key is absent, and returns null only
     * when the package lookup fails.
     */
    private String initAppKey(){
        try {
            ApplicationInfo applicationInfo = ApplicationKt.getContextGlobal().getPackageManager()
                    .getApplicationInfo(ApplicationKt.getContextGlobal().getPackageName(),
                            PackageManager.GET_META_DATA);
            if (applicationInfo.metaData.containsKey(APP_META_DATA_KEY)) {
                return applicationInfo.metaData.getString(APP_META_DATA_KEY);
            } else {
                throw new IllegalArgumentException("You must edit meta-data in AndroidManifest.xml " +
                        "and it be named " + APP_META_DATA_KEY + " ！！！");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public String getAppSecretKey() {
        return mAppSecretKey;
    }

    /**
     * Caches the id after the first non-empty lookup; an empty result is fetched again on the next
     * call.
     */
    public String getDeviceId(){
        if(TextUtils.isEmpty(mDeviceId)) {
            mDeviceId = AppExtKt.getDeviceId();
        }
        return mDeviceId;
    }

    public NetProvider getNetProvider(){
        return mNetProvider;
    }

    /**
     * The appKey argument is sent as clientId; businessType is sent only when positive, and the
     * callback fires only for code 200, with errors ignored.
     */
    public void getFileUploadToken(String appKey, int businessType,
                                   String clientType,
                                   UploadTokenCallback callback) {
        ModelNetMap modelNetMap = new ModelNetMap("/orion-app-api/api/v1/orion/log/getToken");
        modelNetMap.put("clientId",appKey);
        if (businessType > 0) modelNetMap.put("businessType",businessType);
        if (!TextUtils.isEmpty(clientType))modelNetMap.put("clientType",clientType);
        mNetProvider.sendRequest(modelNetMap, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String url) {

            }

            @Override
            public void onSuccess(@NotNull String url, int code, @Nullable String response,
                                  @NotNull String msg) {
                Log.e(TAG,"token" +"-----"+ "onSuccess");
                if(code == 200 && callback != null ){
                    callback.onUploadTokenCallback(response);
                }
            }

            @Override
            public void onError(@NotNull String url, final int code, @Nullable String string) {

            }

            @Override
            public void onComplete(@NotNull String url) {

            }
        });

    }

    /**
     * All fields are sent even when null or empty; the result is only logged.
     */
    public void reportLog(String clientId,String mobile, String logDate,
                          String clientType,String logUrl) {
        ModelNetMap modelNetMap = new ModelNetMap("/orion-app-api/api/v1/orion/log/upload");
        modelNetMap.put("clientId",clientId);
        modelNetMap.put("mobile",mobile);
        modelNetMap.put("device","android");
        modelNetMap.put("logDate", logDate);
        modelNetMap.put("clientType",clientType);
        modelNetMap.put("logUrl",logUrl);
        mNetProvider.sendRequest(modelNetMap, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String url) {
                LogExtKt.log("orion",("onStart"));
            }

            @Override
            public void onSuccess(@NotNull String url, int code, @Nullable String response,
                                  @NotNull String msg) {
                LogExtKt.log("orion",("onSuccess: " + code + msg));
            }

            @Override
            public void onError(@NotNull String url, final int code, @Nullable String string) {
                LogExtKt.log("orion",("onError: " + code + string));
            }

            @Override
            public void onComplete(@NotNull String url) {
                LogExtKt.log("orion",("onComplete"));
            }
        });
    }

    /**
     * 上报请求返回异常和业务错误
     * @param code http 200 之外的返回码，gson 解析的code
     * @param msg  http 200 之外的返回信息， gson 解析的message
     * @param servletUrl              http url servletUrl
     * @param modelProtocol           http 请求类
     */
    public <T> void netErrorReport(
            NetResponse<T> netResponse, final int code, final String msg,
            String servletUrl, IModelProtocol modelProtocol) {
        // A 200 code is not an error and is ignored; any other code rebuilds the failed request as
        // a log entry and posts it to businessException.
        if (code == 200) {
            return;
        }
        if (modelProtocol == null) {
            throw new NullPointerException("IModelProtocol must not be null ！");
        }
        // modelProtocol must be a ModelNetMap, because the cast runs before the instanceof check
        // below.
        ModelNetMap modelNetMap = (ModelNetMap)modelProtocol;
        final String urlPath = servletUrl + modelNetMap.urlOrPath;
        //上报接口请求失败不上报
        if(urlPath.equals(HOST + "/orion-app-api/api/v1/orion/report/businessException")) return;

        String netStateName = getInstance().getNetEnvironment();
        String header = JSON.toJSONString(modelProtocol.getHeaders());
        String params = "";
        NetMethod netMethod = modelNetMap.method;
        if(modelProtocol instanceof ModelNetMap) {
            params = JSON.toJSONString(modelProtocol);
        }
        // A synthetic failure body is built with the code put under both "code" and "errCode".
        JSONObject jsonObject0 = new JSONObject();
        jsonObject0.put("code", code);
        jsonObject0.put("errCode", code);
        jsonObject0.put("message", msg);
        jsonObject0.put("success", false);
        String gsonResopnse = jsonObject0.toJSONString();
        // The log text has the form "METHOD url", then headers, params and response, each on its
        // own line.
        String errorRequest = netMethod + " "
                + urlPath + "\n" + "HttpHeader:" + header + "\n" + "params:" + params +
                "\n" + "response" + gsonResopnse;
        LogExtKt.log("orion", "NetError:" + errorRequest);
       final ModelNetMap modelNetMap0 = new ModelNetMap("/orion-app-api/api/v1/orion/report/businessException");
        modelNetMap0.put("clientId", getmClientId());
        // Reads the field directly, so deviceId is null unless getDeviceId ran before.
        modelNetMap0.put("deviceId", mDeviceId);
        modelNetMap0.put("deviceModel", Build.MODEL);
        modelNetMap0.put("deviceBrand", Build.BRAND);
        modelNetMap0.put("version", AppExtKt.getAppVersionName());
        modelNetMap0.put("build", AppExtKt.getAppVersionCode());
        modelNetMap0.put("osVersion", Build.VERSION.RELEASE);
        modelNetMap0.put("simOperatorName",AppExtKt.getSimOperatorName());
        modelNetMap0.put("networkEnvironment",netStateName);

        // City and area codes come only from storage, so they are the last values reported by
        // reportDeviceInfo.
        modelNetMap0.put("cityCode",T3OrionSpUtils.getInstance().getString("key_city_code"));
        modelNetMap0.put("areaCode",T3OrionSpUtils.getInstance().getString("key_area_code"));
        GpsInfo gpsInfo = LocationExt.Companion.getLocation();
        if(gpsInfo != null){
            String lat = gpsInfo.getLatitude()+"";
            String lon = gpsInfo.getLongitude()+"";
            if(!(TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon))){
                modelNetMap0.put("longitude", lon);
                modelNetMap0.put("latitude", lat);
            }
        }
        // Both timestamps are taken when the report is built, not from the original request.
        modelNetMap0.put("requestTime",System.currentTimeMillis());
        modelNetMap0.put("responseTime",System.currentTimeMillis());
        modelNetMap0.put("requestBody",params);
        modelNetMap0.put("responseBody",gsonResopnse);
        modelNetMap0.put("requestUrl",urlPath);

        mNetProvider.sendRequest(modelNetMap0, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String url) {
                LogExtKt.log("orion",("onStart"));
            }

            @Override
            public void onSuccess(@NotNull String url, int code, @Nullable String s,
                                  @NotNull String msg) {
                LogExtKt.log("orion",("onSuccess: " + code + msg));
            }

            @Override
            public void onError(@NotNull String url, final int code, @Nullable String string) {
                LogExtKt.log("orion",("onError: " + code +  string));
            }

            @Override
            public void onComplete(@NotNull String url) {
                LogExtKt.log("orion",("onComplete"));
            }
        });

    }

    /**
     * 保存更新的信息比如版本号等等其他json
     */
    public void saveUpdateData(UpgradeEntity response) {
        // remindType 0 means no reminder, so any stored strategy is dropped instead of saved.
        if (response.remindType == 0) {
            clearUpdateData();
            return;
        }

        // A new strategy starts with the current time, a skip count of 0, and the offered version
        // and build.
        StrategyEntity strategyEntity = new StrategyEntity(
                response.remindType,
                System.currentTimeMillis(),
                0,
                response.version, response.build);

        T3OrionSpUtils.getInstance()
                .putObject("KEY_STRATEGY", strategyEntity);
    }

    /**
     * @return true 不升级 忽略
     */
    public boolean isIgnoreUpgrade(UpgradeEntity response) {
        // A forced upgrade clears the strategy and is never ignored.
        if (response.isForceUpgrade()) {//强制清理策略
            clearUpdateData();
            return false;
        }

        StrategyEntity strategyEntity
                = (StrategyEntity) T3OrionSpUtils
                .getInstance().getObject("KEY_STRATEGY");

        // Without a saved strategy nothing is ignored.
        if (strategyEntity == null) return false;

        boolean isUpdate = false;

        int remindType = response.remindType;
        // If the server changed the remind type, the old strategy is dropped and the upgrade is
        // shown.
        if (strategyEntity.getRemindType() != remindType) {//跟新策略被修改了
            clearUpdateData();
            return false;
        }

        if (remindType == 1) {
            int remindIntervalType = response.remindIntervalType;
            int interval = response.remindIntervalNumber;

            if (remindIntervalType == 1) {
                // Days are converted in long arithmetic; 30 days gives 2,592,000,000 ms, more than
                // int can hold. The upgrade is ignored while the start time plus that span is
                // still ahead.
                long intervalTime = (long) interval * 24 * 60 * 60 * 1000;
                isUpdate = strategyEntity.getStartTime() + intervalTime > System.currentTimeMillis();
            } else if (remindIntervalType == 2) {
                // Count mode ignores the upgrade and persists an incremented count until it
                // reaches the interval; with interval 2, calls one and two are ignored and call
                // three is shown.
                int skipNumber = strategyEntity.getSkipNumber();
                if (skipNumber < interval) {
                    skipNumber++;
                    strategyEntity.setSkipNumber(skipNumber);
                    T3OrionSpUtils.getInstance().putObject("KEY_STRATEGY", strategyEntity);
                    isUpdate = true;
                } else {
                    isUpdate = false;
                }
            }

        } else if (remindType == 2) {

            // Version mode ignores the upgrade only while the saved "version_build" string equals
            // the offered one; "2.1_210" against "2.1_211" is shown.
            StringBuilder sb0 = new StringBuilder();
            sb0.append(strategyEntity.getVersion()).append("_").append(strategyEntity.getBuild());

            StringBuilder sb1 = new StringBuilder();
            sb1.append(response.version).append("_").append(response.build);
            isUpdate = TextUtils.equals(sb0, sb1);

        } else {
            // Any other remind type or interval type is treated as not ignored.
            isUpdate = false;
        }

        // Whenever the upgrade is not ignored, the stored strategy is removed.
        if (!isUpdate) clearUpdateData();

        return isUpdate;
    }

    /**
     * 清除提醒策略的升级信息
     */
    public void clearUpdateData() {
        // Removes only KEY_STRATEGY; the cached config entries are left as they are.
        T3OrionSpUtils.getInstance().remove("KEY_STRATEGY");
    }

    /**
     * Reads PLATFORM_NAME as an int meta-data value, so 12 becomes "12"; a missing key or any
     * exception returns "".
     */
    private String getChannelId(){
        try {
            ApplicationInfo applicationInfo = ApplicationKt.getContextGlobal().getPackageManager()
                    .getApplicationInfo(ApplicationKt.getContextGlobal().getPackageName(),
                            PackageManager.GET_META_DATA);
            if (applicationInfo.metaData.containsKey("PLATFORM_NAME")) {
                int channelId = applicationInfo.metaData.getInt("PLATFORM_NAME",0);
                return channelId + "";
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return "";
    }

}
