package com.beltenor.proxy.constant;

public final class SourceConstantsDef {

    /**
     * Audio sources of the head unit. HDD is the internal storage and USB the USB disk.
     */
    public enum SourceID {
        NULL, HDD, USB, DISC, IPOD, BT_MUSIC, RADIO, AUX, DTV
    }

    private SourceConstantsDef() {
    }
}
