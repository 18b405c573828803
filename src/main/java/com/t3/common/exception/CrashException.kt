/*
 * Builds a crash report from device and app details plus the error message when a thread dies from
 * an uncaught exception. It logs the report, optionally hands it to a server callback, writes it
 * to a .log file under crashPath, shows a short notice and then closes the app's activities.
 * setCrashExceptionListener must be called first: it installs this object as the default handler
 * and stores the flag and callback that uncaughtException reads.
 */
package com.t3.common.exception

import android.os.Build
import android.os.Looper
import android.widget.Toast
import com.t3.common.contextGlobal
import com.t3.common.utils.ActivityExt
import com.t3.common.utils.getAppVersionCode
import com.t3.common.utils.getAppVersionName
import com.t3.common.utils.createFile
import com.t3.common.utils.crashPath
import com.t3.common.utils.currentTime
import com.t3.common.utils.log
import com.t3.common.utils.phoneNumber
import com.t3.common.utils.screenHeight
import com.t3.common.utils.screenWidth
import com.t3.common.utils.getSimOperatorName
import java.io.File
import java.util.concurrent.Executors

object CrashException : Thread.UncaughtExceptionHandler {
    private var mCallback: Crash2ServerCallback? = null
    private var mCrashToServer = false

    /**
     * Runs on the dying thread, and the report is recorded before the toast and pause so the log
     * exists even if the exit cuts things short.
     */
    override fun uncaughtException(t: Thread, ex: Throwable) {
        var crash = getExceptionInfo(ex)
        log(javaClass.simpleName, crash)
        if (mCrashToServer === true) {
            sendToServer(crash)
        }
        saveToSdcard(crash)
        //退出程序
        val executors = Executors.newSingleThreadExecutor()
        executors.submit {
            Looper.prepare()
            Toast.makeText(contextGlobal, "很抱歉,程序发生异常,即将退出", Toast.LENGTH_SHORT).show()
            Looper.loop()
        }
        try {
            // Gives the toast about three seconds to appear before ActivityExt.exit() runs.
            Thread.sleep(3000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        ActivityExt.exit()
    }

    /**
     * Only the throwable's localized message is included, not its stack trace, framed by begin and
     * end marker lines.
     */
    private fun getExceptionInfo(e: Throwable): String {
        var infoCrash = "Phone Number:" + phoneNumber + "\n" +
                "SimOperator:" + getSimOperatorName() + "\n" +
                "ScreenWidth:" + screenWidth + "\n" +
                "ScreenHeight:" + screenHeight + "\n" +
                "VersionCode:" + getAppVersionCode() + "\n" +
                "VersionName:" + getAppVersionName() + "\n" +
                "Phone Manufacturer:(" + Build.MANUFACTURER + ")\n" +
                "Phone System Version:( " + Build.VERSION.RELEASE + ")\n" +
                "Phone Model:(" + Build.MODEL + ")\n" +
                e.localizedMessage + "\n"
        infoCrash = "-------------Crash Log Begin-------------\n" +
                infoCrash +
                "-------------Crash Log End-------------\n"
        return infoCrash
    }

    /**
     * 保存崩溃信息到SD卡
     */
    private fun saveToSdcard(infoCrash: String) {
        val path = crashPath
        // The file name is the currentTime value followed by .log.
        val creatFile = currentTime + ".log"

        val file = File(path, creatFile).createFile(false)
        file.outputStream().use { fos ->
            var temp = infoCrash
            fos.write(temp.toByteArray())
        }
    }

    private fun sendToServer(infoCrash: String) {
        mCallback?.sendCrash2Server(infoCrash)
        saveToSdcard(infoCrash)
    }

    /**
     * Replaces whatever default handler was installed before, so crashes are caught only after
     * this call.
     */
    fun setCrashExceptionListener(mCrashToServer: Boolean, callback: Crash2ServerCallback) {
        this.mCrashToServer = mCrashToServer
        Thread.setDefaultUncaughtExceptionHandler(this)
        mCallback = callback
    }

    /**
     * 错误信息提交到服务器
     */
    interface Crash2ServerCallback {
        fun sendCrash2Server(crashLog: String)
    }
}
