// Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM API), a host not rebuilt here:
// a message: its elements, sender, time (seconds) and state. The host sets sender, time and state
// when the message is sent, and gives the peer a copy of its own.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    final List<TIMElem> elems = new ArrayList<>();
    String sender;
    boolean self = true;
    long timestamp = System.currentTimeMillis() / 1000;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    TIMConversation conversation;

    /** Returns 0 when the element was added. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    public long timestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public String getSender() {
        return sender;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** The copy the host keeps in the peer's conversation. */
    TIMMessage copyInto(TIMConversation theirs) {
        TIMMessage copy = new TIMMessage();
        copy.elems.addAll(elems);
        copy.sender = sender;
        copy.self = false;
        copy.timestamp = timestamp;
        copy.status = status;
        copy.conversation = theirs;
        return copy;
    }
}
