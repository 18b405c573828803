package com.amap.sctx;

import android.util.SparseArray;

/** The texts of the route-sharing status codes passed to callbacks and pushed to the passenger. */
public class SCTXConfig {
    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        MESSAGES.put(1000, "连续10次轨迹上传失败，上传间隔调整为60秒");
        MESSAGES.put(1001, "算路失败[错误码:");
        MESSAGES.put(1004, "服务端更新了途经点，重新算路");
        MESSAGES.put(1005, "服务端更新了终点，重新算路");
        MESSAGES.put(1011, "服务端更新了上车点，重新算路");
        MESSAGES.put(3005, "路线已按指定路线还原");
        MESSAGES.put(3006, "路线还原失败，重新算路");
        MESSAGES.put(3007, "乘客选路成功");
        MESSAGES.put(3008, "乘客选路失败");
        MESSAGES.put(3009, "司机偏航，已重新算路");
        MESSAGES.put(3010, "订单有途经点，无法还原指定路线，重新算路");
        MESSAGES.put(3012, "指定路线的终点与订单终点不一致，重新算路");
        MESSAGES.put(4001, "司机端GPS信号弱");
    }

    /** The text for a code; unknown codes get a generic text naming the code. */
    public static String getMessage(int code) {
        String msg = MESSAGES.get(code);
        return msg != null ? msg : "未知状态[" + code + "]";
    }
}
