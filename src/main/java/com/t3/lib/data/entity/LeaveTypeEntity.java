/*
 * Pairs a leave type's numeric code with its display name; both are public fields and there is no
 * logic.
 */
package com.t3.lib.data.entity;

public class LeaveTypeEntity {
    public String leaveTypeName;
    public int leaveType;
}
