/*
 * Reply holding one success flag, which defaults to true.
 */
package com.t3.socket.model

data class CommonReply(val success: Boolean = true)
