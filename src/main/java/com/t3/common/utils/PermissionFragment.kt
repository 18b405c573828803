/*
 * Checks runtime permissions and requests them, keeping one pending listener per distinct
 * permission list until the system answers. Each request is keyed by encodeMd5 of the concatenated
 * permission names. onRequestPermissionsResult rebuilds that key from the returned names, sorts
 * them into granted, denied-with-rationale and other denied, calls the listener and drops it.
 * requestingKey remembers the request in flight for results that come back with no names.
 */
package com.t3.common.utils

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment

class PermissionFragment : Fragment() {

    private val listeners = HashMap<String, IPermissionListener>()
    private val permissionRequestCode = 10
    private var requestingKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it listeners and requestingKey, across configuration
        // changes.
        retainInstance = true
    }

    /**
     * 检查某几个权限是否被授权
     * @param permissions 权限数组
     * @return 已授权的权限列表
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun checkPermissions(permissions: Array<String>): List<String> {
        if (activity == null) return emptyList()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below M, permissions are granted at install, so every name passed in is reported as
            // granted.
            return permissions.toList()
        }
        val havePermissionLists = permissions.partition { activity!!.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        return havePermissionLists.first
    }

    /**
     * 请求权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermissions(permissions: Array<String>,
                           callback: IPermissionListener) {
        //判断是否重复请求
        val key = generateKey(permissions)
        // A repeat of a pending request with the same names in the same order is dropped, and its
        // callback is never called.
        if (listeners.containsKey(key)) {
            return
        }
        listeners[key] = callback
        val previousKey = requestingKey
        requestingKey = key
        requestPermissions(permissions, permissionRequestCode)
        // If the result already arrived during the call and removed this key, the previous
        // in-flight key is restored.
        if (!listeners.containsKey(key)) {
            requestingKey = previousKey
        }
    }

    /**
     * 请求权限的结果回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // Pairs each result code with its permission name as (code, name); first holds granted
            // pairs, second holds denied ones.
            val havePermissionsLists = grantResults.zip(permissions).partition { (i, _) -> i == PackageManager.PERMISSION_GRANTED }
            // Denied names split by rationale: true goes to the second listener array, false to
            // the third. Example: request CAMERA and SMS, CAMERA granted, SMS denied with
            // rationale true gives [CAMERA], [SMS], [].
            val permissionsLists = havePermissionsLists.second.asSequence().map { it.second }.partition { shouldShowRequestPermissionRationale(it) }
            // Finds the listener only if the result array lists the same permissions in the same
            // order as the request. An empty result goes to the request that is in progress.
            val key = if (permissions.isEmpty()) requestingKey ?: "" else generateKey(permissions)
            val listener = listeners[key]

            //授权和未授权回调
            listener?.onPermission(
                    havePermissionsLists.first.map { it.second }.toTypedArray(),
                    permissionsLists.first.toTypedArray(),
                    permissionsLists.second.toTypedArray()
            )

            // Removing the key lets the same list be requested again.
            listeners.remove(key)
        }

    }

    private fun generateKey(permissions: Array<String>): String {
        val builder = StringBuilder()
        for (permission in permissions) {
            builder.append(permission)
        }
        // Order and boundaries both matter: ["A","B"] and ["B","A"] give different keys, while
        // ["AB"] and ["A","B"] give the same one.
        return builder.toString().encodeMd5()
    }
}
