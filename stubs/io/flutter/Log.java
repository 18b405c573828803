// Stand-in for the Flutter engine (io.flutter embedding v2), which is not rebuilt here: no Dart
// runs; a page is hosted by name in a plain view, and the platform channels carry their messages
// on the platform side (a message sent on a channel reaches the handler set for that name).
package io.flutter;

/** Flutter's log facade, written to android.util.Log. */
public final class Log {
    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
