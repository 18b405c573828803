package com.t3.lib.data.entity;

/**
 * A driver's evaluation of an order: the rating (property, 1 to 3) and the chosen tags joined
 * with commas.
 */
public class OrderEvaluateEntity {
    private String driverUuid;
    private String orderUuid;
    private int property;
    private String tag;

    public OrderEvaluateEntity(String driverUuid, String orderUuid, int property, String tag) {
        this.driverUuid = driverUuid;
        this.orderUuid = orderUuid;
        this.property = property;
        this.tag = tag;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public int getProperty() {
        return property;
    }

    public String getTag() {
        return tag;
    }
}
