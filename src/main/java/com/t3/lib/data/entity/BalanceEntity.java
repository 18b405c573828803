/*
 * Wraps a single balance amount held as a double.
 */
package com.t3.lib.data.entity;

public class BalanceEntity {
    /** 金额 */
    public double balance;
}
