// Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM API), a host not rebuilt here:
// more operations on one message.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

public class TIMMessageExt {
    private final TIMMessage message;

    public TIMMessageExt(TIMMessage message) {
        this.message = message;
    }

    /** Deletes the local copy of the message; false when it was not stored. */
    public boolean remove() {
        return TIMManager.getInstance().removeMessage(message);
    }
}
