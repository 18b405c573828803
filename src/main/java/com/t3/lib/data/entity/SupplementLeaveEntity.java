/*
 * Holds the list-row form of a leave-supplement request. Its getters turn the stored int type and
 * status codes into labels using the same label tables as the detail entity.
 */
package com.t3.lib.data.entity;

public class SupplementLeaveEntity {

    /**
     * uuid
     * */
    public String uuid;

    /**
     * 创建时间
     * */
    public long createTime;

    /**
     * 补休类型
     * */
    public int supplementLeaveType;

    /**
     * 补休状态:1待审批,2已通过,3被驳回,4已撤销,5超时驳回,6消假成功,7司管待审批,8城市团队待审批
     * */
    public int supplementLeaveStatus;

    /**
     * 补休总天数
     * */
    public String supplementLeaveTotalDays;

    String[] leaveNames = new String[]{"事假", "病假", "婚假", "丧假", "产假","陪护假", "年休假"};
    String[] leaveStatusNames = new String[]{"待审批", "已通过", "被驳回", "已撤销", "超时驳回", "消假成功", "司管待审批","城市团队待审批"};

    public String getSupplementLeaveType() {

        // Returns the label, not the stored int, with "" for codes outside 1 to 7; code 2 reads
        // index 1.
        if(supplementLeaveType <= 0 || supplementLeaveType >= 8)
            return "";
        return leaveNames[supplementLeaveType - 1];

    }

    public String getSupplementLeaveStatus(){
        // Valid status codes are 1 to 8, and anything else gives "".
        if(supplementLeaveStatus <= 0 || supplementLeaveStatus >= 9)
            return "";
        return leaveStatusNames[supplementLeaveStatus - 1];
    }
}
