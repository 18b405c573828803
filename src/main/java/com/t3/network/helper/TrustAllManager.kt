/*
 * Implements X509TrustManager by passing client and server certificate checks and the accepted
 * issuer list to a platform trust manager. Each check is logged first.
 */
package com.t3.network.helper

import com.t3.common.utils.log
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllManager : X509TrustManager {

    // Certificates are checked against the platform's default trust store.
    private val defaultTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system default store. The first
        // X509TrustManager the factory returns is used, and first() throws if there is none.
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<java.security.cert.X509Certificate>, authType: String) {
        log("SSL", "checkClientTrusted")
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<java.security.cert.X509Certificate>, authType: String) {
        log("SSL", "checkServerTrusted")
        // A chain that the default manager rejects throws CertificateException out of this method.
        defaultTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<java.security.cert.X509Certificate> {
        return defaultTrustManager.acceptedIssuers
    }

}
