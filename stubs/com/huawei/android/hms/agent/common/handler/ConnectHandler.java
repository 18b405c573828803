// Stand-in for the Huawei push SDK (HMS push with its HMSAgent helper), a push service not rebuilt here:
// the answer to connecting to the HMS service (0 = connected).
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
