/*
 * One shared instance turns rotation vector events into a heading and hands it to a snapshot of
 * the registered callbacks. Callbacks can be added before or after start; start and stop only
 * register and unregister with the sensor manager, and release also clears the callbacks and the
 * shared slot.
 */
package com.amap.api.col.mp3decoder;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The device heading in whole degrees (0 = north, clockwise), from the rotation vector sensor,
 * passed to every callback. A device without that sensor reports nothing.
 */
public class LocationSensor implements SensorEventListener {
    private static LocationSensor instance;
    private final SensorManager sensorManager;
    private final List<SensorCallback> callbacks = new ArrayList<>();
    private boolean started;

    private LocationSensor(Context context) {
        sensorManager = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * The context matters only on first creation; later calls get the existing instance whatever
     * they pass.
     */
    public static synchronized LocationSensor getInstance(Context context) {
        if (instance == null) {
            instance = new LocationSensor(context);
        }
        return instance;
    }

    public synchronized void addCallback(SensorCallback callback) {
        // Null and repeated callbacks are ignored, so each callback runs once per event.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public synchronized void removeCallback(SensorCallback callback) {
        callbacks.remove(callback);
    }

    public void start() {
        if (started || sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor != null) {
            // started stays false when there is no sensor or registration fails, so a later start
            // can try again.
            started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (started && sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        started = false;
    }

    /** Stops and forgets the callbacks; the next getInstance makes a new sensor. */
    public void release() {
        stop();
        synchronized (this) {
            callbacks.clear();
        }
        synchronized (LocationSensor.class) {
            // Clears the shared slot only if it still holds this object, so releasing an old
            // instance does not drop a newer one.
            if (instance == this) {
                instance = null;
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] rotation = new float[9];
        float[] orientation = new float[3];
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        SensorManager.getOrientation(rotation, orientation);
        // The azimuth comes in radians between -π and π; after +360 and %360 it lies in 0..360,
        // e.g. -90° gives 270, and the cast truncates 359.7 to 359.
        int heading = (int) ((Math.toDegrees(orientation[0]) + 360) % 360);
        List<SensorCallback> copy;
        // Callbacks run on a copy outside the lock, so one may add or remove callbacks while being
        // called.
        synchronized (this) {
            copy = new ArrayList<>(callbacks);
        }
        for (SensorCallback c : copy) {
            c.onSensorChanged(heading);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface SensorCallback {
        void onSensorChanged(int value);
    }
}
