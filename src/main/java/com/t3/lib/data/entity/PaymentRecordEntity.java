/*
 * Holds one payment record: channel, BigDecimal amount and time as text.
 */
package com.t3.lib.data.entity;

import java.math.BigDecimal;

/*
 *类的功能描述：我的车币
 */

public class PaymentRecordEntity {
    public String paymentChannel;
    public BigDecimal amount;
    public String paymentTime;
}
