/*
 * Wraps Android's TextToSpeech for Chinese speech, adding audio focus handling and bookkeeping for
 * queued utterances. init builds the engine, and its init listener sets chineseSupported; speak
 * does nothing until that flag is true. speak requests transient ducking focus, picks the engine
 * queue mode and an utterance id, and records ADD texts in pendingSpeeches or, while a flush-add
 * utterance plays, in queuedSpeeches. The progress listener locks on this object to update the
 * maps and flushAddInProgress. It replays held texts when a flush-add ends, and it abandons focus
 * when nothing is pending or on error.
 */
package com.t3.speech;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import com.t3.speech.Constant.STConstant.QueueMode;
import com.t3.speech.utils.STLogUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class TTSTask {
    private static final String TAG = TTSTask.class.getSimpleName();
    /**
     * These fixed utterance ids mark FLUSH and ADD_FLUSH requests, so the progress listener can
     * tell them from numeric ADD ids.
     */
    private static final String FLUSH_ID = "tts_flush";
    private static final String FLUSH_ADD_ID = "tts_flush_add";
    private Context context;
    private TextToSpeech tts;
    /**
     * Set only by the init listener. It stays false until the engine accepts the China Chinese
     * locale, so earlier speak calls are logged and ignored.
     */
    private boolean chineseSupported;
    /**
     * Keys come from System.currentTimeMillis, raised past the last key when needed, so each ADD
     * call gets its own key.
     */
    private long lastUtteranceId;
    /**
     * Holds texts sent to the engine with QUEUE_ADD whose onStart has not arrived yet, keyed by
     * utterance id in insertion order.
     */
    private LinkedHashMap<Long, String> pendingSpeeches = new LinkedHashMap<>();
    /**
     * Holds ADD texts received while a flush-add utterance is playing. They are not sent to the
     * engine until that utterance finishes.
     */
    private LinkedHashMap<Long, String> queuedSpeeches = new LinkedHashMap<>();

    private AudioManager audioManager;
    public static final float DEFAULT_RATE = 1.0f;

    /**
     * True from the flush-add utterance's onStart until its onDone or onError, or until a FLUSH
     * utterance starts.
     */
    private boolean flushAddInProgress = false;

    public void init(Context context) {
        this.context = context;
        if (this.context == null) {
            STLogUtils.log(TAG, "context is null");
            return;
        }
        // The engine initializes asynchronously, so chineseSupported stays false until
        // TTSInItListener.onInit runs.
        tts = new TextToSpeech(context, new TTSInItListener());
        // Pitch reuses DEFAULT_RATE, so both pitch and rate start at 1.0, the normal value.
        tts.setPitch(DEFAULT_RATE);
        tts.setSpeechRate(DEFAULT_RATE);
        tts.setOnUtteranceProgressListener(new TTSProgressListener());
    }


    private class TTSInItListener implements TextToSpeech.OnInitListener {

        @Override
        public void onInit(int status) {
            // Chinese counts as supported only when setLanguage returns LANG_AVAILABLE or
            // LANG_COUNTRY_AVAILABLE. A failed init status or any other result leaves it false.
            if (status == TextToSpeech.SUCCESS && tts != null) {
                int result = tts.setLanguage(Locale.CHINA);
                if ((TextToSpeech.LANG_AVAILABLE == result || TextToSpeech.LANG_COUNTRY_AVAILABLE == result)) {
                    chineseSupported = true;
                } else {
                    chineseSupported = false;
                }
            } else {
                chineseSupported = false;
            }
            STLogUtils.log(TAG, "localSupport is " + chineseSupported);
        }
    }

    /**
     * Gives up focus using the same listener that requestAudioFocus registered. It does nothing
     * until a first request has fetched the AudioManager.
     */
    private void abandonAudioFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * The shorter overloads fill in ADD mode and rate 1.0 and delegate to the four-argument form.
     * Because they are synchronized too, they re-enter the same lock.
     */
    public synchronized void speak(String text) {
        speak(text, QueueMode.ADD, DEFAULT_RATE);
    }

    public synchronized void speak(String text, int queueMode) {
       speak(text,queueMode,DEFAULT_RATE);

    }
    public synchronized void speak(String text, float rate) {
        speak(text,QueueMode.ADD,rate);
    }
    /**
     * Returns early if init was not run or Chinese is unavailable. Null or empty text is logged
     * and ignored before any focus is requested.
     */
    public synchronized void speak(String text, int queueMode, float rate) {
        if (tts == null || context == null) {
            STLogUtils.log(TAG, "使用前请先调用init方法进行初始化");
            return;
        }
        if (chineseSupported) {
            if (TextUtils.isEmpty(text)) {
                STLogUtils.log(TAG, "text is null");
                return;
            }
            // Focus is requested on every accepted call, including ADD calls that end up held in
            // queuedSpeeches.
            requestAudioFocus();
            int queueType;
            String utteranceId;

            // ADD_FLUSH flushes the engine queue but leaves both maps untouched. Texts still
            // pending when it starts are therefore replayed after it finishes.
            if (queueMode == QueueMode.ADD_FLUSH) {
                queueType = TextToSpeech.QUEUE_FLUSH;
                utteranceId = FLUSH_ADD_ID;
            } else if (queueMode == QueueMode.FLUSH) {
                queueType = TextToSpeech.QUEUE_FLUSH;
                utteranceId = FLUSH_ID;
                // FLUSH discards every tracked text, matching the engine dropping its queue.
                pendingSpeeches.clear();
                queuedSpeeches.clear();
            } else {
                queueType = TextToSpeech.QUEUE_ADD;
                // Example: two calls at millisecond 1000 get ids 1000 and 1001, and a later call
                // at 1005 gets 1005.
                long id = Math.max(System.currentTimeMillis(), lastUtteranceId + 1);
                lastUtteranceId = id;
                if (flushAddInProgress) {
                    queuedSpeeches.put(id, text);
                }else{
                    pendingSpeeches.put(id, text);
                }
                // The progress callbacks parse this numeric string back with Long.parseLong to
                // find the map entry.
                utteranceId = id + "";

            }

            // The text was already stored in queuedSpeeches above, so returning here defers it
            // rather than losing it. The flush-add onDone speaks it later.
            if (flushAddInProgress && queueMode == QueueMode.ADD) {
                //如果当前状态是正在等待flush-add模式的队列执行，则不能添加话术
                return;
            }
            // The rate is set on the engine for every call, so a call without a rate argument
            // resets it to 1.0.
            tts.setSpeechRate(rate);
            // API 21 and later take the utterance id as an argument, while older versions pass it
            // in the params map. Either way the id reaches the progress listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tts.speak(text, queueType, null, utteranceId);
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
                tts.speak(text, queueType, params);
            }

        } else {
            STLogUtils.log(TAG, "当前设备不支持中文播报");
        }

    }


    /**
     * The same instance is passed both to requestAudioFocus and to abandonAudioFocus, so it must
     * stay a single final object.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // focus changes are not acted on
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK: {
                    break;
                }
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                    break;

                }
                case AudioManager.AUDIOFOCUS_GAIN: {
                    break;
                }

                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                    break;
                }
            }
        }
    };

    /**
     * 请求获取音频焦点（在播放场景建议使用AUDIOFOCUS_GAIN，在instant播放场景建议使用AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK）
     */
    public void requestAudioFocus() {
        // The AudioManager is fetched lazily and cached. Without a context or the service, the
        // request is skipped and speech goes ahead without focus.
        if (context == null) {
            return;
        }
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (audioManager == null) {
            return;
        }

        // API 26 and later need an AudioFocusRequest. Both paths ask for transient focus that lets
        // other audio duck.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                    .setAudioAttributes(audioAttributes)
                    .setOnAudioFocusChangeListener(audioFocusListener)
                    .build();
            audioManager.requestAudioFocus(focusRequest);
        } else {
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        }
    }


    private class TTSProgressListener extends UtteranceProgressListener {

        @Override
        public void onStart(String utteranceId) {
            STLogUtils.log(TAG, "TTSProgressListener onStart " + utteranceId);
            // Locks on the outer TTSTask, the same monitor the synchronized speak methods hold, so
            // map updates from the engine's callback thread and from callers do not interleave.
            synchronized (TTSTask.this) {
                if (FLUSH_ADD_ID.equals(utteranceId)) {
                    flushAddInProgress = true;
                } else if (FLUSH_ID.equals(utteranceId)) {
                    flushAddInProgress = false;
                } else {
                    // Any other id is a numeric ADD id. Removing it once started keeps it from
                    // being replayed after a flush-add.
                    long id = Long.parseLong(utteranceId);
                    pendingSpeeches.remove(id);
                    STLogUtils.log(TAG, "TTSProgressListener onStart speak size = " + pendingSpeeches.size());
                }
            }
        }


        @Override
        public void onDone(String utteranceId) {
            STLogUtils.log(TAG, "TTSProgressListener onDone " + utteranceId);
            synchronized (TTSTask.this) {
                if (FLUSH_ADD_ID.equals(utteranceId)) {
                    // Cleared before the replay loop, so the resent texts go to the engine instead
                    // of back into queuedSpeeches.
                    flushAddInProgress = false;
                    if (pendingSpeeches.size() > 0 || queuedSpeeches.size() > 0) {
                        //待执行任务
                        HashMap<Long, String> map = new LinkedHashMap<>();
                        map.putAll(pendingSpeeches);
                        map.putAll(queuedSpeeches);
                        pendingSpeeches.clear();
                        queuedSpeeches.clear();
                        for (Long id : map.keySet()) {
                            String text = map.get(id);
                            speak(text);
                        }
                    } else {
                        abandonAudioFocus();
                    }
                } else if (FLUSH_ID.equals(utteranceId)) {
                    // Focus is released only if no ADD text arrived after the flush.
                    if (pendingSpeeches.size() <= 0) {
                        abandonAudioFocus();
                    }
                } else if (pendingSpeeches.isEmpty()) {
                    abandonAudioFocus();
                }
            }
        }

        @Override
        public void onError(String utteranceId) {
            STLogUtils.log(TAG, "TTSProgressListener onError " + utteranceId);
            synchronized (TTSTask.this) {
                if (FLUSH_ADD_ID.equals(utteranceId)) {
                    flushAddInProgress = false;
                }
                // The fixed ids have no map entry. A numeric id is removed, so a failed text is
                // not replayed.
                if (FLUSH_ID.equals(utteranceId) || FLUSH_ADD_ID.equals(utteranceId)) {

                } else {
                    long id = Long.parseLong(utteranceId);
                    pendingSpeeches.remove(id);
                    STLogUtils.log(TAG, "onError speak size = " + pendingSpeeches.size());
                }
                // Focus is released on any error, even if other texts are still pending.
                abandonAudioFocus();
            }
        }
    }

    /**
     * Stops current speech and releases the engine; after this, speak only logs until init runs
     * again. Focus is abandoned before the AudioManager reference is cleared, because
     * abandonAudioFocus needs that reference.
     */
    public void shutdown() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        if (audioManager != null) {
            abandonAudioFocus();
            audioManager = null;
        }
    }

}
