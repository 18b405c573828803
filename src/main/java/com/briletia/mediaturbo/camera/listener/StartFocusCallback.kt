/*
 * Callback with no arguments, signalled when focusing starts.
 */
package com.briletia.mediaturbo.camera.listener

interface StartFocusCallback {
    fun onStartFocus()
}
