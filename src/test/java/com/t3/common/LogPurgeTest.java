/*
 * Checks the log module's day files named T3_yyyyMMdd.xlog. Turning debug on with a limit of 7
 * deletes .xlog files older than seven days in a background thread, and log lines are written only
 * while debug is on. The tests share one process, so @Before clears the stored application before
 * install and @After turns debug off.
 */
package com.t3.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.t3.common.utils.AppExtKt;
import com.t3.common.utils.LogExtKt;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogPurgeTest {

    /**
     * Formats today moved by offset days, so -8 gives the date eight days back, in the same
     * yyyyMMdd form as the log names.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, offset);
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(c.getTime());
    }

    @org.junit.Before
    public void installFresh() throws Exception {
        // install() keeps the first Application of the process: drop the one an earlier test left
        java.lang.reflect.Field f = ApplicationKt.class.getDeclaredField("appContext");
        f.setAccessible(true);
        // The field is static on the Kotlin file class, hence the null receiver.
        f.set(null, null);
    }

    @After
    public void tearDown() {
        // Leaves debug off so later tests in the process don't write logs.
        ApplicationKt.setDebugGlobal(false, 7);
    }

    @Test
    public void debugModePurgesLogsOlderThanSevenDaysAndWritesTodaysLog() throws Exception {
        ApplicationKt.install(RuntimeEnvironment.getApplication());
        File dir = new File(AppExtKt.getLogPath());
        File[] left = dir.listFiles(); // logs other tests left in this process's log folder
        // listFiles returns null when the folder is missing.
        for (File f : left == null ? new File[0] : left) f.delete();
        // Eight days old lies past the limit and seven days sits on it, so the pair marks the
        // boundary. The 30-day .txt checks the extension filter.
        File old = new File(dir, "T3_" + day(-8) + ".xlog");
        File kept = new File(dir, "T3_" + day(-7) + ".xlog");
        File other = new File(dir, "T3_" + day(-30) + ".txt");
        // createNewFile returns false for a file that already exists, which is accepted too.
        for (File f : new File[] {old, kept, other}) assertTrue(f.createNewFile() || f.exists());

        ApplicationKt.setDebugGlobal(true, 7);
        // Waits at most 100 × 50 ms = 5 s for the sweep.
        for (int i = 0; i < 100 && old.exists(); i++) Thread.sleep(50); // the sweep runs in a thread
        assertFalse(old.exists());
        assertTrue(kept.exists());
        assertTrue(other.exists()); // only .xlog files are swept

        LogExtKt.log("purge", "hello log");
        String today = new String(Files.readAllBytes(new File(dir, "T3_" + day(0) + ".xlog").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(today, today.contains("[D]") && today.contains("[purge]") && today.contains("hello log"));
    }

    @Test
    public void nothingIsLoggedWhileDebugIsOff() throws Exception {
        ApplicationKt.install(RuntimeEnvironment.getApplication());
        // Debug is turned on and then off, so the check covers switching off and not only never
        // turning on.
        ApplicationKt.setDebugGlobal(true, 7);
        ApplicationKt.setDebugGlobal(false, 7);
        LogExtKt.log("off", "quiet line");
        File today = new File(AppExtKt.getLogPath(), "T3_" + day(0) + ".xlog");
        // Passes when today's file is absent or lacks the line.
        assertFalse(today.exists() && new String(Files.readAllBytes(today.toPath()), StandardCharsets.UTF_8)
                .contains("quiet line"));
    }
}
