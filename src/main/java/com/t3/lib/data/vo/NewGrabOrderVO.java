/*
 * Carries an order's pickup, timing and passenger details between Android components as a
 * Parcelable. createFrom converts a response wrapping a NewGrabOrderEntity into a response
 * wrapping this type, copying the data by a fastjson round trip so fields are matched by name.
 * Parcel writing and reading follow one fixed field order, with passenger sent as a Serializable
 * object.
 */
package com.t3.lib.data.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.t3.lib.data.entity.NewGrabOrderEntity;
import com.t3.lib.network.ResponseBean;

public class NewGrabOrderVO implements Parcelable {
    public String uuid;
    /** 订单编号 */
    public String orderNo;
    /** 出发地详细地址 */
    public String originDetailAddress;
    /** 出发地 */
    public String originAddress;
    /** 联系方式 */
    public String mobile;
    /** 出发地坐标经度 */
    public double originLng;
    /** 出发地坐标纬度 */
    public double originLat;
    /** 城市名字 */
    public String originCity;
    public String originCityUuid;
    public int typeTime;
    public int typeTrip;
    /** 出行时间 */
    public long deparTime;
    /** 乘车人姓名 */
    public String actualPasNam;
    /** 乘车人电话 */
    public String actualPasMob;
    /**
     * Parcelled with writeSerializable and cast back on read, so PassengerVO must implement
     * Serializable.
     */
    public PassengerVO passenger;

    @NonNull
    @Override
    public String toString() {
        return "NewGrabOrderVO{" +
                "uuid='" + uuid + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", originDetailAddress='" + originDetailAddress + '\'' +
                ", originAddress='" + originAddress + '\'' +
                ", originLng=" + originLng +
                ", originLat=" + originLat +
                ", originCity='" + originCity + '\'' +
                ", originCityUuid='" + originCityUuid + '\'' +
                ", typeTime=" + typeTime +
                ", typeTrip=" + typeTrip +
                ", deparTime=" + deparTime +
                ", actualPasNam='" + actualPasNam + '\'' +
                ", actualPasMob='" + actualPasMob + '\'' +
                ", passenger=" + passenger +
                '}';
    }

    /**
     * The write order here must match the read order in the Parcel constructor field for field,
     * including mobile, which toString leaves out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(orderNo);
        dest.writeString(originDetailAddress);
        dest.writeString(originAddress);
        dest.writeString(mobile);
        dest.writeDouble(originLng);
        dest.writeDouble(originLat);
        dest.writeString(originCity);
        dest.writeString(originCityUuid);
        dest.writeInt(typeTime);
        dest.writeInt(typeTrip);
        dest.writeLong(deparTime);
        dest.writeString(actualPasNam);
        dest.writeString(actualPasMob);
        // Java serialization sends the whole PassengerVO as one object; a null passenger is
        // written as null and read back as null.
        dest.writeSerializable(passenger);
    }

    public NewGrabOrderVO() {
    }

    protected NewGrabOrderVO(Parcel in) {
        uuid = in.readString();
        orderNo = in.readString();
        originDetailAddress = in.readString();
        originAddress = in.readString();
        mobile = in.readString();
        originLng = in.readDouble();
        originLat = in.readDouble();
        originCity = in.readString();
        originCityUuid = in.readString();
        typeTime = in.readInt();
        typeTrip = in.readInt();
        deparTime = in.readLong();
        actualPasNam = in.readString();
        actualPasMob = in.readString();
        passenger = (PassengerVO) in.readSerializable();
    }

    public static final Creator<NewGrabOrderVO> CREATOR = new Creator<NewGrabOrderVO>() {
        @Override
        public NewGrabOrderVO createFromParcel(Parcel in) {
            return new NewGrabOrderVO(in);
        }

        @Override
        public NewGrabOrderVO[] newArray(int size) {
            return new NewGrabOrderVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both the null response and the null data cases return a fresh ResponseBean rather than one
     * built from response, so nothing from the original response is carried over.
     */
    public static ResponseBean<NewGrabOrderVO> createFrom(ResponseBean<NewGrabOrderEntity> response) {
        if (response == null) {
            return new ResponseBean<>();
        }
        NewGrabOrderEntity entity = response.getData();
        if (entity == null) {
            return new ResponseBean<>();
        }
        // The bean built from the original response gets its data replaced with a NewGrabOrderVO
        // copied field by field through JSON.
        ResponseBean vo = ResponseBean.create(response);
        vo.setData(JSON.parseObject(JSON.toJSONString(entity), NewGrabOrderVO.class));
        return vo;
    }
}
