/*
 * Exposes app settings as top-level properties, each delegated to
 * com.t3.common.delegate.Preference with contextGlobal, its own key, a default and the one shared
 * file PREFERENCE_SETTING. Each default also fixes the property's type: Int for the version code,
 * theme and permission states, String for the version name, headers and environment. All delegates
 * are created together when this file's properties are first touched, so contextGlobal must be set
 * before then.
 */
package com.t3.common.utils

import android.content.Context
import android.content.SharedPreferences

import com.t3.common.contextGlobal
import com.t3.common.model.EnvironmentType

// shared preferences name
const val PREFERENCE_SETTING = "preference.system"

// keys
private const val APP_VERSION_CODE = "app.version.code"
/**
 * Each key is used by exactly one property below, and all of them live in the PREFERENCE_SETTING
 * file.
 */
private const val APP_VERSION_NAME = "app.version.name"
private const val GLOBAL_HEADER = "global.header"
private const val KEY_WINDOW_THEME = "window.theme"
private const val STORAGE_STATE = "storage.state"
private const val LOCATION_STATE = "location.state"
private const val PHONE_STATE = "phone.state"
private const val SENSORS_STATE = "sensors.state"
private const val CAMERA_STATE = "camera.state"
private const val CALENDAR_STATE = "calendar.state"
private const val CONTACTS_STATE = "contacts.state"
private const val SMS_STATE = "sms.state"
private const val MICROPHONE_STATE = "microphone.state"
private const val APP_ENVIRONMENT = "app.environment"

// preference-backed properties
var versionCode by com.t3.common.delegate.Preference(
        contextGlobal,
        APP_VERSION_CODE,
        0,
        PREFERENCE_SETTING
)

/**
 * Starts as an empty String until a value is written.
 */
var versionName by com.t3.common.delegate.Preference(
        contextGlobal,
        APP_VERSION_NAME,
        "",
        PREFERENCE_SETTING
)

/**
 * Headers are held as a single String, empty until set.
 */
var headers by com.t3.common.delegate.Preference(
        contextGlobal,
        GLOBAL_HEADER,
        "",
        PREFERENCE_SETTING
)

/**
 * This property and the eight after it share one pattern: one Int per permission group, 0 until
 * written.
 */
var storageState by com.t3.common.delegate.Preference(
        contextGlobal,
        STORAGE_STATE,
        0,
        PREFERENCE_SETTING
)
var locationState by com.t3.common.delegate.Preference(
        contextGlobal,
        LOCATION_STATE,
        0,
        PREFERENCE_SETTING
)
var phoneState by com.t3.common.delegate.Preference(
        contextGlobal,
        PHONE_STATE,
        0,
        PREFERENCE_SETTING
)
var sensorsState by com.t3.common.delegate.Preference(
        contextGlobal,
        SENSORS_STATE,
        0,
        PREFERENCE_SETTING
)
var cameraState by com.t3.common.delegate.Preference(
        contextGlobal,
        CAMERA_STATE,
        0,
        PREFERENCE_SETTING
)
var calendarState by com.t3.common.delegate.Preference(
        contextGlobal,
        CALENDAR_STATE,
        0,
        PREFERENCE_SETTING
)
var contactsState by com.t3.common.delegate.Preference(
        contextGlobal,
        CONTACTS_STATE,
        0,
        PREFERENCE_SETTING
)
var smsState by com.t3.common.delegate.Preference(
        contextGlobal,
        SMS_STATE,
        0,
        PREFERENCE_SETTING
)
var micState by com.t3.common.delegate.Preference(
        contextGlobal,
        MICROPHONE_STATE,
        0,
        PREFERENCE_SETTING
)

/**
 * Theme
 */
var appTheme by com.t3.common.delegate.Preference(
        contextGlobal,
        KEY_WINDOW_THEME,
        0,
        PREFERENCE_SETTING
)

/**
 * 当前环境，保存 EnvironmentType 的名称
 */
var appEnvironment by com.t3.common.delegate.Preference(
        contextGlobal,
        APP_ENVIRONMENT,
        EnvironmentType.PRODUCT.name,
        PREFERENCE_SETTING
)

/**
 * Opens any preference file by name in private mode; passing PREFERENCE_SETTING gives the file
 * behind the properties above.
 */
fun getPreferences(prefName: String): SharedPreferences =
        contextGlobal.getSharedPreferences(prefName, Context.MODE_PRIVATE)

/**
 * Clearing PREFERENCE_SETTING wipes every property above at once; apply updates memory immediately
 * and writes to disk in the background.
 */
fun clearPref(prefName: String) {
    contextGlobal.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().clear().apply()
}
