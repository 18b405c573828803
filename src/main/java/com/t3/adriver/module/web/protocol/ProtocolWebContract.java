package com.t3.adriver.module.web.protocol;

/**
 * The protocol page: the driver reads a protocol and agrees to it; the agreement is signed on the
 * server for this driver and device.
 */
public interface ProtocolWebContract {

    interface View {
        void onProtocolSigned();

        void onProtocolSignFailed(String message);
    }

    interface Presenter {
        void signProtocol(String protocolUuid, String imei);
    }
}
