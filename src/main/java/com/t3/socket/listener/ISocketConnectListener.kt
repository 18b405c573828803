/*
 * Callback contract for socket connection events: incoming messages with their type, and
 * connection state changes with a text reason.
 */
package com.t3.socket.listener

import com.t3.socket.common.MessageType
import com.t3.socket.common.SocketConnectState

interface ISocketConnectListener {
	/**
	 * When a caller leaves out data, it defaults to an empty string.
	 */
	fun onMessage(messageId: String, message: String, messageType: MessageType, data: String = "")

	fun connectStateChanged(shewState: SocketConnectState, reason: String)
}
