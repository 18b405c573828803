package com.beltenor.proxy.setting;

import android.os.SystemProperties;

/**
 * The head unit's vehicle configuration: car type, customer id and whether a cluster is fitted.
 * The settings service keeps them as persistent system properties; absent ones read as "" and 0.
 */
public class SettingManager {

    public static final String PROP_CAR_TYPE = "persist.coagent.cartype";
    public static final String PROP_CUSTOMER_ID = "persist.coagent.customerid";
    public static final String PROP_CLUSTER_STATUS = "persist.coagent.clusterstatus";

    private static SettingManager mSettingManager;

    private SettingManager() {
    }

    public static synchronized SettingManager getInstance() {
        if (mSettingManager == null) {
            mSettingManager = new SettingManager();
        }
        return mSettingManager;
    }

    public String getCurCarType() {
        return SystemProperties.get(PROP_CAR_TYPE, "");
    }

    public String getCustomerId() {
        return SystemProperties.get(PROP_CUSTOMER_ID, "");
    }

    /**
     * @return 1 when the cluster is fitted and on line, 0 otherwise
     */
    public int getClusterStatus() {
        return SystemProperties.getInt(PROP_CLUSTER_STATUS, 0);
    }
}
