// Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM API), a host not rebuilt here:
// the kinds of conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
