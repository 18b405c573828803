/*
 * Routes runtime permission checks and requests for a FragmentActivity through a headless
 * PermissionFragment attached under a fixed tag. The constructor finds or creates that fragment
 * once, and both public methods forward to it. Results come back through the IPermissionListener
 * passed to requestPermissions.
 */
package com.t3.common.utils

import android.annotation.TargetApi
import android.os.Build
import android.support.v4.app.FragmentActivity

class Permission(activity: FragmentActivity) {

    private var mPermissionFragment:PermissionFragment ?= null

    init {
        mPermissionFragment = getPermissionsFragment(activity)
    }

    private fun getPermissionsFragment(activity: FragmentActivity): PermissionFragment {
        // Reusing a fragment already registered under TAG keeps a single fragment, with its
        // pending listeners, per activity.
        var fragment = activity.supportFragmentManager.findFragmentByTag(TAG)
        if (fragment == null) {
            fragment = PermissionFragment()
            activity.supportFragmentManager
                    .beginTransaction()
                    .add(fragment, TAG)
                    .commitAllowingStateLoss()
            // Runs the add at once, so the fragment is attached and has an activity before the
            // first call; a detached fragment's checkPermissions returns an empty list.
            activity.supportFragmentManager.executePendingTransactions()
        }
        return fragment as PermissionFragment
    }

    /**
     * 检查某几个权限是否被授权
     *
     * @param permissions 权限数据
     * @return 被授权的权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun checkPermissions(permissions: Array<String>): List<String> {
        return mPermissionFragment!!.checkPermissions(permissions)
    }

    /**
     * 请求权限
     *
     * @param permissions 权限数据
     * @param callback    请求结果回调
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermissions(permissions: Array<String>,
                           callback: IPermissionListener) {
        mPermissionFragment!!.requestPermissions(permissions, callback)
    }

    companion object {
        private const val TAG = "PERMISSION_FRAGMENT"
    }
}
