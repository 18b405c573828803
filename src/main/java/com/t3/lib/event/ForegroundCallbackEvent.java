/*
 * Event whose code reports the app moving to the foreground or background; the defined codes are
 * BECAME_FOREGROUND (1) and BECAME_BACKGROUND (2).
 */
package com.t3.lib.event;

/**
 * Description: app从前台与进入到后台的Event事件
 */
public class ForegroundCallbackEvent extends BaseEvent {

    public ForegroundCallbackEvent(int code) {
        super(code);
    }

    /**
     * 成为了前台
     */
    public static final int BECAME_FOREGROUND = 1;

    /**
     * 成为了后台
     */
    public static final int BECAME_BACKGROUND = 2;
}
