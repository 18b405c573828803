/*
 * Request parameters held as map entries, together with IModelProtocol's request data: target URL
 * or path, group, method, headers and two flags. The shorter constructors chain to the full one,
 * so a URL alone gives no group, POST and no headers. interceptorError starts true and
 * retryRequest false. retryRequest can also be changed through the interface setter.
 */
package com.t3.network.common;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 网络请求参数实体定义(参数为map集合): the entries are the request's parameters; the protocol fields are
 * not entries, so they are not serialized with them.
 */
public class ModelNetMap extends HashMap<String, Object> implements IModelProtocol {

    @NotNull
    public final String urlOrPath; // 请求URL或者相对路径
    @Nullable
    public final String group; // 模块分组
    @NotNull
    public final NetMethod method; // 默认为post请求
    @Nullable
    public final NetHeader headers; // 默认头部
    /**
     * A public field read by getInterceptorError. It is changed only by writing to the field
     * directly.
     */
    public boolean interceptorError = true;
    public boolean retryRequest = false;

    public ModelNetMap(@NotNull String urlOrPath) {
        this(urlOrPath, null);
    }

    public ModelNetMap(@NotNull String urlOrPath, @Nullable String group) {
        // The two shorter constructors always produce a POST with null headers.
        this(urlOrPath, group, NetMethod.POST, null);
    }

    /**
     * The annotations only mark nullness. Nothing here checks urlOrPath or method.
     */
    public ModelNetMap(@NotNull String urlOrPath, @Nullable String group, @NotNull NetMethod method, @Nullable NetHeader headers) {
        this.urlOrPath = urlOrPath;
        this.group = group;
        this.method = method;
        this.headers = headers;
    }

    @NotNull
    @Override
    public String getUrlOrPath() {
        return urlOrPath;
    }

    @Nullable
    @Override
    public String getGroup() {
        return group;
    }

    @NotNull
    @Override
    public NetMethod getMethod() {
        return method;
    }

    @Nullable
    @Override
    public NetHeader getHeaders() {
        return headers;
    }

    @Override
    public boolean getInterceptorError() {
        return interceptorError;
    }

    @Override
    public boolean getRetryRequest() {
        return retryRequest;
    }

    @Override
    public void setRetryRequest(boolean retryRequest) {
        this.retryRequest = retryRequest;
    }
}
