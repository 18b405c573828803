package com.t3.socket.common

/**
 * 通用的消息类型
 */
enum class MessageType {
    LOGIN, //登录
    LOGIN_ACK, //登录返回
    PUSH,  //push推送消息
    ACK, //收到确认
    KICK_OUT, //踢下线
    PING,
    PONG,
    TRACE,
    TRACE_ACK,
    /**
     * Any server type not named here reaches listeners as CUSTOM, with its original name passed
     * along.
     */
    CUSTOM,//自定义的消息
    MESSAGE_ERROR;
}
