/*
 * Holds one traffic violation record for a driver and car: fine, penalty points, place, city,
 * reason and handling status. It converts lists of ViolationEntity into lists of this type.
 */
package com.t3.lib.data.vo;

import com.alibaba.fastjson.JSON;
import com.t3.lib.data.entity.ViolationEntity;
import com.t3.lib.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class ViolationVO {

    public String uuid;
    public String carNumber;      //车牌号
    public String driverUuid;      //司机uuid
    public String time;  //处罚时间
    public String mobile;  //手机号
    public String driverName; //司机名称
    public String location;       //处罚地址
    public int fines;            //罚款金额

    public String result; //处罚描述
    public int penaltyPoint;      //罚分
    public long createTime;    //创建时间
    public int locationId;        //城市id
    public String locationName;      //城市名称
    public String reason;        //处罚原因

    public String remark;
    public long updateTime;
    public String operator;  //操作类型
    public long changeTime;        //逻辑修改时间
    public String carUuid;        //车辆uuid
    public String violationNo;
    public int status;             //0:未处理,1：已处理


    /**
     * Input that EmptyUtil reports as empty gives a new empty list rather than null. Otherwise
     * each entity becomes one ViolationVO, in order, through a fastjson round trip, so a property
     * reaches the VO only if its name matches a field here.
     */
    public static List<ViolationVO> createFrom(List<ViolationEntity> entitys) {
        if (EmptyUtil.isCollectionEmpty(entitys)) {
            return new ArrayList<>();
        }
        List<ViolationVO> violationVOList = new ArrayList<>();
        for (ViolationEntity entity : entitys) {
            ViolationVO temp = JSON.parseObject(JSON.toJSONString(entity), ViolationVO.class);
            violationVOList.add(temp);
        }
        return violationVOList;
    }
}
