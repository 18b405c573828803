/*
 * Plain holder for a forced-rest check result: three int codes for type, reason and rest, an H5
 * page address, a route flag, and a message with its title. Each field has a getter and setter
 * with no checks, so any value is stored and returned as given, including null for the strings,
 * and the int codes carry no meaning inside this class.
 */
package com.t3.lib.data.entity;

/**
 * 获取强制休息数据
 */
public class CheckServiceCardData {

    private int forcedType;
    private int forcedReason;
    private int forcedRest;
    private String h5AdressUrl;
    private boolean hasResRoute;
    private String msg;
    private String title;

    public int getForcedReason() {
        return forcedReason;
    }

    public void setForcedReason(int forcedReason) {
        this.forcedReason = forcedReason;
    }

    public int getForcedRest() {
        return forcedRest;
    }

    public void setForcedRest(int forcedRest) {
        this.forcedRest = forcedRest;
    }

    public int getForcedType() {
        return forcedType;
    }

    public void setForcedType(int forcedType) {
        this.forcedType = forcedType;
    }

    public String getH5AdressUrl() {
        return h5AdressUrl;
    }

    public void setH5AdressUrl(String h5AdressUrl) {
        this.h5AdressUrl = h5AdressUrl;
    }

    /**
     * Uses the is prefix, so bean-style tools see this property as hasResRoute.
     */
    public boolean isHasResRoute() {
        return hasResRoute;
    }

    public void setHasResRoute(boolean hasResRoute) {
        this.hasResRoute = hasResRoute;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
