package com.t3.lib.network;

/**
 * A request the server answered with an error: the server's code and its text as the message.
 */
public class RequestErrorException extends RuntimeException {
    private final int errCode;

    public RequestErrorException(int code, String msg) {
        super(msg);
        this.errCode = code;
    }

    /** From a non-200 envelope; a missing envelope gives code -1 and no text. */
    public RequestErrorException(ResponseBean bean) {
        this(bean == null ? -1 : bean.getCode(), bean == null ? null : bean.getMsg());
    }

    public int getErrCode() {
        return errCode;
    }
}
