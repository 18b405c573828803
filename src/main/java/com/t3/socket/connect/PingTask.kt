/*
 * A callable task that sends a ping through the current client, if one is set.
 */
package com.t3.socket.connect

object PingTask : () -> Unit {
    override fun invoke() {
        SocketManager.client?.sendPing()
    }

}
