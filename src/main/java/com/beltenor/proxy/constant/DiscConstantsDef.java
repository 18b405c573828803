package com.beltenor.proxy.constant;

public final class DiscConstantsDef {

    /**
     * State of the disc drive, as the byte code the disc service reports.
     */
    public enum DeviceState {
        No_Disc((byte) 0x00),
        Loading((byte) 0x01),
        Disc_In((byte) 0x02),
        Ejecting((byte) 0x03),
        Disc_Error((byte) 0x04);

        public final byte index;

        private DeviceState(byte index) {
            this.index = index;
        }

        /**
         * An unknown code reads as No_Disc.
         */
        public static DeviceState getByIndex(byte index) {
            for (DeviceState state : values()) {
                if (state.index == index) {
                    return state;
                }
            }
            return No_Disc;
        }
    }

    private DiscConstantsDef() {
    }
}
