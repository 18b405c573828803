// Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM API), a host not rebuilt here:
// more operations on one conversation: its messages, newest first, and its unread count.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** Up to count messages older than lastMsg (null: the newest), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> page = TIMManager.getInstance().page(conversation, count, lastMsg);
        TIMManager.post(() -> cb.onSuccess(page));
    }

    public long getUnreadMessageNum() {
        return TIMManager.getInstance().unread(conversation);
    }

    /** Marks the conversation read up to its newest message. */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack cb) {
        TIMManager.getInstance().markRead(conversation);
        if (cb != null) {
            TIMManager.post(cb::onSuccess);
        }
    }
}
