/*
 * Holds one rest application row: two time strings, an int status and a uuid.
 */
package com.t3.lib.data.entity;

public class ResetApplyListEntity {

    public String createTime;//申请时间
    public String restTime;//休息时间
    public int status;//0： 审核中；1：两天自动到账，2：一直不同意；3：有责任的被取消
    public String uuid;
}
