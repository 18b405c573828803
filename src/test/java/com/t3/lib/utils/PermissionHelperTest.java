/*
 * Checks PermissionHelper as used by the launch screen, with onPermissionsDenied overridden to
 * record the refused permissions in calls. requestPermissions takes the permissions, an action to
 * run once all are granted, a second action and a reason text. If every permission is already
 * held, the granted action runs at once. Otherwise only the missing permissions are requested, and
 * a refusal reaches onPermissionsDenied while neither action runs. retry repeats the check after
 * the user changes a permission.
 */
package com.t3.lib.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The launch screen's flow: granted runs on, refused goes to the screen's own handling. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE};

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Records every callback in order, so a single joined string shows exactly what ran.
     */
    private final List<String> calls = new ArrayList<>();

    private PermissionHelper helper() {
        return new PermissionHelper(activity) {
            @Override
            protected void onPermissionsDenied(String[] permissions) {
                calls.add("denied:" + String.join(",", permissions));
            }
        };
    }

    @Test
    public void heldPermissionsRunTheGrantedActionAtOnce() {
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        helper().requestPermissions(PERMISSIONS, () -> calls.add("granted"), () -> calls.add("exit"), "why");
        // A size of 1 shows the second action did not run too.
        assertEquals(1, calls.size());
        assertEquals("granted", calls.get(0));
    }

    @Test
    public void missingOnesAreAskedForAndARefusalIsHandedOn() {
        // Only CAMERA is granted, so the request below should name CALL_PHONE alone.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionHelper helper = helper();
        helper.requestPermissions(PERMISSIONS, () -> calls.add("granted"), () -> calls.add("exit"), "why");

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        // Feeds the recorded request code and permissions back with a denial, as the system would
        // deliver the user's answer.
        helper.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The joined list holds only the denial entry, so neither action ran on refusal.
        assertEquals("denied:" + Manifest.permission.CALL_PHONE, String.join("|", calls));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Now that CALL_PHONE is granted, retry ends with the granted action.
        helper.retry();
        assertEquals("granted", calls.get(calls.size() - 1));
    }
}
