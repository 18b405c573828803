/*
 * Pairs an order id with an int status and renders both in toString.
 */
package com.t3.lib.data.entity;

public class UndoneOrderEntity {

    /**
     * orderUuid : 556b8d42-36d5-49b8-87d6-48e5408c5447
     * status : 9
     */

    public String orderInfoUuid;
    public int status;


    @Override
    public String toString() {
        // Labels the id as orderUuid in the output, matching the sample's key, even though it
        // reads orderInfoUuid.
        return "UndoneOrderEntity{" +
                "orderUuid='" + orderInfoUuid + '\'' +
                ", status=" + status +
                '}';
    }
}
