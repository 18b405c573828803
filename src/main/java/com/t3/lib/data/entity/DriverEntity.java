package com.t3.lib.data.entity;

import java.math.BigDecimal;

public class DriverEntity {
    public int isDriverTeamLeader;
    public String uuid;
    public String name;
    public String agentUuid;
    /**
     * clientFace : null
     */

    public String clientFace;
    //司机工号
    public String driverNO;
    /**
     * Codes below are plain ints; nothing in this class checks them against the documented values.
     */
    public int carLevelType;
    public String roadRescueMobile;
    //城市 code
    public String cityCode;
    /**
     * city 一定要使用该字段  平台使用cityCode 如果无法获取clientCityCode，会导致产生数据问题
     */
    public String city;
    public String cityUuid;
    public String refreshToken;
    public String accessToken;
    public String mobile;
    public String imSig;
    public String face;
    //0司机端App  1客户端App
    public int type;
    /**
     * Money amounts use BigDecimal and stay null until set, so callers must check before
     * arithmetic.
     */
    public BigDecimal notPaid;
    public BigDecimal paid;
    public BigDecimal paymentStandard;
    //车牌
    public String plateNum;
    /**
     * 操作方式
     * <p>
     * <p>
     * 1.副驾实名
     * 2.主驾实名
     * 3.解绑副驾
     * 4.副驾授权
     * 5.副驾解除授权
     */
    public int operationType;
    public int status;
    /**
     * driverAuthState	是	int	标记司机实名认证状态  -1 认证失败  0 未认证  1 认证中 2 已认证
     */
    public int driverAuthState;
    /**
     * driverAuthStateStr	是	String	标记司机实名认证状态String类型  -1 认证失败  0 未认证  1 认证中 2 已认证
     */
    public String driverAuthStateStr;

    /**
     * 默认主驾登录
     * 1主驾 2副驾
     */
    public int chiefDeputyDriver = 1;

    /**
     * userId starts as an empty string rather than null.
     */
    public String userId = "";
    /**
     * Gives labels for -1 to 4, which is wider than the field doc's -1 to 2. Any other value
     * returns an empty string.
     */
    public String authStatusString() {
        switch (driverAuthState) {
            case -1:
                return "认证失败";
            case 0:
                return "未认证";
            case 1:
                return "认证中";
            case 2:
                return "已认证";
            case 3:
                return "已解绑";
            case 4:
                return "未实名";
        }
        return "";
    }
}
