/*
 * Plain holder for one crash record: date, error type and stack text.
 */
package com.t3.upgrade.entity;

/**
 * 待上报的崩溃信息：日期（与日志文件名中的日期同格式）、类型和堆栈
 */
public class CrashEntity {
    public String date;
    public String errorType;
    public String errorStack;

    public CrashEntity() {
    }
}
