/*
 * Converts an OkHttp Cookie to and from a hex string by Java-serializing a wrapper whose cookie
 * field is transient and written by hand. encode puts the cookie in the field and serializes this
 * object; decode reads back a new wrapper and returns its rebuilt cookie. writeObject and
 * readObject must keep the same field order.
 */
package com.t3.network.cookie

import com.t3.common.utils.hexToByteArray
import com.t3.common.utils.toHexString
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import okhttp3.Cookie

/**
 * JDK的Cookie序列化
 */
class SerializableCookie : Serializable {
    @Transient
    var cookie: Cookie? = null

    fun encode(cookie: Cookie): String? {
        this.cookie = cookie
        val os = ByteArrayOutputStream()
        ObjectOutputStream(os).use { it.writeObject(this) }
        return os.toByteArray().toHexString()
    }

    fun decode(encodedCookie: String): Cookie? {
        val bytes = encodedCookie.hexToByteArray()
        val bais = ByteArrayInputStream(bytes)
        var cookie: Cookie? = null
        ObjectInputStream(bais).use {
            cookie = (it.readObject() as SerializableCookie).cookie
        }
        return cookie
    }

    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        val c = cookie
        // A leading flag lets a null cookie round-trip: readObject then leaves the field null and
        // decode returns null.
        out.writeBoolean(c != null)
        if (c == null) return
        out.writeObject(c.name())
        out.writeObject(c.value())
        out.writeLong(c.expiresAt())
        out.writeObject(c.domain())
        out.writeObject(c.path())
        out.writeBoolean(c.secure())
        out.writeBoolean(c.httpOnly())
        out.writeBoolean(c.hostOnly())
        out.writeBoolean(c.persistent())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        if (!input.readBoolean()) return
        val name = input.readObject() as String
        val value = input.readObject() as String
        val expiresAt = input.readLong()
        val domain = input.readObject() as String
        val path = input.readObject() as String
        val secure = input.readBoolean()
        val httpOnly = input.readBoolean()
        val hostOnly = input.readBoolean()
        val persistent = input.readBoolean()
        val builder = Cookie.Builder().name(name).value(value)
        // Setting expiresAt would mark the cookie persistent, so session cookies skip it and stay
        // session cookies.
        if (persistent) builder.expiresAt(expiresAt)
        // hostOnlyDomain restores the hostOnly flag that CookieWrapper's identity depends on.
        if (hostOnly) builder.hostOnlyDomain(domain) else builder.domain(domain)
        builder.path(path)
        if (secure) builder.secure()
        if (httpOnly) builder.httpOnly()
        cookie = builder.build()
    }
}
