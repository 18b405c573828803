/*
 * Keeps the live subscription and the callback for each request id in concurrent maps, plus a
 * composite that holds every registered subscription. Registering an id again replaces the earlier
 * request.
 */
package com.t3.network.helper

import com.t3.network.common.NetResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap

object RequestRegistry {

    val disposables = ConcurrentHashMap<String, Disposable>()

    val responses = ConcurrentHashMap<String,NetResponse<*>>()

    val compositeDisposable = CompositeDisposable()

    fun registerRequest(key: String, disposable: Disposable,response:NetResponse<*>?) {
        if (key.isEmpty()) {
            return
        }
        if (disposables.containsKey(key)) {
            // Removing the earlier disposable from the composite disposes it, and its callback
            // receives error -1004 and then completion.
            disposables[key]?.run {
                compositeDisposable.remove(this)
            }
            responses.remove(key)?.run {
                onError(key,-1004,"请求取消")
                onComplete(key)
            }
        }
        compositeDisposable.add(disposable)
        disposables[key] = disposable
        if(response!=null)responses[key] = response
    }

}
