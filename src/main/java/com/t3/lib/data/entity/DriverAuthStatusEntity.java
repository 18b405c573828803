/*
 * Auth-status response with a numeric status, a description and a helper that turns the status
 * into a Chinese label.
 */
package com.t3.lib.data.entity;

public class DriverAuthStatusEntity {

    /**
     * authStatus : 4
     * desc :
     */

    /**
     * 认证状态 -1 认证失败 0  未认证 1 认证中 2  已认证 3 已解绑  4 未实名
     */
    private int authStatus;
    private String desc = "";

    /**
     * Labels only -1 through 2; statuses 3 and 4 from the comment above, and any other value,
     * return an empty string.
     */
    public String authStatusString() {
        switch (authStatus) {
            case -1:
                return "认证失败";
            case 0:
                return "未认证";
            case 1:
                return "认证中";
            case 2:
                return "已认证";
        }
        return "";
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
