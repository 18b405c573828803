// Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM API), a host not rebuilt here:
// the kinds of message element.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Sound, Custom
}
