/*
 * Event for network, location-upload and socket status codes; its three constructors attach zero,
 * one or two payload objects to BaseEvent alongside the code.
 */
package com.t3.lib.event;

public class NetworkEvent extends BaseEvent {

    /**
     * Code-only form, for statuses such as CONNECT (1) or DISCONNECT (2) that need no payload.
     */
    public NetworkEvent(int code) {
        super(code);
    }

    public NetworkEvent(int code, Object data) {
        super(code, data);
    }

    /**
     * Two-payload form; the second object goes to BaseEvent as its extra value.
     */
    public NetworkEvent(int code, Object data, Object extra) {
        super(code, data, extra);
    }

    /**
     * 网络连接
     */
    public final static int CONNECT = 1;

    /**
     * 网络断开
     */
    public final static int DISCONNECT = 2;

    /**
     * 位置上传失败
     */
    public final static int LOCATION_FAILED = 4;

    /**
     * 位置上传成功
     */
    public final static int LOCATION_SUCCESS = 3;

    /**
     * socket连接失败
     */
    public final static int SOCKET_FAILED = 6;

    /**
     * socket连接成功
     */
    public final static int SOCKET_SUCCESS = 5;

    /**
     * 上传信息
     */
    public final static int UPLOAD_SUCCESS = 7;

}
