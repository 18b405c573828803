package com.t3.lib.data.entity;

import java.util.List;

/**
 * 上 / 下班拍照时的参数
 * 0:不拍照
 * 1:只拍照
 * 2:接单拍照
 * 3:自选
 * 4:OCR 识别拍照
 * 5:人脸识别+OCR
 * 6:收单&接单
 * 7:支持收单&接单&见面核1 次核验商家&司机&车辆
 * 8:支持收单&接单&见面核2 次核验商家&司机&车辆
 * 9:支持司机&车辆&商家,且需要在接单前核验两次;
 * 10:接单需人脸识别和车辆识别,商家为选填;
 */
public class IsTakePictureEntity {
    /**
     * 对应面君互拍 1：互拍 0：无、2：只拍商家
     */
    public int result;

    //业务 0：所有三方 1：飞驴 2：T3
    public int businessType;
    //1.下班拍照 0 非下班拍照
    public int isWork;
    //下单设备 0:全部 1:PC 2:APP
    public int orderingDevice;
    //轮询秒数 0:不用轮询 其他取本参数值作为轮询秒数定时器的定时时间
    public int pollTime;

    // 约驾是否下班拍照 0: 否 1: 是
    public int appointHomeOn;

    /**
     * Both stay null if absent. A null grabLoopConfig carries none of the 1 and 15 initial values
     * a new GrabLoopConfigEntity has.
     */
    public List<CancelOrderFlagEntity> cancelOrderFlag;

    public GrabLoopConfigEntity grabLoopConfig;
}
