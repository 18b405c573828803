/*
 * Pairs an order id with a payment-need status code and prints both in toString.
 */
package com.t3.lib.data.entity;

public class UnPayOrderEntity {

    /**
     * orderUuid : 556b8d42-36d5-49b8-87d6-48e5408c5447
     * status : 9
     */

    public String orderInfoUuid;
    /**
     * Per its note, -1 means no payment is needed, 0 means payment is pending and 1 means it has
     * been paid.
     */
    public int status;//需要支付状态类型-1.不需要支付，0.待支付，1.已支付


    @Override
    public String toString() {
        // The printed key reads orderUuid while the value comes from orderInfoUuid.
        return "UnPayOrderEntity{" +
                "orderUuid='" + orderInfoUuid + '\'' +
                ", status=" + status +
                '}';
    }
}
