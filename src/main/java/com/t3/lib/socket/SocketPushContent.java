/*
 * Public-field holder for one pushed message: its identifiers, op code, creation time, retry count
 * and SocketData payload.
 */
package com.t3.lib.socket;

public class SocketPushContent {
    public boolean needJPush;
    public String to;
    public Integer opCode;
    public long createTime;
    public SocketData data;
    //推送流水串号
    public String pushUuid;
    //订单编号
    public String orderUuid;
    public int retry;

    public String appId;
}
