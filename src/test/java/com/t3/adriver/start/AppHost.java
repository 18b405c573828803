package com.t3.adriver.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.text.Selection;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.t3.adriver.common.Application;
import com.t3.lib.view.wheel.hh.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowToast;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.FutureTask;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.imageio.ImageIO;

/**
 * The host's part of a run: what Android itself would do around the app under Robolectric. It
 * loads the ARouter tables (the build's route plugin does that on a device), starts activities the
 * app asks for and finishes the ones it finishes, starts and stops services, passes time on the
 * main looper (the cameras send a frame at each tick, see {@link Device}), carries out the
 * driver's touches, keys and swipes, and after each step prints the current activity, the texts
 * on screen, what the app sent to a web page, the notifications it posted and the files it wrote,
 * and saves a PNG of the screen (a plain picture of the views' boxes, colours and texts).
 */
public final class AppHost {

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** The host of the app's process now (the one a process the app ends tells). */
    private static AppHost running;

    private final Application app;
    private final List<Entry> stack = new ArrayList<>();
    private final PrintStream out;
    private final File shots;
    private final Map<String, Long> files = new HashMap<>();
    private long shownUntil;
    private Activity last;
    private String lastToast;
    /** The file the driver picks when the file picker opens next (file:PATH); none: backed out. */
    private File picked;

    public AppHost(PrintStream out, File shots) {
        this.app = (Application) RuntimeEnvironment.getApplication();
        this.out = out;
        this.shots = shots;
        running = this;
        grantPermissions();
        locate();
        hardware();
        filePicker();
        loadRoutes();
        files(false);
    }

    /** The phone's back and front cameras and its H.264 encoder and decoder. */
    private static void hardware() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16, (in, encoded) -> encoded.put(in)));
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(1 << 20, 1 << 20, (in, decoded) -> decoded.put(in)));
    }

    /** The phone's documents UI, which answers ACTION_GET_CONTENT (pickFile carries it out). */
    private void filePicker() {
        ComponentName picker = new ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity");
        IntentFilter get = new IntentFilter(Intent.ACTION_GET_CONTENT);
        get.addCategory(Intent.CATEGORY_DEFAULT);
        get.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            get.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException impossible) {
            throw new IllegalStateException(impossible);
        }
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(picker, get);
    }

    /** The phone has a GPS fix in the stand-in server's city, as a driver's phone does. */
    private void locate() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.0415);
        fix.setLongitude(118.7784);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    public Application app() {
        return app;
    }

    /** The dangerous permissions the app asks for are granted, as a driver does on first start. */
    private void grantPermissions() {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                shadowOf(app).grantPermissions(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no manifest entry: nothing to grant
        }
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.READ_CALL_LOG);
    }

    /**
     * On a device ARouter finds its generated tables (com.alibaba.android.arouter.routes) in the
     * dex files, or the build's route plugin lists them; here they are found on the class path and
     * handed to ARouter's own register step, and its interceptor service is looked up again.
     */
    private static void loadRoutes() {
        try {
            String pkg = "com/alibaba/android/arouter/routes";
            Set<String> names = new LinkedHashSet<>();
            Enumeration<URL> urls = AppHost.class.getClassLoader().getResources(pkg);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String n = entries.nextElement().getName();
                        if (n.startsWith(pkg + "/") && n.endsWith(".class")) {
                            names.add(n.substring(pkg.length() + 1, n.length() - 6));
                        }
                    }
                } else if ("file".equals(url.getProtocol())) {
                    String[] files = new File(url.toURI()).list();
                    if (files != null) {
                        for (String n : files) {
                            if (n.endsWith(".class")) names.add(n.substring(0, n.length() - 6));
                        }
                    }
                }
            }
            Class<?> center = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter");
            java.lang.reflect.Method register = center.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String n : names) {
                if (n.startsWith("ARouter$$Root$$") || n.startsWith("ARouter$$Providers$$")
                        || n.startsWith("ARouter$$Interceptors$$")) {
                    register.invoke(null, "com.alibaba.android.arouter.routes." + n);
                }
            }
            java.lang.reflect.Method afterInit = Class.forName(
                    "com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("ARouter tables not loaded", e);
        }
    }

    /** Starts the app's launcher (or any activity) as Android does from the home screen. */
    public Activity launch(Class<? extends Activity> cls) {
        return launch(new Intent(app, cls).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Starts an activity of the app as Android does for this intent. */
    public Activity launch(Intent intent) {
        start(intent, -1);
        sync();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** The app's screens closed, as at the end of a test, so nothing of theirs keeps calling out. */
    public void close() {
        for (Activity a : activities()) a.finish();
        sync();
    }

    /** Every activity alive, bottom first. */
    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (Entry e : stack) list.add(e.activity());
        return list;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            allow(intent, requestCode);
            return;
        }
        if (Intent.ACTION_GET_CONTENT.equals(intent.getAction())) {
            pickFile(intent, requestCode);
            return;
        }
        Class<? extends Activity> cls;
        try {
            if (intent.getComponent() == null) {
                out.println("[host] not an activity of the app: " + intent);
                return;
            }
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            out.println("[host] no such activity: " + intent.getComponent());
            return;
        }
        out.println("[host] start " + cls.getName());
        // a new task replaces the activities there were
        boolean newTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        if (!newTask && bringForward(cls, intent)) return;
        // as Android does: the one on top pauses, the new one is created and resumed, then the one
        // on top stops; it is destroyed if it is finishing, and with a new task all there were go
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        List<Entry> gone = new ArrayList<>(newTask ? stack : new ArrayList<>());
        if (!newTask && top != null && top.activity().isFinishing()) gone.add(top);
        if (top != null) top.controller.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        Entry e = new Entry(c, requestCode);
        stack.add(e);
        last = c.get();
        // the clock runs on while each step of the activity's creation works
        long t = worked(System.nanoTime(), () -> c.create());
        t = worked(t, () -> c.start().postCreate(null));
        t = worked(t, () -> c.resume());
        worked(t, () -> c.visible().topActivityResumed(true));
        for (int i = gone.size() - 1; i >= 0; i--) {
            Entry old = gone.get(i);
            stack.remove(old);
            out.println("[host] finished " + old.activity().getClass().getName());
            if (!newTask && stack.size() > 1) result(old, stack.get(stack.size() - 2));
            if (!old.stopped) old.controller.stop();
            old.controller.destroy();
        }
        if (top != null && !gone.contains(top)) {
            top.controller.saveInstanceState(new android.os.Bundle()).stop();
            top.stopped = true;
        }
    }

    /**
     * The activity's launch mode in the manifest (singleTask, singleInstance, singleTop) and the
     * intent's FLAG_ACTIVITY_CLEAR_TOP / SINGLE_TOP, as Android honours them: the activity already
     * there comes forward (those above it finished) and gets the intent in onNewIntent; with CLEAR_TOP
     * alone it is finished too and started anew. Whether the start is done here.
     */
    private boolean bringForward(Class<? extends Activity> cls, Intent intent) {
        int mode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException ignored) {
            // not in the manifest: standard
        }
        boolean task = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean clearTop = task || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        int at = stack.size() - 1;
        while (at >= 0 && (stack.get(at).activity().getClass() != cls || stack.get(at).activity().isFinishing())) at--;
        if (at < 0 || !(clearTop || (singleTop && at == stack.size() - 1))) return false;
        while (stack.size() > at + 1) {
            Entry above = stack.remove(stack.size() - 1);
            out.println("[host] finished " + above.activity().getClass().getName());
            if (!above.stopped) above.controller.pause();
            above.controller.stop().destroy();
        }
        Entry e = stack.get(at);
        if (!task && !singleTop) {
            // CLEAR_TOP on a standard activity: it goes too and starts anew
            stack.remove(at);
            if (!e.stopped) e.controller.pause();
            e.controller.stop().destroy();
            return false;
        }
        out.println("[host] " + cls.getName() + " brought forward (onNewIntent)");
        if (!e.stopped) e.controller.pause();
        e.controller.newIntent(intent);
        if (e.stopped) e.controller.restart();
        e.stopped = false;
        e.controller.resume();
        return true;
    }

    /** The clock moves on by the real time the app worked on the main thread since {@code since}. */
    private static long worked(long since, Runnable work) {
        work.run();
        long now = System.nanoTime();
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofNanos(now - since));
        return System.nanoTime();
    }

    /** The driver allows what the app asks for in the system's permission dialog. */
    private void allow(Intent request, int requestCode) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (names == null) names = new String[0];
        shadowOf(app).grantPermissions(names);
        int[] results = new int[names.length];
        out.println("[host] allowed " + java.util.Arrays.toString(names));
        Activity a = current();
        if (a != null) a.onRequestPermissionsResult(requestCode, names, results);
    }

    /**
     * The driver picks the file a step chose (file:PATH) in the phone's file picker, which hands it
     * back as a file Uri; with none chosen the picker is backed out (RESULT_CANCELED).
     */
    private void pickFile(Intent request, int requestCode) {
        File f = picked;
        picked = null;
        out.println("[host] file picker: " + (f == null ? "backed out" : "picked " + Uri.fromFile(f)));
        Activity a = current();
        if (a != null && requestCode >= 0) {
            shadowOf(a).receiveResult(request, f == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                    f == null ? null : new Intent().setData(Uri.fromFile(f)));
        }
    }

    /** A finished activity's result goes to the one under it, if it asked for one. */
    private static void result(Entry done, Entry under) {
        if (done.requestCode < 0) return;
        ShadowActivity s = shadowOf(done.activity());
        try {
            shadowOf(under.activity()).receiveResult(done.activity().getIntent(), s.getResultCode(), s.getResultIntent());
        } catch (RuntimeException ignored) {
            // the request was not made by this activity
        }
    }

    private void finishTop() {
        Entry top = stack.remove(stack.size() - 1);
        Activity done = top.activity();
        out.println("[host] finished " + done.getClass().getName());
        top.controller.pause();
        Entry under = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (under != null && !under.activity().isFinishing()) {
            result(top, under);
            if (under.stopped) {
                under.controller.restart();
                under.stopped = false;
            }
            under.controller.resume();
        }
        top.controller.stop().destroy();
    }

    private final Map<ComponentName, ServiceController<? extends Service>> services = new LinkedHashMap<>();

    /** Creates and starts a service of the app as Android does, and lets binds to it connect. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        if (intent.getComponent() == null || services.containsKey(intent.getComponent())) return;
        try {
            Class<? extends Service> cls = (Class<? extends Service>)
                    Class.forName(intent.getComponent().getClassName());
            out.println("[host] start service " + cls.getName());
            ServiceController<? extends Service> c = Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            services.put(intent.getComponent(), c);
            publishServices();
            shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), c.get().onBind(intent));
        } catch (ClassNotFoundException | RuntimeException e) {
            out.println("[host] service not started: " + intent.getComponent() + " " + e);
        }
    }

    private void publishServices() {
        List<android.app.ActivityManager.RunningServiceInfo> list = new ArrayList<>();
        for (ComponentName c : services.keySet()) {
            android.app.ActivityManager.RunningServiceInfo info = new android.app.ActivityManager.RunningServiceInfo();
            info.service = c;
            list.add(info);
        }
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(list);
    }

    /** Android destroys a service the app stops. */
    private void stopService(Intent intent) {
        ServiceController<? extends Service> c = services.remove(intent.getComponent());
        if (c == null) return;
        publishServices();
        out.println("[host] stop service " + intent.getComponent().getClassName());
        try {
            c.destroy();
        } catch (StartRunner.ProcessEnded ended) {
            // the service's process is gone (processEnded said so)
        }
    }

    /**
     * The app ended a process on purpose (System.exit in that process's code): on a phone only that
     * process dies, with the services running there; the calling thread unwinds and the run goes on.
     */
    static void processEnded(Class<?> caller, int status) {
        AppHost host = running;
        if (host == null) return;
        ComponentName component = new ComponentName(host.app, caller);
        String process = "the process of " + caller.getName();
        try {
            process = host.app.getPackageManager().getServiceInfo(component, 0).processName;
        } catch (PackageManager.NameNotFoundException notAService) {
            // named by its class
        }
        host.out.println("[host] " + process + " ended (exit " + status + "), only that process");
        if (host.services.remove(component) != null) host.publishServices();
    }

    /** Runs what is due on the main looper and follows the activity changes it leads to. */
    public void sync() {
        for (int round = 0; round < 50; round++) {
            idle();
            boolean changed = false;
            // Every start is in the plain list; Robolectric keeps each with its request code too
            // (-1 for none), in the order they came.
            List<ShadowActivity.IntentForResult> forResult = new ArrayList<>();
            Intent plain;
            while ((plain = shadowOf(app).getNextStartedActivity()) != null) {
                ShadowActivity.IntentForResult next;
                while (last != null && (next = shadowOf(last).getNextStartedActivityForResult()) != null) {
                    forResult.add(next);
                }
                int code = -1;
                for (int i = 0; i < forResult.size(); i++) {
                    Intent f = forResult.get(i).intent;
                    if (f == plain || f.filterEquals(plain)) {
                        code = forResult.remove(i).requestCode;
                        break;
                    }
                }
                start(plain, code);
                changed = true;
            }
            // a finishing activity's start was carried out first (start); now the finished ones go
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry e = stack.get(i);
                if (e.activity().isFinishing() || e.activity().isDestroyed()) {
                    if (i == stack.size() - 1) {
                        finishTop();
                    } else {
                        stack.remove(i);
                        e.controller.pause().stop().destroy();
                    }
                    changed = true;
                }
            }
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                startService(service);
                changed = true;
            }
            while ((service = shadowOf(app).getNextStoppedService()) != null) {
                stopService(service);
                changed = true;
            }
            if (!changed) {
                Device.Surfaces.layout(windows());
                return;
            }
        }
    }

    /** Runs what is due on the main looper; a process the app ends there ends without the run. */
    private static void idle() {
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (StartRunner.ProcessEnded ended) {
            // told by processEnded
        }
    }

    /** Lets the main looper's clock run on by the given milliseconds. */
    private static void idleFor(long millis) {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        } catch (StartRunner.ProcessEnded ended) {
            // told by processEnded
        }
    }

    /** Lets the given seconds pass, both on the main looper's clock and for the app's threads. */
    public void pass(double seconds) {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            idleFor(100);
            frame();
            Device.Cameras.tick();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            sync();
        }
    }

    /** Waits (at most the given seconds) until the top activity is of the given class. */
    public boolean waitFor(Class<? extends Activity> cls, double seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            if (cls.isInstance(current())) return true;
            pass(0.1);
        }
        return cls.isInstance(current());
    }

    /**
     * The windows on screen, top first: the dialogs and popup windows over the current activity
     * (and windows over all apps), then the activity.
     */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Activity a = current();
        View base = a == null || a.getWindow() == null ? null : a.getWindow().getDecorView();
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        boolean over = true;
        for (int i = all.size() - 1; i >= 0; i--) {
            View root = all.get(i);
            if (root == base) {
                over = false;
                continue;
            }
            int type = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) root.getLayoutParams()).type : 0;
            if (root.isShown() && type != WindowManager.LayoutParams.TYPE_TOAST
                    && (over || type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW)) {
                roots.add(root);
            }
        }
        if (base != null) roots.add(base);
        return roots;
    }

    private static boolean isPopup(View root) {
        return root.getClass().getName().startsWith("android.widget.PopupWindow");
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void collect(View v, List<View> into) {
        collect(v, into, false);
    }

    private static void collect(View v, List<View> into, boolean hidden) {
        if (v.getVisibility() != View.VISIBLE && !hidden) return;
        into.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), into, hidden);
        }
    }

    /**
     * A view on screen named by its id's name, a wheel's value, or else by its text (whole, then a
     * part); else a hidden one so named.
     */
    public View find(String key) {
        View v = find(key, false);
        return v != null ? v : find(key, true);
    }

    private View find(String key, boolean hidden) {
        for (View root : windows()) {
            List<View> views = new ArrayList<>();
            collect(root, views, hidden);
            if (!hidden) views.removeIf(v -> !onScreen(v));
            for (View v : views) if (key.equals(idName(v))) return v;
            // a wheel by the value it shows (a wheel's own text box may lag behind it)
            for (View v : views) if (v instanceof NumberPicker && key.equals(shown((NumberPicker) v))) return v;
            for (View v : views) {
                if (v instanceof TextView && key.equals(String.valueOf(((TextView) v).getText()).trim())) {
                    return v;
                }
            }
            for (View v : views) {
                if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(key)) {
                    return v;
                }
            }
            for (View v : views) {
                if (v instanceof TextView && key.equals(String.valueOf(((TextView) v).getHint()))) {
                    return v;
                }
            }
        }
        return null;
    }

    public boolean tap(String key) {
        return touch(key, 50);
    }

    /** A finger held on the view for a second. */
    public boolean longPress(String key) {
        return touch(key, 1000);
    }

    /**
     * A finger on the middle of the view, held for the given time: the touch goes to the view that
     * takes touches there (the view or the first clickable one around it). A hidden or 0-px view
     * cannot be touched, and a disabled one takes the touch and does nothing.
     */
    private boolean touch(String key, long holdMillis) {
        View v = find(key);
        String what = holdMillis > 500 ? "long press " : "tap ";
        if (v == null) {
            out.println("[host] nothing on screen named " + key);
            return false;
        }
        if (!reachable(v, what + key)) return false;
        View target = v;
        while (!target.isClickable() && !target.isLongClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isClickable() && !target.isLongClickable()) target = v;
        out.println("[host] " + what + key + (target.isEnabled() ? "" : ": disabled, nothing happens"));
        // the middle of what the screen shows of the view
        android.graphics.Rect shown = new android.graphics.Rect();
        v.getGlobalVisibleRect(shown);
        int[] in = new int[2];
        target.getLocationInWindow(in);
        float x = shown.exactCenterX() - in[0];
        float y = shown.exactCenterY() - in[1];
        long down = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, x, y));
        idleFor(holdMillis);
        target.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, x, y));
        sync();
        return true;
    }

    private static MotionEvent event(long downTime, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        return e;
    }

    /**
     * Whether a finger can reach the view: shown (not hidden or covered by a hidden parent), not
     * 0 px and on the screen (not on another page of a pager or scrolled out of its window).
     */
    private boolean reachable(View v, String what) {
        if (!v.isShown()) {
            out.println("[host] " + what + ": hidden, nothing happens");
            return false;
        }
        if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            out.println("[host] " + what + ": " + v.getWidth() + "x" + v.getHeight() + " px, nothing happens");
            return false;
        }
        if (!onScreen(v)) {
            out.println("[host] " + what + ": off the screen, nothing happens");
            return false;
        }
        return true;
    }

    /** Whether some of the view is on the screen (its global visible rect is not empty). */
    private static boolean onScreen(View v) {
        return v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /**
     * Typing on the phone's keyboard: a tap puts the cursor at the end of the field, the delete key
     * empties it, then each character is one keystroke (the field's input filters see each).
     */
    public boolean type(String key, String text) {
        View v = find(key);
        if (!(v instanceof EditText)) {
            out.println("[host] no field named " + key);
            return false;
        }
        EditText field = (EditText) v;
        if (!reachable(v, "type into " + key)) return false;
        if (!field.isEnabled()) {
            out.println("[host] type into " + key + ": disabled, nothing happens");
            return false;
        }
        field.requestFocus();
        InputConnection keys = field.onCreateInputConnection(new EditorInfo());
        if (keys == null) {
            out.println("[host] " + key + " takes no typing");
            return false;
        }
        Selection.setSelection(field.getText(), field.length());
        for (int n = field.length(); n > 0 && field.length() > 0; n--) {
            keys.deleteSurroundingText(1, 0);
            idle();
        }
        for (int i = 0; i < text.length(); ) {
            int n = Character.charCount(text.codePointAt(i));
            keys.commitText(text.substring(i, i + n), 1);
            idle();
            i += n;
        }
        if (!text.equals(field.getText().toString())) {
            out.println("[host] " + key + " took \"" + field.getText() + "\" of \"" + text + "\"");
        }
        sync();
        return true;
    }

    /**
     * Swipes a wheel (a NumberPicker, also those of the picker dialogs, or the app's own
     * com.t3.lib.view.wheel.hh.WheelView) an item at a time, as a finger does, until it shows the
     * value (its text, or a NumberPicker's number); a value not in sight is sought onward, then back.
     */
    public boolean pick(String key, String value) {
        View wheel = find(key);
        while (wheel != null && !(wheel instanceof NumberPicker) && !(wheel instanceof WheelView)) {
            wheel = wheel.getParent() instanceof View ? (View) wheel.getParent() : null;
        }
        if (wheel == null) {
            out.println("[host] no picker named " + key);
            return false;
        }
        if (!reachable(wheel, "pick " + key)) return false;
        boolean onward = true;
        for (int i = 0; i < 500 && !shows(wheel, value); i++) {
            int before = at(wheel);
            Integer to = target(wheel, value);
            swipe(wheel, to == null ? onward : to > before);
            if (at(wheel) != before) continue;
            if (to != null || !onward) break;
            onward = false;
        }
        out.println("[host] pick " + key + ": the wheel shows " + shown(wheel));
        sync();
        return shows(wheel, value);
    }

    /** The wheel's value (a NumberPicker's) or current item (a WheelView's). */
    private static int at(View wheel) {
        return wheel instanceof NumberPicker ? ((NumberPicker) wheel).getValue() : ((WheelView) wheel).getCurrentItem();
    }

    /** The text of the wheel's middle row (a WheelView shows rows around its current item). */
    private static String shown(View v) {
        if (v instanceof WheelView) {
            View middle = ((WheelView) v).getChildAt(((WheelView) v).getChildCount() / 2);
            return middle instanceof TextView ? String.valueOf(((TextView) middle).getText()) : "";
        }
        NumberPicker wheel = (NumberPicker) v;
        String[] names = wheel.getDisplayedValues();
        int at = wheel.getValue() - wheel.getMinValue();
        return names != null && at < names.length ? names[at] : String.valueOf(wheel.getValue());
    }

    private static boolean shows(View wheel, String value) {
        return shown(wheel).equals(value) || wheel instanceof NumberPicker && String.valueOf(at(wheel)).equals(value);
    }

    /** The wheel's value or item for this text (a WheelView's rows in sight) or number; null: not known. */
    private static Integer target(View v, String value) {
        if (v instanceof WheelView) {
            WheelView wheel = (WheelView) v;
            for (int i = 0; i < wheel.getChildCount(); i++) {
                View row = wheel.getChildAt(i);
                if (row instanceof TextView && value.equals(String.valueOf(((TextView) row).getText()))) {
                    return wheel.getCurrentItem() + i - wheel.getChildCount() / 2;
                }
            }
            return null;
        }
        NumberPicker wheel = (NumberPicker) v;
        String[] names = wheel.getDisplayedValues();
        for (int i = 0; names != null && i < names.length; i++) {
            if (names[i].equals(value)) return wheel.getMinValue() + i;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A finger drags the wheel (up for the next value) until the value moves on, lifts slowly (no
     * fling), and the frames after it let the wheel settle.
     */
    private static void swipe(View wheel, boolean up) {
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        int before = at(wheel);
        int stepPx = Math.max(2, wheel.getHeight() / 40);
        long down = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, x, y));
        for (int i = 0; i < 80 && at(wheel) == before; i++) {
            idleFor(16);
            y += up ? -stepPx : stepPx;
            wheel.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, x, y));
        }
        idleFor(150);
        wheel.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, x, y));
        for (int frame = 0; frame < 60; frame++) {
            idleFor(16);
            wheel.computeScroll();
        }
    }

    /**
     * A finger drags a scrolling view (the one named, or the scrolling view around it) up by the
     * given pixels (most of what it shows if none; negative: down), slowly, so what lies below comes
     * on screen; the touch goes through its window as on a phone, and the frames after let it settle.
     */
    public boolean scroll(String key, String pixels) {
        View v = find(key);
        while (v != null && !v.canScrollVertically(1) && !v.canScrollVertically(-1)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            out.println("[host] nothing that scrolls named " + key);
            return false;
        }
        if (!reachable(v, "scroll " + key)) return false;
        android.graphics.Rect shown = new android.graphics.Rect();
        v.getGlobalVisibleRect(shown);
        int reach = shown.height() * 3 / 4;
        int left = pixels == null ? reach : Integer.parseInt(pixels.trim());
        int[] origin = new int[2];
        v.getRootView().getLocationInWindow(origin);
        float x = shown.exactCenterX() - origin[0];
        while (left != 0) {
            int dy = Math.max(-reach, Math.min(reach, left));
            left -= dy;
            float y = shown.exactCenterY() - origin[1] + dy / 2f;
            long down = SystemClock.uptimeMillis();
            View root = v.getRootView();
            root.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, x, y));
            for (int moved = 0; moved != dy; ) {
                int d = Math.max(-12, Math.min(12, dy - moved));
                moved += d;
                idleFor(16);
                root.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, x, y - moved));
            }
            idleFor(150);
            root.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, x, y - dy));
            for (int frame = 0; frame < 30; frame++) idleFor(16);
        }
        out.println("[host] scroll " + key + (pixels == null ? "" : " by " + pixels.trim() + " px")
                + (v.canScrollVertically(1) ? "" : ": at the end"));
        sync();
        return true;
    }

    public void back() {
        List<View> roots = windows();
        if (!roots.isEmpty() && isPopup(roots.get(0))) {
            // the back key goes to the popup window on top, which closes
            long t = SystemClock.uptimeMillis();
            roots.get(0).dispatchKeyEvent(new android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_DOWN,
                    android.view.KeyEvent.KEYCODE_BACK, 0));
            roots.get(0).dispatchKeyEvent(new android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_UP,
                    android.view.KeyEvent.KEYCODE_BACK, 0));
            sync();
            return;
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                dialogs.get(i).onBackPressed();
                sync();
                return;
            }
        }
        Activity a = current();
        if (a != null) a.onBackPressed();
        sync();
    }

    /** The texts on screen, top window first (fields show their hint in brackets when empty). */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            List<View> views = new ArrayList<>();
            collect(root, views);
            for (View v : views) {
                if ((v instanceof NumberPicker || v instanceof WheelView) && v.isShown()) texts.add("(wheel) " + shown(v));
                if (!(v instanceof TextView) || !v.isShown() || v.getParent() instanceof NumberPicker
                        || v.getParent() instanceof WheelView || !onScreen(v)) continue;
                TextView t = (TextView) v;
                String s = String.valueOf(t.getText()).trim();
                if (s.isEmpty() && v instanceof EditText && t.getHint() != null) {
                    s = "[" + t.getHint() + "]";
                }
                if (!s.isEmpty()) texts.add(s);
            }
        }
        return texts;
    }

    /** Prints the step, the current activity, the texts on screen and a new toast; saves a PNG. */
    public File report(String what) {
        int step = ++Phone.step;
        Activity a = current();
        out.println("== step " + step + ": " + what);
        out.println("activity: " + (a == null ? "(none)" : a.getClass().getName()));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.println("dialog: " + d.getClass().getName());
        }
        for (View root : windows()) {
            if (isPopup(root)) out.println("popup window");
        }
        for (String s : texts()) out.println("  " + s.replace('\n', ' '));
        for (String s : maps()) out.println(s);
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            out.println("toast: " + toast);
            lastToast = toast;
        }
        for (View root : windows()) {
            List<View> views = new ArrayList<>();
            collect(root, views);
            for (View v : views) {
                if (!(v instanceof WebView)) continue;
                Device.Pages page = Shadow.extract(v);
                for (String script : page.takeSent()) out.println("to the page: " + script);
            }
        }
        files(true);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        long seen = shownUntil;
        for (StatusBarNotification n : nm.getActiveNotifications()) {
            if (n.getPostTime() <= seen) continue;
            shownUntil = Math.max(shownUntil, n.getPostTime());
            out.println("notification: " + n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + " / " + n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
        File png = new File(shots, String.format("step-%02d.png", step));
        try {
            snapshot(png);
            out.println("screen: " + png.getPath());
        } catch (IOException | RuntimeException e) {
            out.println("screen: not saved (" + e + ")");
        }
        return png;
    }

    /** The files on the phone's storage that are new or changed since the last look (printed if told). */
    private void files(boolean print) {
        Path root = Environment.getExternalStorageDirectory().toPath();
        if (!Files.isDirectory(root)) return;
        try (java.util.stream.Stream<Path> all = Files.walk(root)) {
            all.filter(Files::isRegularFile).forEach(f -> {
                long size = f.toFile().length();
                Long before = files.put(f.toString(), size * 31 + f.toFile().lastModified());
                if (print && (before == null || before != size * 31 + f.toFile().lastModified())) {
                    out.println("file: storage/" + root.relativize(f) + " (" + size + " bytes)");
                }
            });
        } catch (IOException | java.io.UncheckedIOException e) {
            out.println("files: " + e);
        }
    }

    /** Draws the windows on screen, bottom first, as boxes with their colours and texts. */
    public void snapshot(File png) throws IOException {
        List<View> roots = windows();
        int w = 360, h = 640;
        if (!roots.isEmpty()) {
            View base = roots.get(roots.size() - 1);
            if (base.getWidth() > 0) w = base.getWidth();
            if (base.getHeight() > 0) h = base.getHeight();
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        for (int r = roots.size() - 1; r >= 0; r--) {
            if (r < roots.size() - 1) {
                g.setColor(new Color(0, 0, 0, 90));
                g.fillRect(0, 0, w, h);
            }
            List<View> views = new ArrayList<>();
            collect(roots.get(r), views);
            int[] at = new int[2];
            for (View v : views) {
                if (v.getWidth() <= 0 || v.getHeight() <= 0 || !onScreen(v)) continue;
                v.getLocationInWindow(at);
                int x = at[0], y = at[1];
                if (r < roots.size() - 1) {
                    x += (w - roots.get(r).getWidth()) / 2;
                    y += (h - roots.get(r).getHeight()) / 2;
                }
                Drawable bg = v.getBackground();
                if (bg instanceof ColorDrawable) {
                    int c = ((ColorDrawable) bg).getColor();
                    g.setColor(new Color((c >> 16) & 0xff, (c >> 8) & 0xff, c & 0xff, (c >>> 24)));
                    g.fillRect(x, y, v.getWidth(), v.getHeight());
                } else if (r < roots.size() - 1 && v == roots.get(r)) {
                    g.setColor(Color.WHITE);
                    g.fillRect(x, y, v.getWidth(), v.getHeight());
                }
                if (v.isClickable() || v instanceof android.widget.ImageView) {
                    g.setColor(new Color(200, 200, 200));
                    g.setStroke(new BasicStroke(1));
                    g.drawRect(x, y, v.getWidth() - 1, v.getHeight() - 1);
                }
                if (v instanceof TextView) {
                    TextView t = (TextView) v;
                    String s = String.valueOf(t.getText());
                    int c = t.getCurrentTextColor();
                    if (s.isEmpty() && t.getHint() != null) {
                        s = String.valueOf(t.getHint());
                        c = t.getCurrentHintTextColor();
                    }
                    if (s.isEmpty()) continue;
                    g.setColor(new Color((c >> 16) & 0xff, (c >> 8) & 0xff, c & 0xff));
                    g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN,
                            Math.max(8, Math.round(t.getTextSize()))));
                    int line = g.getFontMetrics().getHeight();
                    int ty = y + t.getPaddingTop() + g.getFontMetrics().getAscent();
                    for (String part : s.split("\n")) {
                        g.drawString(part, x + t.getPaddingLeft(), ty);
                        ty += line;
                    }
                }
            }
        }
        g.dispose();
        png.getParentFile().mkdirs();
        ImageIO.write(img, "png", png);
    }

    /**
     * The driver presses home: the app goes to the background for the given seconds, and its
     * launcher icon brings it back (the task as it was, its top activity shown again).
     */
    public void home(double seconds) {
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top == null) return;
        out.println("[host] home: the app in the background");
        top.controller.userLeaving().pause().saveInstanceState(new Bundle()).stop();
        top.stopped = true;
        // Android tells the process its UI is hidden
        app.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        for (Activity a : activities()) a.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        for (ServiceController<? extends Service> c : services.values()) {
            c.get().onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        }
        pass(seconds);
        top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top == null) return;
        out.println("[host] the launcher icon brings the app back");
        if (top.stopped) top.controller.restart();
        top.stopped = false;
        top.controller.resume();
        sync();
    }

    /**
     * The driver swipes the app away (its services hear the task go), and its process ends; what
     * the app stored (its data folder and its files on the phone's storage) stays for the next.
     */
    public void swipeAway() {
        out.println("[host] the app is swiped away and its process ends");
        Intent task = new Intent(app, stack.isEmpty() ? Activity.class : stack.get(0).activity().getClass());
        for (ServiceController<? extends Service> c : new ArrayList<>(services.values())) {
            try {
                c.get().onTaskRemoved(task);
            } catch (StartRunner.ProcessEnded ended) {
                // told by processEnded
            }
        }
        android.app.QueuedWork.waitToFinish();
        try {
            File keep = Files.createTempDirectory("app-stored").toFile();
            copy(app.getDataDir(), keep);
            Phone.stored = keep;
            if (Phone.storage == null) {
                Phone.storage = Files.createTempDirectory("phone-storage").toFile();
                copy(Environment.getExternalStorageDirectory(), Phone.storage);
            }
        } catch (IOException e) {
            out.println("[host] the app's data not kept: " + e);
        }
        running = null;
    }

    /**
     * In a new process, before the Application starts: what the app stored before, and the phone's
     * storage, at one path over the processes of a run.
     */
    static void restoreStored(Context app) {
        if (Phone.storage != null) org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(Phone.storage.toPath());
        if (Phone.stored == null) return;
        try {
            copy(Phone.stored, app.getDataDir());
        } catch (IOException e) {
            throw new IllegalStateException("the app's data not restored", e);
        }
    }

    private static void copy(File from, File to) throws IOException {
        if (!from.isDirectory()) return;
        try (java.util.stream.Stream<Path> all = Files.walk(from.toPath())) {
            for (Path p : (Iterable<Path>) all::iterator) {
                Path dest = to.toPath().resolve(from.toPath().relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(dest);
                } else {
                    Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * The page's script calls OBJECT.METHOD(ARGS) on the interface the app registered under OBJECT
     * (ARGS as in JavaScript: strings, numbers, true/false, null). As on a phone the call runs on
     * the WebView's bridge thread; its return value goes back to the script.
     */
    public void js(String call) {
        int dot = call.indexOf('.');
        int open = call.indexOf('(', dot);
        WebView page = page();
        if (dot < 0 || open < 0 || !call.endsWith(")") || page == null) {
            out.println("[host] " + (page == null ? "no web page on screen" : "js:OBJECT.METHOD(ARGS)"));
            return;
        }
        Object bridge = shadowOf(page).getJavascriptInterface(call.substring(0, dot));
        String name = call.substring(dot + 1, open);
        com.google.gson.JsonArray args = com.google.gson.JsonParser.parseString(
                "[" + call.substring(open + 1, call.length() - 1) + "]").getAsJsonArray();
        Method method = null;
        for (Method m : bridge == null ? new Method[0] : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.size()
                    && m.isAnnotationPresent(JavascriptInterface.class)) {
                method = m;
            }
        }
        if (method == null) {
            out.println("[host] the page has no " + call.substring(0, open));
            return;
        }
        Object[] values = new Object[args.size()];
        for (int i = 0; i < values.length; i++) {
            com.google.gson.JsonElement a = args.get(i);
            Class<?> type = method.getParameterTypes()[i];
            values[i] = a.isJsonNull() ? null
                    : type == int.class || type == Integer.class ? a.getAsInt()
                    : type == long.class || type == Long.class ? a.getAsLong()
                    : type == double.class || type == Double.class ? a.getAsDouble()
                    : type == boolean.class || type == Boolean.class ? a.getAsBoolean()
                    : a.isJsonPrimitive() ? a.getAsString() : a.toString();
        }
        Method target = method;
        FutureTask<Object> bridgeCall = new FutureTask<>(() -> target.invoke(bridge, values));
        new Thread(bridgeCall, "JavaBridge").start();
        while (!bridgeCall.isDone()) {
            idleFor(10);
        }
        try {
            out.println("[host] js " + call + " -> " + bridgeCall.get());
        } catch (Exception e) {
            out.println("[host] js " + call + " threw " + (e.getCause() != null ? e.getCause() : e));
        }
        sync();
    }

    /** The web page on screen, or null. */
    private WebView page() {
        for (View root : windows()) {
            List<View> views = new ArrayList<>();
            collect(root, views);
            for (View v : views) if (v instanceof WebView) return (WebView) v;
        }
        return null;
    }

    /** The page's script gives its value (JSON, as a phone's WebView hands it) for the oldest script awaiting one. */
    public void jsValue(String value) {
        WebView page = page();
        android.webkit.ValueCallback<String> waiting = page == null ? null : ((Device.Pages) Shadow.extract(page)).takeWaiting();
        if (waiting == null) {
            out.println("[host] no script of the page awaits a value");
            return;
        }
        out.println("[host] the page's script gives " + value);
        waiting.onReceiveValue(value);
        sync();
    }

    /**
     * A Flutter page sends JSON on a channel of the FlutterBoost engine (the app's channels, and
     * the boost's own "flutter_boost", e.g. {"method":"openPage","args":{...}}); the reply is printed.
     */
    public void flutter(String channel, String json) {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ByteBuffer message = ByteBuffer.allocateDirect(bytes.length);
        message.put(bytes);
        out.println("[host] flutter " + channel + " " + json);
        com.idlefish.flutterboost.FlutterBoost.instance().engineProvider().getDartExecutor().send(channel, message,
                reply -> {
                    if (reply == null) {
                        out.println("[host] flutter " + channel + " reply: none");
                        return;
                    }
                    reply.rewind();
                    byte[] r = new byte[reply.remaining()];
                    reply.get(r);
                    out.println("[host] flutter " + channel + " reply: " + new String(r, StandardCharsets.UTF_8));
                });
        sync();
    }

    /** The XG push service delivers a message {title, content, custom_content} from its server. */
    public void xgPush(String json) {
        com.google.gson.JsonObject m = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        com.google.gson.JsonElement custom = m.get("custom_content");
        boolean sent = com.tencent.android.tpush.XGPushService.deliver(app,
                m.has("title") ? m.get("title").getAsString() : "", m.has("content") ? m.get("content").getAsString() : "",
                custom == null || custom.isJsonNull() ? null : custom.isJsonPrimitive() ? custom.getAsString() : custom.toString());
        out.println("[host] XG push " + (sent ? "delivered" : "not delivered: the app has not registered with XG"));
        sync();
    }

    /** The driver opens the newest notification from the status bar: its intent is sent. */
    public void openNotification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification newest = null;
        for (StatusBarNotification n : nm.getActiveNotifications()) {
            if (newest == null || n.getPostTime() >= newest.getPostTime()) newest = n;
        }
        if (newest == null || newest.getNotification().contentIntent == null) {
            out.println("[host] no notification to open");
            return;
        }
        android.app.Notification n = newest.getNotification();
        out.println("[host] open notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                + " / " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        if ((n.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) nm.cancel(newest.getTag(), newest.getId());
        try {
            n.contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            out.println("[host] the notification's intent is cancelled");
        }
        sync();
    }

    /** A finger drags the slide bar from its left edge to its right. */
    private void slide(View v, String key) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, v.getWidth(), y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, v.getWidth(), y, 0));
        out.println("[host] slide " + key + (v.isEnabled() ? "" : " (disabled)"));
        sync();
    }

    /** POSTs to the API stand-in's control path /stub/NAME, as the README's curl does. */
    private static String stub(String name, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL("http://127.0.0.1:"
                    + Integer.getInteger("start.port", 18080) + "/stub/" + name).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "{\"data\":\"\",\"msg\":\"" + e + "\"}";
        }
    }

    /**
     * A frame is drawn: as drawing does, each view on screen computes its scroll, so views that
     * scroll by themselves (a ViewPager's page change, a list's smooth scroll) move on and settle.
     */
    private void frame() {
        for (View root : windows()) {
            List<View> views = new ArrayList<>();
            collect(root, views);
            for (View v : views) v.computeScroll();
        }
    }

    /**
     * A finger drags the view by DX,DY px: down on its middle, moving there in steps, held still
     * and lifted (no fling); the touch goes through the window as on a phone, so the views under
     * the finger (a map, a pager, a list) take it.
     */
    public boolean drag(String key, float dx, float dy) {
        View v = find(key);
        if (v == null) {
            out.println("[host] nothing on screen named " + key);
            return false;
        }
        if (!reachable(v, "drag " + key)) return false;
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, x, y));
        for (int i = 1; i <= 10; i++) {
            idleFor(16);
            root.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10));
        }
        idleFor(150);
        root.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, x + dx, y + dy));
        out.println("[host] drag " + key + " by " + dx + "," + dy);
        sync();
        return true;
    }

    /**
     * A vendor's push service (huawei, xiaomi, meizu, vivo) delivers a message to the app's
     * receiver as its broadcast: Huawei a pass-through message whose bytes are the JSON; Xiaomi a
     * message (title, content, topic, message_type: pass_through, arrived or clicked); Meizu a
     * notification event (title, content, taskId, pushType, event: arrived, clicked or deleted);
     * vivo a notification's click (title, content, skipContent). The JSON's fields are the extras.
     */
    public void vendorPush(String vendor, String json) {
        Intent intent;
        switch (vendor) {
            case "huawei":
                intent = new Intent(com.huawei.hms.support.api.push.PushReceiver.ACTION_RECEIVE).putExtra(
                        com.huawei.hms.support.api.push.PushReceiver.EXTRA_MSG_DATA, json.getBytes(StandardCharsets.UTF_8));
                break;
            case "xiaomi":
                intent = new Intent(com.xiaomi.mipush.sdk.PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
                break;
            case "meizu":
                intent = new Intent(com.meizu.cloud.pushsdk.MzPushMessageReceiver.ACTION_NOTIFICATION);
                break;
            case "vivo":
                intent = new Intent(com.vivo.push.sdk.OpenClientPushMessageReceiver.ACTION_RECEIVE).putExtra(
                        com.vivo.push.sdk.OpenClientPushMessageReceiver.EXTRA_COMMAND,
                        com.vivo.push.sdk.OpenClientPushMessageReceiver.COMMAND_CLICKED);
                break;
            default:
                out.println("[host] no push service " + vendor + " (huawei, xiaomi, meizu, vivo)");
                return;
        }
        if (!vendor.equals("huawei")) {
            com.google.gson.JsonObject m = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
            for (String k : m.keySet()) {
                com.google.gson.JsonElement v = m.get(k);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                    intent.putExtra(k, v.getAsInt());
                } else {
                    intent.putExtra(k, v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
        out.println("[host] " + vendor + " push " + json);
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        sync();
    }

    /** What the AMap stand-in keeps on each map on screen: camera, markers, lines and heat layers. */
    private List<String> maps() {
        List<String> lines = new ArrayList<>();
        for (View root : windows()) {
            List<View> views = new ArrayList<>();
            collect(root, views);
            for (View v : views) {
                com.amap.api.maps.AMap map = v instanceof com.amap.api.maps.MapView ? ((com.amap.api.maps.MapView) v).getMap()
                        : v instanceof com.amap.api.maps.TextureMapView ? ((com.amap.api.maps.TextureMapView) v).getMap() : null;
                if (map == null || !v.isShown() || !onScreen(v)) continue;
                com.amap.api.maps.model.CameraPosition c = map.getCameraPosition();
                lines.add("map " + idName(v) + ": camera " + at(c.target) + " zoom " + c.zoom);
                for (com.amap.api.maps.model.Marker m : map.getMapMarkers()) {
                    if (m.isVisible()) lines.add("  marker " + (m.getTitle() == null ? "" : m.getTitle() + " ") + "at " + at(m.getPosition()));
                }
                for (com.amap.api.maps.model.Polyline p : map.getPolylines()) {
                    List<com.amap.api.maps.model.LatLng> points = p.getPoints();
                    if (p.isVisible() && !points.isEmpty()) {
                        lines.add("  polyline " + points.size() + " points from " + at(points.get(0)) + " to "
                                + at(points.get(points.size() - 1)));
                    }
                }
                for (com.amap.api.maps.model.HeatMapLayer h : map.getHeatMapLayers()) {
                    lines.add("  heat map " + h.getOptions().getData().size() + " points");
                }
            }
        }
        return lines;
    }

    private static String at(com.amap.api.maps.model.LatLng p) {
        return p == null ? "(none)" : String.format(java.util.Locale.ROOT, "%.5f,%.5f", p.latitude, p.longitude);
    }

    /**
     * Waits (at most the given seconds, the app running on) until the API stand-in reports the
     * driver with this number (null: the newest driver, whom a push without one reaches) connected
     * to its push socket.
     */
    public boolean awaitPushSocket(String mobile, double seconds) {
        for (int i = 0; ; i++) {
            com.google.gson.JsonArray drivers = com.google.gson.JsonParser.parseString(stub("state", "{}"))
                    .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("drivers");
            for (int d = drivers.size() - 1; d >= 0; d--) {
                com.google.gson.JsonObject driver = drivers.get(d).getAsJsonObject();
                if (mobile == null || mobile.equals(driver.get("mobile").getAsString())) {
                    if (driver.get("connected").getAsBoolean()) return true;
                    break;
                }
            }
            if (i >= seconds * 10) {
                out.println("[host] the stand-in has no driver " + (mobile == null ? "" : mobile + " ") + "on its push socket");
                return false;
            }
            pass(0.1);
        }
    }

    /**
     * The host file the driver picks when the file picker opens next, copied onto the phone's
     * storage (Download); an empty PATH picks none, so the picker is backed out.
     */
    private void chooseFile(String path) {
        picked = null;
        if (path.isEmpty()) return;
        File on = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS),
                new File(path).getName());
        try {
            on.getParentFile().mkdirs();
            Files.copy(new File(path).toPath(), on.toPath(), StandardCopyOption.REPLACE_EXISTING);
            picked = on;
            out.println("[host] the file picker will pick " + Uri.fromFile(on));
        } catch (IOException e) {
            out.println("[host] no file " + path + ": " + e);
        }
    }

    /** Carries out one step (see README, "Start the app"). */
    public void run(String stepText) {
        String s = stepText.trim();
        if (s.startsWith("tap:")) {
            tap(s.substring(4));
        } else if (s.startsWith("longpress:")) {
            longPress(s.substring(10));
        } else if (s.startsWith("type:") && s.indexOf('=') > 5) {
            type(s.substring(5, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        } else if (s.startsWith("pick:") && s.indexOf('=') > 5) {
            pick(s.substring(5, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        } else if (s.startsWith("scroll:")) {
            int eq = s.indexOf('=');
            scroll(s.substring(7, eq > 7 ? eq : s.length()), eq > 7 ? s.substring(eq + 1) : null);
        } else if (s.equals("back")) {
            back();
        } else if (s.equals("home") || s.startsWith("home:")) {
            home(s.equals("home") ? 1 : Double.parseDouble(s.substring(5)));
        } else if (s.startsWith("js:")) {
            js(s.substring(3));
        } else if (s.startsWith("jsvalue:")) {
            jsValue(s.substring(8));
        } else if (s.startsWith("flutter:") && s.indexOf('=') > 8) {
            flutter(s.substring(8, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        } else if (s.startsWith("xg:")) {
            xgPush(s.substring(3));
        } else if (s.startsWith("drag:") && s.matches("drag:.+=-?[0-9.]+,-?[0-9.]+")) {
            String[] by = s.substring(s.lastIndexOf('=') + 1).split(",");
            drag(s.substring(5, s.lastIndexOf('=')), Float.parseFloat(by[0]), Float.parseFloat(by[1]));
        } else if (s.startsWith("vendorpush:") && s.indexOf('=') > 11) {
            vendorPush(s.substring(11, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        } else if (s.equals("notification")) {
            openNotification();
        } else if (s.startsWith("camera:")) {
            try {
                out.println("[host] the camera sees " + Device.Cameras.show(s.length() > 7 ? new File(s.substring(7)) : null));
            } catch (IOException e) {
                out.println("[host] " + e.getMessage());
            }
        } else if (s.startsWith("file:")) {
            chooseFile(s.substring(5));
        } else if (s.startsWith("slide:")) {
            View v = find(s.substring(6));
            if (v == null) {
                out.println("[host] nothing on screen named " + s.substring(6));
            } else if (reachable(v, "slide " + s.substring(6))) {
                slide(v, s.substring(6));
            }
        } else if (s.startsWith("push:")) {
            awaitPushSocket(null, 20);
            out.println("[host] push " + stub("push", "{\"opCode\":" + s.substring(5) + "}"));
        } else if (s.startsWith("stub:") && s.indexOf('=') > 5) {
            out.println("[host] stub " + stub(s.substring(5, s.indexOf('=')), s.substring(s.indexOf('=') + 1)));
        } else if ((s.startsWith("sms:") || s.startsWith("captcha:")) && s.indexOf('=') > s.indexOf(':') + 1) {
            String kind = s.substring(0, s.indexOf(':'));
            String sent = stub(kind, "{\"mobile\":\"" + s.substring(s.indexOf('=') + 1) + "\"}");
            com.google.gson.JsonElement code = com.google.gson.JsonParser.parseString(sent).getAsJsonObject().get("data");
            out.println("[host] " + kind + " " + sent);
            type(s.substring(kind.length() + 1, s.indexOf('=')), code == null || code.isJsonNull() ? "" : code.getAsString());
        } else if (s.startsWith("wait:")) {
            pass(Double.parseDouble(s.substring(5)));
        } else {
            out.println("[host] unknown step " + s + " (see README, \"Start the app\")");
        }
        pass(0.3);
    }
}
