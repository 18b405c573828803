/*
 * Holds the process-wide application context and debug state as top-level values, and install must
 * run before anything reads contextGlobal. install stores the context and registers activity
 * lifecycle callbacks. Those callbacks track activities, apply the current font scale to each new
 * activity and clear the background flag on resume. install then sets the standard font scale,
 * gives each non-main process its own WebView data directory and registers the network service.
 * setDebugGlobal opens Xlog only in the main process or the T3Server process, and in the main one
 * it prunes old log files on a background thread.
 */
package com.t3.common

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import com.t3.common.model.FontType
import com.t3.common.utils.ActivityExt
import com.t3.common.utils.NetConnectService
import com.t3.common.utils.appBackground
import com.t3.common.utils.curProcessName
import com.t3.common.utils.logPath
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread
import com.t3.common.utils.createFile

/**
 * Multiplier applied to display density to get scaledDensity; setAppFontMode changes it, and it is
 * reapplied to every activity as that activity is created.
 */
private var appFontScale = 1.1f

@SuppressLint("StaticFieldLeak")
private var appContext: Context? = null

/**
 * Throws until install has stored the application context, so callers must not read it earlier.
 */
val contextGlobal: Context get() = appContext ?: throw RuntimeException("install first")

@JvmName("requireContextGlobal") fun getContextGlobal(): Context = contextGlobal

var debugGlobal: Boolean = false
    private set

private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Each activity has its own resources, so the current font scale is applied again here;
        // density 3.0 with the standard 1.1 gives 3.3.
        activity.resources.displayMetrics.scaledDensity =
            activity.resources.displayMetrics.density * appFontScale
        ActivityExt.addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Paired with trimMemory, which sets the flag to true once the UI is hidden.
        appBackground = false
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityExt.removeActivity(activity)
    }
}

fun install(context: Application) {
    // Repeat calls return here, so the callbacks and the network service are registered only once.
    if (appContext != null) {
        return
    }
    appContext = context.applicationContext
    context.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    setAppFontMode(FontType.STANDARD)

    //Android 9以上 允许webView多进程
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val processName = curProcessName
        val packageName = getContextGlobal().packageName
        // From Android 9 a WebView data directory cannot be shared between processes, so every
        // process other than the main one gets a suffix taken from its process name.
        if (processName != packageName) {
            WebView.setDataDirectorySuffix(processName)
        }
    }
    NetConnectService.register()
}

fun setAppFontMode(mode: FontType) {
    // SMALL maps to 1.0, LARGE to 1.3, and STANDARD or any other type to 1.1; with density 2.0,
    // LARGE gives a scaledDensity of 2.6.
    appFontScale = when (mode) {
        FontType.SMALL -> {
            1.0f
        }
        FontType.LARGE -> {
            1.3f
        }
        else -> {
            1.1f
        }
    }
    getContextGlobal().resources.displayMetrics.scaledDensity =
        getContextGlobal().resources.displayMetrics.density * appFontScale
}

fun trimMemory(level: Int) {
    if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
        appBackground = true
    }
}

fun setDebugGlobal(isDebug: Boolean, logTime: Int = 7) {

    debugGlobal = isDebug
    if (debugGlobal) {
        val processName = curProcessName
        val packageName = getContextGlobal().packageName
        // Only the main process prunes old logs; the T3Server process gets its own log name prefix
        // and no pruning.
        if (processName == packageName) {
            Xlog.open(
                true,
                Xlog.LEVEL_DEBUG,
                Xlog.AppednerModeAsync,
                "${getContextGlobal().cacheDir}/xlog",
                logPath,
                "T3",
                ""
            )
            Xlog.setConsoleLogOpen(isDebug)
            Log.setLogImp(Xlog())

            // Runs on a new thread so that listing and deleting files does not block the caller.
            thread {
                val dateFormat = SimpleDateFormat(
                    "yyyyMMdd",
                    Locale.getDefault()
                )
                val todayTime = dateFormat.format(Date())
                try {
                    for (file in File(logPath).createFile(false).listFiles() ?: emptyArray()) {
                        if (file.name.endsWith(".xlog")) {
                            // days between today and the date in the log file name
                            val fileTime = dateFormat.parse(
                                file.name.substring(
                                    file.name.indexOf("_") + 1,
                                    file.name.indexOf(".")
                                )
                            )
                            // Age in whole days between today and the date after the first
                            // underscore in the name; a file dated nine days ago gives 9, which
                            // exceeds the default logTime of 7 and is deleted, while one exactly 7
                            // days old is kept. The catch wraps the whole loop, so one unparsable
                            // name stops the scan.
                            val time = Math.round(
                                (dateFormat.parse(todayTime).time - fileTime.time) / 86400000.0
                            )
                            if (time > logTime) {
                                file.delete()
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        } else if (processName == "$packageName:T3Server") {
            Xlog.open(
                true,
                Xlog.LEVEL_DEBUG,
                Xlog.AppednerModeAsync,
                getContextGlobal().cacheDir.toString() + "/xlog",
                logPath,
                "T3Server",
                ""
            )
            Xlog.setConsoleLogOpen(isDebug)
            Log.setLogImp(Xlog())
        }

    }

}

/**
 * 设置控制台打印日志
 *
 */
fun setConsoleLogOpen(exec: Boolean = true) {
    // Console output is toggled only where setDebugGlobal opened Xlog: debug mode on, in the main
    // or T3Server process.
    if (!debugGlobal) {
        return
    }
    val processName = curProcessName
    val packageName = getContextGlobal().packageName
    val logIsOpen = processName == packageName ||
            processName == "$packageName:T3Server"
    if (!logIsOpen) {
        return
    }
    Xlog.setConsoleLogOpen(exec)
}
