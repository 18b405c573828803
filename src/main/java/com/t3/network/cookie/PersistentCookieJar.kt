/*
 * Backs OkHttp cookies with a memory cache and a persistent store: the store fills the cache once
 * at construction, responses write to both, and requests read the cache and purge expired cookies
 * from both.
 */
package com.t3.network.cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * CookieJar的缓存到内存/磁盘的实现
 */
class PersistentCookieJar(private val cache: CookieCache, private val persistor: PersistentCookieStore) : CookieJar {
    init {
        cache.addCookies(persistor.loadCookies())
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val expiredCookies: MutableList<Cookie> = ArrayList()
        val validCookies: MutableList<Cookie> = ArrayList()
        val it = cache.iterator()
        while (it.hasNext()) {
            val currentCookie = it.next()
            // Expired cookies leave the cache through the iterator and are purged from the store,
            // whether or not they match the URL.
            if (currentCookie.expiresAt() < System.currentTimeMillis()) {
                expiredCookies.add(currentCookie)
                it.remove()
            } else if (currentCookie.matches(url)) {
                validCookies.add(currentCookie)
            }
        }
        persistor.removeCookies(expiredCookies)
        return validCookies
    }

    override fun saveFromResponse(url: HttpUrl?, cookies: List<Cookie>) {
        cache.addCookies(cookies)
        val persistCookies: MutableList<Cookie> = ArrayList()
        for (cookie in cookies) {
            // Session cookies stay in memory only.
            if (cookie.persistent()) {
                persistCookies.add(cookie)
            }
        }
        persistor.saveCookies(persistCookies)
    }
}
