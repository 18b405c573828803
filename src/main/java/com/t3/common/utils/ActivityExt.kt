/*
 * Keeps a process-wide list of Activity instances that callers register with addActivity and
 * unregister with removeActivity. The list is the shared state for every other method.
 * getTopActivity reads it from newest to oldest, assignActivityExit trims it to one class, and
 * exit finishes everything before ending the process.
 */
package com.t3.common.utils

import android.app.Activity

/**
 * Activity 页面管理Ext
 * 可以清空全部Activity，以及关闭除了某一个页面之外的页面。
 * Example:
 * ```
 * val isBack = false
 * //清空全部页面
 * if (isBack) exit() else startActivity(Intent(this, LoginActivity::class.java))
 * //除了登录页面，关闭其他全部页面
 * assignActivityExit(LoginActivity::class.java)
 * ```
 */
object ActivityExt {
    private val allActivities = mutableListOf<Activity>()

    /**
     * Builds a new list each call, holding the registered activities that implement
     * INetChangeProtocol in registration order; the shared list itself is left untouched.
     */
    fun getNetChangeImpl() = mutableListOf<Activity>().apply {
        allActivities.forEach {
            if (it is INetChangeProtocol) add(it)
        }
    }

    fun addActivity(activity: Activity) {
        allActivities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        allActivities.remove(activity)
    }

    fun exit() {
        // Activities are finished and the network service released before killProcess, because
        // nothing after that call runs.
        exitAllActivity()
        NetConnectService.release()
        android.os.Process.killProcess(android.os.Process.myPid())//退出操作
    }

    fun getTopActivity(): Activity? {
        if (allActivities.isEmpty()) return null
        // Walks backwards so removeAt on a finishing entry never shifts the indices still to be
        // visited; finishing entries passed over are pruned, and the first live one from the end
        // is returned.
        for (index in allActivities.size - 1 downTo 0) {
            val max = allActivities[index]
            if (!max.isFinishing) {
                return max
            } else allActivities.removeAt(index)
        }
        return null
    }

    fun assignActivityExit(cls: Class<*>) {
        // Matches the exact runtime class only, so subclasses of cls land in the second half and
        // are finished.
        allActivities.partition { it.javaClass == cls }.let {
            allActivities.clear()
            allActivities.addAll(it.first)
            it.second.forEach { act ->
                act.finish()
            }
        }
    }

    fun exitAllActivity() {
        allActivities.forEach {
            it.finish()
        }
        allActivities.clear()
    }
}
