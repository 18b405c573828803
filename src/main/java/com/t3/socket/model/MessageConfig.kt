/*
 * Per-message settings; retry and timeOut both default to zero.
 */
package com.t3.socket.model

data class MessageConfig(
    val retry: Int = 0,
    val timeOut: Int = 0
)
