package com.t3.wechat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.t3.wechat";
  public static final String BUILD_TYPE = "release";
}
