/*
 * Collects the names of custom push-messaging permissions as string constants.
 */
package com.t3.adriver;

public final class Manifest {
  /**
   * These static final literals are compile-time constants that get inlined into callers, so
   * changing one means recompiling the callers.
   */
  public static final class permission {
    public static final String processPushMsgPermission = "com.briletia.carDriver.permission.PROCESS_PUSH_MSG";

    public static final String mipushReceivePermission = "com.briletia.carDriver.permission.MIPUSH_RECEIVE";

    public static final String pushMessagePermission = "com.briletia.carDriver.push.permission.MESSAGE";

    public static final String c2dMessagePermission = "com.briletia.carDriver.permission.C2D_MESSAGE";

    public static final String xgpushReceivePermission = "com.briletia.carDriver.permission.XGPUSH_RECEIVE";
  }
}
