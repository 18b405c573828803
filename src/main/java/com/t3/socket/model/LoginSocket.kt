/*
 * Login payload describing the client device, OS and app version, plus its token.
 */
package com.t3.socket.model

data class LoginSocket(val targetMode: String, val os: String,
                       val osVersion: String,
                       val manufacturers: String, val appVersion: String,
                       val deviceId: String, val token: String
)
