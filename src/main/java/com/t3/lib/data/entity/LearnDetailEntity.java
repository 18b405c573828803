/*
 * Holds the details of one learning task: an id, a task name, a publish time, name and UUID pairs
 * for an image, a theme file and a video, four integer page and video settings, and three string
 * lists. Each field is private and is reached only through its matching getter and setter. Nothing
 * is validated, converted or derived, so the object returns exactly what was last set. Until a
 * setter runs, the int fields read as 0 and the object fields as null.
 */
package com.t3.lib.data.entity;

import java.util.List;

public class LearnDetailEntity {
    private int id;
    /**
     * The three lists are kept by reference. The getters return the stored list itself and the
     * setters keep the caller's list, so a change made through either side is seen by both.
     */
    private List<String> agentIdList;
    private List<String> agentNameList;
    private List<String> driverNoList;
    /**
     * Image, theme and video each have a name field and a UUID field that are set separately.
     * Nothing keeps a name and its UUID in step, so updating only one leaves the pair mismatched.
     */
    private String imageFileName;
    private String imageFileUuid;
    private String learningTaskName;
    /**
     * The setters do no range or sign checks on these ints, so negative or zero values are stored
     * as given.
     */
    private int pageMark;
    private int pageTimeLimit;
    /**
     * The publish time is stored as text and never parsed here, so its format is whatever the
     * setter received.
     */
    private String publishTime;
    private String themeFileName;
    private String themeFileUuid;
    private String videoFileName;
    private String videoFileUuid;
    private int videoTipTime;
    private int videoViewingTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public String getImageFileUuid() {
        return imageFileUuid;
    }

    public void setImageFileUuid(String imageFileUuid) {
        this.imageFileUuid = imageFileUuid;
    }

    public String getLearningTaskName() {
        return learningTaskName;
    }

    public void setLearningTaskName(String learningTaskName) {
        this.learningTaskName = learningTaskName;
    }

    public int getPageMark() {
        return pageMark;
    }

    public void setPageMark(int pageMark) {
        this.pageMark = pageMark;
    }

    public int getPageTimeLimit() {
        return pageTimeLimit;
    }

    public void setPageTimeLimit(int pageTimeLimit) {
        this.pageTimeLimit = pageTimeLimit;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getThemeFileName() {
        return themeFileName;
    }

    public void setThemeFileName(String themeFileName) {
        this.themeFileName = themeFileName;
    }

    public String getThemeFileUuid() {
        return themeFileUuid;
    }

    public void setThemeFileUuid(String themeFileUuid) {
        this.themeFileUuid = themeFileUuid;
    }

    public String getVideoFileName() {
        return videoFileName;
    }

    public void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }

    public String getVideoFileUuid() {
        return videoFileUuid;
    }

    public void setVideoFileUuid(String videoFileUuid) {
        this.videoFileUuid = videoFileUuid;
    }

    public int getVideoTipTime() {
        return videoTipTime;
    }

    public void setVideoTipTime(int videoTipTime) {
        this.videoTipTime = videoTipTime;
    }

    public int getVideoViewingTime() {
        return videoViewingTime;
    }

    public void setVideoViewingTime(int videoViewingTime) {
        this.videoViewingTime = videoViewingTime;
    }

    public List<String> getAgentIdList() {
        return agentIdList;
    }

    public void setAgentIdList(List<String> agentIdList) {
        this.agentIdList = agentIdList;
    }

    public List<String> getAgentNameList() {
        return agentNameList;
    }

    public void setAgentNameList(List<String> agentNameList) {
        this.agentNameList = agentNameList;
    }

    public List<String> getDriverNoList() {
        return driverNoList;
    }

    public void setDriverNoList(List<String> driverNoList) {
        this.driverNoList = driverNoList;
    }
}
