/*
 * Holds the same page load timing marks as a Gson-mapped object, with every mark stored as a long
 * so that absolute epoch millisecond times fit as well as relative ones. No field has an
 * initializer, so each starts at 0 and a key missing from parsed JSON leaves it at 0. Per its
 * note, secureConnectionStartMs also uses 0 for a non-secure connection, so a 0 there can mean
 * either case. The class only carries values and a toString; it computes nothing from them.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

public class WebviewPerformanceTimingBean {
    @SerializedName(value = "ns")
    public long navigationStartMs; // 当前网页文档开始加载的毫秒时间

    @SerializedName(value = "ues")
    public long unloadEventStartMs;// 前一页面unload事件开始的毫秒时间

    @SerializedName(value = "uee")
    public long unloadEventEndMs;// 前一页面unload事件结束的毫秒时间

    @SerializedName(value = "rs")
    public long redirectStartMs; // 第一个HTTP重定向开始时的毫秒时间

    @SerializedName(value = "re")
    public long redirectEndMs;// 最后一个HTTP重定向完成后的毫秒时间

    @SerializedName(value = "fs")
    public long fetchStartMs; // 浏览器准备获取文档的毫秒时间

    @SerializedName(value = "dls")
    public long domainLookupStartMs; // DNS查询开始的毫秒时间

    @SerializedName(value = "dle")
    public long domainLookupEndMs;// DNS查询完成的毫秒时间

    @SerializedName(value = "cs")
    public long connectStartMs; // HTTP请求开始向服务器建立连接的毫秒时间

    @SerializedName(value = "ce")
    public long connectEndMs;// 与服务器建立连接完成的毫秒时间

    @SerializedName(value = "scs")
    public long secureConnectionStartMs;  // 安全连接握手开始的毫秒时间，非安全连接时为0

    /**
     * Keys rqs, rps and rpe, like rs and re above, differ from the reqs, rsps, rspe, rds and rde
     * keys that WebviewPerformanceTiming uses for the same marks.
     */
    @SerializedName(value = "rqs")
    public long requestStartMs;// HTTP请求读取真实文档开始的毫秒时间

    @SerializedName(value = "rps")
    public long responseStartMs;// 收到（或从本地缓存读取）第一个字节的毫秒时间
    @SerializedName(value = "rpe")
    public long responseEndMs;// 收到最后一个字节的毫秒时间
    @SerializedName(value = "dl")
    public long domLoadingMs;// 当前网页DOM结构开始解析的毫秒时间

    @SerializedName(value = "di")
    public long domInteractiveMs; // 当前网页DOM结构结束解析、开始加载内嵌资源的毫秒时间

    @SerializedName(value = "dcles")
    public long domContentLoadedEventStartMs;// DOMContentLoaded事件开始的毫秒时间

    @SerializedName(value = "dclee")
    public long domContentLoadedEventEndMs; // DOMContentLoaded事件完成的毫秒时间

    @SerializedName(value = "dc")
    public long domCompleteMs;// 当前网页DOM结构加载完成的毫秒时间

    @SerializedName(value = "les")
    public long loadEventStartMs; // load事件开始的毫秒时间

    @SerializedName(value = "lee")
    public long loadEventEndMs; // load事件完成的毫秒时间

    @Override
    public String toString() {
        // Labels each value with an m-prefixed, field-style name such as mNavigationStartMs rather
        // than the short JSON key. A logged string therefore cannot be matched to the payload keys
        // without the annotations above.
        return "WebviewPerformanceTimingBean{" +
                "mNavigationStartMs=" + navigationStartMs +
                ", mUnloadEventStartMs=" + unloadEventStartMs +
                ", mUnloadEventEndMs=" + unloadEventEndMs +
                ", mRedirectStartMs=" + redirectStartMs +
                ", mRedirectEndMs=" + redirectEndMs +
                ", mFetchStartMs=" + fetchStartMs +
                ", mDomainLookupStartMs=" + domainLookupStartMs +
                ", mDomainLookupEndMs=" + domainLookupEndMs +
                ", mConnectStartMs=" + connectStartMs +
                ", mConnectEndMs=" + connectEndMs +
                ", mSecureConnectionStartMs=" + secureConnectionStartMs +
                ", mRequestStartMs=" + requestStartMs +
                ", mResponseStartMs=" + responseStartMs +
                ", mResponseEndMs=" + responseEndMs +
                ", mDomLoadingMs=" + domLoadingMs +
                ", mDomInteractiveMs=" + domInteractiveMs +
                ", mDomContentLoadedEventStartMs=" + domContentLoadedEventStartMs +
                ", mDomContentLoadedEventEndMs=" + domContentLoadedEventEndMs +
                ", mDomCompleteMs=" + domCompleteMs +
                ", mLoadEventStartMs=" + loadEventStartMs +
                ", mLoadEventEndMs=" + loadEventEndMs +
                '}';
    }

}
