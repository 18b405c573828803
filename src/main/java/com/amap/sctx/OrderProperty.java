package com.amap.sctx;

/**
 * An order as route sharing knows it: its type (0 regular, 1 carpool; other values are other
 * order kinds) and id, and the id of its recorded trace, if any.
 */
public class OrderProperty {
    private final int orderType;
    private final String orderId;
    private String traceId;

    public OrderProperty(int orderType, String orderId) {
        this.orderType = orderType;
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
