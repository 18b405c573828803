// Stand-in for the Meizu (Flyme) push SDK (com.meizu.cloud.pushsdk), a push service not rebuilt here:
// the outcome of a platform call ("200" = success).
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
    private final String code;
    private final String message;

    public UnRegisterStatus(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
