// Stand-in for Tencent mars-xlog (com.tencent.mars.xlog.Log), which no registry serves.
// Only the members the project calls. Messages go to the LogImp set by setLogImp (an Xlog writes
// them to the day's log file); until one is set they go to android.util.Log.
package com.tencent.mars.xlog;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Log {

    static final int LEVEL_VERBOSE = 0;
    static final int LEVEL_DEBUG = 1;
    static final int LEVEL_INFO = 2;
    static final int LEVEL_WARNING = 3;
    static final int LEVEL_ERROR = 4;

    /** Receives every message with its level (LEVEL_VERBOSE .. LEVEL_ERROR). */
    public interface LogImp {
        void log(int level, String tag, String msg);
    }

    private static final LogImp CONSOLE = new LogImp() {
        @Override
        public void log(int level, String tag, String msg) {
            android.util.Log.println(android.util.Log.VERBOSE + level, tag, msg == null ? "" : msg);
        }
    };

    private static volatile LogImp logImp = CONSOLE;

    public static void setLogImp(LogImp imp) {
        logImp = imp == null ? CONSOLE : imp;
    }

    public static void v(String tag, String msg) {
        logImp.log(LEVEL_VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        logImp.log(LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        logImp.log(LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        logImp.log(LEVEL_WARNING, tag, msg);
    }

    public static void e(String tag, String msg) {
        logImp.log(LEVEL_ERROR, tag, msg);
    }

    /** Logs format (if not empty) followed by the throwable's stack trace, at error level. */
    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        StringWriter sw = new StringWriter();
        if (format != null && !format.isEmpty()) {
            sw.append(args.length == 0 ? format : String.format(format, args)).append('\n');
        }
        if (tr != null) {
            tr.printStackTrace(new PrintWriter(sw));
        }
        logImp.log(LEVEL_ERROR, tag, sw.toString());
    }
}
