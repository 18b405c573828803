package com.beltenor.proxy.tbox;

/**
 * Commands and codes of the telematics box.
 */
public final class TboxCommonDefine {

    /** Queries tboxQuery sends by name. */
    public enum TboxQueryCMD {
        SIGNAL_STRENGTH,
        NETWORK_TYPE,
        OPERATOR,
        IMEI,
        ICCID
    }

    /** Calls the telematics box places. sendCallRequest sends the index. */
    public enum TboxCallType {
        ECALL(0),
        BCALL(1),
        ICALL(2);

        private final int index;

        TboxCallType(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /** Call progress the telematics box reports, by byte code. */
    public enum TboxCallReportCMD {
        DIALING((byte) 0x01),
        ALERTING((byte) 0x02),
        CONNECTED((byte) 0x03),
        HANGUP((byte) 0x04),
        FAILED((byte) 0x05),
        UNKNOWN((byte) 0xFF);

        public final byte index;

        TboxCallReportCMD(byte index) {
            this.index = index;
        }

        /**
         * An unknown code maps to UNKNOWN, never to null.
         */
        public static TboxCallReportCMD getCMDByIndex(byte index) {
            for (TboxCallReportCMD cmd : values()) {
                if (cmd.index == index) {
                    return cmd;
                }
            }
            return UNKNOWN;
        }
    }

    private TboxCommonDefine() {
    }
}
