/*
 * Photo-related event that carries only a code, from 1 (NEED_TAKE_PHOTO) to 5
 * (CLOSE_ORDER_BACK_HOME).
 */
package com.t3.lib.event;

/**
 * <p>Description: 拍照相关Event</p>
 */
public class TakePhotoEvent extends BaseEvent {
    /**
     * Takes no payload, so receivers have only the code to act on.
     */
    public TakePhotoEvent(int code) {
        super(code);
    }

    /**
     * 打开乘务员拍照
     */
    public static final int NEED_TAKE_PHOTO = 1;
    /**
     * 乘务员没有拍照
     */
    public static final int NO_TAKE_PHOTO = 2;

    /**
     * 不自动刷新乘务员面板
     */
    public static final int NO_REFRESH_WORK_OFF = 3;

    /**
     * 开启后台订单
     */
    public static final int OPEN_ORDER_BACK_HOME = 4;

    /**
     * 关闭后台订单
     */
    public static final int CLOSE_ORDER_BACK_HOME = 5;
}
