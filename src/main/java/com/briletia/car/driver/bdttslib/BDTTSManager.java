/*
 * Static front end to the single BDSpeechSynthesizer. init reads the credentials from string
 * resources and creates the synthesizer, and every other method forwards to it. init has to run
 * before setStereoVolume, speak or enqueue, since those use the field directly. pause, resume,
 * stop, release and the clear methods instead return -1 or do nothing when no synthesizer exists.
 */
package com.briletia.car.driver.bdttslib;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.socks.library.KLog;
import com.t3.lib.utils.LogExtHelper;
import com.briletia.car.driver.bdttslib.event.T3SpeechEvent;

public class BDTTSManager {

    private static volatile BDSpeechSynthesizer synthesizer;
    private static String TAG = "BDTTSManager";

    private BDTTSManager(){
        //no instance
    }

    /**
     * 初始化百度语音合成引擎
     */
    public static void init(Context context){

        final Resources resources = context.getResources();
        // getInstance creates the synthesizer only on the first call, so later init calls reuse it
        // even if they pass another context.
        synthesizer = BDSpeechSynthesizer.getInstance(
                context, resources.getString(R.string.bd_tts_app_id),
                resources.getString(R.string.bd_tts_api_key),
                resources.getString(R.string.bd_tts_secret_key));
    }

    //设置左右声道音量
    public static void setStereoVolume(float leftVolume, float rightVolume) {
        synthesizer.setStereoVolume(leftVolume, rightVolume);
    }

    /**
     * 普通播报
     *
     * @param text 播报文本
     */
    public static void speak(String text, boolean enable) {

        // Null or empty text is ignored. With enable true, current speech is stopped and queued
        // normal items are dropped, then the text is spoken directly, bypassing the queues. Queued
        // priority items stay.
        if(TextUtils.isEmpty(text))return;

        if (enable){
            stop();
            clearNormalQueue();
            synthesizer.speak(text, enable);
        }
    }

    public static void enqueue(T3SpeechEvent tts,String text) {
        // Text is normalized before queueing, so only queued speech gets the pronunciation
        // substitutions; speak passes its text unchanged.
        synthesizer.enqueue(tts, normalizeSpeechText(text));
    }

    // 替换部分词语以调整播报读音
    private static String normalizeSpeechText(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // replaceAll treats each pattern as a regex, but none contains metacharacters, so each
        // works as a plain substitution; for example 地铁1号口 becomes 地铁一号口.
        return text.replaceAll("直行", "直形")
                .replaceAll("事故多发地", "事故多发弟")
                .replaceAll("请您系好安全带", "请您记好安全带")
                .replaceAll("地铁1号口", "地铁一号口")
                .replaceAll("地铁2号口", "地铁二号口");
    }

    /**
     * 暂停播放。
     */
    public static int pause() {
        return synthesizer == null ? -1 : synthesizer.pause();
    }

    /**
     * 继续播放。
     */
    public static int resume() {
        return synthesizer == null ? -1 : synthesizer.resume();

    }

    /**
     * 停止播放，并清空普通播报队列。
     */
    public static int stop() {
        // Returns -1 when there is no synthesizer; otherwise it returns the engine's stop code,
        // and the code is logged in both cases.
        int stopCode = -1;
        if (synthesizer != null) {
            stopCode = synthesizer.stop();
        }
        LogExtHelper.log(TAG,"stopCode : 停止播放 : " + stopCode );
        return stopCode;
    }

    /**
     * 释放
     */
    public static int release(){

        return synthesizer == null ? -1 : synthesizer.release();
    }

    /**
     * 清除普通播报队列
     */
    public static void clearNormalQueue() {
        KLog.d(TAG, "clearQueue");
        if (synthesizer != null) {
            synthesizer.clearNormalQueue();
        }

    }

    /**
     * 清除优先级队列
     */
    public static void clearPriorityQueue(){
        if (synthesizer != null){
            synthesizer.clearPriorityQueue();
        }
    }



}
