/*
 * Public data for one notice: type, id, title, subtitle, banner, link, up, down and create times
 * as longs, and a selection flag.
 */
package com.t3.lib.data.entity;

public class NotifyEntity {
    public  int noticeType;
    public  String uuid;
    public  String noticeTitle;
    public  String noticeSubTitle;
    public  String noticeBanner;
    public  String noticeLink;
    public  long upTime;
    public  long downTime;
    public long createTime;

    /**
     * A selection flag that starts false; no other field has an explicit default.
     */
    public boolean isSelect = false;
}
