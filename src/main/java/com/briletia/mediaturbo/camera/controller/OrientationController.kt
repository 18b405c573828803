/*
 * Maps the system's orientation angle onto the nearest of four right-angle rotations and passes
 * the result to an optional listener. The listener is called on every callback, even when the
 * rotation is unchanged.
 */
package com.briletia.mediaturbo.camera.controller

import android.content.Context
import android.hardware.SensorManager
import android.view.OrientationEventListener

import com.briletia.mediaturbo.camera.listener.OnRotationChangeListener

class OrientationController(context: Context?) : OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {
    companion object {
        const val DEGREE_0 = 0
        const val DEGREE_90 = 90
        const val DEGREE_180 = 180
        const val DEGREE_270 = 270

        private val TAG = OrientationController::class.java.simpleName
    }

    var rotationListener: OnRotationChangeListener? = null

    override fun onOrientationChanged(orientation: Int) {
        var rotation = 0

        // Angles below 45 or from 315 up, including the -1 reported when the device lies flat,
        // leave rotation at 0. For example, 100 maps to 90 and 330 maps to 0.
        if (orientation >= 45 && orientation < 315) {
            if (orientation >= 45 && orientation < 135) {
                rotation = DEGREE_90
            } else if (orientation >= 135 && orientation < 225) {
                rotation = DEGREE_180
            } else if (orientation >= 225 && orientation < 315) {
                rotation = DEGREE_270
            }
        }

        rotationListener?.onRotationChanged(rotation)
    }
}
