/*
 * Holds server addresses and keys in mutable static fields that initConfig fills. initConfig first
 * maps environment names to address arrays read from string-array resources. For "auto" it picks
 * an array by the name saved under the preference key "host_service"; otherwise it uses the name
 * it is given. It copies positions 0 to 8 of that array into the fields. The fields keep their
 * empty defaults, and mEnvironments stays null, until initConfig runs.
 */
package com.t3.lib.config;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.utils.SP;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppConfig {

    public static final String REQUEST_KEY = "YOUR_REQUEST_KEY";

    public static String HOST = "";
    public static String H5_HOST = "";
    public static String WS = "";
    public static String HOST_IMAGE = "";
    private static String HOST_DOWNLOAD;
    public static String TRACK_HOST = "";
    public static String ENVIRONMENT = "";
    public static String ENVIRONMENT_E = "";

    public static String WELVILIO_HOST = "";//邦瑞鹰API请求地址
    public static String WELVILIO_TOKEN_TEST = "YOUR_WELVILIO_TOKEN_TEST";//邦瑞鹰API请求TOKEN 测试
    public static String WELVILIO_TOKEN_PRODUCT = "YOUR_WELVILIO_TOKEN_PRODUCT";//邦瑞鹰API请求TOKEN 生产
    public static String WELVILIO_TOKEN_DEV = "YOUR_WELVILIO_TOKEN_DEV";//邦瑞鹰API请求TOKEN 开发


    public static String AMAP_ID = "";
    public static String YUEYUE_APPKEY = "";
    public static String WX_APPID = "";

    public final static String CARPOOL = "carpool";
    public final static String TAXI = "taxi";
    public final static String SPECIAL = "special";
    public final static String AUTO = "auto";//读取sp上保存的环境配置
    public static int DRITYPE = 1;
    public static String MONITOR_HOST = "";//运维监控平台 错误码

    /**
     * Null until initConfig assigns it, so getApiConfig(String) throws NullPointerException if
     * called earlier.
     */
    public static Map<String, String[]> mEnvironments;

    public static void initConfig(Context context, String env) {
        mEnvironments = getApiConfig(context);
        Resources res = context.getResources();
        // The saved name is read on every call but used only when env is AUTO.
        String envKey = new SP(context).getString("host_service");
        String[] api;

        // A saved name that is empty or not found in the map falls back to the AUTO entry.
        if (TextUtils.equals(AUTO, env)) {//没有选中任何环境配置,读取配置
            if (TextUtils.isEmpty(envKey)) {
                api = getApiConfig(AUTO);
            } else {
                api = getApiConfig(envKey);
                if (api == null) {
                    api = getApiConfig(AUTO);
                }
            }
        } else {
            // An explicit env that is not in the map leaves api null, and the first array access
            // below throws.
            api = getApiConfig(env);
        }

        // Every environment array needs at least nine items. Item 5 is also the key the array was
        // stored under, so ENVIRONMENT_E always equals the selected environment's name.
        HOST = api[0];
        H5_HOST = api[1];
        WS = api[2];
        HOST_IMAGE = api[3];
        ENVIRONMENT = api[4];
        ENVIRONMENT_E = api[5];
        TRACK_HOST = api[6];
        WELVILIO_HOST = api[7];
        MONITOR_HOST = api[8];
        // The local environment follows the stand-in servers' ports when they set them.
        String localHost = System.getProperty("t3.local.host");
        // The override applies only when the selected environment's key is "local" and the system
        // property is set; for a property value x, every host becomes x and HOST_IMAGE becomes x/.
        if (localHost != null && "local".equals(ENVIRONMENT_E)) {
            HOST = H5_HOST = TRACK_HOST = WELVILIO_HOST = MONITOR_HOST = localHost;
            HOST_IMAGE = localHost + "/";
            // WS keeps the array's value unless t3.local.ws is set.
            WS = System.getProperty("t3.local.ws", WS);
        }

        // These keys come from resources and do not depend on the selected environment.
        AMAP_ID = res.getString(R.string.amap_id);
        YUEYUE_APPKEY = res.getString(R.string.yueyue_appkey);
        WX_APPID = res.getString(R.string.wechat_id);
    }


    /***
     * 判断是出租车版本
     * @return
     */
    public static boolean isTaxi() {
        return TAXI.equals(SPECIAL);
    }

    public static boolean isSpecial() {
        return SPECIAL.equals(SPECIAL);
    }

    public static boolean isCarpool() {
        return CARPOOL.equals(SPECIAL);
    }



    /***
     *
     * @return 0没选中，1是出租车，2是专车，3是拼车
     */
    public static int getCarType(){
        int type = 0;
        if (AppConfig.isTaxi()) {
            type = 1;
        } else if (AppConfig.isSpecial()) {
            type = 2;
        } else if (AppConfig.isCarpool()) {
            type = 3;
        }
        return type;
    }



    /**
     * Returns null for an unknown name.
     */
    public static String[] getApiConfig(String env) {
        return mEnvironments.get(env);
    }

    /**
     * Builds a new map on each call; the local variable hides the static field, which only
     * initConfig assigns. Each array is keyed by its item 5. Two arrays with the same key leave
     * the later one stored at the earlier one's position in the LinkedHashMap order.
     */
    public static Map<String, String[]> getApiConfig(Context context) {
        Map<String, String[]> mEnvironments = new LinkedHashMap<>();
        String[] develop = context.getResources().getStringArray(R.array.api_config_develop);
        String[] product = context.getResources().getStringArray(R.array.api_config_product);
        String[] cq_test = context.getResources().getStringArray(R.array.api_config_cq_test);
        String[] local = context.getResources().getStringArray(R.array.api_config_local);
        String[] hotfix = context.getResources().getStringArray(R.array.api_config_hotfix);
        String[] auto = context.getResources().getStringArray(R.array.api_config_auto);
        String[] uat = context.getResources().getStringArray(R.array.api_config_uat);
        String[] pre = context.getResources().getStringArray(R.array.api_config_pre);
        String[] pressTest = context.getResources().getStringArray(R.array.api_config_press);
        String[] cmpt = context.getResources().getStringArray(R.array.api_cmpt);

        mEnvironments.put(develop[5], develop);
        mEnvironments.put(product[5], product);
        mEnvironments.put(cq_test[5], cq_test);
        mEnvironments.put(local[5], local);
        mEnvironments.put(hotfix[5], hotfix);
        mEnvironments.put(auto[5], auto);
        mEnvironments.put(uat[5], uat);
        mEnvironments.put(pre[5], pre);
        mEnvironments.put(pressTest[5], pressTest);
        mEnvironments.put(cmpt[5], cmpt);
        return mEnvironments;
    }


}
