/*
 * Intent action strings kept in one place, so that code sending and code receiving these
 * broadcasts match the exact text.
 */
package com.beltenor.proxy.constant;

public class IntentActionDef {
    public static final String ACTION_GAODE_VOICE_PLAY_STARTED = "com.autonavi.xm.action.VOICE_PLAY_STARTED";
    public static final String ACTION_GAODE_VOICE_PLAY_STOPPED = "com.autonavi.xm.action.VOICE_PLAY_STOPPED";
    public static final String ACTION_BEEP = "com.coagent.action.BEEP";
    public static final String ACTION_POWER_OFF = "com.coagent.intent.action.POWER_OFF";
}
