// Stand-in for the Baidu TTS SDK (com.baidu.tts), an engine no registry serves: it takes the text, keeps the queue and reports the progress callbacks; it plays no sound.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.tts.auth.AuthInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The engine: speak() queues a text and returns at once; the texts are "played" one after another
 * on the main looper, each for a time that grows with its length and falls with PARAM_SPEED, and
 * the listener hears synthesize start/data/finish, speech start, progress per character and
 * finish for each. auth() needs an app id, an API key and a secret key; initTts() needs a passed
 * auth; speak() before initTts() is refused.
 */
public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "speech_model_file";

    /** Error codes returned by the calls below. */
    public static final int ERROR_NOT_INIT = -1;
    public static final int ERROR_TEXT_EMPTY = -2;
    public static final int ERROR_AUTH = -3;

    /** Milliseconds one character takes at speed 5. */
    private static final long CHAR_MILLIS = 100;

    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<String[]> queue = new LinkedList<>();
    private final Map<String, String> params = new HashMap<>();
    private final List<String> spoken = new ArrayList<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private String appId;
    private String apiKey;
    private String secretKey;
    private boolean authorised;
    private boolean initialised;
    private boolean paused;
    private int nextId;
    private String[] current;
    private int currentProgress;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            advance();
        }
    };

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public AuthInfo auth(TtsMode mode) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(secretKey)) {
            authorised = false;
            return new AuthInfo(new AuthInfo.TtsError(ERROR_AUTH, "app id, api key or secret key missing"));
        }
        authorised = true;
        return new AuthInfo(null);
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int initTts(TtsMode mode) {
        if (!authorised) {
            return ERROR_AUTH;
        }
        initialised = true;
        return 0;
    }

    /** Queues the text; 0, or an error code when the engine is not initialised or the text is empty. */
    public synchronized int speak(String text) {
        if (!initialised) {
            return ERROR_NOT_INIT;
        }
        if (TextUtils.isEmpty(text)) {
            return ERROR_TEXT_EMPTY;
        }
        queue.add(new String[]{String.valueOf(nextId++), text});
        if (current == null && !paused) {
            startNext();
        }
        return 0;
    }

    public synchronized int pause() {
        if (!initialised) {
            return ERROR_NOT_INIT;
        }
        paused = true;
        handler.removeCallbacks(tick);
        return 0;
    }

    public synchronized int resume() {
        if (!initialised) {
            return ERROR_NOT_INIT;
        }
        if (paused) {
            paused = false;
            if (current != null) {
                handler.postDelayed(tick, charMillis());
            } else {
                startNext();
            }
        }
        return 0;
    }

    /** Drops the utterance in progress and every queued one, without finish callbacks. */
    public synchronized int stop() {
        if (!initialised) {
            return ERROR_NOT_INIT;
        }
        handler.removeCallbacks(tick);
        queue.clear();
        current = null;
        paused = false;
        return 0;
    }

    public synchronized int release() {
        stop();
        initialised = false;
        authorised = false;
        return 0;
    }

    public int setStereoVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        return 0;
    }

    /** The texts spoken to the end so far, oldest first. */
    public synchronized List<String> getSpokenTexts() {
        return new ArrayList<>(spoken);
    }

    private long charMillis() {
        int speed = 5;
        try {
            speed = Integer.parseInt(params.containsKey(PARAM_SPEED) ? params.get(PARAM_SPEED) : "5");
        } catch (NumberFormatException ignored) {
        }
        speed = Math.max(0, Math.min(15, speed));
        return CHAR_MILLIS * 10 / (5 + speed);
    }

    private void startNext() {
        current = queue.poll();
        if (current == null) {
            return;
        }
        currentProgress = 0;
        String id = current[0];
        String text = current[1];
        if (listener != null) {
            listener.onSynthesizeStart(id);
            listener.onSynthesizeDataArrived(id, text.getBytes(), text.length());
            listener.onSynthesizeFinish(id);
            listener.onSpeechStart(id);
        }
        handler.postDelayed(tick, charMillis());
    }

    private void advance() {
        String[] utterance;
        boolean finished;
        synchronized (this) {
            utterance = current;
            if (utterance == null || paused) {
                return;
            }
            currentProgress++;
            finished = currentProgress >= utterance[1].length();
            if (finished) {
                spoken.add(utterance[1]);
                current = null;
            } else {
                handler.postDelayed(tick, charMillis());
            }
        }
        if (listener != null) {
            listener.onSpeechProgressChanged(utterance[0], currentProgress);
            if (finished) {
                listener.onSpeechFinish(utterance[0]);
            }
        }
        synchronized (this) {
            if (finished && current == null && !paused) {
                startNext();
            }
        }
    }
}
