/*
 * Simulates directional-pad and center key presses by running the shell command input keyevent
 * with the matching KeyEvent code through Runtime.exec. Each public KeyEventSignal method picks
 * one code and passes it to the shared sendKeyEvent. A private Log class wraps Logger under the
 * tag TweenAnimView.
 */
package com.t3.lib.utils;

import android.view.KeyEvent;

import java.io.IOException;

public class AnalogSignalUtil {
    private static final String logTag = "TweenAnimView";

    public final static class KeyEventSignal {
        /**
         * 向上
         */
        public static void sendKeyUp() {
            int keyCode = KeyEvent.KEYCODE_DPAD_UP;
            sendKeyEvent(keyCode);
        }

        /**
         * 向下
         */
        public static void sendKeyDown() {
            int keyCode = KeyEvent.KEYCODE_DPAD_DOWN;
            sendKeyEvent(keyCode);
        }

        /**
         * 向左
         */
        public static void sendKeyLeft() {
            int keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
            sendKeyEvent(keyCode);
        }

        /**
         * 向右
         */
        public static void sendKeyRight() {
            int keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
            sendKeyEvent(keyCode);
        }

        /**
         * 确定
         */
        public static void sendKeyCenter() {
            int keyCode = KeyEvent.KEYCODE_DPAD_CENTER;
            sendKeyEvent(keyCode);
        }

        private static void sendKeyEvent(int keyCode) {
            // Negative codes fall back to the menu key. The five public callers pass only
            // directional-pad constants, which are not negative.
            if (keyCode < 0) {
                keyCode = KeyEvent.KEYCODE_MENU;
            }

            try {
                Runtime runtime = Runtime.getRuntime();
                String cmd = "input keyevent " + keyCode;
                // exec starts the process and returns without waiting for it, so the key may
                // arrive after this method returns. Only an IOException from starting the process
                // is caught and printed.
                runtime.exec(cmd);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static pass-throughs that add the fixed logTag to each Logger level.
     */
    private static class Log {
        /**
         * verbose 日志。
         *
         * @param message 日志消息。
         */
        public static void verbose(String message) {
            Logger.verbose(logTag, message);
        }

        /**
         * debug 日志。
         *
         * @param message 日志消息。
         */
        public static void debug(String message) {
            Logger.debug(logTag, message);
        }

        /**
         * info 日志。
         *
         * @param message 日志消息。
         */
        public static void info(String message) {
            Logger.info(logTag, message);
        }

        /**
         * warning 日志。
         *
         * @param message 日志消息。
         */
        public static void warning(String message) {
            Logger.warning(logTag, message);
        }

        /**
         * error 日志。
         *
         * @param message 日志消息。
         */
        public static void error(String message) {
            Logger.error(logTag, message);
        }
    }
}
