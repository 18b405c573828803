/*
 * Grab polling settings, defaulting to loopPeriod 1 and loopCount 15 when unset.
 */
package com.t3.lib.data.entity;

public class GrabLoopConfigEntity {
    /**
     * 轮询间隔
     */
    public int loopPeriod = 1;

    /**
     * 轮询次数
     */
    public int loopCount = 15;
}
