/*
 * Runs the lib's base activities under Robolectric with DaggerApp as the application. It covers
 * the progress HUD shown and hidden on BaseLibActivity and BaseDaggerV1Activity, and injection of
 * the user repository. It checks that a watermark drawable is set on a BaseActivity subclass once
 * a driver number is stored. It also covers checkAndRequestPermissions: with the permission held,
 * the granted action runs at once; otherwise a request is recorded and the test answers it by
 * hand. A refusal shows a dialog whose confirm button opens the app's settings screen and whose
 * cancel button runs the denied action.
 */
package com.t3.lib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseActivitiesTest.DaggerApp.class)
public class BaseActivitiesTest {

    /** The app with the dagger-android injector that BaseDaggerV1Activity asks for. */
    public static class DaggerApp extends LibTestApp implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            // Every instance is cast to BaseDaggerV1Activity and given an empty dispatching
            // injector plus the app component's user repository, so any other type passed here
            // fails the cast.
            return instance -> BaseDaggerV1Activity_MembersInjector.create(
                    () -> DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap()),
                    () -> getBaseAppComponent().getUserRepository()).injectMembers((BaseDaggerV1Activity) instance);
        }
    }

    public static class LibActivity extends BaseLibActivity {
        final List<String> ran = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A minimal content view is set so setup() can finish.
            setContentView(new TextView(this));
        }

        void askForCamera() {
            // The Runnable that runs adds "granted" or "denied" to ran, which the tests compare as
            // a string.
            checkAndRequestPermissions(new String[]{Manifest.permission.CAMERA},
                    () -> ran.add("granted"), () -> ran.add("denied"), "to photograph the car");
        }
    }

    public static class V1Activity extends BaseDaggerV1Activity {
    }

    public static class MarkedActivity extends BaseActivity {
        ImageView mark;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mark = new ImageView(this);
            setContentView(mark);
        }

        @Override
        protected ImageView getWaterMarkView() {
            return mark;
        }
    }

    @Test
    public void libActivityShowsAndHidesTheProgressHud() {
        LibActivity activity = Robolectric.buildActivity(LibActivity.class).setup().get();
        activity.showProgress(false);
        // Robolectric tracks the most recently shown dialog, which here is the HUD.
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        activity.hideProgress();
        assertFalse(hud.isShowing());
    }

    @Test
    public void daggerActivityIsInjectedAndShowsTheProgressHud() {
        V1Activity activity = Robolectric.buildActivity(V1Activity.class).setup().get();
        // Filled in by DaggerApp's injector while setup() creates the activity.
        assertNotNull(activity.userRepository);
        activity.showProgress(true);
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        activity.hideProgress();
        assertFalse(hud.isShowing());
    }

    @Test
    public void iconicsActivityIsInjectedAndMarkedWithTheDriverNumber() {
        // The driver number is saved before the activity is built, so it is in place during setup.
        com.t3.lib.base.app.BaseApp.getBaseApp().getBaseAppComponent().getUserRepository().saveDriverNo("D0001");
        MarkedActivity activity = Robolectric.buildActivity(MarkedActivity.class).setup().get();
        assertEquals("D0001", activity.userRepository.getDriverNo());
        assertNotNull(activity.mark.getDrawable());
    }

    @Test
    public void grantedPermissionRunsTheActionAtOnce() {
        // The permission is granted on the application before the activity exists, so no request
        // is made and the shadow records none.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LibActivity activity = Robolectric.buildActivity(LibActivity.class).setup().get();
        activity.askForCamera();
        assertEquals("[granted]", activity.ran.toString());
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void missingPermissionIsAskedForAndTheAnswerDecides() {
        LibActivity activity = Robolectric.buildActivity(LibActivity.class).setup().get();
        activity.askForCamera();
        // Without a grant, the activity requested CAMERA, and the shadow recorded the request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // The shadow does not answer requests, so the test delivers the result itself using the
        // recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("[granted]", activity.ran.toString());
    }

    @Test
    public void refusalOffersTheSettingsOrRunsTheDeniedAction() {
        LibActivity activity = Robolectric.buildActivity(LibActivity.class).setup().get();
        activity.askForCamera();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] denied = {PackageManager.PERMISSION_DENIED};

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirm on the refusal dialog starts the app-details settings screen and sets
        // returnedFromSettings.
        dialog.findViewById(R.id.lib_sweet_confirm).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertTrue(activity.returnedFromSettings);

        // A second refusal shows the dialog again; this time cancel runs the denied action, so ran
        // ends with only "denied".
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_sweet_cancel).performClick();
        assertEquals("[denied]", activity.ran.toString());
    }
}
