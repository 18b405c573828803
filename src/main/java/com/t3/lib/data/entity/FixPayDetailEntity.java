/*
 * A holder for three strings with getters and setters. The date and the amount stay text, so any
 * parsing, formatting or arithmetic happens in the callers.
 */
package com.t3.lib.data.entity;

/**
 * How a repair order was paid: channel, date and amount as text.
 */
public class FixPayDetailEntity {
    private String payChannelName;
    private String payDate;
    /**
     * Kept as given, currency marks included; no number is derived here.
     */
    private String payAmount;

    public String getPayChannelName() {
        return payChannelName;
    }

    public void setPayChannelName(String payChannelName) {
        this.payChannelName = payChannelName;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}
