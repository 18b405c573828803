/*
 * Fixed set of states for the map's charging-status button. Each constant carries one
 * ChargingStatusBean that pairs a background drawable with a text string. The
 * stopping-or-stop-failed state reuses the scan state's background but has its own text.
 */
package com.briletia.car.driver.charge.main;

import com.briletia.car.driver.charge.R;

/**
 * 充电状态: the states of the charging-status button on the map, each with its look.
 */
public enum ChargingStatus {
    /** 扫码充电 */
    STATUS_SCAN_FOR_CHARGING(new ChargingStatusBean(R.drawable.bg_charging_status_scan, R.string.scan_for_charging)),
    /** 充电失败 */
    STATUS_REQUEST_CHARGING_FAIL(new ChargingStatusBean(R.drawable.bg_charging_status_fail, R.string.charging_status_request_fail)),
    /** 待付款 */
    STATUS_WAIT_PAY(new ChargingStatusBean(R.drawable.bg_charging_status_pay, R.string.charging_status_wait_pay)),
    /** 准备充电 */
    STATUS_PREPARING(new ChargingStatusBean(R.drawable.bg_charging_status_preparing, R.string.charging_status_preparing)),
    /** 充电中 */
    STATUS_CHARGING(new ChargingStatusBean(R.drawable.bg_charging_status_charging, R.string.charging_status_charging)),
    /** 停止充电中或停止失败 */
    STATUS_STOPPING_OR_STOP_FAIL(new ChargingStatusBean(R.drawable.bg_charging_status_scan, R.string.charging_status_stopping));

    /**
     * Built once per constant and shared by every user of that constant, so its two resource ids
     * never change at run time.
     */
    public final ChargingStatusBean bean;

    ChargingStatus(ChargingStatusBean bean) {
        this.bean = bean;
    }
}
