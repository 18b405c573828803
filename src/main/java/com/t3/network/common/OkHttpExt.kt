/*
 * Helpers for a Retrofit/OkHttp client built on RxJava: shared header names, status codes and
 * media types, plus response and error utilities. toNetError turns any thrown error into a
 * NetError whose numeric code groups the failure kind and whose text is a fixed message. retry and
 * retryFlowable wrap a stream so that it resubscribes on selected network errors, with each
 * decision made by the private shouldRetry. The Response extensions read download-related headers:
 * file name, length, last-modified time, and whether ranged resume is possible.
 */
package com.t3.network.common

import android.net.ParseException
import android.text.TextUtils
import com.t3.common.utils.logFormat
import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiPredicate
import okhttp3.MediaType
import okhttp3.internal.http.HttpHeaders
import org.json.JSONException
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

const val PRAGMA_HEADER = "Pragma"

const val CACHE_CONTROL_HEADER = "Cache-Control"

const val CONTENT_ENCODING_HEADER = "Content-Encoding"

/**
 * Holds the header name as well as the value prefix, so callers append a number of seconds, e.g.
 * "Cache-Control: public, max-age=60".
 */
const val CACHE_CONTROL_MAX_AGE = "Cache-Control: public, max-age="

const val REQUEST_ID_INVALID_MESSAGE = "request id invalid"

const val REQUEST_ID_KEY = "requestId"

const val REQUEST_LOG_PREFIX= "request:"

const val RESPONSE_LOG_PREFIX= "response:"

const val NETWORK_TAG = "network"

const val HTTP_UNAUTHORIZED = 401

const val HTTP_FORBIDDEN = 403

const val HTTP_NOT_FOUND = 404

const val HTTP_REQUEST_TIMEOUT = 408

const val HTTP_INTERNAL_ERROR = 500

const val HTTP_BAD_GATEWAY = 502

const val HTTP_SERVICE_UNAVAILABLE = 503

const val HTTP_GATEWAY_TIMEOUT = 504

const val HTTP_FOUND = 302

const val HTTP_EXPECTATION_FAILED = 417

val JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8")

/**
 * Refers to the same parsed instance as JSON_MEDIA_TYPE.
 */
val JSON_TYPE = JSON_MEDIA_TYPE

val JPG_MEDIA_TYPE = MediaType.parse("image/jpg; charset=utf-8")

val MULTIPART_MEDIA_TYPE = MediaType.parse("multipart/form-data; charset=utf-8")

val OCTET_STREAM_MEDIA_TYPE = MediaType.parse("application/octet-stream; charset=utf-8")

/**
 * Codes group failures: -1000 for any HTTP status error, -1001 for connect failures and timeouts,
 * -1002 for parse, null and cast errors, and -1003 for certificate errors and everything else.
 */
fun toNetError(e: Throwable): NetError {
    return when(e){
        is HttpException ->{
            // Statuses outside the listed ones fall back to the exception's localized message,
            // which may be null.
            val msg = when(e.code()){
                HTTP_UNAUTHORIZED -> "未授权的请求"
                HTTP_FORBIDDEN -> "禁止访问"
                HTTP_NOT_FOUND -> "服务器地址未找到"
                HTTP_REQUEST_TIMEOUT-> "请求超时"
                HTTP_INTERNAL_ERROR -> "服务器出错"
                HTTP_BAD_GATEWAY -> "无效的请求"
                HTTP_SERVICE_UNAVAILABLE -> "服务器不可用"
                HTTP_GATEWAY_TIMEOUT -> "网关响应超时"
                HTTP_FOUND -> "网络错误"
                HTTP_EXPECTATION_FAILED -> "接口处理失败"
                else-> e.localizedMessage
            }
            NetError(-1000,msg)
        }
        is ConnectException -> NetError(-1001, "连接失败")
        is SocketTimeoutException, is TimeoutException -> NetError(-1001, "连接超时")
        is JSONException, is ParseException -> NetError(-1002, "解析错误")
        is NullPointerException -> NetError(-1002, "数据有空")
        is ClassCastException -> NetError(-1002, "类型转换出错")
        is SSLHandshakeException -> NetError(-1003, "证书验证失败")
        is CertPathValidatorException -> NetError(-1003, "证书路径没找到")
        else -> NetError(-1003, "${e.javaClass.simpleName}未知错误:${e.message}")
    }


}

/**
 * RxJava passes the BiPredicate a count that starts at 1 for the first failure, so the stream is
 * resubscribed at most retryCount times for the error types shouldRetry accepts.
 */
fun <U> retry(hint: String, retryCount: Int): ObservableTransformer<U, U> = ObservableTransformer { upstream ->
    upstream.retry(BiPredicate<Int, Throwable> { integer, throwable -> shouldRetry(hint, retryCount, integer, throwable) })
}

/**
 * Same retry rule as retry, applied to a Flowable.
 */
fun <U> retryFlowable(hint: String, retryCount: Int): FlowableTransformer<U, U> = FlowableTransformer { upstream ->
    upstream.retry(BiPredicate<Int, Throwable> { integer, throwable -> shouldRetry(hint, retryCount, integer, throwable) })
}

internal fun Response<*>.lastModify(): String? {
    return headers().get("Last-Modified")
}

internal fun Response<*>.contentDisposition(): String? {
    var filename: String? = null
    val dispositionHeader = headers().get("Content-Disposition")

    if (!dispositionHeader.isNullOrEmpty()) {
        // The leading greedy .* makes the capture start after the last "filename=", and it keeps
        // everything to the end, including quotes or later parameters.
        val rStr = ".*filename=(.*)"
        val pattern = Regex(rStr)
        // Matching runs on the lowercased header, so the returned name is lowercased too; a
        // missing header or no match gives null.
        val result = pattern.find(dispositionHeader.toLowerCase())
        result?.let { match->
            filename = match.groupValues[1]
        }

    }
    return filename
}

internal fun Response<*>.contentLength() : Long{
    // OkHttp's helper returns -1 when Content-Length is absent or unparseable.
    return HttpHeaders.contentLength(headers())
}

/**
 * True when ranged resume cannot be relied on. For example, Accept-Ranges "bytes" with a known
 * length and no chunking gives false, while a missing Content-Length (-1) gives true whatever the
 * range headers say.
 */
internal fun Response<*>.notSupportRange():Boolean{
    return (TextUtils.isEmpty(headers().get("Content-Range")) && !TextUtils.equals(headers().get("Accept-Ranges"), "bytes")
            || contentLength().toInt() == -1
            ||isChunked())
}

internal fun Response<*>.isChunked():Boolean{
    return "chunked" == headers().get("Transfer-Encoding")
}

fun getJsonMediaType() = JSON_MEDIA_TYPE

fun getJpgMediaType() = JPG_MEDIA_TYPE

fun getMultipartMediaType() = MULTIPART_MEDIA_TYPE

fun getOctetStreamMediaType() = OCTET_STREAM_MEDIA_TYPE

/**
 * Each of the six listed exception types is retried while retryNumber is at most retryCount, and
 * each accepted retry is logged under hint. For example, with retryCount 2, attempts 1 and 2 retry
 * and attempt 3 returns false.
 */
private fun shouldRetry(hint: String,retryCount: Int,retryNumber: Int, e: Throwable):Boolean{
    when(e){
        is ProtocolException -> {
            val exName = "ProtocolException"
            if (retryNumber > retryCount) {
                return false
            }
            logFormat(hint,"get [%s] error, now retry [%d] times",exName,retryNumber)
            return true
        }
        is UnknownHostException -> {
            val exName = "UnknownHostException"
            if (retryNumber > retryCount) {
                return false
            }
            logFormat(hint,"get [%s] error, now retry [%d] times",exName,retryNumber)
            return true
        }
        is HttpException -> {
            val exName = "HttpException"
            if (retryNumber > retryCount) {
                return false
            }
            logFormat(hint,"get [%s] error, now retry [%d] times",exName,retryNumber)
            return true
        }
        is SocketTimeoutException -> {
            val exName = "SocketTimeoutException"
            if (retryNumber > retryCount) {
                return false
            }
            logFormat(hint,"get [%s] error, now retry [%d] times",exName,retryNumber)
            return true
        }
        is ConnectException -> {
            val exName = "ConnectException"
            if (retryNumber > retryCount) {
                return false
            }
            logFormat(hint,"get [%s] error, now retry [%d] times",exName,retryNumber)
            return true
        }
        is SocketException -> {
            val exName = "SocketException"
            if (retryNumber > retryCount) {
                return false
            }
            logFormat(hint,"get [%s] error, now retry [%d] times",exName,retryNumber)
            return true
        }
    }

    // Every other exception type ends the stream on its first occurrence.
    return false
}
