/*
 * Message paired with its MessageConfig; messageTime and retryCount are mutable, while the other
 * fields are fixed.
 */
package com.t3.socket.model

import com.t3.socket.common.MessageType

data class MessageWrap(
    val messageId: String,
    val message: String,
    val messageType: MessageType,
    val customType: String,
    var messageTime: Long,
    var retryCount: Int,
    val config: MessageConfig,
)
