// Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM API), a host not rebuilt here:
// the callback of an operation that hands back a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
