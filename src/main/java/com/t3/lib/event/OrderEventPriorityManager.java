/*
 * Two int constants, MAINACTIVITY (0) and ORDERCOMPLETEACTIVITY (153), with no logic around them.
 */
package com.t3.lib.event;

public class OrderEventPriorityManager {

    public static final int MAINACTIVITY = 0;

    public static final int ORDERCOMPLETEACTIVITY = 153;
}
