/*
 * Real-name review result for a driver, with identity, vehicle and face fields plus a helper that
 * maps driverAuthState to a Chinese label.
 */
package com.t3.lib.data.entity;

/**
 * 获取司机实名审核结果实体
 * <p>
 */
public class DriverInfoEntity {
    /**
     * 0未认证 1认证中 2认证成功 -1 失败
     */
    public int driverAuthState;
    /**
     * 审核结果备注
     */
    public String verifiedResult = "";
    public String uuid;
    public String name;
    public int sex;
    public String mobile;
    public String plateNum;
    public String carModel;
    public String driverNo;
    public int isDriverTeamLeader;
    public int certificate;
    public String face;
    public String clientFace;

    /**
     * Labels -1 through 4; any other value returns an empty string.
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
