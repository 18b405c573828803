/*
 * Keeps cookies in a HashSet of CookieWrapper and hands them out unwrapped, passing removal
 * through to the set.
 */
package com.t3.network.cookie

import okhttp3.Cookie

class SetCookieCache : CookieCache {
    val cookies: MutableSet<CookieWrapper> = HashSet()
    override fun iterator(): MutableIterator<Cookie> {
        return CookieIterator()
    }

    override fun addCookies(cookies: Collection<Cookie>) {
        val wrappers: MutableList<CookieWrapper> = ArrayList(cookies.size)
        for (cookie in cookies) {
            wrappers.add(CookieWrapper(cookie))
        }
        for (wrapper in wrappers) {
            // Removing first makes the new cookie replace an equal one, since add alone keeps the
            // old element; a later duplicate in the same batch wins.
            this.cookies.remove(wrapper)
            this.cookies.add(wrapper)
        }
    }

    inner class CookieIterator : MutableIterator<Cookie> {
        private val delegate: MutableIterator<CookieWrapper> = cookies.iterator()
        override fun hasNext(): Boolean {
            return delegate.hasNext()
        }

        override fun next(): Cookie {
            return delegate.next().cookie
        }

        override fun remove() {
            delegate.remove()
        }

    }
}
