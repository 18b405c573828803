/*
 * Summary record of one leave request with public fields. It turns its two status codes into
 * display labels through fixed eight-entry tables, treating the codes as 1-based.
 */
package com.t3.lib.data.entity;

public class LeaveEntity {
    public String uuid;
    public String leaveTotalDays;
    public String leaveTypeName;
    public int leaveType;
    public int leaveStatus;
    public String supplementLeaveStatus;
    public long createTime;
    public int offsetLeaveStatus;
    String[] leaveStatusNames = new String[]{"待审批","已通过","被驳回","已撤销","超时驳回","消假成功","司管待审批","城市团队待审批"};
    String[] offsetLeaveStatusNames = new String[]{"消假中","消假成功","消假驳回","已撤销","超时驳回","已消假","司管待审批","城市团队待审批"};
    /**
     * Codes 1 to 8 return leaveStatusNames at code minus one; any other code, including the
     * default 0, returns an empty string.
     */
    public String getLeaveStatusName(){
        if(leaveStatus > 0 && leaveStatus < 9)
            return leaveStatusNames[leaveStatus - 1];
        else return "";
    }

    /**
     * Despite its name, this returns the label text, not the code, using the same 1-to-8 rule and
     * the offset status table.
     */
    public String getOffsetLeaveStatus(){
        if(offsetLeaveStatus > 0 && offsetLeaveStatus < 9)
            return offsetLeaveStatusNames[offsetLeaveStatus - 1];
        else return "";
    }
}
