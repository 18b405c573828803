/*
 * Holds the list-row form of a time-compensation record in public fields. Only the status needs
 * logic, and its one getter resolves it to a label.
 */
package com.t3.lib.data.entity;

public class TimeCompensationEntity {

    /**
     * uuid
     * */
    public String uuid;

    /**
     * 补休类型
     */
    public  String compensationTypeName;

    /**
     * 一级补休类型名称
     * */
    public String oneLevelCompensationTypeName;

    /**
     * 二级补休类型名称
     * */
    public String secondLevelCompensationTypeName;

    /**
     * 补休时段
     * */
    public String compensationTime;

    /**
     * 补休状态:1待审批,2已通过,3被驳回,4已撤销,5超时驳回,6已销假,7司管待审批,8城市团队待审批
     */
    public int compensationStatus;

    /**
     * 创建时间
     */
    public long createTime;

    /**
     * Index i labels status code i+1, for codes 1 to 8.
     */
    String[] leaveStatusNames = new String[]{"待审批", "已通过", "被驳回", "已撤销", "超时驳回", "已销假", "司管待审批", "城市团队待审批"};

    public String getCompensationStatusStatus() {
        // Codes outside 1 to 8 return "", while code 8 reads index 7, the last entry.
        if(compensationStatus <= 0 || compensationStatus >= 9)
                return "";
            return leaveStatusNames[compensationStatus - 1];
    }
}
