package com.t3.network.server

import com.t3.common.utils.log
import com.t3.network.NetApi
import com.t3.network.NetProvider
import com.t3.network.common.DownloadProtocol
import com.t3.network.common.DownloadStatus
import com.t3.network.common.INetNormal
import com.t3.network.common.NetHeader
import com.t3.network.common.NetResponse
import com.t3.network.common.toNetError
import com.t3.network.demo.NetNormalIml
import com.t3.network.download.entity.DownloadMission
import com.t3.network.download.entity.DownloadTask
import com.t3.network.download.helper.CancelDownloadAction
import com.t3.network.download.helper.DownloadChainFunction
import com.t3.network.download.helper.DownloadManager
import com.t3.network.download.helper.TypeFlowMapper
import com.t3.network.download.type.DownloadType
import com.t3.network.helper.RequestRegistry
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The calls of one NetApi: its client and service, the common headers (params), request ids and
 * downloads. Providers are kept by apiKey, the base URL.
 */
class NetCall(private val netApi: NetApi) : RealCall(netApi.baseUrl) {

    companion object {
        /** Download retries and chunks per file. */
        const val DOWNLOAD_RETRY_COUNT = 3
        const val DOWNLOAD_CHUNK_COUNT = 3

        val providers = ConcurrentHashMap<String, NetProvider>()

        var mainProvider: NetProvider? = null

        private val counter = AtomicLong()

        /** null gives the main provider; a base URL gives the provider made for it. */
        @Throws(RuntimeException::class)
        fun createProvider(baseUrl: String?): NetProvider {
            return if (baseUrl == null) {
                mainProvider ?: throw RuntimeException("no main NetProvider, create one with isMain first")
            } else {
                providers[baseUrl] ?: throw RuntimeException("no NetProvider for $baseUrl, create it first")
            }
        }
    }

    val apiKey: String = netApi.baseUrl

    val client: OkHttpClient = netApi.okHttpClient

    val downloadApi: DownloadApi = netApi.apiService

    /** Common headers sent with every request. */
    val params = ConcurrentHashMap<String, Any>()

    /** Downloads under way, by request id. */
    val requests = ConcurrentHashMap<String, DownloadMission>()

    private val downloadManager by lazy { DownloadManager(downloadApi, DOWNLOAD_RETRY_COUNT, DOWNLOAD_CHUNK_COUNT) }

    private val defaultNormal: INetNormal by lazy { NetNormalIml() }

    /**
     * The NetApi's headers, then the common ones, then the model's; a header built with
     * useCommonHeaders false sends only its own.
     */
    fun buildHeaders(headers: NetHeader?): Map<String, Any> {
        val result = HashMap<String, Any>()
        if (headers == null || headers.useCommonHeaders) {
            netApi.headers?.let { result.putAll(it) }
            result.putAll(params)
        }
        headers?.let { result.putAll(it.headers) }
        return result
    }

    fun newRequestId(): String = "$apiKey#${counter.incrementAndGet()}"

    /** Ids of a group start with "group@", so cancel(group) finds them. */
    fun requestId(group: String?): String =
        if (group.isNullOrEmpty()) newRequestId() else "$group@${newRequestId()}"

    /** The T of the NetResponse<T> the response implements; Object when it gives none. */
    fun responseType(response: NetResponse<*>): Type = findResponseType(response.javaClass, emptyMap()) ?: Any::class.java

    private fun findResponseType(type: Type, vars: Map<TypeVariable<*>, Type>): Type? {
        val raw = (if (type is ParameterizedType) type.rawType else type) as? Class<*> ?: return null
        val bound = HashMap(vars)
        if (type is ParameterizedType) {
            raw.typeParameters.forEachIndexed { i, v -> type.actualTypeArguments[i].let { bound[v] = vars[it] ?: it } }
        }
        if (raw == NetResponse::class.java) {
            val arg = bound[raw.typeParameters[0]]
            return if (arg is Class<*> || arg is ParameterizedType) arg else Any::class.java
        }
        for (next in raw.genericInterfaces.toList() + listOfNotNull(raw.genericSuperclass)) {
            findResponseType(next, bound)?.let { return it }
        }
        return null
    }

    fun isNormalImpl(): INetNormal = netApi.builder.listener?.getNetNormalImpl() ?: defaultNormal

    /**
     * Downloads to protocol's save path, ranged in chunks where the server allows it. Each status
     * goes to onSuccess with code 200.
     */
    fun download(protocol: DownloadProtocol, response: NetResponse<DownloadStatus>): String {
        val requestId = requestId(protocol.getGroupName())
        log("network", "download url = ${protocol.downloadUrl}, requestId is $requestId")
        downloadManager.records[protocol.downloadUrl] =
            DownloadTask(protocol, downloadApi, downloadManager.maxChunks, downloadManager.maxRetryCount)
        requests[requestId] = DownloadMission(requestId, protocol, response)
        Observable.just(1)
            .flatMap(DownloadChainFunction(downloadManager, protocol))
            .flatMap { TypeFlowMapper.apply(it as DownloadType) }
            .doFinally(CancelDownloadAction(downloadManager, protocol))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DownloadStatus> {
                override fun onSubscribe(d: Disposable) {
                    RequestRegistry.registerRequest(requestId, d, response)
                    response.onStart(requestId)
                }

                override fun onNext(status: DownloadStatus) {
                    response.onSuccess(requestId, 200, status, "")
                }

                override fun onError(e: Throwable) {
                    val error = toNetError(e)
                    response.onError(requestId, error.code, error.message)
                    onComplete()
                }

                override fun onComplete() {
                    cancel(requestId)
                    response.onComplete(requestId)
                }
            })
        return requestId
    }

    /** Releases a request: it leaves the registry and the downloads, unnotified. */
    override fun cancel(requestId: String) {
        super.cancel(requestId)
        requests.remove(requestId)
    }

    /**
     * Cancels the requests with these ids, or of these groups: each is disposed and its callback
     * gets onError(CODE_CANCELED) and onComplete.
     */
    fun cancel(vararg requestIds: String) {
        val keys = RequestRegistry.disposables.keys.filter { key ->
            requestIds.any { it.isNotEmpty() && (key == it || key.startsWith("$it@")) }
        }
        keys.forEach { key ->
            RequestRegistry.disposables[key]?.dispose()
            val response = RequestRegistry.responses[key]
            cancel(key)
            response?.onError(key, NetProvider.CODE_CANCELED, "请求取消")
            response?.onComplete(key)
        }
    }
}
