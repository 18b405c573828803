// Stand-in for the Baidu TTS SDK (com.baidu.tts), an engine no registry serves: it takes the text, keeps the queue and reports the progress callbacks; it plays no sound.
package com.baidu.tts.client;

/** Progress of each utterance; the id is the one speak() gave it. */
public interface SpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);

    void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError speechError);
}
