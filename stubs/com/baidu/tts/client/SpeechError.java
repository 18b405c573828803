// Stand-in for the Baidu TTS SDK (com.baidu.tts), an engine no registry serves: it takes the text, keeps the queue and reports the progress callbacks; it plays no sound.
package com.baidu.tts.client;

/** An error reported through SpeechSynthesizerListener.onError. */
public class SpeechError {
    public int code;
    public String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "(" + code + ")" + description;
    }
}
