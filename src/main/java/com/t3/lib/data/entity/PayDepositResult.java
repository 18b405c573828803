package com.t3.lib.data.entity;

/**
 * Result of a deposit payment. It carries only the status flag.
 */
public class PayDepositResult {
    /**
     * status : true  成  false  失败
     */

    public boolean status;
}
