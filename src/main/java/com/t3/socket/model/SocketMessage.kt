/*
 * Message record in which every field, including messageType, is a string.
 */
package com.t3.socket.model

data class SocketMessage(
    val messageId: String,
    val messageType: String,
    val clientId: String,
    val deviceId: String,
    val data: String
)
