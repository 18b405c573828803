/*
 * Network-change callback; netChanged receives a companion code: negatives mean mobile or wifi
 * off, 0 none, 1 mobile, 2 wifi.
 */
package com.t3.common.utils

interface INetChangeProtocol {
    fun netChanged(networkState:Int)
    companion object {
        const val NETWORK_MOBILE_OFF = -1
        const val NETWORK_WIFI_OFF = -2
        const val NETWORK_NONE = 0 //断网
        const val NETWORK_MOBILE = 1 //移动数据
        const val NETWORK_WIFI = 2
    }
}
