package com.beltenor.vehicle.proxy.define;

/**
 * Names the vehicle network service takes and answers. They travel as enum names, so a value the
 * service sends back must equal one of these names.
 */
public final class CommonTypeDefine {

    /** Certificate contents. */
    public enum ContentType {
        CER,
        KEY,
        BKS
    }

    /** Identifiers of the vehicle and its modules. */
    public enum IDType {
        TUID,
        UUID,
        ICCID,
        CERID,
        VIN
    }

    /** The back end the certificates belong to. */
    public enum CertificationEnvironment {
        INCALL,
        PREPROD,
        DEMO
    }

    /** Dialogs the service shows on the head unit. */
    public enum DialogType {
        NETWORK_UNAVAILABLE,
        AUTHENTICATION_FAILED,
        SERVICE_EXPIRED
    }

    public enum NetWorkState {
        CONNECTED,
        DISCONNECTED,
        UNKNOWN
    }

    private CommonTypeDefine() {
    }
}
