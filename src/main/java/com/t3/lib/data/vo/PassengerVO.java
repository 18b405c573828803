/*
 * Holds a passenger's profile as one flat object. createFrom builds it from a wrapped network
 * response, and two helpers return the last four digits of the real passenger's phone number and
 * of passengerMobile.
 */
package com.t3.lib.data.vo;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.t3.lib.data.entity.WrapperPassengerEntity;
import com.t3.lib.network.ResponseBean;

import java.io.Serializable;

public class PassengerVO implements Serializable{
    public String uuid;
    public Integer sex;
    public String token;
    public Integer point;
    public Double balance;
    public Integer orderCount;
    public Integer status;
    public String abortRemark;//取消订单原因描述
    public Integer isFirst;
    public String mobile; //乘客手机号码
    public String passengerFace;
    public String passengerMobile;
    public String nickname;
    public String actualPasMob; //真正的乘客手机号码
    public String actualPasNam;
    public String actualFace;
    public String face;

    /**
     * 创建对象
     */
    public static PassengerVO createFrom(ResponseBean<WrapperPassengerEntity> data) {
        // A null response, or one without data, yields a new PassengerVO with all fields null
        // rather than null itself.
        if (data == null) {
            return new PassengerVO();
        }

        WrapperPassengerEntity wrapperLoginEntity = data.getData();
        if (wrapperLoginEntity == null) {
            return new PassengerVO();
        }

        // The nested passenger object is serialized to a JSON string with fastjson and parsed into
        // PassengerVO, so only properties whose names match fields here are carried over.
        String str = JSON.toJSONString(wrapperLoginEntity.passenger);
        return JSON.parseObject(str, PassengerVO.class);
    }

    /**
     * Returns the last four characters of actualPasMob, e.g. 12345678901 gives 8901. A value of
     * four characters or fewer comes back whole, and null becomes an empty string.
     */
    public String getActualPhoneEnd(){
        if(actualPasMob==null){
            return "";
        }
        if(actualPasMob.length()<=4){
            return actualPasMob;
        }
        return actualPasMob.substring(actualPasMob.length()-4,actualPasMob.length());
    }

    /**
     * Applies the same last-four rule to passengerMobile, leaving mobile and actualPasMob aside.
     */
    public String getPassengerPhoneEnd(){
        if(passengerMobile==null){
            return "";
        }
        if(passengerMobile.length()<=4){
            return passengerMobile;
        }
        return passengerMobile.substring(passengerMobile.length()-4,passengerMobile.length());
    }

    @NonNull
    @Override
    public String toString() {
        return "PassengerVO{" +
                "uuid='" + uuid + '\'' +
                ", sex=" + sex +
                ", token='" + token + '\'' +
                ", point=" + point +
                ", balance=" + balance +
                ", orderCount=" + orderCount +
                ", status=" + status +
                ", abortRemark='" + abortRemark + '\'' +
                ", isFirst=" + isFirst +
                ", mobile='" + mobile + '\'' +
                ", passengerFace='" + passengerFace + '\'' +
                ", passengerMobile='" + passengerMobile + '\'' +
                ", nickname='" + nickname + '\'' +
                ", actualPasMob='" + actualPasMob + '\'' +
                ", actualPasNam='" + actualPasNam + '\'' +
                ", actualFace='" + actualFace + '\'' +
                ", face='" + face + '\'' +
                '}';
    }
}
