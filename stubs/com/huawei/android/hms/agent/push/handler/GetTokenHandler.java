// Stand-in for the Huawei push SDK (HMS push with its HMSAgent helper), a push service not rebuilt here:
// the answer to a token request (0 = requested; the token itself comes to the PushReceiver).
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
