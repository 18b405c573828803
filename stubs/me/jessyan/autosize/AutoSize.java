/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize), not served by any registry: only the member
 * this project calls. initCompatMultiProcess reads the design size from the manifest meta-data
 * (design_width_in_dp / design_height_in_dp) and from then on, as each activity (and, with
 * setCustomFragment, each support fragment) is created, sets its display density so that the
 * design width (or height) in dp fills the screen. Without the meta-data nothing is changed.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public final class AutoSize {

    private static final String TAG = "AutoSize";
    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT_IN_DP = "design_height_in_dp";
    private static boolean sInitialized;

    private AutoSize() {
    }

    public static void initCompatMultiProcess(@NonNull Context context) {
        Application application = (Application) context.getApplicationContext();
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        try {
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(
                    application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                config.designWidthInDp = info.metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, 0);
                config.designHeightInDp = info.metaData.getInt(KEY_DESIGN_HEIGHT_IN_DP, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "cannot read the manifest meta-data", e);
        }
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        // initScaledDensity is read once here, and this stub registers no configuration callback,
        // so a later change of the system font scale is not followed, unlike AndroidAutoSize,
        // which updates it when the configuration changes.
        if (config.initDensity < 0) {
            config.initDensity = metrics.density;
            config.initScaledDensity = metrics.scaledDensity;
        }
        if (sInitialized) {
            return;
        }
        sInitialized = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (config.customFragment && activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                            new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                        Bundle savedInstanceState) {
                                    autoConvertDensity(f, activity);
                                }
                            }, true);
                }
                autoConvertDensity(activity, activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                autoConvertDensity(activity, activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Unlike AndroidAutoSize, which skips a target that implements CancelAdapt and takes the
     * design size of one that implements CustomAdapt, this stub adapts every activity and fragment
     * to the manifest's design size.
     */
    private static void autoConvertDensity(Object target, Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int designDp = config.baseOnWidth ? config.designWidthInDp : config.designHeightInDp;
        if (designDp <= 0) {
            return;
        }
        if (config.adaptListener != null) {
            config.adaptListener.onAdaptBefore(target, activity);
        }
        int screenPx = screenSize(activity, config.useDeviceSize, config.baseOnWidth);
        float density = screenPx / (float) designDp;
        float scaledDensity = density * (config.initScaledDensity / config.initDensity);
        int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        apply(activity.getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
        apply(activity.getApplication().getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
        if (config.adaptListener != null) {
            config.adaptListener.onAdaptAfter(target, activity);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }

    private static int screenSize(Activity activity, boolean deviceSize, boolean width) {
        if (deviceSize) {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Point size = new Point();
                wm.getDefaultDisplay().getRealSize(size);
                return width ? size.x : size.y;
            }
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return width ? metrics.widthPixels : metrics.heightPixels;
    }
}
