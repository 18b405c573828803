package com.t3.lib.data.entity;

/**
 * Holds a leave type code with its name. No lookup or range check is done here.
 */
public class SupplementLeaveTypeEntity {

    /**
     * 假类型
     * 1-通用事假
     * 2-病假
     * 3-国家规定婚假
     * 4-国家规定丧假
     * 5-国家规定产假
     * 6-国家规定陪护假
     * 7-带薪年假
     * */
    public int supplementLeaveType;

    /**
     * 补休类型名称
     * */
    public String supplementLeaveTypeName ;
}
