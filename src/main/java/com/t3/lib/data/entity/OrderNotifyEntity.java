/*
 * Holds one notice: its id, title, text, read flag, send time, linked order uuid and a selection
 * flag.
 */
package com.t3.lib.data.entity;

/**
 * 公告实体类
 */

public class OrderNotifyEntity {

    public boolean isSelect = false; //是否被选中，默认false，选中的时候变成true,仅首页使用
    public String uuid;
    public String noticeTitle;
    public String noticeTextContent;
    public int readStatus; // 0 未读 1 已读
    public long sendTime;
    public String orderUuid;
}
