/*
 * Row model for a chat conversation list. It holds selection flags, the peer id, the unread count,
 * a summary, a timestamp, passenger details and the underlying TIMConversation from the Tencent IM
 * SDK. Two static methods translate between the SDK's conversation types and the local int
 * constants.
 */
package com.t3.lib.data.entity;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

/**
 * 我的会话使用
 */

public class ConversationEntity {

    /**
     * （包括列表切换图标和取消选中状态使用）
     */
    public boolean isSelect = false;
    public boolean isAbleConversation = false;
    /**
     * <p>
     * 来电服务，返回 phoneNum- 后四位
     * C2C，返回用户 userId
     */
    public String peer;

    public long unReadMsgNum;

    public String passengerId;

    public String summry;
    public long date;
    public String passengerPhoneNumLastFour;
    public TIMConversation timConversation;
    public String passengerHeadImgUrl;
    public static final int CONVERSATION_TYPE_C2C = 0;
    public static final int CONVERSATION_TYPE_GROUP = 1;
    public static final int CONVERSATION_TYPE_UNKNOWN = -1;
    /**
     * 0未完成， 1已完成
     */
    public static final int ORDER_STATUS_UNFINISHED = 0;
    public static final int ORDER_STATUS_FINISH = 1;


    /**
     * C2C and Group map to 0 and 1; every other type, Invalid included, becomes -1.
     */
    public static int transformConversationTypeToLocalType(TIMConversationType value) {
        if (value == TIMConversationType.C2C) {
            return CONVERSATION_TYPE_C2C;
        } else if (value == TIMConversationType.Group) {
            return CONVERSATION_TYPE_GROUP;
        } else {
            return CONVERSATION_TYPE_UNKNOWN;
        }
    }

    /**
     * Reverses the method above for 0 and 1; any other int, -1 included, gives Invalid, so types
     * other than C2C and Group come back as Invalid after a round trip.
     */
    public static TIMConversationType transformConversationTypeToTIMType(int value) {
        if (value == CONVERSATION_TYPE_C2C) {
            return TIMConversationType.C2C;
        } else if (value == CONVERSATION_TYPE_GROUP) {
            return TIMConversationType.Group;
        } else {
            return TIMConversationType.Invalid;
        }
    }

}
