package com.amap.api.col.mp3decoder;

/** The answer to a pushed message. */
public class PushExchangeResult extends ResultData {
}
