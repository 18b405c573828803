package com.t3.adriver.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.t3.adriver.common.Application;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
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
import java.net.JarURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.imageio.ImageIO;

/**
 * The host's part of a run: what Android itself would do around the app under Robolectric. It
 * loads the ARouter tables (the build's route plugin does that on a device), starts activities the
 * app asks for and finishes the ones it finishes, passes time on the main looper, carries out
 * taps, typing and back, and after each step prints the current activity and the texts on screen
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

    private final Application app;
    private final List<Entry> stack = new ArrayList<>();
    private final PrintStream out;
    private final File shots;
    private Activity last;
    private String lastToast;
    private int step;

    public AppHost(PrintStream out, File shots) {
        this.app = (Application) RuntimeEnvironment.getApplication();
        this.out = out;
        this.shots = shots;
        grantPermissions();
        locate();
        loadRoutes();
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
        Intent intent = new Intent(app, cls).setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER);
        start(intent, -1);
        sync();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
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
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // a new task replaces the activities there were
            while (!stack.isEmpty()) {
                Entry old = stack.remove(stack.size() - 1);
                old.controller.pause().stop().destroy();
            }
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && !top.activity().isFinishing()) {
            top.controller.pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        Entry e = new Entry(c, requestCode);
        stack.add(e);
        last = c.get();
        c.setup();
        if (top != null && !top.activity().isFinishing()) {
            top.controller.saveInstanceState(new android.os.Bundle()).stop();
            top.stopped = true;
        }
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

    private void finishTop() {
        Entry top = stack.remove(stack.size() - 1);
        Activity done = top.activity();
        out.println("[host] finished " + done.getClass().getName());
        top.controller.pause();
        Entry under = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (under != null && !under.activity().isFinishing()) {
            if (top.requestCode >= 0) {
                ShadowActivity s = shadowOf(done);
                try {
                    shadowOf(under.activity()).receiveResult(done.getIntent(), s.getResultCode(),
                            s.getResultIntent());
                } catch (RuntimeException ignored) {
                    // the request was not made by this activity
                }
            }
            if (under.stopped) {
                under.controller.restart();
                under.stopped = false;
            }
            under.controller.resume();
        }
        top.controller.stop().destroy();
    }

    private final List<android.app.ActivityManager.RunningServiceInfo> services = new ArrayList<>();

    /** Creates and starts a service of the app as Android does, and lets binds to it connect. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        if (intent.getComponent() == null) return;
        for (android.app.ActivityManager.RunningServiceInfo i : services) {
            if (i.service.equals(intent.getComponent())) return;
        }
        try {
            Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>)
                    Class.forName(intent.getComponent().getClassName());
            out.println("[host] start service " + cls.getName());
            android.app.Service s = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
            android.app.ActivityManager.RunningServiceInfo info = new android.app.ActivityManager.RunningServiceInfo();
            info.service = intent.getComponent();
            services.add(info);
            shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(services);
            shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), s.onBind(intent));
        } catch (ClassNotFoundException | RuntimeException e) {
            out.println("[host] service not started: " + intent.getComponent() + " " + e);
        }
    }

    /** Runs what is due on the main looper and follows the activity changes it leads to. */
    public void sync() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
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
            // Starts from an activity are kept with their request codes, starts from the
            // application context only in the plain list, which holds both.
            List<ShadowActivity.IntentForResult> forResult = new ArrayList<>();
            ShadowActivity.IntentForResult next;
            while (last != null && (next = shadowOf(last).getNextStartedActivityForResult()) != null) {
                forResult.add(next);
            }
            Intent plain;
            while ((plain = shadowOf(app).getNextStartedActivity()) != null) {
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
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                startService(service);
                changed = true;
            }
            for (ShadowActivity.IntentForResult left : forResult) {
                start(left.intent, left.requestCode);
                changed = true;
            }
            if (!changed) return;
        }
    }

    /** Lets the given seconds pass, both on the main looper's clock and for the app's threads. */
    public void pass(double seconds) {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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

    /** The windows on screen, top first: shown dialogs, then the current activity. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        }
        Activity a = current();
        if (a != null && a.getWindow() != null) roots.add(a.getWindow().getDecorView());
        return roots;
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
        if (v.getVisibility() != View.VISIBLE) return;
        into.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), into);
        }
    }

    /** A view on screen named by its id's name, or else by its text (whole, then a part). */
    public View find(String key) {
        for (View root : windows()) {
            List<View> views = new ArrayList<>();
            collect(root, views);
            for (View v : views) if (key.equals(idName(v))) return v;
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
        View v = find(key);
        if (v == null) {
            out.println("[host] nothing on screen named " + key);
            return false;
        }
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isClickable()) target = v;
        out.println("[host] tap " + key);
        target.performClick();
        sync();
        return true;
    }

    public boolean type(String key, String text) {
        View v = find(key);
        if (!(v instanceof EditText)) {
            out.println("[host] no field named " + key);
            return false;
        }
        v.requestFocus();
        ((EditText) v).setText(text);
        sync();
        return true;
    }

    public void back() {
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
                if (!(v instanceof TextView) || !v.isShown()) continue;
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
        step++;
        Activity a = current();
        out.println("== step " + step + ": " + what);
        out.println("activity: " + (a == null ? "(none)" : a.getClass().getName()));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.println("dialog: " + d.getClass().getName());
        }
        for (String s : texts()) out.println("  " + s.replace('\n', ' '));
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            out.println("toast: " + toast);
            lastToast = toast;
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
                if (v.getWidth() <= 0 || v.getHeight() <= 0) continue;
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

    /** Carries out one step: tap:KEY, type:KEY=TEXT, back, wait:SECONDS. */
    public void run(String stepText) {
        String s = stepText.trim();
        if (s.startsWith("tap:")) {
            tap(s.substring(4));
        } else if (s.startsWith("type:") && s.indexOf('=') > 5) {
            type(s.substring(5, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        } else if (s.equals("back")) {
            back();
        } else if (s.startsWith("slide:") && find(s.substring(6)) != null) {
            View v = find(s.substring(6)); // a finger drags from the left edge to the right
            long t = android.os.SystemClock.uptimeMillis();
            float y = v.getHeight() / 2f;
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, y, 0));
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, v.getWidth(), y, 0));
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, v.getWidth(), y, 0));
            out.println("[host] slide " + s.substring(6) + (v.isEnabled() ? "" : " (disabled)"));
            sync();
        } else if (s.startsWith("push:")) {
            out.println("[host] push " + stub("push", "{\"opCode\":" + s.substring(5) + "}"));
        } else if (s.startsWith("stub:") && s.indexOf('=') > 5) {
            out.println("[host] stub " + stub(s.substring(5, s.indexOf('=')), s.substring(s.indexOf('=') + 1)));
        } else if (s.startsWith("sms:") && s.indexOf('=') > 4) {
            String sent = stub("sms", "{\"mobile\":\"" + s.substring(s.indexOf('=') + 1) + "\"}");
            com.google.gson.JsonElement code = com.google.gson.JsonParser.parseString(sent).getAsJsonObject().get("data");
            out.println("[host] sms " + sent);
            type(s.substring(4, s.indexOf('=')), code == null || code.isJsonNull() ? "" : code.getAsString());
        } else if (s.startsWith("wait:")) {
            pass(Double.parseDouble(s.substring(5)));
        } else {
            out.println("[host] unknown step " + s + " (tap:KEY, type:KEY=TEXT, back, wait:SECONDS, push:OPCODE, sms:KEY=MOBILE, slide:KEY, stub:NAME=JSON)");
        }
        pass(0.3);
    }
}
