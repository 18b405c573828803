/*
 * Adds the health editor fragment to a plain FragmentActivity and taps the first slot of its
 * mask-picture list. The tap must request exactly two permissions and show no dialog yet. After
 * both permissions are granted and the result is fed back through the activity, a dialog with the
 * camera option must be showing.
 */
package com.t3.adriver.module.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.t3.adriver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Adding a health photo asks for the camera and storage first, then offers camera or album. */
@RunWith(RobolectricTestRunner.class)
public class HealthyPicturePermissionTest {

    @Test
    public void aPhotoSlotAsksForPermissionsAndOffersThePickerOnceGranted() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is set before the fragment's views are inflated.
        host.setTheme(R.style.AppTheme);
        HealthyEditorFragment fragment = new HealthyEditorFragment();
        // commitNow makes the fragment's views exist at once, so the list can be read on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView selfies = fragment.mRvMaskPic;
        // Measure and layout are run by hand because no layout pass happens here; without them the
        // RecyclerView has no child at index 0 to click.
        selfies.measure(0, 0);
        selfies.layout(0, 0, 1000, 300);

        selfies.getChildAt(0).performClick();
        // Lets work posted by the click run before the permission request is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        assertNull(ShadowDialog.getLatestDialog());

        // The permissions are granted in the shadow application first, so any check made during
        // the callback finds them held.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result goes to the host activity with both permissions marked granted, using the
        // request code of the recorded request.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera) != null);
    }
}
