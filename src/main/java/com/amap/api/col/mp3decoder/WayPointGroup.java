package com.amap.api.col.mp3decoder;

import com.amap.sctx.UserInfo;

/**
 * The way points of one carpool passenger (one order id): board and get-off point, and a status
 * (0 waiting to board, 1 on board).
 */
public class WayPointGroup extends UserInfo {
    private String orderId;
    private int status;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public WayPoint getBoardPoint() {
        return (WayPoint) boardInfo;
    }

    public void setBoardPoint(WayPoint point) {
        this.boardInfo = point;
        this.boardIndex = point == null ? -1 : point.getIndex();
    }

    public WayPoint getGetOffPoint() {
        return (WayPoint) getOffInfo;
    }

    public void setGetOffPoint(WayPoint point) {
        this.getOffInfo = point;
        this.getOffIndex = point == null ? -1 : point.getIndex();
    }
}
