package com.t3.network.server

import com.t3.network.helper.RequestRegistry

/**
 * One base URL's calls. tag is that URL; cancel releases a finished or dropped request without
 * telling its callback.
 */
open class RealCall(val tag: String) {

    open fun cancel(requestId: String) {
        RequestRegistry.disposables.remove(requestId)?.let {
            RequestRegistry.compositeDisposable.remove(it)
        }
        RequestRegistry.responses.remove(requestId)
    }
}
