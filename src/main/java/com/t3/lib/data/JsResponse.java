/*
 * Holds a request type, path, title, right text, untyped data and params, with "get" and "post"
 * constants.
 */
package com.t3.lib.data;

public class JsResponse {
    public static final String REQUEST_GET = "get";
    public static final String REQUEST_POST = "post";
    public String type;
    public String path;
    public String title;
    public String rightText;

    public Object data;
    public String params;
}
