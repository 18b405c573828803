/*
 * Collects app-wide helpers for device identity, storage paths, installed packages, install and
 * settings intents, and the soft keyboard. Device identity flows from getDeviceId to getImei, and
 * only when the IMEI is empty to generateLocalDeviceId. That in turn tries getAddressMac, then the
 * Bluetooth address, then Build field lengths, and stores the MD5 result through a Preference
 * delegate. appMac is seeded once from the stored deviceMac, and both are written together once a
 * real address is found. Telephony values and the user agent are cached in top-level vars after
 * the first non-empty read, and background-state changes fan out to every registered listener.
 */
package com.t3.common.utils

import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityManager
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Environment
import android.os.Environment.MEDIA_MOUNTED
import android.os.Looper
import android.os.Process
import android.support.v4.content.ContextCompat.checkSelfPermission
import android.support.v4.content.FileProvider
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import com.t3.common.contextGlobal
import com.t3.common.delegate.Preference
import com.t3.common.listener.IBackgroundListener
import com.t3.common.model.EnvironmentType
import java.io.File
import java.net.NetworkInterface
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.HashSet

private const val DEVICE_ID = "device.id"

private const val DEVICE_MAC = "device.mac"

/**
 * Persisted id produced by generateLocalDeviceId; the empty default is what tells that function it
 * still has to build one.
 */
private var deviceIdentification: String by Preference(contextGlobal, DEVICE_ID, "", "preference.system")

/**
 * Defaults to the same placeholder as DEFAULT_ADDRESS_MAC, so an unset preference counts as "no
 * real address" in getAddressMac.
 */
internal var deviceMac: String by Preference(
        contextGlobal, DEVICE_MAC, "02:00:00:00:00:00", "preference.system"
)

/**
 * Read from the preference only once, at initialisation; afterwards getAddressMac checks this copy
 * and writes both it and deviceMac when it learns a real address.
 */
internal var appMac = deviceMac

/**
 * A set, so a listener registered twice is still notified only once per change.
 */
private val backgroundListeners = HashSet<IBackgroundListener>()

/**
 * Null or empty means no IMEI has been read yet, so getImei queries telephony again on every call
 * until it gets a value.
 */
private var phoneImei: String? = ""

private var phoneImeiAssistant: String? = ""

/**
 * Stays empty until getAppUserAgent first runs, then holds the WebView user agent for the rest of
 * the process.
 */
private var userAgent = ""

/**
 * Starts true; the equality guard means listeners hear only real transitions, so setting false
 * twice notifies them once.
 */
var appBackground: Boolean = true
    set(value) {
        if (field == value) return

        field = value

        backgroundListeners.forEach {
            it.inBackground(value)
        }
    }

fun registerBackgroundListener(listener: IBackgroundListener) { backgroundListeners.add(listener) }

/**
 * Zero at start, so the first click's gap is the whole epoch time and is accepted. A gap of 0 ms
 * falls outside 1 until 500, so it is also accepted and resets the time.
 */
private var lastClickTime: Long = 0

// A click counts as a double click when it follows the last accepted one within CLICK_TIME_STEP ms
fun isFastDoubleClick(): Boolean =
    System.currentTimeMillis().let { time ->
        if (time - lastClickTime in 1 until CLICK_TIME_STEP) true
        else { lastClickTime = time; false }
    }

/**
 * curProcessName yields an empty string on failure, which never equals the package name, so this
 * reports false in that case.
 */
fun checkMainProcess() = curProcessName == contextGlobal.packageName

fun checkMainThread() = Thread.currentThread() === Looper.getMainLooper().thread

fun checkServiceExisted(serviceName: String): Boolean {
    val myManager = contextGlobal
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Integer.MAX_VALUE asks for every running service, and the loop matches the class name
    // exactly.
    val runningServices = myManager.getRunningServices(Integer.MAX_VALUE)

    if (runningServices.isNullOrEmpty()) return false

    runningServices.forEach { service ->
        if (service.service.className == serviceName) {
            return true
        }
    }

    return false
}

/**
 * Scans the running app processes for the entry whose pid equals this process. Any exception, such
 * as from a null process list, is logged and an empty string is returned.
 */
val curProcessName: String get() {
    try {
        val activityManager = contextGlobal.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.runningAppProcesses.forEach { processInfo ->
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
    } catch (ex: Exception) {
        Log.e("getCurProcessName", ex.localizedMessage)
    }

    return ""
}

/**
 * Each path helper appends a fixed subfolder to rootPath and passes it through createFile(false)
 * before taking the absolute path. logPath and crashPath redo this on every read.
 */
fun getImgCachePath(): String = File(rootPath + File.separator + "imageCache").createFile(false).absolutePath

fun getDownloadPath(): String = File(rootPath + File.separator + "download").createFile(false).absolutePath

val logPath: String get() = File(rootPath + File.separator + "full_log").createFile(false).absolutePath

val crashPath: String get() = File(rootPath + File.separator + "crash_log").createFile(false).absolutePath

/**
 * Evaluated once at class load, so a permission granted later does not change it in this process.
 * The legacy external path is used only up to Q, with write permission and mounted storage;
 * otherwise it is the app-specific external dir, or internal filesDir when that is null.
 */
val rootPath: String =
    if (SDK_INT <= Build.VERSION_CODES.Q && checkSelfPermission(contextGlobal, WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED &&
            MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        Environment.getExternalStorageDirectory().absolutePath + File.separator +
                "Android" + File.separator + "data" + File.separator + contextGlobal.packageName
    } else {
        contextGlobal.getExternalFilesDir("")?.absolutePath ?: contextGlobal.filesDir.absolutePath
    }

fun Context.queryInstalledMarketPkg(): List<String> {
    // MAIN plus the APP_MARKET category matches launcher activities of app stores; entries with
    // empty package names are dropped.
    val intent = Intent().apply {
        action = "android.intent.action.MAIN"
        addCategory("android.intent.category.APP_MARKET")
    }

    return packageManager.queryIntentActivities(intent, 0)
            .filterIndexed { _, info -> info.activityInfo.packageName.isNotEmpty()}
            .map { info -> info.activityInfo.packageName }
}

fun Context.getInstalledPkg(): List<String> {
    // The !! throws if a package has no applicationInfo.
    return packageManager.getInstalledPackages(0)
            .filterIndexed { _, info -> info.applicationInfo!!.packageName.isNotEmpty()}
            .map { info -> info.applicationInfo!!.packageName }
}

fun Context.isAppInstalled(packageName: String): Boolean {
    val pkgManager = packageManager
    // Linear scan comparing exact package names; the result is true on the first match.
    val packageInfo = pkgManager.getInstalledPackages(0)

    packageInfo?.let {
        for (info in packageInfo) {
            if (packageName == info.applicationInfo!!.packageName) {
                return true
            }
        }
    }

    return false
}

fun Context.launchAppDetail(appPkg: String, marketPkg: String) {
    // Targets one market package with a details URI. NEW_TASK lets a non-Activity context start
    // it.
    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPkg")).apply {
        setPackage(marketPkg)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this@launchAppDetail.startActivity(this)
    }
}

fun Context.installApk(file: File) {
    val intent = Intent()
    var uri: Uri

    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Intent.ACTION_VIEW

    // From N on, file URIs cannot be handed to another app, so a FileProvider URI is used instead.
    // Its authority "<package>.fileProvider" must match the provider declared by the app, and the
    // read grant lets the installer open it.
    if (Build.VERSION_CODES.N <= SDK_INT)  {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        uri = FileProvider.getUriForFile(this, "${packageName}.fileProvider", file)
    } else {
        uri = file.fileUri()
    }

    intent.setDataAndType(uri, "application/vnd.android.package-archive")
    startActivity(intent)
}

fun Context.uninstallApk(packageName: String) {
    // ACTION_DELETE on a package: URI opens the system uninstall prompt for that package.
    val packageUri = Uri.parse("package:$packageName")
    val uninstallIntent = Intent(Intent.ACTION_DELETE, packageUri)

    startActivity(uninstallIntent)
}

@SuppressLint("PackageManagerGetSignatures")
@Throws(PackageManager.NameNotFoundException::class, NoSuchAlgorithmException::class)
fun getAppMd5(): String {
    // Hashes the bytes of the first signing signature with encodeMd5. It throws
    // NameNotFoundException from the lookup, or a NullPointerException if signatures is null.
    val packageInfo = contextGlobal.packageManager
            .getPackageInfo(contextGlobal.packageName, PackageManager.GET_SIGNATURES)

    return (
            packageInfo.signatures!![0].toByteArray()
    ).encodeMd5()
}

fun getAppVersionCode(): Long =
        if (Build.VERSION_CODES.O_MR1 < SDK_INT)
            contextGlobal.packageManager.getPackageInfo(contextGlobal.packageName, 0)
                    .longVersionCode
        else
            contextGlobal.packageManager.getPackageInfo(contextGlobal.packageName, 0)
                    .versionCode.toLong()

fun getAppVersionName(): String =
        contextGlobal.packageManager.getPackageInfo(contextGlobal.packageName, 0)
                .versionName!!

fun getSimOperatorName(): String {
    // Starts as a fixed fallback label. The SIM operator is checked first, then the network
    // operator; when both are present the network result overwrites the SIM one.
    var message = "未知运行商"
    val tm = contextGlobal.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    tm?.run {
        simOperator?.apply {
            // Listed codes map to three fixed labels. Any other code takes the operator name, or
            // the raw code when that name is empty.
            when (this) {
                "46000", "46002", "46004", "46007" -> message = "中国移动"
                "46001", "46006", "46009" -> message = "中国联通"
                "46003", "46005", "46011" -> message = "中国电信"
                else -> {
                    val name: String = simOperatorName
                    message = if (name.isEmpty()) this else name
                }
            }
        }
    }

    tm?.run {
        networkOperator?.apply {
            when (this) {
                "46000", "46002", "46004", "46007" -> message = "中国移动"
                "46001", "46006", "46009" -> message = "中国联通"
                "46003", "46005", "46011" -> message = "中国电信"
                else -> {
                    val name: String = networkOperatorName
                    message = if (name.isEmpty()) this else name
                }
            }
        }
    }

    return message
}

fun getMeid(): String {
    val tm = contextGlobal.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    // Without a TelephonyManager the result is "" via orEmpty. Without READ_PHONE_STATE it is the
    // literal "permission denied", and a reflection failure gives "".
    return tm?.run {
        if (checkSelfPermission(contextGlobal, READ_PHONE_STATE) == PERMISSION_GRANTED) {
            try {
                reflectPublicMethod<TelephonyManager, String>("getMeid") as String
            } catch (e: Exception) {
                ""
            }
        } else {
            log("zdd", "permission denied")
            "permission denied"
        }
    }.orEmpty()
}

fun getMeidAssistant(): String {
    val tm = contextGlobal.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    // Same reflective getMeid call with slot argument 1, made without a permission check; any
    // failure yields "".
    return tm?.run {
        try {
            reflectPublicMethod<TelephonyManager, String>("getMeid", arrayOf(Int::class.java), arrayOf<Any>(1)) as String
        } catch (e: Exception) {
            ""
        }
    }.orEmpty()
}

@get:SuppressLint("MissingPermission", "HardwareIds")
val phoneNumber: String? get() {
    val tm = contextGlobal.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    return if (checkSelfPermission(contextGlobal, READ_PHONE_STATE) == PERMISSION_GRANTED) {
        try {
            tm?.line1Number
        } catch (e: Exception) {
            log("zdd", e.message ?: "")
            "unknown"
        }
    } else {
        log("zdd", "permission denied")
        "permission denied"
    }
}

fun getDeviceSoftwareVersion(): String? {
    val tm = contextGlobal.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    // Mirrors phoneNumber, except that missing permission returns "unknown".
    return if (checkSelfPermission(contextGlobal, READ_PHONE_STATE) == PERMISSION_GRANTED ) {
        try {
            tm?.deviceSoftwareVersion
        } catch (e: Exception) {
            log("zdd", e.message ?: "")
            "unknown"
        }
    } else {
        log("zdd", "permission denied")
        "unknown"
    }
}

fun getSimState(i: Int): Int {
    val tm = contextGlobal.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    tm?.run {
        // Reflects the slot-indexed getSimState(i). If that fails, it falls back to the default
        // simState, which ignores i. Without a TelephonyManager it returns 0.
        return try {
            reflectPublicMethod<TelephonyManager, Int>("getSimState", arrayOf(Int::class.java), arrayOf<Any>(i)) as Int
        } catch (e: Exception) {
            simState
        }
    }
    return 0
}

/**
 * ifEmpty calls the local generator only when no IMEI was obtained, for example on releases after
 * P.
 */
fun getDeviceId() = getImei().ifEmpty(::generateLocalDeviceId)

@SuppressLint("HardwareIds")
fun getImei(): String {
    if (phoneImei.isNullOrEmpty()) {
        val tm = contextGlobal.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        tm?.run {
            // Reads only up to P and only with READ_PHONE_STATE. It tries reflective getImei, then
            // reflective getDeviceId, then the deviceId property; an empty result is retried on
            // the next call.
            if (SDK_INT <= Build.VERSION_CODES.P && checkSelfPermission(contextGlobal, READ_PHONE_STATE) == PERMISSION_GRANTED) {
                phoneImei = try {
                    reflectPublicMethod<TelephonyManager, String>("getImei") as String
                } catch (e: Exception) {
                    try {
                        reflectPublicMethod<TelephonyManager, String>("getDeviceId") as String
                    } catch (ex: Exception) {
                        deviceId
                    }
                }
            }
        }
    }
    return phoneImei.orEmpty()
}

@SuppressLint("HardwareIds")
fun getImeiAssistant(): String {
    if (phoneImeiAssistant.isNullOrEmpty()) {
        val tm = contextGlobal.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Same chain as getImei but for slot 1.
        tm?.run {
            if (SDK_INT <= Build.VERSION_CODES.P && checkSelfPermission(contextGlobal, READ_PHONE_STATE) == PERMISSION_GRANTED) {
                phoneImeiAssistant = try {
                    reflectPublicMethod<TelephonyManager, String>("getImei", arrayOf(Int::class.java), arrayOf<Any>(1)) as String
                } catch (e: Exception) {
                    try {
                        reflectPublicMethod<TelephonyManager, String>("getDeviceId", arrayOf(Int::class.java), arrayOf<Any>(1)) as String
                    } catch (ex: Exception) {
                        deviceId
                    }
                }
            }
        }
    }
    // With no slot-1 value, the primary IMEI is reused and cached here.
    if (phoneImeiAssistant.isNullOrEmpty()) {
        phoneImeiAssistant = getImei()
    }

    return phoneImeiAssistant.orEmpty()
}

// Builds an id from the MAC, the Bluetooth address or Build fields, hashed with MD5 and persisted
@Synchronized
@SuppressLint("HardwareIds")
private fun generateLocalDeviceId(): String {
    // @Synchronized serialises first calls, so a second caller reads the id the first one stored
    // instead of building its own.
    var identification = deviceIdentification
    if (identification.isEmpty()) {
        var sb = getAddressMac()
        // identification is assigned only at the end of this block, so until then the function
        // returns the empty stored value.
        tryMethod {
            if (sb.isEmpty() || DEFAULT_ADDRESS_MAC == sb) {
                val bluetoothService = contextGlobal.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                sb = bluetoothService?.adapter?.address ?: ""
            }

            if (sb.isEmpty() || DEFAULT_ADDRESS_MAC == sb) {
                // Builds "35" plus thirteen digits, each a Build string's length mod 10. For
                // example, a BRAND of "google" contributes 6, giving a fifteen-character seed.
                sb = "35" +
                        (Build.BOARD.length % 10) +
                        (Build.BRAND.length % 10) +
                        (Build.CPU_ABI.length % 10) +
                        (Build.DEVICE.length % 10) +
                        (Build.DISPLAY.length % 10) +
                        (Build.HOST.length % 10) +
                        (Build.ID.length % 10) +
                        (Build.MANUFACTURER.length % 10) +
                        (Build.MODEL.length % 10) +
                        (Build.PRODUCT.length % 10) +
                        (Build.TAGS.length % 10) +
                        (Build.TYPE.length % 10) +
                        (Build.USER.length % 10)
            }

            // Persisting the hash keeps the id stable across launches even if the MAC later
            // becomes readable.
            identification = sb.encodeMd5()
            deviceIdentification = identification
        }
    }
    return identification
}

@SuppressLint("HardwareIds")
fun getAddressMac(): String {
    // Queries only while appMac is empty or the placeholder. When there is no WifiManager or
    // connection info, it returns the current appMac unchanged.
    if (DEFAULT_ADDRESS_MAC == appMac || appMac.isEmpty()) {
        val wifi = contextGlobal.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return appMac
        val info = wifi.connectionInfo ?: return appMac
        var address = info.macAddress ?: ""
        // If WifiInfo gives nothing usable, the wlan0 interface is read directly.
        if (address.isEmpty() || DEFAULT_ADDRESS_MAC == address) {
            address = getNetInterfaceMacAddress()
        }

        // A real address is written to both the memory copy and the preference. Otherwise
        // WifiStateService.register() is called and appMac is returned as is.
        if (address.isNotEmpty() && DEFAULT_ADDRESS_MAC != address) {
            appMac = address
            deviceMac = address
        } else {
            WifiStateService.register()
        }
    }
    return appMac
}

/**
 * Formats the wlan0 hardware bytes as uppercase hex pairs, for example bytes 0A and 1B give
 * "0A:1B:" and then "0A:1B" after the trailing colon is dropped. No wlan0, no hardware address or
 * an exception yields DEFAULT_ADDRESS_MAC.
 */
private fun getNetInterfaceMacAddress(): String = try {
        Collections.list(NetworkInterface.getNetworkInterfaces()).forEach { ni ->
            if (ni.name.equals("wlan0", ignoreCase = true)) {
                ni.hardwareAddress?.let {
                    val buf = StringBuilder()
                    for (i in it.indices) {
                        buf.append(String.format("%02X:", it[i]))
                    }
                    if (buf.isNotEmpty()) {
                        buf.deleteCharAt(buf.length - 1)
                    }
                    val mac = buf.toString()
                    return mac.ifEmpty { DEFAULT_ADDRESS_MAC }
                } ?: return DEFAULT_ADDRESS_MAC
            }
        }
        DEFAULT_ADDRESS_MAC
    } catch (ignore: Exception) {
        DEFAULT_ADDRESS_MAC
    }

fun Context.openAppSetting() {
    // Opens this app's details page in system settings; NEW_TASK allows a non-Activity context.
    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + packageName))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun Context.toggleSoftInput() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * Returns the Boolean from InputMethodManager.
 */
fun View.showSoftInput() = (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.HIDE_NOT_ALWAYS)

/**
 * Uses the focused view, and returns false when nothing has focus.
 */
fun Activity.showSoftInput()  = currentFocus?.let { it.showSoftInput() } ?: false

fun View.hideSoftInput() = (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)

fun Activity.hideSoftInput()  = currentFocus?.let { it.hideSoftInput() } ?: false

@SuppressLint("BatteryLife")
@TargetApi(Build.VERSION_CODES.M)
fun Context.ignoreBattery() {
    // The runtime check means that below M this does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
    }
}

fun getAppUserAgent(): String {
    if (userAgent.isEmpty()) {
        // Building a WebView is needed only once, and WebView requires the main thread. "unknown"
        // is stored if settings is null.
        userAgent = WebView(contextGlobal).settings?.userAgentString ?: "unknown"
    }
    return userAgent
}

fun getSystemABI() =
    (if (SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) Build.SUPPORTED_ABIS else arrayOf(Build.CPU_ABI, Build.CPU_ABI2)).joinToString(",")

fun appEnvironment(): EnvironmentType = try {
    // Maps the appEnvironment string by enum constant name; an unmatched name falls back to
    // PRODUCT.
    EnvironmentType.valueOf(appEnvironment)
} catch (e: Exception) {
    EnvironmentType.PRODUCT
}

/**
 * Window in milliseconds for isFastDoubleClick.
 */
private const val CLICK_TIME_STEP = 500L

/**
 * Placeholder MAC that the identity code treats the same as an empty address.
 */
private const val DEFAULT_ADDRESS_MAC = "02:00:00:00:00:00"
