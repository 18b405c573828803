/*
 * Event that carries a payment outcome code (success, failure, or removal of the payment page)
 * plus up to two optional payloads, all handed to BaseEvent.
 */
package com.t3.lib.data.event;

import com.t3.lib.event.BaseEvent;

public class PayEvent extends BaseEvent {

    public final static int PAY_SUCCESS = 1;    //支付成功
    public final static int PAY_FAIL = 2;       //支付失败
    public final static int PAY_REMOVE = 3;     //移除支付页面

    public PayEvent(int what) {
        super(what);
    }

    public PayEvent(int what, Object data) {
        super(what, data);
    }

    public PayEvent(int what, Object data, Object data2) {
        super(what, data, data2);
    }
}
