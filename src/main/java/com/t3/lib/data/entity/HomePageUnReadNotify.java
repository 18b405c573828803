package com.t3.lib.data.entity;

/**
 * 首页界面 获取未读系统消息
 *
 */

public class HomePageUnReadNotify {

    /**
     * Equals noticeType 4, the voice broadcast of a new order, which is the type that carries
     * orderUuid.
     */
    public static final int NOTICE_TYPE_ORDER = 4;

    public String uuid;  // 标志id
    public String noticeTitle; // 通知标题
    public String noticeSubTitle;  // 通知副标题
    public String noticeLink; // 未读消息H5跳转地址
    public int noticeType; // 消息类型，1：弹窗公告，2：弹窗活动，3：弹窗消息，4：语音播报新订单 5:新手任务等
    public long downTime; // 下线时间
    public long upTime; // 上线时间
    public long createTime; // 创建时间

    /**
     * 语音播报中使用，未做拓展。
     */
    public String orderUuid;
}
