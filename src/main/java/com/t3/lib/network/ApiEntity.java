package com.t3.lib.network;

/**
 * A plain (not encrypted) server answer: code, msg and the raw data.
 */
public class ApiEntity {
    public int code;
    public String msg;
    public Object data;
}
