/*
 * Radio band and playback state enums, where each band carries a one-byte code.
 */
package com.beltenor.proxy.constant;

public final class RadioConstantsDef {


    public enum RadioBand {
        FM1((byte) 0x01), FM2((byte) 0x02), FM3((byte) 0x03), AM1((byte) 0x04), AM2((byte) 0x05);

        public final byte index;

        private RadioBand(byte index) {
            this.index = index;
        }

        /**
         * Linear search over the bands by code, for example 0x04 gives AM1. Any unmatched byte
         * such as 0x06 returns null rather than throwing.
         */
        public static RadioBand valueOf(byte b) {
            for (RadioBand band : values()) {
                if (band.index == b) {
                    return band;
                }
            }
            return null;
        }
    }

    public enum RadioState {
        PLAY, PAUSE, SEEK, SEARCH, SCAN
    }

    private RadioConstantsDef() {
    }
}
