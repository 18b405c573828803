/*
 * Callback that reports a zoom value along with an isSet flag.
 */
package com.briletia.mediaturbo.camera.listener

interface OnZoomChangeListener {
    fun onZoomChanged(zoom: Float, isSet: Boolean)
}
