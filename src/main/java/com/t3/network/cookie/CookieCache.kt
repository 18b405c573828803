/*
 * Cookie store that can be iterated with removal and filled in bulk.
 */
package com.t3.network.cookie

import okhttp3.Cookie

interface CookieCache : MutableIterable<Cookie> {
    fun addCookies(cookies: Collection<Cookie>)
}
