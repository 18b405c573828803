/*
 * Bus event: code selects the subscribers, any carries the payload.
 */
package com.t3.common.rxBus

data class Message(var code: Int, var any: Any)
