package com.beltenor.proxy.constant;

/**
 * Service Constants
 */
public class ServiceConstants {

    /**Service media name*/
    final public static String SERVICE_NAME_MEDIA = "coagent.media.base";

    /**Background service*/
    final public static String SERVICE_NAME_BACKSTAGE = "coagent.backstage";

    /**Bluetooth service name*/
    final public static String SERVICE_NAME_BLUETOOTH = "coagent.bluetooth";
}
