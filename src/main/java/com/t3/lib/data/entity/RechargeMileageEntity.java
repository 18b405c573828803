package com.t3.lib.data.entity;

/**
 * 用车 充电续航实体
 */
public class RechargeMileageEntity {

    /**
     * status : 0
     * soc : 14
     * vin : 222222222
     * lowSocThreshold : 12
     * lowSocStatus : 1
     * tips : 该电量超过15分钟耗尽，请尽快刷新
     * operateText : 刷新电量
     */

    public int status;
    public int soc;
    public String vin;
    public int lowSocThreshold;
    public int lowSocStatus;
    public String tips;
    public String operateText;

}
