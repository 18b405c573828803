/*
 * Holds one violation record with its penalty, times, appeal status and evidence lists, and joins
 * its two string lists into display text.
 */
package com.t3.lib.data.entity;

import java.util.List;

public class IolationListEntity {
    /**
     * 未申诉
     */
    public static final int UNCOMPLAINTING = 0;
    /**
     * 申诉中
     */
    public static final int COMPLAINTING = 1;
    /**
     * 申诉成功
     */
    public static final int COMPLAINT_SUCCESS = 2;
    /**
     * 申诉失败
     */
    public static final int COMPLAINT_FAILD = 3;
    //合并项
    public List<String> violationList;
    // 违规项
    public List<String> violationItem;
    // 罚金
    public float forfeit;
    // 租车周期
    public long violationTime;
    public long createTime;
    // 申诉状态
    // 当前应该合并后满足一个
    public int appealStatus;
    // 是否可以申诉
    public boolean showButton;
    public long complaintTime;


    public String content;
    public String orderId;
    public List<String> imageList;
    public List<String> videoList;

    /**
     * Joins violationItem with single spaces and no trailing space: ["A", "B"] gives "A B", and a
     * null list gives "".
     */
    public String getViolationItem() {
        String violationContent = "";
        if (violationItem != null) {
            for (int i = 0; i < violationItem.size(); i++) {
                if (i < violationItem.size() - 1) {
                    violationContent += violationItem.get(i) + " ";
                } else {
                    violationContent += violationItem.get(i);
                }
            }
        }
        return violationContent;
    }

    public String getAllViolationItem() {
        String violationContent = "";
        // An empty or null violationList gives ""; a one-item list gives that item alone.
        if (violationList != null && violationList.size() > 0) {
            for (int i = 0; i < violationList.size(); i++) {
                if (i < violationList.size() - 1) {
                    violationContent += violationList.get(i) + " ";
                } else {
                    violationContent += violationList.get(i);
                }
            }
        }
        return violationContent;
    }

    /**
     * Not read or set by the two join methods, whose local variable of the same name shadows this
     * field.
     */
    public String violationContent;
}
