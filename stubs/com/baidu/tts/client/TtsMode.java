// Stand-in for the Baidu TTS SDK (com.baidu.tts), an engine no registry serves: it takes the text, keeps the queue and reports the progress callbacks; it plays no sound.
package com.baidu.tts.client;

/** Where synthesis runs: on the device, on the server, or mixed. */
public enum TtsMode {
    ONLINE,
    OFFLINE,
    MIX
}
