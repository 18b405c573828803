/*
 * Keeps one Disposable per string key for the whole process, and also holds every registered
 * Disposable in a CompositeDisposable. Replacing or removing a key takes the old Disposable out of
 * the composite, and CompositeDisposable.remove disposes it.
 */
package com.t3.common.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object RxManager {
    private val manager = HashMap<String, Disposable>()
    private val disposables = CompositeDisposable()

    fun addRxDisposable(key: String, disposable: Disposable) {
        // A second add under the same key disposes the earlier Disposable, so only the newest
        // stays live.
        if (hasDisposable(key)) {
            manager.get(key)?.let {
                disposables.remove(it)
            }
        }
        manager[key] = disposable
        disposables.add(disposable)
    }

    fun removeRxDisposable(key: String) {
        if (hasDisposable(key)) {
            manager.get(key)?.let {
                disposables.remove(it)
            }
            manager.remove(key)
        }
    }

    /**
     * clear, unlike dispose, disposes everything but leaves the composite usable for later adds.
     */
    fun clear() {
        manager.clear()
        disposables.clear()
    }

    fun hasDisposable(key: String): Boolean {
        return manager.containsKey(key)
    }
}
