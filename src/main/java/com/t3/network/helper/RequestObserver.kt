/*
 * Reads a raw response body stream and registers each subscription under its request id. It turns
 * the body into a typed result and hands it to the INetNormal implementation along with the
 * callback. Errors become a code and a message. They go either to that implementation or straight
 * to the callback, depending on protocol.interceptorError. Failures while handling a body are
 * routed into onError, which ends in onComplete. onComplete cancels the call and notifies the
 * callback unless a retry is pending.
 */
package com.t3.network.helper

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.t3.common.utils.log
import com.t3.common.utils.logStackTrace
import com.t3.network.common.IModelProtocol
import com.t3.network.common.INetNormal
import com.t3.network.common.NetResponse
import com.t3.network.common.toNetError
import com.t3.network.server.RealCall
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.reflect.Type
import okhttp3.ResponseBody

class RequestObserver<T>(val requestId: String,
                         val protocol: IModelProtocol,
                         val realCall: RealCall,
                         val finalNeedType: Type,
                         val callBack:NetResponse<T>,
                         val normalImpl: INetNormal,
                         val observable: Observable<ResponseBody>? = null) : Observer<ResponseBody> {

    override fun onSubscribe(disposable: Disposable) {
        // An empty id is rejected here, because RequestRegistry would silently skip registering
        // it.
        if (requestId.isEmpty()) throw IllegalArgumentException("request id invalid")
        RequestRegistry.registerRequest(requestId, disposable, callBack)
        // A retry subscribes again with retryRequest set. The flag is cleared here and onStart is
        // skipped, so the callback sees one start per logical request.
        if(protocol.retryRequest){
            protocol.retryRequest = false
        }else{
            callBack.onStart(requestId)
        }
    }

    override fun onError(throwable: Throwable) {
        val error = toNetError(throwable)
        logStackTrace("network", throwable)
        if (protocol.interceptorError) {
            normalImpl.error(callBack,requestId, error.code, error.message ?: "", realCall.tag, protocol, observable)
        } else {
            callBack.onError(requestId,  error.code, error.message ?: "")
        }
        // onError finishes the request itself, so a terminal error still reaches onComplete.
        onComplete()
    }

    override fun onNext(responseBody: ResponseBody) {
        var jb: JSONObject? = null
        var data:Any? = null
        val content = responseBody.string()
        data = content
        log("network", "response:$content")
        try {
            jb = JSON.parseObject(content)
        } catch (e: Exception) {
            // A body that is not JSON is wrapped as code 0 with an empty message and the raw text
            // as data. For example, "OK" becomes code 0, message "" and data "OK", under the key
            // names that normalImpl supplies.
            jb = JSONObject()
            jb.put(normalImpl.code, 0)
            jb.put(normalImpl.message, "")
            jb.put(normalImpl.data, data)
        }
        try {
            val code = if(jb!!.containsKey(normalImpl.code))jb.getIntValue(normalImpl.code) else 0
            val message = if(jb.containsKey(normalImpl.message)) jb.getString(normalImpl.message) ?: "" else ""
            if (jb.containsKey(normalImpl.data)) {
                // data is read again as a string so it can be parsed into finalNeedType. If the
                // key is missing, data stays the whole body text.
                data = jb.getString(normalImpl.data)
            }
            if (finalNeedType == String::class.java)
                normalImpl.normal(callBack,requestId, code, data as T, message, realCall.tag,protocol, observable)
            else
                normalImpl.normal(callBack,requestId, code, if (finalNeedType == Any::class.java) content as T else JSON.parseObject<T>(data as String?, finalNeedType), message, realCall.tag,protocol, observable)
        } catch (e: Exception) {
            // Parsing or handler failures become errors, which also complete the request.
            onError(e)
        }
    }

    override fun onComplete() {
        realCall.cancel(requestId)
        // The call is always cancelled, but the callback's onComplete is held back while a retry
        // is pending.
        if(!protocol.retryRequest){
            callBack.onComplete(requestId)
        }
    }
}
