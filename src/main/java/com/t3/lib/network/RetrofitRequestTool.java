package com.t3.lib.network;

import com.t3.lib.utils.SP;

/**
 * Where the session's request values are kept in SP: the token sent with every request, its
 * refresh token, the last server time and the driver's online state.
 */
public class RetrofitRequestTool {

    public static final String KEY_TOKEN = "token";
    public static final String KEY_REFRESH_TOKEN = "refresh_token";
    public static final String KEY_SYS_TIME = "sys_time";
    public static final String KEY_ON_LINE_STATE = "on_line_state";

    /** The id this app gives itself towards the servers. */
    private static final String APP_ID = "driver_android";

    public static String getToken(SP sp) {
        return sp.getString(KEY_TOKEN);
    }

    public static void saveToken(SP sp, String token) {
        sp.putString(KEY_TOKEN, token);
    }

    public static String getRefreshToken(SP sp) {
        return sp.getString(KEY_REFRESH_TOKEN);
    }

    public static void saveRefreshToken(SP sp, String refreshToken) {
        sp.putString(KEY_REFRESH_TOKEN, refreshToken);
    }

    public static String getAppid() {
        return APP_ID;
    }

    /** The server time in milliseconds as text; empty when none was stored. */
    public static String getSysTime(SP sp) {
        return sp.getString(KEY_SYS_TIME);
    }

    public static void saveOnLineState(SP sp, boolean onLine) {
        sp.put(KEY_ON_LINE_STATE, onLine);
    }
}
