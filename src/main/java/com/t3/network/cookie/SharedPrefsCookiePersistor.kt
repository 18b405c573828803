/*
 * Stores each cookie in a SharedPreferences file as a hex-serialized string, keyed by scheme,
 * domain, path and name, so saving a cookie with the same key overwrites the old entry.
 */
package com.t3.network.cookie

import android.content.SharedPreferences
import com.t3.common.utils.getPreferences
import okhttp3.Cookie

class SharedPrefsCookiePersistor : PersistentCookieStore {
    private val prefsName = "Cookies_Prefs"
    private val preferences: SharedPreferences = getPreferences(prefsName)

    private fun buildKey(cookie: Cookie): String {
        val scheme = if (cookie.secure()) "https" else "http"
        return "${scheme}://${cookie.domain()}${cookie.path()}|${cookie.name()}"
    }

    override fun loadCookies(): List<Cookie> {
        val result: MutableList<Cookie> = ArrayList(preferences.all.size)
        for ((_, value) in preferences.all) {
            // Every stored value is taken as a string, and cookies that decode to null are
            // skipped.
            val serializedCookie = value as String
            val cookie = SerializableCookie().decode(serializedCookie)
            if (cookie != null) {
                result.add(cookie)
            }
        }
        return result
    }

    override fun saveCookies(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        for (cookie in cookies) {
            editor.putString(buildKey(cookie), SerializableCookie().encode(cookie))
        }
        editor.apply()
    }

    override fun removeCookies(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        for (cookie in cookies) {
            editor.remove(buildKey(cookie))
        }
        editor.apply()
    }

}
