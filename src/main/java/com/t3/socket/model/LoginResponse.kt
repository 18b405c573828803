/*
 * Login result holding a status string and a text description.
 */
package com.t3.socket.model

data class LoginResponse(val status: String, val desc: String)
