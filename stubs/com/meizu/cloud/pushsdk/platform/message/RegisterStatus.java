// Stand-in for the Meizu (Flyme) push SDK (com.meizu.cloud.pushsdk), a push service not rebuilt here:
// the outcome of registration ("200" = success) with the push id handed out.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private final String code;
    private final String pushId;

    public RegisterStatus(String code, String pushId) {
        this.code = code;
        this.pushId = pushId;
    }

    public String getCode() {
        return code;
    }

    public String getPushId() {
        return pushId;
    }
}
