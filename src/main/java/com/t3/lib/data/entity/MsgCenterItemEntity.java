/*
 * Public data for one message center entry: notice type, title, subtitle, city, read status, a
 * location value and an id.
 */
package com.t3.lib.data.entity;

public class MsgCenterItemEntity {
    public  int noticeType;
    public  String noticeTitle;
    public  String noticeSubTitle;
    public  String city;
    public  int readStatus;
    public  String localtion;
    public String uuid;
}
