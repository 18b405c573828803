/*
 * Delivers calls to callbacks filed under classes that extend the IProvider interface, which is
 * loaded by name. register files a callback under each such class it reports, unregister removes
 * it, and post hands a class and body to the callbacks filed under that class. Registration and
 * removal hold the object's lock, while post reads copy-on-write lists without it.
 */
package com.t3.common.router

import com.t3.common.utils.LogType
import com.t3.common.utils.log
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmOverloads

object RouterBus {
    /**
     * Resolved when the object initialises, so a missing class makes RouterBus unusable.
     */
    private val typeProvider = Class.forName("com.alibaba.android.arouter.facade.template.IProvider")
    private val subscriberByType = HashMap<Class<*>, CopyOnWriteArrayList<IRouterCallback>>()
    /**
     * Stores every reported class, valid or not, so isRegister is true even when nothing was
     * filed.
     */
    private val typesBySubscriber = HashMap<IRouterCallback, List<Class<*>>>()

    @Synchronized
    fun register(subscriber: IRouterCallback) {
        val cs = subscriber.moduleNameByRouter() ?: return
        typesBySubscriber[subscriber] = cs.toList()
        for (c in cs) {
            // IProvider itself is rejected, and only its subtypes are filed; other classes are
            // skipped without a log.
            if (c == typeProvider) {
                log("zdd", "IProvider invalid")
            } else if (typeProvider.isAssignableFrom(c)) {
                var list = subscriberByType[c]
                if (null == list) {
                    list = CopyOnWriteArrayList()
                    subscriberByType[c] = list
                } else {
                    if (list.contains(subscriber)) {
                        log("zdd", "already registered", LogType.LEVEL_ERROR)
                        continue
                    }
                }
                list.add(subscriber)//添加订阅者
            }
        }
    }

    @Synchronized
    fun isRegister(subscriber: IRouterCallback) = typesBySubscriber.containsKey(subscriber)

    @Synchronized
    fun unregister(subscriber: IRouterCallback) {
        // Uses the classes reported now, not those stored at register time; on null both maps stay
        // untouched.
        val cs = subscriber.moduleNameByRouter() ?: return log("zdd", "router name is null")
        for (c in cs) {
            val list = subscriberByType[c] ?: continue
            var size = list.size
            var i = 0
            while (i < size) {
                // Removes every copy; stepping i and size back keeps the loop on the element that
                // shifted into slot i.
                if (list[i] == subscriber) {
                    list.removeAt(i)
                    i--
                    size--
                }
                i++
            }
        }
        typesBySubscriber.remove(subscriber)
    }

    @JvmOverloads
    fun post(clazz: Class<*>, body: RouterBody?, getLastSubscription: Boolean = false) {
        if (clazz == typeProvider) {
            log("zdd", "IProvider invalid")
            return
        }
        if (typeProvider.isAssignableFrom(clazz)) {
            val list = subscriberByType[clazz] ?: return
            // The last element is the subscriber most recently added for that class.
            if (getLastSubscription) {
                if (list.size > 0) {
                    val subscription = list.last()
                    subscription.responseByRouter(clazz, body)
                }
            } else {
                for (subscription in list) {
                    subscription.responseByRouter(clazz, body)
                }
            }
        } else {
            log("zdd", "${clazz.simpleName} invalid")
        }
    }
}
