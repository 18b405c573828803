/*
 * Serializable record of an image review item with its images, status, video timing and lateness
 * fields, plus two checks on status and isLate.
 */
package com.t3.lib.data.entity;

import java.io.Serializable;
import java.util.List;

public class ImageEntity implements Serializable {
    public int id;
    public int taskId;
    public int recordId;
    public String uuid;
    public List<String> images;
    public int index;
    public String title;
    public int status; // 1 审核中、 2 审核通过、 3 审核失败，4 未开始-隐藏自己从审核通过中获取
    public String url;
    public String data;//提交时使用
    // 当前看驾驶证，行驶证时使用
    public String videoFileUuid;
    // 权限时间
    public int videoViewingTime;
    // 学习视频时间
    public int videoTipTime;
    // 超时时间
    public String expireTimeTip;
    // 是否超时
    public int isLate;
    // 页面停留记录时间
    public int pageTimeLimit;
    // 最后一次页面退到后台时间（时间戳）
    public int pageMark;

    // 获取状态
    public boolean isShowDialog() {
        // Only statuses 2 and 4 suppress the dialog; 1, 3 or any unknown value such as 0 returns
        // true.
        if (status != 2 && status != 4) {
            return true;
        }
        return false;
    }

    // 是否需要弹框显示超时提示消息
    public boolean isNeedToast() {
        return 1 == isLate;
    }
}
