// Stand-in for the Baidu TTS SDK (com.baidu.tts), an engine no registry serves: it takes the text, keeps the queue and reports the progress callbacks; it plays no sound.
package com.baidu.tts.auth;

/** The result of SpeechSynthesizer.auth: success, or the error that refused it. */
public class AuthInfo {
    private final TtsError ttsError;

    public AuthInfo(TtsError ttsError) {
        this.ttsError = ttsError;
    }

    public boolean isSuccess() {
        return ttsError == null;
    }

    public TtsError getTtsError() {
        return ttsError;
    }

    /** Why authorisation failed. */
    public static class TtsError {
        private final int code;
        private final String detailMessage;

        public TtsError(int code, String detailMessage) {
            this.code = code;
            this.detailMessage = detailMessage;
        }

        public int getCode() {
            return code;
        }

        public String getDetailMessage() {
            return detailMessage;
        }
    }
}
