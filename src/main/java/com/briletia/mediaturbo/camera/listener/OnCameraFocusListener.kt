/*
 * Callback that reports a camera focus change as a focused or unfocused flag.
 */
package com.briletia.mediaturbo.camera.listener

interface OnCameraFocusListener {
    fun onFocusChanged(isFocused: Boolean)
}
