package com.beltenor.proxy.tbox;

/**
 * Result of one TboxManager network request. code is one of TboxConstantsDef.INETWORK_* on
 * completion, or the error code on failure.
 */
public interface INetworkCallBack {
    void onCompleted(int code, String message);

    void onException(int code, String message);
}
