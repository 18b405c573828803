/*
 * Gives a cookie an identity of name, domain, path, secure and hostOnly, so value and expiry are
 * ignored and a newer cookie can replace an older one in a HashSet.
 */
package com.t3.network.cookie

import okhttp3.Cookie

class CookieWrapper(val cookie: Cookie) {

    override fun equals(other: Any?): Boolean {
        if (other !is CookieWrapper) {
            return false
        }
        return (other.cookie.name() == cookie.name()
                && other.cookie.domain() == cookie.domain()
                && other.cookie.path() == cookie.path()
                && other.cookie.secure() == cookie.secure()
                && other.cookie.hostOnly() == cookie.hostOnly())
    }

    /**
     * Hashes the same five fields that equals compares, so equal wrappers always get equal hashes.
     */
    override fun hashCode(): Int {
        var hash = 17
        hash = 31 * hash + cookie.name().hashCode()
        hash = 31 * hash + cookie.domain().hashCode()
        hash = 31 * hash + cookie.path().hashCode()
        hash = 31 * hash + if (!cookie.secure()) 1 else 0
        hash = 31 * hash + if (!cookie.hostOnly()) 1 else 0
        return hash
    }
}
