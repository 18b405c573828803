/*
 * Process-wide registry of open FragmentActivity instances, kept in a static Stack. Callers use it
 * to read or finish the top activity, finish by class, finish all, or exit the process. The
 * manager is a lazily created holder singleton, and the stack exists only after the first
 * pushActivity. Every other method except isStackEmpty expects at least one push beforehand.
 * Callers push each activity themselves, and entries leave the stack only when finished through
 * this class.
 */
package com.t3.lib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 说明：应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {

    /**
     * 单例模式
     */
    private AppManager() {
    }

    public static AppManager getInstance() {
        return AppManagerHolder.INSTANCE;
    }

    private static volatile Stack<FragmentActivity> activityStack;

    /**
     * 作用说明 ：添加一个Activity到堆栈
     */
    public void pushActivity(FragmentActivity activity) {
        // Double-checked creation; the volatile field makes the new Stack visible to other threads
        // before they use it.
        if (activityStack == null) {
            synchronized (this) {
                if (activityStack == null) {
                    activityStack = new Stack<>();
                }
            }
        }

        activityStack.add(activity);
    }

    /**
     * 作用说明 ：获取当前Activity（堆栈中最后一个压入的）
     */
    public FragmentActivity getTopActivity() {
        // On an empty stack, lastElement throws NoSuchElementException.
        return activityStack.lastElement();
    }

    /**
     * 作用说明 ：结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishTopActivity() {
        FragmentActivity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 作用说明 ：结束指定的Activity
     */
    public void finishActivity(FragmentActivity activity) {
        if (activity != null) {
            // Removes the first matching reference and then finishes that activity.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 作用说明 ：结束指定类名的Activity
     */
    public void finishActivitiesOf(Class<?> cls) {
        // 遍历副本，finishActivity 会从栈中移除元素
        for (FragmentActivity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 作用说明 ：结束所有Activity
     */
    public void finishAllActivities() {
        // Finishes activities from the bottom in push order, then clears the stack in one step
        // instead of removing each entry.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (activityStack.get(i) != null) {
                activityStack.get(i).finish();

            }
        }
        activityStack.clear();
    }

    /**
     * 作用说明 ：退出应用程序
     */
    @SuppressWarnings("deprecation")
    public void exitApp(Context context) {
        try {
            finishAllActivities();
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Kills this package's background processes, then System.exit ends the current one.
            // Any exception is printed and swallowed.
            activityMgr.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 作用说明 ：Activity栈是否为空
     */
    public boolean isStackEmpty() {
        return activityStack == null || activityStack.isEmpty();
    }

    /**
     * 作用说明 ：指定的 Activity 是否存在
     */
    public boolean containsActivity(Class<?> cls) {
        for (FragmentActivity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 登录页面是否被打开
     */
    public boolean isLoginActivityOpen() {
        boolean loginOpen = false;
        for (FragmentActivity activity : activityStack) {
            // Matches by substring of the simple class name, so any class whose name contains
            // LoginActivity counts. The loop keeps going after the first match.
            if (activity.getClass().getSimpleName().contains("LoginActivity")) {
                loginOpen = true;
            }
        }
        return loginOpen;
    }

    /**
     * 单例模式
     */
    private static class AppManagerHolder {
        /**
         * Created when the holder class is first initialized, which happens on the first
         * getInstance call.
         */
        private static final AppManager INSTANCE = new AppManager();
    }
}
