/*
 * Login request message sent over the socket. The constructor marks the message type as LOGIN and
 * takes the partner id and driType from AppConfig. The caller supplies the sender kind. The token
 * stays null until setToken is called, and its accessors override the ones declared on Message.
 */
package com.t3.lib.socket.message;

import com.t3.lib.config.AppConfig;
import com.t3.lib.socket.message.base.Message;
import com.t3.lib.socket.message.base.MessageType;

/**
 * 描述: 登陆
 */
public class LoginMessage extends Message {

    private      int    driType;
    /**
     * 合作方id
     */
    private      String appid;
    private      String token;
    private From from;


    /**
     * Which side of the connection is logging in; each LoginMessage carries exactly one of these
     * values.
     */
    public enum From {
        PASSENGER,
        DRIVER,
        SERVER
    }

    public LoginMessage(From from) {
        super.setType(MessageType.LOGIN);
        this.appid = AppConfig.YUEYUE_APPKEY;
        this.from = from;
        this.driType = AppConfig.DRITYPE;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    public From getFrom() {
        return from;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public int getDriType() {
        return driType;
    }

    public void setDriType(int driType) {
        this.driType = driType;
    }
}
