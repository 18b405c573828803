// Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM API), a host not rebuilt here:
// a vendor push token and the id of the certificate the IM console holds for that vendor.
package com.tencent.imsdk;

public class TIMOfflinePushToken {
    private final long bussid;
    private final String token;

    public TIMOfflinePushToken(long bussid, String token) {
        this.bussid = bussid;
        this.token = token;
    }

    public long getBussid() {
        return bussid;
    }

    public String getToken() {
        return token;
    }
}
