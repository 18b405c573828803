/*
 * Numeric business error codes from the server, compared against response codes by the client.
 * Most are login and account states, such as a token refresh, an expired session, a login on
 * another device, or an account that is blacklisted, suspended, frozen or departed. The rest are
 * device checks, a level check, an evaluation refresh and an order-status conflict.
 */
package com.t3.lib.config;

public class ErrorCode {

    //判断登录异常
    public static final int TOKEN_REFRESH = 4117;//token刷新
    public static final int LOGIN_OVERTIME = 10011;//登陆过期/手机号未注册/密码错误/其他情况 -- 做退出处理

    public static final int EXIT_LOGIN = 4018;//当前司机未登录或登录过期，请您重新登录

    public static final int LOGIN_OVERTIME_ANOTHER = 4012;//您的账号已在其他设备登陆

    public static final int ACCOUNT_BLACK_LIST = 10013;//账号已列入黑名单

    public static final int ACCOUNT_SUSPEND = 10012;//账号已被封停

    public static final int ACCOUNT_LEAVE = 10015;//账户已离职

    public static final int ACCOUNT_FREZEN_10019=10019;//账号已冻结

    public static final int REFRESH_REPLACE_DEVICE = 10018;//代替设备登陆

    public static final int NEED_PHOTO=10017;//当前系统检测到您的识别码和账户绑定不一致，暂不能接单，请对车内任意位置拍照，审核通过解除绑定

    public static final int  ACCOUNT_DRIVER_CLASS_10024=10024;//当前司机正处于等级考核期中，不能切换到，司机等级不能接单，为保证服务质量，建议您先去完成考核。


    public static final int REFRESH_ORDER_EVALUATE= 500;//刷新评价订单详情

    /**订单修改状态*/
    public static final int REFRESH_ORDER_STATUS=20003;//状态错误，订单状态已变更成，请刷新订单信息，operation为client

}
