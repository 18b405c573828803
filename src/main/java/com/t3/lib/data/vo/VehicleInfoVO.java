/*
 * Holds a vehicle's live status (battery, range, position, fuel, voltage, OBD state, plate and
 * photo) and wraps it in a response object through createFrom.
 */
package com.t3.lib.data.vo;

import com.alibaba.fastjson.JSON;
import com.t3.lib.data.entity.VehicleInfoEntity;
import com.t3.lib.network.ResponseBean;

public class VehicleInfoVO {

    public String cssEvBattery;             //电池状态
    public String cssEndurance;            //续航里程
    public String latitude;                 //纬度
    public String longitude;                 //经度
    public int fuelType;                      //燃料类型
    public String oilPercentage;            //油量百分比  0-100
    public String carImage;                 //车辆照片
    public String voltage;                    //电压值
    public String carObd;                      //车辆obd状态： 0：未激活  1：已激活
    public String plateNum;                  //车牌号


    /**
     * A null response or missing data returns an empty ResponseBean. Otherwise a fastjson round
     * trip copies the entity, keeping most values as strings (fuelType is the only int), and the
     * result is placed into a ResponseBean created from the original.
     */
    public static ResponseBean<VehicleInfoVO> createFrom(ResponseBean<VehicleInfoEntity> data) {
        if (data == null) {
            return new ResponseBean<>();
        }

        VehicleInfoEntity vehicleInfoEntity = data.getData();
        if (vehicleInfoEntity == null) {
            return new ResponseBean<>();
        }

        VehicleInfoVO temp = JSON.parseObject(JSON.toJSONString(vehicleInfoEntity), VehicleInfoVO.class);
        ResponseBean<VehicleInfoVO> responseBean = ResponseBean.create(data);
        responseBean.setData(temp);
        return responseBean;
    }
}
