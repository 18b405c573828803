/*
 * Backs a Kotlin property with a SharedPreferences entry through the by delegation keyword. Reads
 * choose the getter by the runtime type of the default value, and writes choose the putter by the
 * type of the new value. Both support String, Int, Boolean, Long, Float and string sets, and throw
 * IllegalArgumentException for any other type. The preferences file named by prefName is opened
 * lazily on first access.
 */
package com.t3.common.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 *SharePreference封装
 *
 */

class Preference<T>(private val context: Context, private val name: String, private val default: T, private val prefName: String = "default") : ReadWriteProperty<Any?, T> {

    // Unfortunately `Context` must be kept in memory for `by lazy` to work
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(prefName, Context.MODE_PRIVATE) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = findPreference(findProperName(property))

    @SuppressLint("CommitPrefEdits")
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putPreference(findProperName(property), value)
    /**
     * An empty name makes the property's own name the storage key.
     */
    private fun findProperName(property: KProperty<*>) = if (name.isEmpty()) property.name else name

    @Suppress("UNCHECKED_CAST")
    private fun findPreference(name: String): T {
        // A null default matches no branch and throws, so the default must be a non-null value of
        // a supported type.
        val res: Any? = when (default) {
            is String -> prefs.getString(name, default)
            is Int -> prefs.getInt(name, default)
            is Boolean -> prefs.getBoolean(name, default)
            is Long -> prefs.getLong(name, default)
            is Float -> prefs.getFloat(name, default)
            is Set<*> -> prefs.getStringSet(name, default as Set<String>)
            else -> throw IllegalArgumentException("unsupported type")
        }
        return res as T
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("CommitPrefEdits")
    private fun putPreference(name: String, value: T) = with(prefs.edit()) {
        // The chosen put is saved with apply, which updates memory at once and writes to disk
        // asynchronously.
        when (value) {
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Long -> putLong(name, value)
            is Float -> putFloat(name, value)
            is MutableSet<*> -> putStringSet(name, value as Set<String>)
            else -> throw IllegalArgumentException("unsupported type")
        }.apply()
    }
}
