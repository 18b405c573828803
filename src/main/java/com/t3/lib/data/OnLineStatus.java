/*
 * Four states whose ordinals 0 to 3 follow their declaration order.
 */
package com.t3.lib.data;

public enum OnLineStatus {
    //事务类型（0：拍照、1：待上线、2：上线、3 订单中）
    TAKE_PHOTO , WAIT_ONLINE, ONLINE, ON_VEHICLE

}
