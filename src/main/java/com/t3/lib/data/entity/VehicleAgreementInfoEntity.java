/*
 * Holds one vehicle agreement record as public fields. Signing type, signing status and update
 * status are kept as int codes, and the remaining details are plain strings.
 */
package com.t3.lib.data.entity;

public class VehicleAgreementInfoEntity {

    public int id;
    /**
     * 签署类型 1纸质协议，2电子协议
     */
    public int signType;

    public String cityName;

    /**
     * 对方代理商名称
     * */
    public String agentName ;

    public String idcardB;

    /**
     * 代理商到期时间
     * */
    public String endTime;

    /**
     * 签署状态 0草稿，2待签署，3签署完成
     * */
    public int status;

    /**
     * 协议预览链接
     * */
    public String url ;

    /**
     * 更新状态 0未更新，1已更新
     * */
    public int resumeStatus;

    /**
     * 人员b姓名
     * */
    public String nameB ;

    /**
     * 人员b签字时间
     * */
    public String signTimeB ;

    /**
     * 人员b手机号
     * */
    public String phoneB ;
}
