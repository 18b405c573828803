/*
 * Order-related event whose integer code selects among the constants below, with zero, one or two
 * payload objects attached by the constructors. The codes fall in bands: 1–10, the 1000s (1008,
 * 1013), many in the 2000s, the 3000s (3001–3007), and 4000, 5000, 8100, 8101. No two constants in
 * this class share a value, so a switch on the code alone is enough within OrderEvent. The same
 * numbers recur in other event classes, so a receiver must check the event class before the code.
 */
package com.t3.lib.event;

public class OrderEvent extends BaseEvent {

    /**
     * Code-only form, for signals such as ORDER_COMPLETE (2) that carry no payload.
     */
    public OrderEvent(int code) {
        super(code);
    }

    /**
     * One-payload form; the object reaches BaseEvent as its data value.
     */
    public OrderEvent(int code, Object data) {
        super(code, data);
    }

    /**
     * Two-payload form; the second object reaches BaseEvent as its extra value.
     */
    public OrderEvent(int code, Object data, Object extra) {
        super(code, data, extra);
    }

    /**
     * 乘务员到达终点，收到此类型消息，更新是否有特殊价格给后台抛socket
     */
    public final static int LAST_SPECIAL_INFO = 4;

    /**
     * APP进入后台的情况下，收到订单，弹出订单通知栏
     */
    public final static int ORDER_PUSH = 2000;

    /**
     * Code 3; the same value means LOCATION_SUCCESS in NetworkEvent and RESET_PWD_SUCCESS in
     * UserEvent, so match on the event class first.
     */
    public final static int PAY_SUCCESS = 3;

    /**
     * 实时更新乘务员与乘客跳表
     */
    public final static int TAXI_UPDATE_FARE = 1;

    /**
     * 导航中有新订单加入的需要偏航
     */
    public final static int ORDER_HAS_DEVIATION_ROUTE = 1008;

    /**
     * Code 1013, in the same 1000s band as ORDER_HAS_DEVIATION_ROUTE (1008).
     */
    public static final int ORDER_HAS_BEEN_ROBBED = 1013;

    /**
     * 执管首单，更新订单界面
     */
    public final static int ORDER_DISTRIBUTE = 2001;

    /**
     * 更新待服务订单列表
     */
    public final static int ORDER_COMPLETE = 2;

    /**
     * 先前派单给乘务员，后台进行改派，收到此消息
     */
    public final static int ORDER_CHANGE_DISTRIBUTE = 2005;

    /**
     * 顺风车改派
     */
    public final static int ORDER_DISTRIBUTE_TO_OTHER = 2004;

    /**
     * 顺风车，订单待服务，乘客取消通知列表更新
     */
    public final static int ORDER_PASSENGER_CANCEL = 2002;

    /**
     * 顺风车，订单付款成功，通知订单详情拉取单据
     */
    public final static int ORDER_PASSENGER_ORDER_PAYED = 2003;

    /**
     * 路况信息提示有新订单，可手动选择接单
     */
    public static final int ORDER_SENDTASK_NEW_APPLY = 2006;

    /**
     * 乘务员报价成功，乘客选中乘务员
     */
    public final static int ORDER_MATCH_SUCCESS = 2007;

    /**
     * 修改途径点。socket 发送即时的经纬度
     */
    public final static int ORDER_MODIFY_PATH_ROUTE = 2008;

    /**
     * 拒绝接单，请30分钟后上班
     */
    public final static int ERROR_WORK_OFF = 2020;

    /**
     * 强制下班
     */
    public final static int FORCE_EXIT = 2021;


    /**
     * 大巴订单临近上车时间提醒
     */
    public final static int ORDER_APPOINT_ORDER_REMIND = 3001;

    /**
     * 大巴订单已关闭
     */
    public final static int ORDER_CLOSE = 3004;
    /**
     * 顺风车匹配超时订单
     */
    public final static int ORDER_MATCH_THE_TIMEOVER = 3006;

    /**
     * 争抢订单时，订单修改金额time（修改超时！）
     */
    public final static int MODIFY_MONEY = 3007;

    /**
     * 执侧可立即出发，提前上班
     */
    public final static int ORDER_VEHICLE_REMIND = 4000;

    /**
     * 航班信息变更通知
     */
    public final static int ORDER_FLIGHT_CHANGE_NOTICE = 5000;

    /**
     * 顺风车类型2009
     */
    public final static int ORDER_VEHICLE_TYPE_2009 = 2009;

    /**
     * 重新指派订单失败(改派给其他乘务员)
     */
    public static final int ORDER_REASSIGNMENT_FAIL = 8100;

    /**
     * 重新指派订单成功（指派给自己了）
     */
    public static final int ORDER_REASSIGNMENT_SUCCESS = 8101;
    /**
     * 刷新评价列表
     */
    public final static int REFRESH_ORDER_EVALUATE = 10;
    /**
     * 订单详情拉取特殊调价
     */
    public final static int SPECIAL_PRICE = 5;
}
