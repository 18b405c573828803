package com.beltenor.proxy.constant;

public final class MediaConstantsDef {

    public enum MEDIA_TYPE {
        MUSIC, VIDEO, IMAGE
    }

    /**
     * State of the media scanner. The scan provider answers one of these names.
     */
    public enum SCAN_STATUS {
        IDLE, SCANNING, FINISHED
    }

    private MediaConstantsDef() {
    }
}
