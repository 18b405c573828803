/*
 * Watches the accelerometer to detect when the device comes to rest after moving, then requests a
 * focus through an optional callback. Readings arrive only between register and unregister, and
 * the tracked state carries over from one registration to the next.
 */
package com.briletia.mediaturbo.camera.controller

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import com.briletia.mediaturbo.camera.listener.StartFocusCallback

class SensorController(context: Context?) : SensorEventListener {

    companion object {
        private const val FOCUS_DELAY_MS = 500
        private const val STATE_NONE = 0
        private const val STATE_STILL = 1
        private const val STATE_MOVING = 2
    }

    private val sensorManager: SensorManager by lazy {
        context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
    private val sensor by lazy { sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) }
    private var lastX = 0
    private var lastY = 0
    private var lastZ = 0
    private var state = STATE_NONE
    private var lastStableTime = 0L
    private var focusPending = false

    var startFocusCallback: StartFocusCallback? = null

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) {
            return
        }
        if (event.sensor == null) {
            return
        }

        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) {
            return
        }

        // Truncation toward zero drops fractions, so 9.8 and 9.1 both become 9, and jitter within
        // one unit is ignored.
        val x = event.values[0].toInt()
        val y = event.values[1].toInt()
        val z = event.values[2].toInt()
        val now = System.currentTimeMillis()
        var diffX: Int
        var diffY: Int
        var diffZ: Int
        var distance: Double
        if (state != STATE_NONE) {
            diffX = Math.abs(lastX - x)
            diffY = Math.abs(lastY - y)
            diffZ = Math.abs(lastZ - z)
            // This is the Euclidean distance between successive readings. Differences of (1, 1, 0)
            // give about 1.41, which counts as movement, while a single-axis step of 1 does not.
            distance = Math.sqrt((diffX * diffX + diffY * diffY).toDouble() + (diffZ * diffZ).toDouble())
            if (distance > 1.4) {
                state = STATE_MOVING
            } else {
                // Request focus once the device has stayed still for longer than FOCUS_DELAY_MS after moving
                if (state == STATE_MOVING) {
                    // Only the first still reading after movement restarts the timer, so later
                    // still readings leave lastStableTime unchanged.
                    lastStableTime = now
                    focusPending = true
                }
                // The check runs only when an event arrives, so focus fires on the first still
                // reading more than 500 ms after settling, and then only once per settle.
                if (focusPending && now - lastStableTime > FOCUS_DELAY_MS) {
                    focusPending = false
                    startFocusCallback?.onStartFocus()
                }
                state = STATE_STILL
            }
        } else {
            // The first reading has nothing to compare with, so it only sets the baseline and
            // marks the device still, without requesting focus.
            lastStableTime = now
            state = STATE_STILL
        }
        lastX = x
        lastY = y
        lastZ = z
    }

    fun register() {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun unregister() {
        sensorManager.unregisterListener(this, sensor)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
