/*
 * Supplies the JSON field names for code, data and message, and sorts responses by status code
 * before falling back to the default handling in INetNormal. Errors go straight to the default
 * error handling.
 */
package com.t3.network.demo

import com.t3.common.rxBus.RxBus
import com.t3.common.utils.RxManager
import com.t3.network.common.INetNormal
import com.t3.network.common.IModelProtocol
import com.t3.network.common.NetError
import com.t3.network.common.NetResponse
import io.reactivex.Observable
import okhttp3.ResponseBody

open class NetNormalIml : INetNormal {
    override val code: String
        get() = "code"

    override val data: String
        get() = "data"

    override val message: String
        get() = "msg"

    override fun <T : Any?> error(callback: NetResponse<T>, requestId: String, code: Int, message: String, baseUrl: String, protocol: IModelProtocol, observable: Observable<ResponseBody>?) {
        super.error(callback, requestId, code, message, baseUrl, protocol, observable)
    }

    override fun <T : Any?> normal(callback: NetResponse<T>, requestId: String, code: Int, value: T?, message: String, baseUrl: String, protocol: IModelProtocol, observable: Observable<ResponseBody>?) {
        when (code) {
            // A 500 code is reported as an error with the server's message.
            CODE_SERVER_ERROR -> callback.onError(requestId, code, message)

            // These codes call RxManager.clear(), send a NetError on RxBus under 401, and finish
            // the request with onComplete instead of success or error.
            4012, 4018, 4117, 10010, 10011 -> {
                RxManager.clear()
                RxBus.send(CODE_UNAUTHORIZED, NetError(code, message))
                callback.onComplete(requestId)
            }
            else -> {
                // Any other code, including 200, goes to the interface's default normal handling.
                super.normal(callback, requestId, code, value, message, baseUrl, protocol, observable)
            }
        }

    }


    companion object {
        const val CODE_KEY = "code"
        const val DATA_KEY = "data"
        const val MSG_KEY = "msg"
        const val CODE_SUCCESS = 200
        const val CODE_SERVER_ERROR = 500
        const val CODE_UNAUTHORIZED = 401
    }

}
