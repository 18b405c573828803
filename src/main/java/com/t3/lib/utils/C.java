/*
 * Holds one mutable static string key inside a nested Intent class.
 */
package com.t3.lib.utils;

public class C {
    public static class Intent {
        public static String exception = "Exception";
    }
}
