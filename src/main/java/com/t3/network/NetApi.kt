/*
 * Builds a Retrofit-backed DownloadApi on top of an OkHttp client that NetBuilder configures step
 * by step. NetBuilder collects TLS trust, timeouts, cache sizes, cookies, logging and headers, and
 * build() freezes them into a client and a NetApi, which is the only way to get one because its
 * constructor is private. Requests pass first through OfflineCacheInterceptor, which can gzip the
 * body and force cache reads when there is no network. Responses from the network pass through
 * OnlineCacheInterceptor, which rewrites their Cache-Control before OkHttp's cache stores them.
 */
package com.t3.network

import com.t3.common.contextGlobal
import com.t3.common.utils.gzipCompress
import com.t3.common.utils.isNetworkConnected
import com.t3.network.common.INetSettingListener
import com.t3.network.converter.RequestBodyConverterFactory
import com.t3.network.cookie.PersistentCookieJar
import com.t3.network.cookie.SetCookieCache
import com.t3.network.cookie.SharedPrefsCookiePersistor
import com.t3.network.helper.PinnedHostnameVerifier
import com.t3.network.server.DownloadApi
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.File
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class NetApi private constructor(
    val builder: NetBuilder,
    val okHttpClient: OkHttpClient,
    val apiService: DownloadApi,
    val baseUrl: String,
    val headers: HashMap<String, Any>? = null
) {

    companion object {
        /**
         * 1024 * 1024 * 10 = 10,485,760 bytes, the default disk size for the HTTP cache directory.
         */
        private const val CACHE_SIZE_BYTES: Long = 1024L * 1024 * 10
        /**
         * 60 * 60 * 24 = 86,400 seconds, the default max-age written onto responses fetched while
         * online.
         */
        private const val CACHE_AGE_SECONDS = 60 * 60 * 24
        /**
         * 60 * 60 * 24 * 3 = 259,200 seconds, the default max-stale used when serving from cache
         * while offline.
         */
        private const val CACHE_STALE_SECONDS: Long = 60 * 60 * 24 * 3
    }

    class NetBuilder {

        var cacheEnabled = false
        var listener: INetSettingListener? = null
            private set
        /**
         * Every configuring method mutates this builder. setClient replaces it, so any pinning,
         * timeouts or cookies set before setClient are lost.
         */
        var okHttpBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            private set
        /**
         * These defaults of 3 are only recorded here. The OkHttp builder gets timeouts only when
         * setTimeouts is called, and otherwise keeps OkHttp's own defaults.
         */
        var connectTimeout = 3
        var readTimeout = 3
        private var logEnabled = false
        var cacheMaxAge: Long = CACHE_AGE_SECONDS.toLong()
        var offlineMaxStale: Long = CACHE_STALE_SECONDS
        var cacheSize: Long = CACHE_SIZE_BYTES
        private var headers: HashMap<String, Any>? = null

        /**
         * Pins the given certificates, read as raw resources, and only accepts the given hosts.
         *
         * you should add pin cert before [build]
         *
         * @param hosts the base URL of HTTPS host
         * @param certificates raw resource ids of the certificates
         */
        fun pinCertificates(hosts: Array<String>, certificates: IntArray): NetBuilder {
            with(contextGlobal) {
                with(okHttpBuilder) {
                    try {
                        // 需要pin的證書文件
                        val cf = CertificateFactory.getInstance("X.509")
                        // Create a KeyStore containing our trusted CAs
                        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                        // Loading with nulls initializes an empty key store. setCertificateEntry
                        // throws KeyStoreException on a store that was never loaded.
                        keyStore.load(null, null)
                        val len = certificates.size
                        for (idx in 0 until len) {
                            val cert = resources.openRawResource(certificates[idx])
                            // Each certificate is stored under its array index as the alias ("0",
                            // "1", …), so aliases stay unique for any number of certificates.
                            keyStore.setCertificateEntry(idx.toString(), cf.generateCertificate(cert))
                            cert.close()
                        }
                        // Create a TrustManager that trusts the CAs in our KeyStore
                        val tmfAlgo = TrustManagerFactory.getDefaultAlgorithm()
                        val tmf = TrustManagerFactory.getInstance(tmfAlgo)
                        tmf.init(keyStore)
                        // Create an SSLContext that uses our TrustManager
                        val manager = tmf.trustManagers
                        // The factory is expected to produce exactly one X509TrustManager.
                        // OkHttp's sslSocketFactory overload needs that manager alongside the
                        // socket factory.
                        if (manager.size != 1 || manager[0] !is X509TrustManager) {
                            throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(manager))
                        }
                        val trustManager = manager[0] as X509TrustManager
                        val sslContext = SSLContext.getInstance("TLS")
                        sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                        sslSocketFactory(sslContext.socketFactory, trustManager)
                    } catch (e: CertificateException) {
                        e.printStackTrace()
                        // Every setup failure is rethrown as IllegalStateException, so a builder
                        // with broken pinning fails loudly instead of falling back to default
                        // trust.
                        throw IllegalStateException("Certificate pinning could not be set up", e)
                    } catch (e: NoSuchAlgorithmException) {
                        e.printStackTrace()
                        throw IllegalStateException("Certificate pinning could not be set up", e)
                    } catch (e: KeyStoreException) {
                        e.printStackTrace()
                        throw IllegalStateException("Certificate pinning could not be set up", e)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        throw IllegalStateException("Certificate pinning could not be set up", e)
                    } catch (e: KeyManagementException) {
                        e.printStackTrace()
                        throw IllegalStateException("Certificate pinning could not be set up", e)
                    }
                }
                // The hostname check is replaced for the whole client, so only the listed hosts
                // pass verification even if a certificate validates.
                okHttpBuilder.hostnameVerifier(PinnedHostnameVerifier(hosts))
            }
            return this
        }

        /**
         * trust the certificates accepted by the platform
         * 信任系統cert
         */
        fun trustAllCertificates(): NetBuilder {
            with(okHttpBuilder) {
                try {
                    val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    // A null KeyStore makes the factory use the platform's default trusted CAs.
                    // Nothing is pinned here.
                    tmf.init(null as KeyStore?)
                    val manager = tmf.trustManagers
                    if (manager.size != 1 || manager[0] !is X509TrustManager) {
                        throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(manager))
                    }
                    val trustManager = manager[0] as X509TrustManager
                    val sslContext: SSLContext = SSLContext.getInstance("TLS")
                    sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                    val socketFactory: SSLSocketFactory = sslContext.socketFactory
                    sslSocketFactory(socketFactory, trustManager)
                } catch (e: NoSuchAlgorithmException) {
                    // Unlike pinCertificates, these failures are only printed. The builder then
                    // keeps whatever socket factory it already had, while the default hostname
                    // verifier below is still installed.
                    e.printStackTrace()
                } catch (e: KeyStoreException) {
                    e.printStackTrace()
                } catch (e: KeyManagementException) {
                    e.printStackTrace()
                }
                hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
            }
            return this
        }

        fun setTimeouts(connectTimeout: Int, readTimeout: Int): NetBuilder {
            this.connectTimeout = connectTimeout
            this.readTimeout = readTimeout
            // Both values are interpreted as seconds, for example setTimeouts(10, 30) gives a 10 s
            // connect and a 30 s read timeout.
            okHttpBuilder.connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
            okHttpBuilder.readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
            return this
        }

        fun setCache(
            cacheMaxAge: Long = this.cacheMaxAge,
            offlineMaxStale: Long = this.offlineMaxStale,
            cacheSize: Long = this.cacheSize
        ): NetBuilder {
            // This only records settings. The Cache object is attached in build, and the
            // interceptors read cacheMaxAge and offlineMaxStale whether or not caching is enabled.
            cacheEnabled = true
            this.cacheMaxAge = cacheMaxAge
            this.offlineMaxStale = offlineMaxStale
            this.cacheSize = cacheSize
            return this
        }

        fun setListener(listener: INetSettingListener): NetBuilder {
            this.listener = listener
            return this
        }

        fun setClient(client: OkHttpClient): NetBuilder {
            // newBuilder copies the given client's configuration, including its interceptors.
            // build then skips adding cache interceptors of the same type if they are already
            // present.
            okHttpBuilder = client.newBuilder()
            return this
        }

        fun setLogEnabled(logEnabled: Boolean): NetBuilder {
            this.logEnabled = logEnabled
            return this
        }

        fun build(baseUrl: String): NetApi {
            val retrofitBuilder = Retrofit.Builder()
                .addConverterFactory(RequestBodyConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            with(okHttpBuilder) {
                if (cacheEnabled) {
                    // The cache lives in the app cache directory under "HttpCache" and is bounded
                    // by cacheSize.
                    cache(Cache(File(contextGlobal.cacheDir, "HttpCache"), cacheSize))
                }
                // Checking for an existing instance keeps repeated build calls on the same
                // NetBuilder from stacking a second offline interceptor.
                val cache = interceptors().find { it is OfflineCacheInterceptor }
                if (cache == null) {
                    addInterceptor(OfflineCacheInterceptor(offlineMaxStale))
                }
                val cache2 = networkInterceptors().find { it is OnlineCacheInterceptor }
                if (cache2 == null) {
                    addNetworkInterceptor(OnlineCacheInterceptor(cacheMaxAge))
                    // Logging is added only together with the first OnlineCacheInterceptor.
                    // Enabling logs after a client already carries that interceptor adds no
                    // logger.
                    if (logEnabled) {
                        addNetworkInterceptor(
                            HttpLoggingInterceptor(NetBuilderLogger)
                                .setLevel(HttpLoggingInterceptor.Level.BODY)
                        )
                    }
                }
            }
            // The OkHttp builder stays owned by NetBuilder, so later changes to it affect only
            // clients built afterwards.
            val okhttpClient = okHttpBuilder.build()
            val retrofit = retrofitBuilder.apply {
                baseUrl(baseUrl)
                client(okhttpClient)
            }.build()

            // The builder itself is kept in NetApi, so callers can reuse its settings, and its
            // headers map is passed on as is.
            return NetApi(this, okhttpClient, retrofit.create(DownloadApi::class.java), baseUrl, headers)
        }

        /** Same as build. */
        fun build2(baseUrl: String): NetApi = build(baseUrl)

        internal fun setHeaders(headers: HashMap<String, Any>) {
            this.headers = headers
        }

        /**
         * Cookies are held in memory by SetCookieCache and persisted through SharedPreferences, so
         * sessions survive across builds and app restarts.
         */
        fun enableCookies(): NetBuilder {
            okHttpBuilder.cookieJar(
                PersistentCookieJar(
                    SetCookieCache(),
                    SharedPrefsCookiePersistor()
                )
            )
            return this
        }

        object NetBuilderLogger : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                // Every line from the logging interceptor, including full bodies at Level.BODY,
                // goes through the app's common log helper with a fixed tag.
                com.t3.common.utils.log("zdd", message)
            }
        }
    }

    class OfflineCacheInterceptor(
        private val maxStaleSeconds: Long
    ) : Interceptor {

        /**
         * Registered as an application interceptor, so it runs before OkHttp's cache and sees the
         * request as the caller built it.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            // A caller opts into compression by setting Content-Encoding: gzip. The body is then
            // read fully into memory, compressed and swapped in, keeping the method and content
            // type.
            if ("gzip".equals(request.header("Content-Encoding"), ignoreCase = true)) {
                request.body()?.apply {
                    Buffer().use {
                        writeTo(it)
                        val content = it.readByteArray()
                        val body = RequestBody.create(contentType(), content.gzipCompress())
                        request = request.newBuilder()
                            .method(request.method(), body)
                            .build()
                    }
                }
            }
            // When offline, FORCE_CACHE makes OkHttp answer only from the cache. If nothing is
            // stored, OkHttp returns a 504 instead of going to the network.
            val response = if (isNetworkConnected()) {
                chain.proceed(request)
            } else {
                chain.proceed(
                    request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build()
                )
                    .newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=$maxStaleSeconds")
                    .build()
            }
            return response
        }
    }

    class OnlineCacheInterceptor(
        private val maxAgeSeconds: Long
    ) : Interceptor {

        /**
         * Registered as a network interceptor, so it sees only real network responses. It rewrites
         * them before the cache layer decides how long to keep them.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            var response = chain.proceed(chain.request())
            if (isNetworkConnected()) {
                response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=$maxAgeSeconds")
                    .build()
            }
            return response
        }
    }
}
