package com.amap.api.col.mp3decoder;

/** A service answer's code (10000 = success) and messages. */
public class ResultData {
    public int errorCode = -1;
    public String errorMessage;
    public String errorDetail;
}
