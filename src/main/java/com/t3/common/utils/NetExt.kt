/*
 * Both members read the active network from the system ConnectivityManager through contextGlobal.
 * Each answers "not connected" when the service or the active network is missing.
 */
package com.t3.common.utils

import android.content.Context
import android.net.ConnectivityManager
import com.t3.common.contextGlobal

/**
 * 当前是否有已连接的网络
 */
fun isNetworkConnected(): Boolean =
    (contextGlobal.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        ?.activeNetworkInfo?.isConnected ?: false

/**
 * 当前网络状态，取 INetChangeProtocol 的 NETWORK_WIFI、NETWORK_MOBILE，
 * 未连接或其他网络时为 NETWORK_NONE
 */
val netWorkState: Int
    get() {
        val info = (contextGlobal.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.activeNetworkInfo
        if (info == null || !info.isConnected) return INetChangeProtocol.NETWORK_NONE
        // A connected network of another type, such as Ethernet, also reports NETWORK_NONE.
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> INetChangeProtocol.NETWORK_WIFI
            ConnectivityManager.TYPE_MOBILE -> INetChangeProtocol.NETWORK_MOBILE
            else -> INetChangeProtocol.NETWORK_NONE
        }
    }
