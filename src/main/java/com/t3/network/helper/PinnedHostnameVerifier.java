package com.t3.network.helper;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import kotlin.text.StringsKt;

public final class PinnedHostnameVerifier implements HostnameVerifier {

    public final String[] hosts;

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        String[] hosts = this.hosts;
        for (String host : hosts) {
            if (StringsKt.equals(host, hostname, true)) {
                return true;
            }
        }
        return false;
    }

    public PinnedHostnameVerifier(String[] hosts) {
        this.hosts = hosts;
    }

}
