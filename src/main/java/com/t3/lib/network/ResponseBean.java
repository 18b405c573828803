package com.t3.lib.network;

/**
 * The server's envelope: code (200 is success), msg and the payload in data.
 */
public class ResponseBean<T> {
    private int code;
    private String msg;
    private T data;

    /** A bean with the code and msg of the given one and no data yet. */
    public static <T> ResponseBean<T> create(ResponseBean<?> from) {
        ResponseBean<T> bean = new ResponseBean<>();
        bean.code = from.code;
        bean.msg = from.msg;
        return bean;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
