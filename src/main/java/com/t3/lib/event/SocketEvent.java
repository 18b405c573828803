/*
 * Socket event whose code selects an action or status, with up to three payload objects passed to
 * BaseEvent. Connection codes are 1 and 2, and action codes run from 101 to 110 with 107
 * unassigned.
 */
package com.t3.lib.event;

public class SocketEvent extends BaseEvent {
    public SocketEvent(int code) {
        super(code);
    }

    public SocketEvent(int code, Object message) {
        super(code, message);
    }

    public SocketEvent(int code, Object message, Object message2) {
        super(code, message, message2);
    }

    /**
     * Widest form, three payloads; each is handed to BaseEvent in order.
     */
    public SocketEvent(int code, Object message, Object message2, Object message3) {
        super(code, message, message2, message3);
    }

    /**
     * Shares the values 1 and 2 with NetworkEvent's CONNECT and DISCONNECT, so the event class
     * decides which connection is meant.
     */
    public final static int CONNECT = 1;
    public final static int DISCONNECT = 2;

    // 到达终点，处理乘务员是否存在特殊收益
    public final static int ARRIVE_DEST = 103;
    // 获取最新特殊服务
    public final static int GET_LAST_SPECIAL_INFO = 101;
    // 服务器距离距离下一个经停的距离
    public final static int SEND_PATH_RETAIN_DISTANCE_TIME = 110;

    // 设置特殊服务
    public final static int SET_SPECIAL_INFO = 102;
    // 到达终点，处理乘务员是否存在特殊收益，强制弹框
    public final static int SET_SPECIAL_INFO_RIGHT_NOW = 104;
    // 修改营运状态
    public final static int WORKING_STATUS = 105;
    /**
     * Code 106, next to WORKING_STATUS (105).
     */
    public final static int BIZ_STATUS = 106;
    // 地图驾驶与发送经纬度
    public final static int SEND_POSITION = 108;
    // 发送最新位置
    public final static int REAL_TIME_POSITION = 109;
}
