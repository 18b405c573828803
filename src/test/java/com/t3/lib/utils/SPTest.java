/*
 * Checks that SP reads values back from storage rather than from the instance that wrote them.
 * Each test writes with one SP and reads with a new SP on the same context, as after a restart.
 * Objects round-trip through putObject and getObject. Plain values keep their type. Missing keys
 * give "", false, a caller-given default or null, depending on the getter.
 */
package com.t3.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.t3.lib.data.entity.DriverEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What one SP stores, a new SP (as after a restart) reads back. */
@RunWith(RobolectricTestRunner.class)
public class SPTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void driverEntitySurvivesANewStore() {
        DriverEntity driver = new DriverEntity();
        driver.driverNO = "D1024";
        driver.carLevelType = 3;
        // Stored under "driver_info", the key the driver entity is kept under.
        new SP(context).putObject("driver_info", driver);

        DriverEntity read = new SP(context).getObject("driver_info", DriverEntity.class);
        assertEquals("D1024", read.driverNO);
        assertEquals(3, read.carLevelType);
    }

    @Test
    public void plainValuesKeepTheirTypeAndMissingKeysGiveDefaults() {
        SP sp = new SP(context);
        sp.put("system_volume_size", 33);
        sp.put("driver_is_up", true);
        sp.putString("driver_token", "tok");

        SP after = new SP(context);
        // The untyped get returns an Integer, not a Long or a String, for a value stored as an
        // int.
        assertEquals(Integer.valueOf(33), after.get("system_volume_size"));
        assertTrue(after.getBoolean("driver_is_up"));
        assertEquals("tok", after.get("driver_token"));
        assertEquals("", after.getString("absent"));
        assertFalse(after.getBoolean("absent"));
        // The two-argument getBoolean returns the caller's default for a missing key instead of
        // false.
        assertTrue(after.getBoolean("absent", true));
        // A missing object gives null rather than an empty instance.
        assertNull(after.getObject("absent", DriverEntity.class));
    }
}
