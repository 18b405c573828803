package com.beltenor.proxy.constant;

/**
 * The status codes skip 2, and -999 and -888 are defaults set apart from every result code.
 */
public class TboxConstantsDef {
    //Identifier type
    public enum ID_TYPE {
        //Carbox terminal identifier
        TUID,
        //Wireless module uuid
        UUID,
        //Sim card flag
        ICCID,
        //Security certificate authentication
        CERID,
        //Vehicle VIN code
        VIN
    }

    //Certificate content type
    public enum CONTENT_TYPE {
        //Security certificate authentication
        CER,
        //Security certificate key
        KEY,
        //Security certificate keystore
        BKS
    }

    //The security certificate to which environment
    public enum CERTIFICATE_ENVIRONMENT {
        //Incall environment
        INCALL,
        //The preissue environment
        PREPROD,
        //The demo environment
        DEMO
    }

    //Unable to get complete data
    public static int INETWORK_FINISH_GET_FALSE = 0;
    //You can get the complete data
    public static int INETWORK_FINISH_GET_TRUE = 1;
    //To set the success
    public static int INETWORK_FINISH_SET_SUCCESS = 3;
    //Not detected
    public static int INETWORK_FINISH_DEFAULT = -999;
    /**
     * Kept separate from -999 so the two default states can be told apart.
     */
    public static int INETWORK_EXCEPTION_DEFAULTA = -888;

    private TboxConstantsDef() {
    }
}
