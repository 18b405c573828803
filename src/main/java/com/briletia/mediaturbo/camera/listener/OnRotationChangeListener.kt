/*
 * Callback that reports a new rotation value as an integer.
 */
package com.briletia.mediaturbo.camera.listener

interface OnRotationChangeListener {
    fun onRotationChanged(rotation: Int)
}
