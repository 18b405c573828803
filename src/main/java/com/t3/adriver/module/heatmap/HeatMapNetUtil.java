/*
 * Supplies the connection type name, the mobile subtype name and the device's first non-loopback
 * IPv4 address as plain strings, each falling back to an empty string. The two network queries
 * share activeNetwork, which reads the active network from ConnectivityManager, while the address
 * lookup walks the network interfaces directly.
 */
package com.t3.adriver.module.heatmap;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 热力图上报所带的网络信息：网络类型、子类型与本机IP
 */
public class HeatMapNetUtil {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager becomes null, which the callers treat the same as having
        // no connection.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * "WIFI", "MOBILE" and the like; "" without a connection.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not yet connected also gives "", so callers never see the
        // name of a network they cannot use.
        return info == null || !info.isConnected() ? "" : info.getTypeName();
    }

    /**
     * The mobile network's subtype ("LTE", "NR"...); "" on Wi-Fi or without a connection.
     */
    public static String getNetworkSubtype(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null || !info.isConnected() ? "" : info.getSubtypeName();
    }

    /**
     * The first IPv4 address of this device that is not loopback; "" when there is none.
     */
    public static String getIpAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces returns null when the device has no interfaces, so the loop
            // ends and the method falls through to "".
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // IPv6 and loopback addresses are skipped, and the first match in enumeration
                    // order wins. With both a Wi-Fi and a mobile interface up, whichever the
                    // system lists first is reported.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // If the interfaces cannot be listed, the result is the same as finding no address.
            return "";
        }
        return "";
    }
}
