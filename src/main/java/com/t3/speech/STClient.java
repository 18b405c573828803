/*
 * Offers a process-wide singleton facade over one TTSTask. init creates the task if needed and
 * initializes it, each speak overload forwards to it, and shutdown stops it and drops the
 * reference. Calls made before init or after shutdown are silently ignored, because the task
 * reference is null then.
 */
package com.t3.speech;

import android.content.Context;

import com.t3.speech.utils.STLogUtils;

public class STClient {
    private TTSTask ttsTask;

    private STClient() {
    }

    /**
     * The nested holder class defers creating the instance until getInstance first runs, relying
     * on JVM class initialization for thread-safe lazy setup.
     */
    private static class STClientHolder {
        private static STClient INSTANCE = new STClient();
    }

    public static STClient getInstance() {
        return STClientHolder.INSTANCE;
    }

    public void setLogEnabled(boolean enabled) {
        STLogUtils.setEnabled(enabled);
    }

    /**
     * 初始化TTS播放器
     *
     * @param context
     */
    public void init(Context context) {
        if (ttsTask == null) {
            ttsTask = new TTSTask();
        }
        // Runs on every call, so a second init makes the existing task build a fresh TextToSpeech
        // engine.
        ttsTask.init(context);
    }

    /**
     * 播报文字内容
     *
     * @param text
     */
    public void speak(String text) {
        if (null != ttsTask) {
            ttsTask.speak(text);
        }
    }

    /**
     * 播报文字内容
     *
     * @param text
     * @param queueMode {@link STConstant.QueueMode}
     */
    public void speak(String text, int queueMode) {
        if (null != ttsTask) {
            ttsTask.speak(text, queueMode);
        }
    }

    /**
     * 播报文字内容
     *
     * @param text
     * @param rate    播报速度（低于1.0放慢，高于1.0变快，1.0为原速）
     */
    public void speak(String text, float rate) {
        if (null != ttsTask) {
            ttsTask.speak(text, rate);
        }
    }

    /**
     * 播报文字内容
     *
     * @param text
     * @param queueMode {@link STConstant.QueueMode}
     * @param rate              播报速度（低于1.0放慢，高于1.0变快，1.0为原速）
     */
    public void speak(String text, int queueMode, float rate) {
        if (null != ttsTask) {
            ttsTask.speak(text, queueMode, rate);
        }
    }

    /**
     * 关闭TTS播放器
     */
    public void shutdown() {
        if (null != ttsTask) {
            ttsTask.shutdown();
            // Dropping the task lets a later init create a new one instead of reusing the
            // shut-down task.
            ttsTask = null;
        }
    }
}
