/*
 * Wraps Android system services to answer screen and process questions: whether the keyguard is
 * locked, briefly waking the screen with a wake lock, whether this app's process is in the
 * foreground, whether a named service is running, and the default display's size and density. The
 * first four use the caller's Context; the display queries use BaseApp's context. No state is kept
 * between calls.
 */
package com.t3.lib.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.socks.library.KLog;
import com.t3.lib.base.app.BaseApp;

import java.util.List;

public class ScreenUtil {

    /**
     * 判断是否处于锁屏状态
     */
    public static boolean isScreenLocked(Context context) {
        KeyguardManager kManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // The lock state is read fresh from the keyguard service on each call.
        return kManager.isKeyguardLocked();
    }

    /**
     * 点亮屏幕
     */
    public static void wakeScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire, and ON_AFTER_RELEASE keeps it lit
        // for a while after release, which is why releasing right away still leaves it on.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "bright");
        wl.acquire();
        wl.release();
    }

    /**
     * 判断应用是否在后台
     * @param context context
     * @return boolean
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am
                .getRunningAppProcesses();
        // The process is matched by name against the package name, so only the app's default
        // process is considered.
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                //前台程序
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    KLog.i("处于前台：" + appProcess.processName);
                    return false;
                } else {
                    //后台程序
                    KLog.i("处于后台：" + appProcess.processName);
                    return true;
                }
            }
        }
        // If no process matches the package name, the app is treated as being in the background.
        return true;
    }


    /**
     * 判断服务是否运行方法
     *
     * @param strServiceName 是服务的 className
     */
    public static boolean isServiceRunning(Context context, String strServiceName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 running services are inspected, so a matching service beyond that
        // count reports false.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(30);
        for (ActivityManager.RunningServiceInfo info : services) {
            KLog.e("TAG", "com.t3.lib.service:" + info.service.getClassName());
            // getClassName returns the fully qualified name, so the caller must pass the full
            // class name for a match.
            if (info.service.getClassName().equals(strServiceName)) {
                KLog.e("服务存在");
                return true;
            }
        }
        KLog.e("服务不存在");
        return false;
    }


    /*---------------get information of the screen---------------*/

    public static Point getScreenSize(){
        WindowManager wm = (WindowManager)BaseApp.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // getSize gives the app-usable area of the default display, which can be smaller than the
        // physical panel.
        wm.getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * 获取屏幕密度
     * @return density, 密度系数
     */
    public static float getScreenDensity(){
        WindowManager wm = (WindowManager)BaseApp.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // density is the dp-to-px factor, e.g. 2.0 turns 24 dp into 48 px.
        return dm.density;
    }



}
