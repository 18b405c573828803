/*
 * Holds the exam-center home entry response as two nested beans. ExamAppHomeResBean carries task
 * counts and reminder lines, and ExamPushResBean carries push-reminder data. Each part is reached
 * through plain getters and setters with no checks or derived values. A caller gets back exactly
 * what was set, and null for a part that was never set.
 */
package com.t3.lib.data.entity;

import java.util.List;

/**
 * 首页考试中心中间入口实体
 */
public class ExamAppHomeResEntity {

    /**
     * Holds the task counters and reminder list; it is null until setExamAppHomeRes is called, so
     * readers must check it before calling its getters.
     */
    private ExamAppHomeResBean examAppHomeRes;
    /**
     * Holds the push reminder part; like examAppHomeRes it starts as null, and nothing in this
     * class fills it in.
     */
    private ExamPushResBean examPushRes;

    public ExamAppHomeResBean getExamAppHomeRes() {
        return examAppHomeRes;
    }

    public void setExamAppHomeRes(ExamAppHomeResBean examAppHomeRes) {
        this.examAppHomeRes = examAppHomeRes;
    }

    public ExamPushResBean getExamPushRes() {
        return examPushRes;
    }

    public void setExamPushRes(ExamPushResBean examPushRes) {
        this.examPushRes = examPushRes;
    }

    /**
     * Static nested, so it can be created and filled without an outer instance; its int counts are
     * 0 when never set.
     */
    public static class ExamAppHomeResBean {

        private int examTasksNoAssociationNum;
        private int examTasksNum;
        private int studyTasksNoAssociationNum;
        private int studyTasksNum;
        /**
         * Kept exactly as handed to the setter, so it may be null or empty; the getter returns
         * that same list object.
         */
        private List<String> reminderContentList;

        public int getExamTasksNoAssociationNum() {
            return examTasksNoAssociationNum;
        }

        public void setExamTasksNoAssociationNum(int examTasksNoAssociationNum) {
            this.examTasksNoAssociationNum = examTasksNoAssociationNum;
        }

        public int getExamTasksNum() {
            return examTasksNum;
        }

        public void setExamTasksNum(int examTasksNum) {
            this.examTasksNum = examTasksNum;
        }

        public int getStudyTasksNoAssociationNum() {
            return studyTasksNoAssociationNum;
        }

        public void setStudyTasksNoAssociationNum(int studyTasksNoAssociationNum) {
            this.studyTasksNoAssociationNum = studyTasksNoAssociationNum;
        }

        public int getStudyTasksNum() {
            return studyTasksNum;
        }

        public void setStudyTasksNum(int studyTasksNum) {
            this.studyTasksNum = studyTasksNum;
        }

        public List<String> getReminderContentList() {
            return reminderContentList;
        }

        public void setReminderContentList(List<String> reminderContentList) {
            this.reminderContentList = reminderContentList;
        }
    }

    /**
     * Also static nested; titleType is a raw int code with no constants or checks here, so any
     * value passes through unchanged.
     */
    public static class ExamPushResBean {

        private String reminderContent;
        private int singleTasksUnfinishedNum;
        private int titleType;
        private int totalTasksUnfinishedNum;

        public String getReminderContent() {
            return reminderContent;
        }

        public void setReminderContent(String reminderContent) {
            this.reminderContent = reminderContent;
        }

        public int getSingleTasksUnfinishedNum() {
            return singleTasksUnfinishedNum;
        }

        public void setSingleTasksUnfinishedNum(int singleTasksUnfinishedNum) {
            this.singleTasksUnfinishedNum = singleTasksUnfinishedNum;
        }

        public int getTitleType() {
            return titleType;
        }

        public void setTitleType(int titleType) {
            this.titleType = titleType;
        }

        public int getTotalTasksUnfinishedNum() {
            return totalTasksUnfinishedNum;
        }

        public void setTotalTasksUnfinishedNum(int totalTasksUnfinishedNum) {
            this.totalTasksUnfinishedNum = totalTasksUnfinishedNum;
        }
    }
}
