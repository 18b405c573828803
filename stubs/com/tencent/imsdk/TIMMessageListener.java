// Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM API), a host not rebuilt here:
// told of the messages that reach the logged-in user.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returns true to keep the batch from the listeners after this one. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
