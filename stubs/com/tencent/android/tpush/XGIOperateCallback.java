// Stand-in for the XG (Tencent) push SDK (com.tencent.android.tpush), a push service not rebuilt here:
// the answer to a register, bind or unbind call.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
