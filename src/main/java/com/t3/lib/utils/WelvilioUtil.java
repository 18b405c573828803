/*
 * Declares only a public static instance field, which is never assigned here.
 */
package com.t3.lib.utils;

public class WelvilioUtil {

    public static WelvilioUtil instance;
}
