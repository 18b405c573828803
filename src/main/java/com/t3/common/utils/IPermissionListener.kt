/*
 * Callback receiving permissions split into granted, denied and never-ask arrays.
 */
package com.t3.common.utils

interface IPermissionListener {
    fun onPermission(granted:Array<String>,denid:Array<String>,neverAsk:Array<String>)
}
