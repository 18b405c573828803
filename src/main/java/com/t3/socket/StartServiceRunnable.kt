/*
 * Runnable that retries T3SocketClient.startService when posted with a delay.
 */
package com.t3.socket

object StartServiceRunnable: Runnable {
    override fun run() {
        T3SocketClient.startService()
    }
}
