/*
 * Holds a driver's settings as returned by the server: city, work status, current address and
 * several int on/off switches that use the OPEN and CLOSE values. It extends LitePal's DataSupport
 * so instances can be stored through that library. createFrom turns a wrapped SettingInfoEntity
 * into a response wrapper carrying this type.
 */
package com.t3.lib.data.vo;

import com.alibaba.fastjson.JSON;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.data.entity.SettingInfoEntity;
import com.t3.lib.network.ResponseBean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class SettingInfoVO extends DataSupport implements Serializable {

    //打开
    public static final int OPEN = 1;
    //关闭
    public static final int CLOSE = 0;

    public String cityID;            //城市编码
    public String cityName;            //城市名称
    public int status;                //司机工作状态
    public AddressEntity driverAddress;       //司机当前地址
    public String canNotSetMsg;
    public boolean canSetBackHome;//能否设置回家
    public int appointOn;//约单是否打开,0关闭,1打开
    public int appointServiceOn;//约单服务费是否打开,0关闭1打开
    public int appointHomeOn;
    public int relayOn;
    public int facePhoneOn;//面对面电话

    public SettingInfoVO() {

    }

    /**
     * A null response or missing data returns a bare new ResponseBean with no VO set. Otherwise
     * the entity is copied through a fastjson serialize-and-parse round trip and placed into a
     * ResponseBean created from the original response.
     */
    public static ResponseBean<SettingInfoVO> createFrom(ResponseBean<SettingInfoEntity> data) {
        if (data == null) {
            return new ResponseBean<>();
        }

        SettingInfoEntity settingInfoEntity = data.getData();
        if (settingInfoEntity == null) {
            return new ResponseBean<>();
        }

        SettingInfoVO temp = JSON.parseObject(JSON.toJSONString(settingInfoEntity), SettingInfoVO.class);
        ResponseBean<SettingInfoVO> responseBean = ResponseBean.create(data);
        responseBean.setData(temp);
        return responseBean;
    }
}
