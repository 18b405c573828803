/*
 * Callback contract that supplies the client id and login details, and receives incoming messages
 * and connection state changes.
 */
package com.t3.socket.listener

import com.t3.socket.common.MessageType
import com.t3.socket.common.SocketConnectState
import com.t3.socket.model.LoginSocket

interface IT3SocketListener {
	val clientId: String
	/**
	 * Returns the device, app and token details as a LoginSocket.
	 */
	fun fetchAuth(): LoginSocket
	fun onMessage(messageId: String, clientId: String, messageType: MessageType, data: String)

	fun connectStateChanged(shewState: SocketConnectState)
}
