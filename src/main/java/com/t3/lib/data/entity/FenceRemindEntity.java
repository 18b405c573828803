/*
 * Holds the title and content text of a fence reminder response.
 */
package com.t3.lib.data.entity;

/**
 * 围栏接口返回内容
 *
 */

public class FenceRemindEntity {
    public String title;
    public String content;
}
