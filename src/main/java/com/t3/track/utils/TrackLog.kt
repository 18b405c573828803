/*
 * Routes this module's messages and stack traces to the shared logger under the "TRACK" tag.
 */
package com.t3.track.utils

import com.t3.common.utils.log
import com.t3.common.utils.logStackTrace

internal fun log(msg: String){
  log("TRACK",msg)
}

internal fun logError(error: Throwable){
  logStackTrace("TRACK",error)
}
