// Stand-in for Tencent mars-xlog (com.tencent.mars.xlog.Xlog), which no registry serves.
// Only the members the project calls. open() sets the log folder and file name prefix; each
// message at or above the opened level is appended as a plain text line to
// <logDir>/<prefix>_<yyyyMMdd>.xlog (a new file each day), and copied to android.util.Log while
// the console log is on. No compression or encryption; the cache dir is only created.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    public static final int LEVEL_DEBUG = Log.LEVEL_DEBUG;

    /** Appender mode; this stand-in appends every line at once in either mode. */
    public static final int AppednerModeAsync = 0;

    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E"};

    private static String logDir;
    private static String namePrefix;
    private static int minLevel = LEVEL_DEBUG;
    private static volatile boolean consoleOpen;

    public static synchronized void open(boolean isLoadLib, int level, int mode, String cacheDir,
                                         String logDir, String namePrefix, String pubKey) {
        if (cacheDir != null && !cacheDir.isEmpty()) {
            new File(cacheDir).mkdirs();
        }
        new File(logDir).mkdirs();
        Xlog.logDir = logDir;
        Xlog.namePrefix = namePrefix;
        Xlog.minLevel = level;
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleOpen = isOpen;
    }

    @Override
    public void log(int level, String tag, String msg) {
        if (consoleOpen) {
            android.util.Log.println(android.util.Log.VERBOSE + level, tag, msg == null ? "" : msg);
        }
        write(level, tag, msg);
    }

    private static synchronized void write(int level, String tag, String msg) {
        if (logDir == null || level < minLevel) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
        File file = new File(logDir, namePrefix + "_" + day + ".xlog");
        String line = "[" + LEVEL_NAMES[Math.max(0, Math.min(level, 4))] + "][" + time + "]["
                + tag + "]" + msg + "\n";
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            w.write(line);
        } catch (IOException ignored) {
            // a log line that cannot be written is dropped
        }
    }
}
