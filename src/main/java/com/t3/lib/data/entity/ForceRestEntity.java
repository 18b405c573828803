/*
 * Describes a forced or fatigue rest prompt: why it was raised, the rest state, the duration and
 * the message text. The nested RestStatus enum pairs each rest state with its int code.
 * getByStatus turns a raw code, such as the forcedRest field, into an enum value.
 */
package com.t3.lib.data.entity;

public class ForceRestEntity {

    public enum RestStatus {
        STATUS_DONT_NEED_REST(0), //0：不需要休息
        STATUS_WARN_TO_REST(1), //1：需要休息，警告 5 分钟倒计时
        STATUS_NEED_TO_REST(2),//2：需要休息,不能跨天休息
        STATUS_IN_REST(3);//3：强制休息中

        /**
         * Each constant stores its code here; if two constants shared a code, getByStatus would
         * return the first in declaration order.
         */
        RestStatus(int s) {
            this.status = s;
        }

        private int status;

        public int getStatus() {
            return status;
        }

        /**
         * Scans values() in declaration order. getByStatus(2) returns STATUS_NEED_TO_REST, while
         * an unknown code such as 5 or -1 returns null, so callers must handle null.
         */
        public static RestStatus getByStatus(int status) {
            for (RestStatus restStatus : RestStatus.values()) {
                if (restStatus.getStatus() == status) {
                    return restStatus;
                }
            }
            return null;
        }
    }

    private String h5AdressUrl;

    //强制或疲劳
    private int forcedType;
    //强制或疲劳提示标题
    private String title;
    //0：不需要休息
    //1：需要休息，警告 5 分钟倒计时
    //2：需要休息
    //3：强制休息中
    private int forcedRest;
    // '0:组合停留时间超过15H
    // 1：默认提示语；
    // 2：工单收入
    // 3：视频智能
    // 4：急刹车
    // 5：拐弯
    // 6：超速
    // 7：疲劳
    // 8：车况检查
    // 9：服药
    // 10：空驶
    // 11：故障
    // 12：事故
    // 13：账单金额异常
    // 14：服务费结算异常
    // 15：雨刮器设备异常
    // 16：摄像头设备异常',
    private int forcedReason;
    //  true:有挽留路线，false：无挽留路线
    private boolean hasResRoute;
    //休息时长
    private long restTime;
    //提示信息
    private String msg;
    /**
     * 强制滞留、连续滞留时长提醒；
     */
    private int weekDuraRemind;

    public String getH5AdressUrl() {
        return h5AdressUrl;
    }

    public void setH5AdressUrl(String h5AdressUrl) {
        this.h5AdressUrl = h5AdressUrl;
    }

    public int getForcedType() {
        return forcedType;
    }

    public void setForcedType(int forcedType) {
        this.forcedType = forcedType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Raw code as received and never validated here; pass it through RestStatus.getByStatus and
     * check for null.
     */
    public int getForcedRest() {
        return forcedRest;
    }

    public void setForcedRest(int forcedRest) {
        this.forcedRest = forcedRest;
    }

    public int getForcedReason() {
        return forcedReason;
    }

    public void setForcedReason(int forcedReason) {
        this.forcedReason = forcedReason;
    }

    public boolean isHasResRoute() {
        return hasResRoute;
    }

    public void setHasResRoute(boolean hasResRoute) {
        this.hasResRoute = hasResRoute;
    }

    /**
     * Held as a long and returned untouched; this class attaches no unit to it.
     */
    public long getRestTime() {
        return restTime;
    }

    public void setRestTime(long restTime) {
        this.restTime = restTime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getWeekDuraRemind() {
        return weekDuraRemind;
    }

    public void setWeekDuraRemind(int weekDuraRemind) {
        this.weekDuraRemind = weekDuraRemind;
    }
}
