/*
 * Untyped carrier placed in Message.obj by the bridge. The bridge code here fills only value, so
 * the other fields stay null.
 */
package com.briletia.car.driver.charge.nativewithh5.basenativeh5;

/**
 * JS调Native的请求返回参数类
 */
public class JsResponse {
    /**
     * 一些字符串的value值
     */
    public Object value;
    public Object extraInfo;
    public Object extraData;
    public Object extraTag;
    public Object resultData;
    public Object callbackData;
    public Object errorData;
    public static final String METHOD_POST = "post";
    public static final String METHOD_GET = "get";

}
