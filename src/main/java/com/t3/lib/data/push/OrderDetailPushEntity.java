/*
 * Carries one pushed order's details between Android components as a Parcelable and copies part of
 * them onto an OrderBean. writeToParcel and the Parcel constructor handle the same fields in the
 * same order, and CREATOR builds instances through that constructor, so the two lists must change
 * together. toOrderBean fills a bean the caller supplies rather than building a new one. Some
 * public fields are set and read directly and never enter the parcel.
 */
package com.t3.lib.data.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.t3.lib.data.entity.AircraftSocketEntity;
import com.t3.lib.data.entity.PassingPointsEntity;
import com.t3.lib.data.vo.OrderBean;

import java.util.List;

/**
 * @className: com.t3.lib.data.push.OrderDetailPushEntity
 * @description：多订单消息推送
 */
public class OrderDetailPushEntity implements Parcelable {
    /**
     * isAssign and originDetailAddress are neither written to nor read from the parcel, so an
     * instance rebuilt through CREATOR has them as false and null.
     */
    public boolean isAssign;
    public String originDetailAddress;
    public int onePriceFlag = 0; //0不是一口价，1是一口价
    public String onePriceFare; //一口价金额：单位元
    public int imShow;//1:IM展示；2-不展示
    public int thirdFrom;//1---金服 2---嘀嘀 3---T3
    public int typeTimeNew; // 出发时间类型 1:即使单,2:预约单
    public int isAppointRelay;// 是否为虚拟预约单：1-是，2-非
    public int isReturnHomeOrder;// 是否是回家顺路行程单 1-是
    public long departTime;//毫秒值 1507615608000
    public double originLat;
    public double originLng;
    public double destLng;
    public double destLat;
    public String originAddress;
    public String destAddress;
    public String destCity;
    public String destCityUuid;
    public String destDetailAddress;
    public int mainStatus;//父状态 15:待接单，35：已带走，后面待完善
    public int subStatus;//子状态 15：待接单,35：派发前 ，40：派单列队 ，50：您到达了，55：节点 ，65：预上车点
    public double planFare;
    public int planDuration;
    public String orderUuid;
    public String passengerMobile;
    public List<PassingPointsEntity> passingPoints;
    public String originPoiId;
    public String destPoiId;
    public int typeTrip;
    public String packageName;
    public int productLine;
    //飞机订单实体
    public AircraftSocketEntity aircraftBean;
    public int vehicleLevel;
    public int canReassign;//是否支持重新指派
    public int typeEnt;
    public String distance;//归航人距离乘客的距离--小于1公里--大于0---单位 米

    //存储当前单的备注信息
    public String otherFareTip;
    public boolean otherFarePreset;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so one value out of place shifts every later read and yields wrong values or a failed
     * cast.
     */
    protected OrderDetailPushEntity(Parcel in) {
        typeTimeNew = in.readInt();
        isAppointRelay = in.readInt();
        isReturnHomeOrder = in.readInt();
        departTime = in.readLong();
        originLat = in.readDouble();
        originLng = in.readDouble();
        destLng = in.readDouble();
        destLat = in.readDouble();
        originAddress = in.readString();
        destAddress = in.readString();
        destCity = in.readString();
        destCityUuid = in.readString();
        destDetailAddress = in.readString();
        mainStatus = in.readInt();
        subStatus = in.readInt();
        planFare = in.readDouble();
        planDuration = in.readInt();
        orderUuid = in.readString();
        passengerMobile = in.readString();
        // Pairs with writeTypedList; each element is rebuilt through PassingPointsEntity.CREATOR.
        passingPoints = in.createTypedArrayList(PassingPointsEntity.CREATOR);
        originPoiId = in.readString();
        destPoiId = in.readString();
        typeTrip = in.readInt();
        packageName = in.readString();
        productLine = in.readInt();
        // The cast relies on writeToParcel storing an AircraftSocketEntity at this position.
        aircraftBean = (AircraftSocketEntity) in.readSerializable();
        vehicleLevel = in.readInt();
        canReassign = in.readInt();
        typeEnt = in.readInt();
        distance = in.readString();
        onePriceFlag = in.readInt();
        onePriceFare = in.readString();
        imShow = in.readInt();
        thirdFrom = in.readInt();
    }

    /**
     * Leaves every field at its default so callers can fill the public fields directly.
     */
    public OrderDetailPushEntity() {
    }

    /**
     * Writes a subset of this push's fields onto the given bean and returns that same instance, so
     * the caller's object is changed, and a null argument throws NullPointerException. subStatus
     * becomes orderStatus and packageName becomes wrapName, while fields such as mainStatus,
     * departTime and planFare are not copied and keep whatever the bean already held.
     */
    public OrderBean toOrderBean(OrderBean orderBean) {
        orderBean.passingPoints = this.passingPoints;
        orderBean.orderUuid = this.orderUuid;
        orderBean.originLng = this.originLng;
        orderBean.originLat = this.originLat;
        orderBean.originAddress = this.originAddress;
        orderBean.destLng = this.destLng;
        orderBean.destLat = this.destLat;
        orderBean.destAddress = this.destAddress;
        orderBean.orderStatus = this.subStatus;
        orderBean.originPoiId = this.originPoiId;
        orderBean.destPoiId = this.destPoiId;
        orderBean.typeTrip = this.typeTrip;
        orderBean.wrapName = this.packageName;
        orderBean.productLine = this.productLine;
        orderBean.vehicleLevel = this.vehicleLevel;
        orderBean.canReassign = this.canReassign;
        orderBean.typeEnt = this.typeEnt;
        orderBean.imShow = this.imShow;
        orderBean.thirdFrom = this.thirdFrom;
        return orderBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeTimeNew);
        dest.writeInt(isAppointRelay);
        dest.writeInt(isReturnHomeOrder);
        dest.writeLong(departTime);
        dest.writeDouble(originLat);
        dest.writeDouble(originLng);
        dest.writeDouble(destLng);
        dest.writeDouble(destLat);
        dest.writeString(originAddress);
        dest.writeString(destAddress);
        dest.writeString(destCity);
        dest.writeString(destCityUuid);
        dest.writeString(destDetailAddress);
        dest.writeInt(mainStatus);
        dest.writeInt(subStatus);
        dest.writeDouble(planFare);
        dest.writeInt(planDuration);
        dest.writeString(orderUuid);
        dest.writeString(passengerMobile);
        dest.writeTypedList(passingPoints);
        dest.writeString(originPoiId);
        dest.writeString(destPoiId);
        dest.writeInt(typeTrip);
        dest.writeString(packageName);
        dest.writeInt(productLine);
        // Uses Java serialization rather than Parcelable, matching readSerializable in the
        // constructor.
        dest.writeSerializable(aircraftBean);
        dest.writeInt(vehicleLevel);
        dest.writeInt(canReassign);
        dest.writeInt(typeEnt);
        dest.writeString(distance);
        dest.writeInt(onePriceFlag);
        dest.writeString(onePriceFare);
        dest.writeInt(imShow);
        dest.writeInt(thirdFrom);
    }

    /**
     * Lets Parcel readers recreate instances; newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<OrderDetailPushEntity> CREATOR = new Creator<OrderDetailPushEntity>() {
        @Override
        public OrderDetailPushEntity createFromParcel(Parcel in) {
            return new OrderDetailPushEntity(in);
        }

        @Override
        public OrderDetailPushEntity[] newArray(int size) {
            return new OrderDetailPushEntity[size];
        }
    };
}
