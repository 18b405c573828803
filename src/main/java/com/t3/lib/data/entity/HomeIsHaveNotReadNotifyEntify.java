package com.t3.lib.data.entity;

/**
 * 获取未读系统消息和新订单通知
 *
 */

public class HomeIsHaveNotReadNotifyEntify {
    /**
     * 是否需要弹窗
     */
    public boolean all;
}
