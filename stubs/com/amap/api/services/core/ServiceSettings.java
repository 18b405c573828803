// Stand-in for the AMap search SDK (com.amap.api.services): the search server is not rebuilt; answers come from the HTTP API set in ServiceSettings (a loopback stand-in), else they are empty.
package com.amap.api.services.core;

/**
 * Where the searches go: an HTTP API base URL (e.g. a loopback stand-in server), taken from
 * setApiUrl or the system property "amap.services.url". Unset, every search answers empty.
 */
public class ServiceSettings {
    private static final ServiceSettings INSTANCE = new ServiceSettings();
    private String apiUrl;

    public static ServiceSettings getInstance() {
        return INSTANCE;
    }

    public void setApiUrl(String url) {
        this.apiUrl = url;
    }

    public String getApiUrl() {
        String url = apiUrl != null ? apiUrl : System.getProperty("amap.services.url");
        if (url == null || url.isEmpty()) {
            return null;
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
