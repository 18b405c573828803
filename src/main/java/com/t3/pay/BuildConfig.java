package com.t3.pay;

public final class BuildConfig {

    public static final boolean DEBUG = false;

    public static final String FLAVOR = "";

    public static final String BUILD_TYPE = "release";
}
