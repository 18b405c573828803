/*
 * Holds one home task's timing and notice settings.
 */
package com.t3.lib.data.entity;

public class HomeTaskEntity {
    public String taskName;
    public long startTime;
    public long endTime;
    public int broadcastType;//1:以语音的方式播报，2:以弹窗的形式呈现
    public int taskType;//1:开启服务时，2:收单时
    public int taskNoticeStatus;//1:开启 2:关闭

    /**
     * True only when taskType and taskNoticeStatus both equal 1.
     */
    public boolean isNeedSaveTask() {
        return 1 == taskType && 1 == taskNoticeStatus;
    }
}
