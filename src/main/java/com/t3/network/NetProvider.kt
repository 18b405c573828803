/*
 * Sends HTTP requests described by IModelProtocol models through a NetCall's downloadApi. request
 * hands back an Observable for the caller to subscribe; the other senders subscribe at once with a
 * RequestObserver and return a request id. Those senders subscribe on Schedulers.io() and deliver
 * results on the Android main thread. Each provider keeps its params, client and requests in its
 * NetCall, while RequestRegistry is shared by every provider, so cancelAll reaches requests from
 * all of them. The cache-aware variants combine a ResponseCache read with a network request that
 * writes its text back into that cache.
 */
package com.t3.network

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.t3.common.utils.log
import com.t3.network.common.DownloadProtocol
import com.t3.network.common.DownloadStatus
import com.t3.network.common.IModelProtocol
import com.t3.network.common.NetMethod as Method
import com.t3.network.common.NetResponse
import com.t3.network.common.UploadProtocol
import com.t3.network.helper.ProgressRequestBody
import com.t3.network.helper.RequestObserver
import com.t3.network.helper.RequestRegistry
import com.t3.network.helper.ResponseCache
import com.t3.network.server.NetCall
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

/**
 * State local to one provider lives in netCall: its client, params, requests and downloadApi.
 */
class NetProvider(private val netCall: NetCall) {

    companion object {
        const val ERROR_CODE_NEG_1000 = -1000
        const val ERROR_CODE_NEG_1001 = -1001
        const val ERROR_CODE_NEG_1002 = -1002
        const val ERROR_CODE_NEG_1003 = -1003
        /**
         * cancelAll passes this code to the onError of every pending response.
         */
        const val CODE_CANCELED = -1004 // 请求取消
        /**
         * getClient and getInstance in the companion both come here, asking NetCall for the
         * provider registered with a null base URL.
         */
        fun createDefault(): NetProvider {
            return NetCall.createProvider(null)
        }

        @JvmOverloads
        fun create(netApi: NetApi, isMain: Boolean = false): NetProvider {
            // Each call builds a fresh NetCall and stores the provider under its apiKey, so a
            // second create with the same key replaces the earlier entry in NetCall.providers.
            val call = NetCall(netApi)
            val net = NetProvider(call)
            NetCall.providers[call.apiKey] = net
            // Only one main provider is kept; an existing one is overwritten after a log line.
            if (isMain) {
                if (NetCall.mainProvider != null) {
                    log("network", "main provider will replaced")
                }
                NetCall.mainProvider = net
            }
            // The provider returned is whichever one NetCall.createProvider yields for the API's
            // base URL.
            return NetCall.createProvider(netApi.baseUrl)
        }

        /** The main provider; throws until one is created with isMain. */
        fun getClient(): NetProvider = createDefault()

        fun getInstance(): NetProvider = createDefault()

        @Throws(RuntimeException::class)
        fun createWithBaseUrl(baseUrl: String): NetProvider {
            return NetCall.createProvider(baseUrl)
        }

        /**
         * Clearing the CompositeDisposable first disposes the running subscriptions, so no late
         * result reaches a response that is then told it was canceled. Each registry key is passed
         * as the request id to onError and then onComplete, and both maps are emptied last.
         */
        fun cancelAll() {
            RequestRegistry.compositeDisposable.clear()
            RequestRegistry.responses.forEach {
                it.value.onError(it.key, CODE_CANCELED, "请求取消")
                it.value.onComplete(it.key)
            }
            RequestRegistry.disposables.clear()
            RequestRegistry.responses.clear()
        }
    }

    /**
     * This is the OkHttpClient owned by this provider's NetCall; the companion getClient returns a
     * NetProvider instead.
     */
    fun getClient(): OkHttpClient = netCall.client

    /**
     * The Observable is only built here, with an id from newRequestId rather than a group-based
     * id. The request is not tracked by RequestObserver, and the caller must subscribe to it. The
     * when is used as an expression, so these six branches cover every NetMethod value.
     */
    fun <T : IModelProtocol> request(model: T): Observable<ResponseBody> {
        return when (model.method) {
            Method.GET -> {
                val requestId = netCall.newRequestId()
                log("network", "url = ${model.urlOrPath}, requestId is $requestId")
                // The model is serialized with fastjson and parsed back into a JSONObject to serve
                // as query parameters. If serialization fails, the map falls back to an empty
                // JSONObject, which sends the request with no query.
                val map = try {
                    JSON.parseObject(JSON.toJSONString(model))
                } catch (e: Exception) {
                    JSONObject()
                }
                // An empty map selects the query-less getResource call; any field at all selects
                // getWithQuery.
                if (map.isEmpty()) {
                    netCall.downloadApi.getResource(
                        model.urlOrPath,
                        requestId,
                        netCall.buildHeaders(model.headers)
                    )
                } else {
                    netCall.downloadApi.getWithQuery(
                        model.urlOrPath,
                        map,
                        requestId,
                        netCall.buildHeaders(model.headers)
                    )
                }
            }

            // POST and PUT send the model object itself as the JSON body, not the flattened map.
            Method.POST -> {
                val requestId = netCall.newRequestId()
                log("network", "url = ${model.urlOrPath}, requestId is $requestId")
                netCall.downloadApi.postJson(
                    model.urlOrPath,
                    model,
                    requestId,
                    netCall.buildHeaders(model.headers)
                )
            }

            Method.PUT -> {
                val requestId = netCall.newRequestId()
                log("network", "url = ${model.urlOrPath}, requestId is $requestId")
                netCall.downloadApi.putJson(
                    model.urlOrPath,
                    model, requestId,
                    netCall.buildHeaders(model.headers)
                )
            }

            // Form methods always pass the map, even when it is empty; only GET and DELETE switch
            // endpoints on emptiness.
            Method.POST_FORM -> {
                val requestId = netCall.newRequestId()
                log("network", "url = ${model.urlOrPath}, requestId is $requestId")
                val map = try {
                    JSON.parseObject(JSON.toJSONString(model))
                } catch (e: Exception) {
                    JSONObject()
                }
                netCall.downloadApi.postForm(
                    model.urlOrPath,
                    map,
                    requestId,
                    netCall.buildHeaders(model.headers)
                )
            }

            Method.PUT_FORM -> {
                val requestId = netCall.newRequestId()
                log("network", "url = ${model.urlOrPath}, requestId is $requestId")
                val map = try {
                    JSON.parseObject(JSON.toJSONString(model))
                } catch (e: Exception) {
                    JSONObject()
                }
                netCall.downloadApi.putForm(
                    model.urlOrPath,
                    map,
                    requestId,
                    netCall.buildHeaders(model.headers)
                )
            }

            Method.DELETE -> {
                val requestId = netCall.newRequestId()
                log("network", "url = ${model.urlOrPath}, requestId is $requestId")
                val map = try {
                    JSON.parseObject(JSON.toJSONString(model))
                } catch (e: Exception) {
                    JSONObject()
                }
                if (map.isEmpty()) {
                    netCall.downloadApi.deleteResource(
                        model.urlOrPath,
                        requestId,
                        netCall.buildHeaders(model.headers)
                    )
                } else {
                    netCall.downloadApi.deleteWithQuery(
                        model.urlOrPath,
                        map,
                        requestId,
                        netCall.buildHeaders(model.headers)
                    )
                }
            }
        }
    }

    /**
     * This reads the same params map that putParam, putParams and setCommonHeads fill.
     */
    fun getParam(key: String): Any? = netCall.params[key]

    /**
     * This works like request(model), but the id comes from netCall.requestId(model.group), and
     * the chain is subscribed at once with a RequestObserver. The RequestObserver carries the id,
     * the model, the response and its resolved type. The id is returned before any result arrives,
     * so it can be passed to cancel or hasRequest.
     */
    fun <T : IModelProtocol, R> sendRequest(
        model: T,
        response: NetResponse<R>
    ): String {
        val requestId: String
        // Every branch assigns requestId, and the exhaustive when lets the compiler accept the
        // later return.
        when (model.method) {
            Method.GET -> {
                requestId = netCall.requestId(model.group)
                log("network", "url = ${model.urlOrPath}, requestId is $requestId")
                val map = try {
                    JSON.parseObject(JSON.toJSONString(model))
                } catch (e: Exception) {
                    JSONObject()
                }
                if (map.isEmpty()) {
                    netCall.downloadApi.getResource(
                        model.urlOrPath,
                        requestId,
                        netCall.buildHeaders(model.headers)
                    )
                } else {
                    netCall.downloadApi.getWithQuery(
                        model.urlOrPath,
                        map,
                        requestId,
                        netCall.buildHeaders(model.headers)
                    )
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        RequestObserver(
                            requestId,
                            model,
                            netCall,
                            netCall.responseType(response),
                            response,
                            netCall.isNormalImpl()
                        )
                    )
            }

            Method.POST -> {
                requestId = netCall.requestId(model.group)
                log("network", "url = ${model.urlOrPath}, requestId is $requestId")
                netCall
                    .downloadApi
                    .postJson(
                        model.urlOrPath,
                        model, requestId, netCall.buildHeaders(model.headers)
                    )
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        RequestObserver(
                            requestId,
                            model,
                            netCall,
                            netCall.responseType(response),
                            response,
                            netCall.isNormalImpl()
                        )
                    )
            }

            Method.PUT -> {
                requestId = netCall.requestId(model.group)
                log("network", "url = ${model.urlOrPath}, requestId is $requestId")
                netCall
                    .downloadApi
                    .putJson(
                        model.urlOrPath,
                        model,
                        requestId,
                        netCall.buildHeaders(model.headers)
                    )
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        RequestObserver(
                            requestId,
                            model,
                            netCall,
                            netCall.responseType(response),
                            response,
                            netCall.isNormalImpl()
                        )
                    )
            }

            Method.POST_FORM -> {
                requestId = netCall.requestId(model.group)
                log("network", "url = ${model.urlOrPath}, requestId is $requestId")
                val map = try {
                    JSON.parseObject(JSON.toJSONString(model))
                } catch (e: Exception) {
                    JSONObject()
                }
                netCall.downloadApi
                    .postForm(
                        model.urlOrPath,
                        map,
                        requestId,
                        netCall.buildHeaders(model.headers)
                    )
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        RequestObserver(
                            requestId,
                            model,
                            netCall,
                            netCall.responseType(response),
                            response,
                            netCall.isNormalImpl()
                        )
                    )
            }

            Method.PUT_FORM -> {
                requestId = netCall.requestId(model.group)
                log("network", "url = ${model.urlOrPath}, requestId is $requestId")
                val map = try {
                    JSON.parseObject(JSON.toJSONString(model))
                } catch (e: Exception) {
                    JSONObject()
                }
                netCall.downloadApi
                    .putForm(
                        model.urlOrPath,
                        map,
                        requestId,
                        netCall.buildHeaders(model.headers)
                    )
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        RequestObserver(
                            requestId,
                            model,
                            netCall,
                            netCall.responseType(response),
                            response,
                            netCall.isNormalImpl()
                        )
                    )
            }

            Method.DELETE -> {
                requestId = netCall.requestId(model.group)
                log("network", "url = ${model.urlOrPath}, requestId is $requestId")
                val map = try {
                    JSON.parseObject(JSON.toJSONString(model))
                } catch (e: Exception) {
                    JSONObject()
                }
                if (map.isEmpty()) {
                    netCall.downloadApi
                        .deleteResource(model.urlOrPath, requestId, netCall.buildHeaders(model.headers))
                } else {
                    netCall.downloadApi
                        .deleteWithQuery(
                            model.urlOrPath,
                            map, requestId,
                            netCall.buildHeaders(model.headers)
                        )
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        RequestObserver(
                            requestId,
                            model,
                            netCall,
                            netCall.responseType(response),
                            response,
                            netCall.isNormalImpl()
                        )
                    )
            }
        }
        // The call is still in flight here; the result reaches response later, on the main thread.
        return requestId
    }

    /**
     * The file goes out as one multipart part next to partMap. Its body is wrapped in
     * ProgressRequestBody, so the upload reports progress to the model's progressListener.
     */
    fun <T> upload(uploadModel: UploadProtocol, response: NetResponse<T>): String {
        val requestId = netCall.requestId(uploadModel.group)
        log("network", "url = ${uploadModel.urlOrPath}, requestId is $requestId")
        // An empty dispositionName falls back to the form field name "file".
        netCall.downloadApi
            .uploadMultipart(
                uploadModel.urlOrPath,
                requestId,
                netCall.buildHeaders(uploadModel.headers),
                uploadModel.partMap,
                MultipartBody.Part.createFormData(
                    uploadModel.dispositionName.ifEmpty {
                        "file"
                    },
                    uploadModel.fileName,
                    ProgressRequestBody(uploadModel.partBody, uploadModel.progressListener)
                )
            )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                RequestObserver(
                    requestId,
                    uploadModel,
                    netCall,
                    netCall.responseType(response),
                    response,
                    netCall.isNormalImpl()
                )
            )
        return requestId
    }

    /** Same as sendRequest. */
    fun <T : IModelProtocol, R> request(model: T, response: NetResponse<R>): String = sendRequest(model, response)

    /** Common headers sent with every request of this provider; see putParams. */
    fun setCommonHeads(headers: Map<String, Any>) = putParams(headers)

    /**
     * Values whose toString() is empty are ignored. They do not remove an existing entry; use
     * removeParam for that.
     */
    fun putParam(key: String, value: Any) {
        if (value.toString().isEmpty()) return
        netCall.params[key] = value
    }

    /**
     * Entries are filtered first and then merged with putAll, so keys already in params are
     * overwritten and keys missing from headers are kept. For example, given {a=1, b=""}, only a
     * is stored.
     */
    fun putParams(headers: Map<String, Any>) {
        val params = mutableMapOf<String, Any>()
        headers.forEach {
            if (it.value.toString().isNotEmpty()) params[it.key] = it.value
        }
        this.netCall.params.putAll(params)
    }

    fun clearParams() {
        netCall.params.clear()
    }

    fun removeParam(key: String) {
        netCall.params.remove(key)
    }

    /**
     * An empty id gives false without touching either map. Otherwise the shared RequestRegistry
     * and this NetCall's own requests are both checked.
     */
    fun hasRequest(requestId: String): Boolean {
        return if (requestId.isEmpty()) {
            return false
        } else {
            RequestRegistry.disposables.containsKey(requestId) || netCall.requests.containsKey(
                requestId
            )
        }
    }

    /**
     * This lets callers subscribe any prepared Observable under the same tracking as sendRequest.
     * The observable is also handed to RequestObserver. If the source already has a subscribeOn,
     * as the cache chains below do, the one closest to the source picks the thread.
     */
    fun <T> sendObservable(
        observable: Observable<ResponseBody>,
        model: IModelProtocol,
        response: NetResponse<T>
    ): String {
        // The id is group-based, like sendRequest, so it differs from any id drawn by newRequestId
        // while the observable was built.
        val requestId = netCall.requestId(model.group)
        log("network", "url = ${model.urlOrPath}, requestId is $requestId")
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                RequestObserver(
                    requestId,
                    model,
                    netCall,
                    netCall.responseType(response),
                    response,
                    netCall.isNormalImpl(),
                    observable
                )
            )
        return requestId
    }

    /**
     * Delegates to NetCall; the returned id and the DownloadStatus updates come from there.
     */
    fun download(downloadModel: DownloadProtocol, response: NetResponse<DownloadStatus>): String {
        return netCall.download(downloadModel, response)
    }

    /**
     * Cancels only ids that this provider's NetCall handles; cancelAll in the companion clears the
     * shared registry.
     */
    fun cancel(vararg requestIds: String) {
        netCall.cancel(*requestIds)
    }

    /**
     * The network request runs only when the cache yields nothing, and at most one body is
     * delivered. request(model) runs right away to build the fallback, which logs a newRequestId
     * id separate from the returned one.
     */
    fun <T : IModelProtocol, R> requestLocalThenRemote(model: T, response: NetResponse<R>): String {
        // just(1) only triggers the flatMap, so the cache is read on each subscription, on
        // Schedulers.io(), and not while the chain is built.
        val observable = Observable.just(1)
            .flatMap {
                // A cached body counts only if its contentLength() is above zero. A zero-length
                // body is treated as a cache miss.
                val cachedBody = ResponseCache().getCachedBody(model)
                if (cachedBody.contentLength() > 0) Observable.just(cachedBody)
                else Observable.empty<ResponseBody>()
            }
            .subscribeOn(Schedulers.io())
            .switchIfEmpty(
                request(model)
                    .map {
                        // Whatever the network returns is written to the cache, so the next call
                        // can hit it.
                        // string() reads the body up, so a new body carries the text on.
                        val text = it.string()
                        ResponseCache().saveBody(model, text)
                        ResponseBody.create(it.contentType(), text)
                    })
        // The returned id is the group-based one from sendObservable.
        return sendObservable(observable, model, response)
    }

    /**
     * concat subscribes to the network only after the cache source completes. takeWhile ends the
     * stream at the first zero-length body, and take(1) stops after the first delivered body. So a
     * cache hit skips the network, and a miss delivers the fresh response.
     */
    fun <T : IModelProtocol, R> requestLocalFirst(model: T, response: NetResponse<R>): String {
        val observable = Observable.concat(
            Observable.just(1)
                .flatMap {
                    val body = ResponseCache().getCachedBody(model)
                    if (body.contentLength() > 0) Observable.just(body) else Observable.empty<ResponseBody>()
                }
                .subscribeOn(Schedulers.io()), request(model)
                .map {
                    // string() reads the body up, so a new body carries the text on.
                    val text = it.string()
                    // ResponseBody.create with a String sets contentLength to the text's byte
                    // count. So an empty reply has length 0 and is cut off by takeWhile.
                    ResponseCache().saveBody(model, text)
                    ResponseBody.create(it.contentType(), text)
                })
            .takeWhile { it.contentLength() > 0 }
            .take(1)
        // This can deliver at most one body to response, or none when both sources are empty.
        return sendObservable(observable, model, response)
    }

    /**
     * Without take(1), a cache hit is delivered first and the network result follows, so response
     * can see two bodies for one id. If the network body is empty, takeWhile completes the stream
     * after the cached one.
     */
    fun <T : IModelProtocol, R> requestCacheFirst(model: T, response: NetResponse<R>): String {
        val observable = Observable.concat(
            Observable.just(1)
                .flatMap {
                    val body = ResponseCache().getCachedBody(model)
                    if (body.contentLength() > 0) Observable.just(body) else Observable.empty<ResponseBody>()
                }
                .subscribeOn(Schedulers.io()), request(model)
                .map {
                    // string() reads the body up, so a new body carries the text on.
                    val text = it.string()
                    ResponseCache().saveBody(model, text)
                    ResponseBody.create(it.contentType(), text)
                })
            .takeWhile { it.contentLength() > 0 }
        // Each network result is also written through ResponseCache, so the next call's cache read
        // sees it.
        return sendObservable(observable, model, response)
    }
}
