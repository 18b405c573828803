/*
 * Holds one set of web page load timing marks as a Gson-mapped object. Each field is bound to a
 * short JSON key through @SerializedName and starts at 0. Gson builds the object through the
 * implicit no-argument constructor, so a key absent from the parsed JSON leaves its field at 0.
 * navigationStart is the only long. The other marks are int, which holds their relative
 * millisecond values but could not hold an absolute epoch millisecond count, since int tops out
 * near 2.1 billion ms, about 24.8 days.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Its keys overlap those of WebviewPerformanceTimingBean but differ for several marks: reqs, rsps,
 * rspe, rds and rde here against rqs, rps, rpe, rs and re there. JSON written from one class
 * therefore does not fill those fields of the other.
 */
public class WebviewPerformanceTiming {
    @SerializedName(value = "ns")
    public long navigationStart = 0;        // 页面导航开始的unix时间戳
    @SerializedName(value = "fs")
    public int fetchStart = 0;        // 用户代理准备获取文档以相对于navigationStart精确到毫秒的数字
    @SerializedName(value = "reqs")
    public int requestStart = 0;        // 浏览器发出准备请求页面文档请求之前的毫秒数
    @SerializedName(value = "rsps")
    public int responseStart = 0;        // 浏览器已接收页面文档第一字节请求的毫秒数
    @SerializedName(value = "rspe")
    public int responseEnd = 0;        // 浏览器接收到页面文档所有数据或在连接关闭之前已接收到的毫秒值中的较早值
    @SerializedName(value = "dcles")
    public int domContentLoadedEventStart = 0;        // domContentLoadedEvent 事件处理程序在页面文档结束解析后发生的毫秒数
    @SerializedName(value = "dclee")
    public int domContentLoadedEventEnd = 0;        // domContentLoadedEvent 事件处理程序在页面文档完全解析完成后结束的毫秒数
    @SerializedName(value = "di")
    public int domInteractive = 0;        // 毫秒，文档解析器置为Interactive状态的时间
    @SerializedName(value = "dc")
    public int domComplete = 0;        // 毫秒，文档解析器置为Complete状态的时间
    /**
     * domLoading, unloadEventStart and unloadEventEnd carry no note but follow the same rule: int,
     * default 0, key as annotated.
     */
    @SerializedName(value = "dl")
    public int domLoading = 0;
    @SerializedName(value = "les")
    public int loadEventStart = 0;        // 毫秒，页面文档loadEvent发生前的毫秒数
    @SerializedName(value = "lee")
    public int loadEventEnd = 0;        // 毫秒，页面文档loadEvent发生后的毫秒数
    @SerializedName(value = "ues")
    public int unloadEventStart = 0;
    @SerializedName(value = "uee")
    public int unloadEventEnd = 0;
    @SerializedName(value = "cs")
    public int connectStart = 0;        // 毫秒，浏览器请求向服务器发起连接前的毫秒数
    @SerializedName(value = "ce")
    public int connectEnd = 0;        // 毫秒，浏览器与服务器建立连接后的毫秒数
    @SerializedName(value = "dls")
    public int domainLookupStart = 0;        // 毫秒，浏览器发出DNS查询请求前的毫秒数
    @SerializedName(value = "dle")
    public int domainLookupEnd = 0;        // 毫秒，DNS查询结束后的毫秒数
    @SerializedName(value = "rds")
    public int redirectStart = 0;        // 毫秒，第一次 HTTP 重定向开始时的毫秒
    @SerializedName(value = "rde")
    public int redirectEnd = 0;        // 毫秒，最后一次 HTTP 重定向完成后的毫秒
    @SerializedName(value = "scs")
    public int secureConnectionStart = 0;        // 毫秒，浏览器与服务器握手前的毫秒数，使用加密传输时有效

    @Override
    public String toString() {
        // Labels each value with its JSON key rather than its field name, so a logged line can be
        // compared directly with the payload.
        return "WebviewPerformanceTiming{" +
                "ns=" + navigationStart +
                ", fs=" + fetchStart +
                ", reqs=" + requestStart +
                ", rsps=" + responseStart +
                ", rspe=" + responseEnd +
                ", dcles=" + domContentLoadedEventStart +
                ", dclee=" + domContentLoadedEventEnd +
                ", di=" + domInteractive +
                ", dc=" + domComplete +
                ", dl=" + domLoading +
                ", les=" + loadEventStart +
                ", lee=" + loadEventEnd +
                ", ues=" + unloadEventStart +
                ", uee=" + unloadEventEnd +
                ", cs=" + connectStart +
                ", ce=" + connectEnd +
                ", dls=" + domainLookupStart +
                ", dle=" + domainLookupEnd +
                ", rds=" + redirectStart +
                ", rde=" + redirectEnd +
                ", scs=" + secureConnectionStart +
                '}';
    }

}
