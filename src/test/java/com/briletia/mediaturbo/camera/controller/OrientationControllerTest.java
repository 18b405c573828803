/*
 * Checks that OrientationController snaps each raw orientation reading to 0, 90, 180 or 270
 * degrees and reports it through its rotation listener.
 */
package com.briletia.mediaturbo.camera.controller;

import static org.junit.Assert.assertEquals;

import android.view.OrientationEventListener;

import com.briletia.mediaturbo.camera.listener.OnRotationChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrientationControllerTest {

    @Test
    public void snapsEachReadingToTheNearestRightAngle() {
        OrientationController controller = new OrientationController(RuntimeEnvironment.getApplication());
        // A one-element array so the anonymous listener can write the reported rotation where the
        // loop can read it.
        final int[] rotation = new int[1];
        controller.setRotationListener(new OnRotationChangeListener() {
            @Override
            public void onRotationChanged(int degrees) {
                rotation[0] = degrees;
            }
        });
        // Reading and expected rotation pairs on each side of every 45-degree boundary, e.g. 44
        // gives 0 and 45 gives 90, 315 wraps to 0, and an unknown reading gives 0.
        int[][] readings = {
                {OrientationEventListener.ORIENTATION_UNKNOWN, 0}, {0, 0}, {44, 0},
                {45, 90}, {134, 90}, {135, 180}, {224, 180}, {225, 270}, {314, 270}, {315, 0}, {359, 0}
        };
        for (int[] reading : readings) {
            // Reset before each reading so a missing callback fails the assert instead of passing
            // on the previous value.
            rotation[0] = -1;
            controller.onOrientationChanged(reading[0]);
            assertEquals("reading " + reading[0], reading[1], rotation[0]);
        }
    }
}
