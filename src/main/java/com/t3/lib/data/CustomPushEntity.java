/*
 * Holds a push message's id, time, title, type, text and url.
 */
package com.t3.lib.data;

public class CustomPushEntity {
    public String msg;
    public String pushId;
    public String pushTime;
    public String title;
    public String type;
    public String url;
}
