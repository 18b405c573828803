// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi.tts;

/**
 * The navigation voice's MP3 decoder, a native library in the SDK that is not rebuilt: it keeps
 * its init/destroy state, and every decode reports failure (-1), with state -1.
 */
public class Mp3DecoderWrapper {
    private boolean initialized;
    private int decodeState;

    public int init(int threadNumber) {
        initialized = threadNumber > 0;
        decodeState = 0;
        return initialized ? 0 : -1;
    }

    public int destroy() {
        if (!initialized) {
            return -1;
        }
        initialized = false;
        return 0;
    }

    public int decode(byte[] input, int length, byte[] output) {
        decodeState = -1;
        return -1;
    }

    public int getDecodeState() {
        return decodeState;
    }
}
