/*
 * Holds the detail of one leave-supplement request as public fields. Its two getters turn the
 * stored int type and status codes into display labels by looking them up in two fixed arrays.
 */
package com.t3.lib.data.entity;

import java.util.List;

public class SupplementLeaveDetailEntity {

    /**
     * uuid
     * */
    public String uuid;

    /**
     * 补休事由
     * */
    public String applyRemark;

    /**
     * 创建时间
     * */
    public long createTime;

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
     * 补休状态
     * 1-待审批
     * 2-审批通过
     * 3-审批驳回
     * 4-已撤销
     * 5-超时驳回
     * 6-销假成功
     * 7-司管待审批
     * 8-城市团队待审批
     * */
    public int supplementLeaveStatus;

    /**
     * 补休开始时间
     * */
    public String beginDateForSupplementLeave;

    /**
     * 补休结束时间
     * */
    public String endDateForSupplementLeave;

    /**
     * 申请理由
     * */
    public String excuseForSupplementLeave;

    /**
     * 补休原因图片
     * */
    public List<String> picsForSupplementLeaveUrls;

    /**
     * 补休总天数
     * */
    public String supplementLeaveTotalDays;

    /**
     * Index i holds the label for type code i+1, so these seven entries cover codes 1 to 7.
     */
    String[] leaveNames = new String[]{"事假", "病假", "婚假", "丧假", "产假","陪护假", "年休假"};
    String[] leaveStatusNames = new String[]{"待审批", "已通过", "被驳回", "已撤销", "超时驳回", "消假成功", "司管待审批","城市团队待审批"};

    public String getSupplementLeaveTypeName() {

        // Codes outside 1 to 7 return an empty string instead of indexing past the array, so 0 and
        // 8 both give "" while code 7 reads index 6.
        if(supplementLeaveType <= 0 || supplementLeaveType >= 8)
            return "";
        return leaveNames[supplementLeaveType - 1];

    }

    public String getSupplementLeaveStatusName(){

        // The status bounds 1 to 8 match the eight labels; for example, code 6 reads index 5.
        if(supplementLeaveStatus <= 0 || supplementLeaveStatus >= 9)
            return "";

        return leaveStatusNames[supplementLeaveStatus - 1];
    }

}
