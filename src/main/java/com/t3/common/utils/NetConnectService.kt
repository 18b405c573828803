/*
 * Watches network connectivity and forwards changes as integer states to activities, their
 * fragments and the application context that implement INetChangeProtocol. On Lollipop and later,
 * register installs a ConnectivityManager.NetworkCallback; below that, it installs a
 * CONNECTIVITY_CHANGE broadcast receiver. release undoes whichever was registered. Both paths end
 * in netChangeNotice, which passes a state to each activity on its UI thread.
 */
package com.t3.common.utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.support.v4.app.FragmentActivity
import com.t3.common.contextGlobal

object NetConnectService {
    private const val NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE"
    /** 网络链接状态监听回调 */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /** 网络链接状态监听广播 */
    private var netReceiver: BroadcastReceiver? = null
    /** 网络链接状态监听注册标志 */
    private var netMonitorRegister = false
    /** 注册网络状态监听 */
    fun register() {
        // Repeated calls before release are ignored, so only one listener is registered at a time.
        if (netMonitorRegister) {
            return
        }
        netMonitorRegister = true
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            networkCallback = NetworkCallbackImpl()
            (contextGlobal.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback!!)
        }else{
            netReceiver = NetChangeReceiver()
            contextGlobal.registerReceiver(netReceiver, IntentFilter(NET_CHANGE_ACTION))
        }
    }
    /** 反注册网络状态监听 */
    @SuppressLint("NewApi")
    fun release() {
        netMonitorRegister = false
        netReceiver?.let {
            contextGlobal.unregisterReceiver(it)
            netReceiver = null
        }
        networkCallback?.let {
            (contextGlobal.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
           networkCallback = null
        }
    }
    private class NetChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (NET_CHANGE_ACTION.equals(intent.action, ignoreCase = true)) {
                netChangeNotice(netWorkState)
            }
        }
    }

    /**
     * Activities come from ActivityExt.getNetChangeImpl(). Fragments of a FragmentActivity are
     * told before the activity itself, and the application context is called directly on the
     * thread that delivered the event.
     */
    private fun netChangeNotice(state: Int) {
        tryMethod {
            ActivityExt.getNetChangeImpl().forEach {act->
                act.runOnUiThread {
                    //处理所有fragment的网络状态
                    (act as? FragmentActivity)?.run {
                        supportFragmentManager.fragments.forEach { fra ->
                            (fra as? INetChangeProtocol)?.netChanged(state)
                        }
                    }
                    (act as INetChangeProtocol).netChanged(state)
                }
            }
            (contextGlobal as? INetChangeProtocol)?.netChanged(state)
        }
    }

    /**
     * States sent: 2 for Wi-Fi up, 1 for cellular up, -2 for Wi-Fi lost, -1 for cellular lost, and
     * 0 after the last tracked network is lost.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private class NetworkCallbackImpl : ConnectivityManager.NetworkCallback() {
        private val netMap = HashMap<String, Int>()
        private val availableNets = HashSet<String>()
        override fun onAvailable(network: Network) {
            availableNets.add(network.toString())
        }
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            // Only the first capabilities event after onAvailable is acted on, so later capability
            // updates for the same network send nothing.
            if (!availableNets.remove(network.toString())) return

            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                netMap[network.toString()] = 2
                netChangeNotice(2)
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                //数据流量已开启
                netMap[network.toString()] = 1
                netChangeNotice(1)
            } else {
                //未知
                log("zdd", networkCapabilities.toString())

            }

        }

        override fun onLost(network: Network) {
            availableNets.remove(network.toString())
            val netWorkType: Int? = netMap[network.toString()]
            // Example: with Wi-Fi and cellular both tracked, losing Wi-Fi sends -2; losing
            // cellular next sends -1 and then 0. Networks that were only logged are not in netMap
            // and send nothing.
            netWorkType?.let { nwt ->
                netChangeNotice(if (nwt == 2) -2 else -1)
                netMap.remove(network.toString())
                if (netMap.isEmpty()) {
                    netChangeNotice(0)
                }
            }
        }
    }
}
