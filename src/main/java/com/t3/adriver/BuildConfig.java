package com.t3.adriver;

public final class BuildConfig {
  public static final boolean isDebug = false;
  public static final String applicationId = "com.briletia.carDriver";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 252;
  public static final String versionName = "2.1.9.1";
  public static final String flavorEnvironment =
          "product";
  public static final boolean isTestEnabled =
      false;
  public static final boolean isLogEnabled =
      true;
}
