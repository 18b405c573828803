/*
 * Event passed to router callbacks: a key and an optional body.
 */
package com.t3.common.router

data class RouterBody(val eventKey: String, val eventBody: Any = "")
