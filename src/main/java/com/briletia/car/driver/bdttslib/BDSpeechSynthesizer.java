/*
 * Wraps the speech SDK's singleton SpeechSynthesizer. The first getInstance call authenticates
 * with the given credentials, applies voice parameters and initializes the engine in mixed
 * online/offline mode. Text is either spoken at once through speak or queued through enqueue, into
 * a priority queue for ORDER events or a normal queue for all others. The listener's
 * onSpeechFinish and onError drive the queues by speaking the next item, priority first, while the
 * idle flag tells enqueue whether it has to start playback itself. stop clears only the normal
 * queue and marks the player idle again.
 */
package com.briletia.car.driver.bdttslib;

import android.content.Context;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.socks.library.KLog;
import com.t3.lib.utils.EmptyUtil;
import com.briletia.car.driver.bdttslib.event.T3SpeechEvent;
import com.briletia.car.driver.bdttslib.util.OfflineResource;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class BDSpeechSynthesizer {
    /**
     * Created once by getInstance; later calls return this instance and ignore their arguments.
     */
    private static BDSpeechSynthesizer instance;

    private Context context;
    /**
     * Static, like both queues, so the listener and the static setParams reach the same engine and
     * queues.
     */
    static SpeechSynthesizer synthesizer;
    protected String voiceType = "F";
    static String TAG = "BDSpeechSynthesizer";
    //优先播报队列与普通播报队列
    static volatile Queue<String> priorityQueue = new LinkedList<>();
    static volatile Queue<String> normalQueue = new LinkedList<>();
    //是否处于空闲状态
    boolean idle = true;


    private BDSpeechSynthesizer(Context context, String appID, String apiKey, String secretKey) {
        init(context, appID, apiKey, secretKey);
    }

    public static BDSpeechSynthesizer getInstance(Context context, String appID, String apiKey, String secretKey) {
        if (instance == null) {
            synchronized (BDSpeechSynthesizer.class) {
                instance = new BDSpeechSynthesizer(context, appID, apiKey, secretKey);
            }
        }
        return instance;
    }

    /**
     * The order of steps matters. The context is stored first because buildSpeechParams loads
     * offline resources through it, and the listener is registered before anything can speak. Auth
     * must succeed before parameters are applied and initTts runs. Returns false on auth failure
     * or a non-zero initTts code, and the engine is then left uninitialized.
     */
    private boolean init(Context context, String appID, String apiKey, String secretKey) {
        KLog.d(TAG, "BDSpeechSynthesizer : init " );
        this.context = context;
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);
        SpeechSynthesizerListener listener = new SpeechSynthesizerListener() {
            @Override
            public void onSynthesizeStart(String s) {
                KLog.d("onSynthesizeStart");
            }

            @Override
            public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {

            }

            @Override
            public void onSynthesizeFinish(String s) {
                KLog.d("onSynthesizeFinish");
            }

            @Override
            public void onSpeechStart(String s) {
                KLog.d("onSpeechStart");
            }

            @Override
            public void onSpeechProgressChanged(String s, int i) {

            }

            @Override
            public void onSpeechFinish(String s) {
                KLog.d(TAG , "onSpeechFinish : " + s);
                // idle is computed before polling: it stays false while a polled item plays and
                // turns true only when a finish finds both queues empty. For example, with
                // priority [A] and normal [B], A is spoken now, B after A finishes, and then idle
                // becomes true.
                idle = priorityQueue.isEmpty() && normalQueue.isEmpty();
                if (!priorityQueue.isEmpty()) {
                    synthesizer.speak(priorityQueue.poll());
                } else {
                    if (!normalQueue.isEmpty()) {
                        synthesizer.speak(normalQueue.poll());
                    }
                }
            }


            @Override
            public void onError(String s, SpeechError speechError) {
                KLog.d("onError : " + s);
                // Treating an error as a finish keeps the queues draining after a failed
                // utterance.
                onSpeechFinish(s);
            }
        };
        synthesizer.setSpeechSynthesizerListener(listener);
        //应用领取的APPID
        synthesizer.setAppId(appID);
        synthesizer.setApiKey(apiKey, secretKey);

        AuthInfo authInfo = synthesizer.auth(TtsMode.MIX);

        if (authInfo.isSuccess()) {
            KLog.d(TAG, "验证通过，离线正式授权文件存在。");
        } else {
            String errorMsg = authInfo.getTtsError().getDetailMessage();
            KLog.d(TAG, "鉴权失败 =" + errorMsg);
            return false;
        }
        // 设置合成的参数
        setParams(buildSpeechParams());
        // 初始化
        int result = synthesizer.initTts(TtsMode.MIX);
        if (result != 0) {
            KLog.d(TAG, "【error】initTts 初始化失败 + errorCode：" + result);
            return false;
        }
        KLog.d(TAG, "合成引擎初始化成功");
        return true;
    }


    /**
     * Applies each entry to the static engine; a null map sets nothing.
     */
    private static void setParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                synthesizer.setParam(entry.getKey(), entry.getValue());
            }
        }
    }

    protected Map<String, String> buildSpeechParams() {
        Map<String, String> params = new HashMap<>();
        // 设置发音人
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");

        // 设置合成的音量
        params.put(SpeechSynthesizer.PARAM_VOLUME, "5");
        // 设置合成的语速
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        // 设置合成的语调
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        // 离线合成设置
        OfflineResource offlineResource = loadResource(voiceType);// 离线参数
        // The model file paths are added only when EmptyUtil reports the resource as non-empty;
        // loadResource returns null after an IOException.
        if (!EmptyUtil.isObjectEmpty(offlineResource)) {
            // 文本模型文件路径 (离线引擎使用)
            params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, offlineResource.getTextFilename());
            // 声学模型文件路径 (离线引擎使用)
            params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, offlineResource.getModelFilename());
        }
        return params;
    }

    protected OfflineResource loadResource(String voiceType) {
        OfflineResource offlineResource = null;
        try {
            offlineResource = new OfflineResource(context, voiceType);
        } catch (IOException e) {
            e.printStackTrace();
            KLog.d("【error】:copy files from assets failed." + e.getMessage());
        }
        return offlineResource;
    }

    /**
     * 普通播报
     */
    public int speak(String text, boolean iplaySoundOpen) {
        // Bypasses both queues and the idle flag. Returns -1 when the flag is false or there is no
        // engine, and otherwise the engine's speak result.
        if (iplaySoundOpen) {
            int result = -1;

            if (synthesizer != null) {
                result = synthesizer.speak(text);
            }
            KLog.d(TAG, "speak : " + result);
            return result;
        }
        return -1;
    }

    /**
     * After queueing, speakIfIdle starts playback when nothing is playing; otherwise
     * onSpeechFinish picks the item up later.
     */
    public void enqueue(T3SpeechEvent event, String text) {
        KLog.d(TAG,"speakAppend..." + text);
        if (event == T3SpeechEvent.ORDER) {
            priorityQueue.offer(text);
            KLog.d(TAG,"mPrioryQueue..." + text);
        } else {
            normalQueue.offer(text);
        }
        speakIfIdle(text);
    }

    /**
     * The text argument is only logged; what gets spoken is polled from the queues, priority
     * first. Setting idle to false means later enqueues only add to the queues until
     * onSpeechFinish empties them.
     */
    public void speakIfIdle(String text) {
        KLog.d(TAG, "speak : " + text + "isfirst...." + idle);
        if (idle) {
            KLog.d(TAG, "mPrioryQueue.isEmpty()...." + priorityQueue.isEmpty());
            if (!priorityQueue.isEmpty()) {
                synthesizer.speak(priorityQueue.poll());
            } else {
                if (!normalQueue.isEmpty()) {
                    synthesizer.speak(normalQueue.poll());
                }
            }
            idle = false;
        }
    }

    public int pause() {
        KLog.d(TAG, "pause..." );
        return synthesizer.pause();
    }


    public int resume() {
        KLog.d(TAG, "resume..." );
        return synthesizer.resume();
    }

    public int stop() {
        KLog.d(TAG, "stop..." );
        int result = synthesizer.stop();
        // Only the normal queue is cleared. Queued priority items remain and, because idle is
        // reset to true, are spoken on the next enqueue.
        clearNormalQueue();
        idle = true;
        return result;
    }

    //销毁
    public int release() {
        // stop runs first, so the normal queue and idle are reset before the engine is released.
        stop();
        return synthesizer.release();
    }


    public void clearNormalQueue() {
        KLog.d(TAG, "clearQueue : " + normalQueue.size());
        if (normalQueue.size() > 0) {
            normalQueue.clear();
        }
    }


    public void clearPriorityQueue() {

        if (priorityQueue.size() > 0) {
            priorityQueue.clear();
        }
    }
    public void setStereoVolume(float leftVolume, float rightVolume) {
        synthesizer.setStereoVolume(leftVolume, rightVolume);
    }


}
