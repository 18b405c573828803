/*
 * Holds one entry of a driver's leave history (leave type, approval status, period, approver and
 * failure reason) and converts lists of TakeLeaveHistoryEntity into lists of this type.
 */
package com.t3.lib.data.vo;

import com.alibaba.fastjson.JSON;
import com.t3.lib.data.entity.TakeLeaveHistoryEntity;
import com.t3.lib.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class TakeLeaveHistoryVO {

    public String uuid;
    public String driverUuid;
    public String reason;
    public int type;//请假类型：0、事假；1、病假；2、婚假；3、产假；4、陪产假；5、恤假；6、其他
    public int status;//审批状态：0、未审批；1、审批通过；2、审批失败
    public long startTime;
    public long endTime;
    public String approver;//审批人
    public String approvalTime;//审批时间
    public String failReason;//失败原因
    public int days;//请假天数
    public String createTime;
    public String updater;
    public String updateTime;

    public TakeLeaveHistoryVO() {
    }


    /**
     * Input that EmptyUtil.isCollectionEmpty reports as empty gives a new empty list, so the
     * result is never null. Otherwise each entity is copied through a fastjson round trip, giving
     * one VO per entity in input order.
     */
    public static List<TakeLeaveHistoryVO> createFrom(List<TakeLeaveHistoryEntity> entitys) {
        if (EmptyUtil.isCollectionEmpty(entitys)) {
            return new ArrayList<>();
        }
        List<TakeLeaveHistoryVO> leaveHistoryVOList = new ArrayList<>();
        for (TakeLeaveHistoryEntity entity : entitys) {
            TakeLeaveHistoryVO temp = JSON.parseObject(JSON.toJSONString(entity), TakeLeaveHistoryVO.class);
            leaveHistoryVOList.add(temp);
        }
        return leaveHistoryVOList;
    }
}
