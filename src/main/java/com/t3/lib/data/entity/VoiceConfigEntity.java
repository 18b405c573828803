package com.t3.lib.data.entity;

public class VoiceConfigEntity {

    public String uuid;
    public int businessType;
    public String strategyName;
    public String routeEndContent;
    public String businessName;

    public String version;

    public String arriveDestinationContext;//到达目的地文案
    public String amPassengerBoardedContent;//上车上午文案
    public String pmPassengerBoardedContent;//上车下午文案
    public String passengerBoardedContent;//接到乘客语音(兼容)
    /**
     * This default text stays in place unless deserialization sets another value. The same applies
     * to cashDialogTips.
     */
    public String cashSpeechTips = "师傅您好，请与乘客确认收现金额，并收取现金。";//现金语音提示
    public String cashDialogTips = "请与乘客协商确认并收取现金，收现确认后本单行程费讲从您的工资中扣除。如不收现，请点击取消。";//收现提示文案

    /**
     * On/off codes differ between fields: some use 1 for on and others use 0 for on. Check each
     * field's comment before comparing.
     */
    public int passengerBoardedType;//上车事件是否开关 1 开 2关
    public int arriveDestination;//到达乘客目的地提醒开关
    public int arriveDestinationMiles;//到达目的提前提醒米
    public int routeEndType;//重复到达目的地约见提醒开关 1-开 2-关 默认关

    public String driverOnlineContent; // 司机在线文案
    public String appStartContent; // APP启动文案
    public String travelSurchargeContent; // 远途费文案
    public int appStartType; // 启动文案开关 0-开  1-关
    public int driverOnlineType; // 司机在线文案开关 0-开 1-关
    public String nearPassengerDestDrinkContent; // 靠近乘客终点饮酒文案
    public String surePassengerOnBoardDrinkContent; // 确定乘客上车饮酒文案
    public int fixedBroadcastStatus; // 固定播报类开关 0-开 1-关
    public String fixedBroadcastContent; // 固定播报类文案
    /**
     * The int default 0 counts as off here.
     */
    public boolean isAudio() {
        return 2 == arriveDestination;//2开启，1关闭
    }


}
