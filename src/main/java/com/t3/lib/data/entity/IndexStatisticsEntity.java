/*
 * Holds three home-page ranking values, for finished orders, cash flow and online, with plain
 * getters and setters.
 */
package com.t3.lib.data.entity;

/**
 * 首页排名信息
 */
public class IndexStatisticsEntity {

    /**
     * Rankings are strings, so they pass through as given, with no numeric parsing or ordering
     * here.
     */
    private String finishOrdRanking;
    private String cashFlowRanking;
    private String onlineRanking;

    public String getFinishOrdRanking() {
        return finishOrdRanking;
    }

    public void setFinishOrdRanking(String finishOrdRanking) {
        this.finishOrdRanking = finishOrdRanking;
    }

    public String getCashFlowRanking() {
        return cashFlowRanking;
    }

    public void setCashFlowRanking(String cashFlowRanking) {
        this.cashFlowRanking = cashFlowRanking;
    }

    public String getOnlineRanking() {
        return onlineRanking;
    }

    public void setOnlineRanking(String onlineRanking) {
        this.onlineRanking = onlineRanking;
    }
}
