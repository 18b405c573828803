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

    /**
     * Writes this instance with Java serialization and returns hex, so the result fits in a string
     * preference.
     */
    fun encode(cookie: Cookie): String? {
        this.cookie = cookie
        val os = ByteArrayOutputStream()
        ObjectOutputStream(os).use { it.writeObject(this) }
        return os.toByteArray().toHexString()
    }

    /**
     * Inverse of encode; throws if the stream holds another type.
     */
    fun decode(encodedCookie: String): Cookie? {
        val bytes = encodedCookie.hexToByteArray()
        val bais = ByteArrayInputStream(bytes)
        var cookie: Cookie? = null
        ObjectInputStream(bais).use {
            cookie = (it.readObject() as SerializableCookie).cookie
        }
        return cookie
    }
}
