/*
 * Hostname verifier that first requires the hostname to match an entry in a fixed list, ignoring
 * case, and then applies OkHttp's standard certificate hostname check.
 */
package com.t3.network.helper;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import kotlin.text.StringsKt;
import okhttp3.internal.tls.OkHostnameVerifier;

public final class PinnedHostnameVerifier implements HostnameVerifier {

    public final String[] hosts;

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        String[] hosts = this.hosts;
        // An empty array makes every hostname fail, and a null array throws NullPointerException
        // here.
        for (String host : hosts) {
            if (StringsKt.equals(host, hostname, true)) {
                // a listed host must still present a certificate issued for it
                return OkHostnameVerifier.INSTANCE.verify(hostname, session);
            }
        }
        return false;
    }

    public PinnedHostnameVerifier(String[] hosts) {
        this.hosts = hosts;
    }

}
