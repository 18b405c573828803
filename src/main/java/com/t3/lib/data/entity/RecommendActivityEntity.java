package com.t3.lib.data.entity;

public class RecommendActivityEntity {
    public int isAct = -1;              //是否是活动期间 0.不是活动期间 1.是活动期间 -1:未判断

    /**
     * 活动报名 开始日期区分
     */
    public String beginDate;

    /**
     * 活动 比赛报名 报名截至区分
     */
    public String endDate;
}
