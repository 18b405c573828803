package com.t3.lib.socket.message.base;

/**
 * 描述: 消息类型
 */
public enum MessageType {
    /**
     * 心跳消息
     */
    HEART_BEAT,

    /**
     * 登陆请求消息
     */
    LOGIN,

    /**
     * 登陆应答消息
     */
    LOGIN_RESPONSE,

    /**
     * 推送消息
     */
    PUSH,

    /**
     * 推送应答消息
     */
    PUSH_RESPONSE,

    /**
     * 上传经纬度信息
     */
    UPLOAD_LOCATION,

    /**
     * 上传经纬度应答消息
     */
    UPLOAD_LOCATION_RESPONSE,

    /**
     * 根据经纬度获取订单信息
     */
    GET_LOCATION_ORDER,

    /**
     * 根据经纬度获取订单信息的应答消息
     */
    GET_LOCATION_ORDER_RESPONSE,

    /**
     * 路径剩余距离和时间
     */
    PATH_RETAIN_DISTANCE_TIME,
}
