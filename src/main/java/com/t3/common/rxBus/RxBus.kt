/*
 * Sends integer-coded messages to methods marked with Subscribe, found by reflection on registered
 * objects. send wraps a code and payload into a Message. register scans an object's methods, and
 * addSubscription subscribes each one to messages whose code equals its tag, delivered on the
 * scheduler its thread mode picks. Each object's subscriptions share one CompositeDisposable, so
 * unRegister disposes them together.
 */
package com.t3.common.rxBus

import android.annotation.SuppressLint
import com.t3.common.annotation.Subscribe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.lang.reflect.Method

object RxBus {
    /**
     * Serialized so send may be called from several threads.
     */
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()
    private val subscriptions = HashMap<Any, CompositeDisposable>()

    fun send(i: Int, obj: Any) {
        bus.onNext(Message(i, obj))
    }

    @SuppressLint("CheckResult")
    fun register(subscriber: Any) {
        // Runs synchronously, and an object already in subscriptions is skipped, so a second
        // register adds nothing; only methods declared on the object's own class are scanned.
        Observable.just(subscriber)
            .filter { subscriptions[it] == null }
            .flatMap { Observable.fromArray(*it.javaClass.declaredMethods) }
            .map {
                it.isAccessible = true
                it
            }
            .filter { it.isAnnotationPresent(Subscribe::class.java) }
            .subscribe { addSubscription(it, subscriber) }
    }

    fun unRegister(o: Any?) {
        o ?: return
        subscriptions[o]?.let {
            it.dispose()
            // Dropping the entry lets a later register subscribe the object again.
            subscriptions.remove(o)
        }
    }

    internal fun addSubscription(method: Method, o: Any) {
        val parameterTypes = method.parameterTypes
        // A method with no parameters accepts payloads of any type.
        val c = if (parameterTypes.isNotEmpty()) parameterTypes[0] else Any::class.java
        val annotation = method.getAnnotation(Subscribe::class.java)
        val disposable =
            tObservable(annotation.tag, c)
                .observeOn(getScheduler(annotation.thread))
                .subscribe({
                    // Exceptions thrown by the method are caught here, so the subscription keeps
                    // running; a payload that fails the cast instead ends this subscription
                    // through the error handler.
                    try {
                        if (parameterTypes.isEmpty()) {
                            method.invoke(o)
                        } else {
                            method.invoke(o, it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                    println("this object is not invoke")
                })

        (subscriptions[o] ?: CompositeDisposable()).apply {
            // Reuses the object's existing group or starts a new one, which put then stores.
            add(disposable)
            subscriptions.put(o, this)
        }
    }

    private fun tObservable(i: Int, c: Class<*>): Observable<*> {
        return bus.ofType(Message::class.java)
            .filter { message -> message.code == i }
            .map { message -> message.any }
            .cast(c)
    }

    /**
     * Unlisted modes fall back to AndroidSchedulers.mainThread().
     */
    private fun getScheduler(mode: ThreadMode): Scheduler {
        return when (mode) {
            ThreadMode.NEW_THREAD -> Schedulers.newThread()
            ThreadMode.IO -> Schedulers.io()
            ThreadMode.COMPUTATION -> Schedulers.computation()
            ThreadMode.TRAMPOLINE -> Schedulers.trampoline()
            else -> AndroidSchedulers.mainThread()
        }
    }
}
