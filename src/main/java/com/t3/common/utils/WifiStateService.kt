/*
 * Switches Wi-Fi on for a while so that a MAC other than the placeholder can be read, then puts
 * Wi-Fi back to its earlier state and unregisters itself. register records the current Wi-Fi
 * state, registers a receiver for Wi-Fi state changes and turns Wi-Fi on; once Wi-Fi reports
 * enabled, the receiver stores the result of getAddressMac in appMac and deviceMac. All state
 * lives in this singleton object, and wifiMonitorRegister stops a second register call from adding
 * another receiver until release clears it.
 */
package com.t3.common.utils

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager

import com.t3.common.contextGlobal

internal object WifiStateService {
    private var wifiManager: WifiManager? = null
    private var wifiEnable = false
    private var wifiMonitorRegister = false
    private var wifiReceiver: BroadcastReceiver? = null

    @SuppressLint("WifiManagerLeak")
    fun register() {
        // Runs on every call, even when the early return below follows, so a repeated call still
        // replaces the manager reference.
        wifiManager = contextGlobal.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager

        if (wifiMonitorRegister) {
            return
        }
        wifiMonitorRegister = true

        wifiReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null) {
                    return
                }

                if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action) {
                    // Acts only while appMac still holds the placeholder; once a different one
                    // is read it is stored and Wi-Fi is put back to its earlier state.
                    if (WifiManager.WIFI_STATE_ENABLED == intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0) &&
                            "02:00:00:00:00:00" == appMac) {
                        val realMac = getAddressMac()
                        if ("02:00:00:00:00:00" != realMac) {
                            appMac = realMac
                            deviceMac = realMac
                            wifiManager?.setWifiEnabled(wifiEnable)
                        }
                    }
                }
                // Runs for every broadcast, so the receiver removes itself as soon as appMac holds
                // anything but the placeholder.
                if ("02:00:00:00:00:00" != appMac) {
                    release()
                }
                return
            }
        }

        contextGlobal.registerReceiver(wifiReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
        // The earlier state must be read before Wi-Fi is forced on, or the receiver would restore
        // true instead of the user's setting.
        wifiEnable = wifiManager?.isWifiEnabled ?: false
        wifiManager?.isWifiEnabled = true
    }

    /**
     * Clears the flag and unregisters the receiver, so register may be called again afterwards.
     */
    fun release() {
        wifiManager = null
        wifiMonitorRegister = false
        wifiReceiver?.run {
            contextGlobal.unregisterReceiver(this)
            wifiReceiver = null
        }
    }
}
