/*
 * Holds one push message's links, type, time, id, title and text as public strings. Its toString
 * prints all seven fields in declaration order.
 */
package com.t3.lib.data.entity;

public class PushEntity {
    public String url;
    public String targetUrl;
    public String typeStr;
    public String pushTime;
    public String pushId;
    public String title;
    public String msg;

    @Override
    public String toString() {
        return "PushEntity{" +
                "url='" + url + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", typeStr='" + typeStr + '\'' +
                ", pushTime='" + pushTime + '\'' +
                ", pushId='" + pushId + '\'' +
                ", title='" + title + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
