package com.t3.lib.socket;

import com.t3.lib.data.push.OrderDetailPushEntity;

public class SocketData {

    /**
     * A primitive int, so an absent value reads as 0.
     */
    public int opCode;
    public OrderDetailPushEntity order;
    public int isAppointRelay;

    public String content;
    public int orderType;// 订单类型 1:普通电召订单;2:代驾预约转电召 3:一口价分享短信订单;4:代驾一口价电召订单;
    public String orderUuid;
    public String msgUuid;
    public double totalFare;
    public String report;
    public String extendDetail;
    public String title;
    public int msgSendType;//推送发送类型：1:单业务单播（例如，某个预约单），2:单城市多播（例如，某个城市全量司机），3:全平台广播
    public String distance;// 订单距离司机的距离（大于等于5公里）
    public int broadcastType;// 广播类型，1: 优先广播，2: 二次广播
    /**
     * Uses the same 1/2 codes as modeDesign, but the two are separate fields and can differ.
     */
    public int mode;// 架构 1: 老模式 2：新模式
    public boolean otherFarePreset; //该司机是否可以设置特殊加价
    public String otherFareTip; //其他加价的文字提示
    public int modeDesign;// 架构处理标识 1: 老模式 2：新模式
    /**
     * A boxed Boolean, so it stays null when absent, unlike the primitive fields that default to 0
     * or false.
     */
    public Boolean hasDriver;
    public String mainOrderUuid;
    /**
     * Defaults to false rather than null, unlike hasDriver.
     */
    public Boolean onePriceFlag = false;
    public String onePriceFare;//一口价费用详情-心理价格
    // 对账
    public String linkUrl;
    public int holidayPushFlag;//节假日广播标识 0：无 1：节假日广播

    public int isReturnHomeOrder;//是否可以参与返现活动: -1: 未知 0: 非返城订单/不可以参与返现活动 1:返城订单/可以参与返现活动
    public String driverSchedulingContent;//调度单弹窗文案

    public SocketData() {
    }
}
