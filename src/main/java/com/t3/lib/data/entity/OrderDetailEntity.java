/*
 * Carries one order's detail as public fields and moves it two ways: across a Parcel as a
 * Parcelable, and into the app's OrderBean through toOrderBean. A Parcel stores no field names, so
 * writeToParcel and the Parcel constructor must handle every field in the same order and with the
 * same type. A mismatch shifts every later value. Unmarshalling goes through the static CREATOR,
 * which hands the Parcel to the protected constructor. toOrderBean copies most fields as they are
 * and picks one arrival time from two candidate fields.
 */
package com.t3.lib.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.t3.lib.data.vo.OrderBean;

import java.util.List;

public class OrderDetailEntity implements Parcelable {

    public String orderUuid;
    public long deparTime;
    public String originAddress;
    public double originLng;
    public double originLat;
    public String destAddress;
    public double destLng;
    public double destLat;
    public double planTripFare;
    public double totalFare;
    public double planFare;
    public String passengerUuid;
    public String mobile;
    public String actualPasMob;
    public String actualPasNam;
    public String face;
    public int mainStatus;
    public int status;
    /**
     * May be null: writeTypedList marks a null list, and createTypedArrayList reads that marker
     * back as null, so a null list survives the round trip.
     */
    public List<PassingPointsEntity> passingPoint;
    public List<CancelPassingPointEntity> cancelPassingPoint;

    public int subStatus;
    public String originPoiId;
    public String destPoiId;
    public int cancelType;
    public int typeTime;
    public int source;
    public int typeTrip;
    public int typeEnt;
    public int productLine;
    public String wrapName;
    /**
     * Written with writeSerializable and cast back on read, so AircraftBeanEntity has to stay
     * Serializable.
     */
    public AircraftBeanEntity aircraftBean;
    public int canReassign;
    public int processStatus;
    public int vehicleLevel;
    /**
     * One of two arrival-time fields. toOrderBean prefers driArrTime and falls back to this one
     * only when driArrTime is 0.
     */
    public long driverArriveTime;
    public long driArrTime;
    public int typeSelf;
    public String actualShowName;
    public String passengerShowName;
    public String actualPasFace;
    public int limitStopFlag;
    public int limitStopSecond;

    /**
     * Parcelled with writeParcelable, so PointGuideEntity has to implement Parcelable.
     */
    public PointGuideEntity pointGuideInfoResDto;
    public int imShow;
    public int thirdFrom;
    /**
     * Travels through the Parcel as a single byte, 1 for true and 0 for false.
     */
    public boolean callDriverFlag;
    public String virtualNumber;

    /**
     * Leaves every field at its Java default: null, 0 or false.
     */
    public OrderDetailEntity() {
    }

    @Override
    public String toString() {
        // Prints only the fields named here. mainStatus and every field from cancelType onward are
        // left out, so they do not show in logs.
        return "OrderDetailEntity{" +
                "orderUuid='" + orderUuid + '\'' +
                ", deparTime=" + deparTime +
                ", originAddress='" + originAddress + '\'' +
                ", originLng=" + originLng +
                ", originLat=" + originLat +
                ", destAddress='" + destAddress + '\'' +
                ", destLng=" + destLng +
                ", destLat=" + destLat +
                ", planTripFare=" + planTripFare +
                ", totalFare=" + totalFare +
                ", planFare=" + planFare +
                ", passengerUuid='" + passengerUuid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", actualPasMob='" + actualPasMob + '\'' +
                ", actualPasNam='" + actualPasNam + '\'' +
                ", face='" + face + '\'' +
                ", status=" + status +
                ", passingPoint=" + passingPoint +
                ", cancelPassingPoint=" + cancelPassingPoint +
                ", subStatus=" + subStatus +
                ", originPoiId='" + originPoiId + '\'' +
                ", destPoiId='" + destPoiId + '\'' +
                '}';
    }

    /**
     * Builds a new OrderBean on each call. Lists and nested objects such as passingPoint,
     * aircraftBean and pointGuideInfoResDto are assigned by reference, so changes made through the
     * bean show up in this entity too. mainStatus, cancelType, planTripFare, cancelPassingPoint
     * and actualPasFace are not carried over.
     */
    public OrderBean toOrderBean() {
        OrderBean entity = new OrderBean();
        entity.passingPoints = passingPoint;
        entity.orderUuid = orderUuid;
        // Several fields are renamed on the way: deparTime becomes departTime, subStatus becomes
        // orderStatus, face becomes passengerFace and mobile becomes pasMobile.
        entity.departTime = deparTime;
        entity.originLng = originLng;
        entity.originLat = originLat;
        entity.originAddress = originAddress;
        entity.passengerUuid = passengerUuid;
        entity.destLng = destLng;
        entity.destLat = destLat;
        entity.destAddress = destAddress;
        entity.orderStatus = subStatus;
        entity.passengerFace = face;
        entity.pasMobile = mobile;
        entity.actualPasMob = actualPasMob;
        entity.actualPasNam = actualPasNam;
        entity.originPoiId = originPoiId;
        entity.destPoiId = destPoiId;

        entity.source = source;
        entity.typeTime = typeTime;
        entity.typeTrip = typeTrip;
        entity.typeEnt = typeEnt;
        entity.productLine = productLine;
        entity.wrapName = wrapName;
        entity.aircraftBean = aircraftBean;
        entity.canReassign = canReassign;
        entity.processStatus = processStatus;
        entity.vehicleLevel = vehicleLevel;
        entity.typeSelf = typeSelf;
        entity.actualShowName = actualShowName;
        entity.passengerShowName = passengerShowName;
        entity.limitStopSecond = limitStopSecond;
        entity.limitStopFlag = limitStopFlag;
        entity.pointGuideInfoResDto = pointGuideInfoResDto;
        entity.thirdFrom = thirdFrom;
        entity.callDriverFlag = callDriverFlag;
        entity.virtualNumber = virtualNumber;

        entity.imShow = imShow;
        entity.status = status;
        entity.planFare = planFare;
        entity.totalFare = totalFare;
        // A zero driArrTime counts as unset, so the bean takes driverArriveTime instead. For
        // example, driArrTime 0 with driverArriveTime 120 gives 120, and driArrTime 90 gives 90
        // whatever driverArriveTime holds. If both are 0, the result is 0.
        if(driArrTime == 0){
            entity.driArrTime = driverArriveTime;
        }else{
            entity.driArrTime = driArrTime;
        }

        return entity;
    }

    /**
     * 0 means no special-contents flag, such as CONTENTS_FILE_DESCRIPTOR, is set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the wire format, and the Parcel constructor reads in exactly this
     * sequence. Any write that is added, removed or reordered needs the same change there.
     * writeString, writeTypedList, writeSerializable and writeParcelable all accept null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderUuid);
        dest.writeLong(this.deparTime);
        dest.writeString(this.originAddress);
        dest.writeDouble(this.originLng);
        dest.writeDouble(this.originLat);
        dest.writeString(this.destAddress);
        dest.writeDouble(this.destLng);
        dest.writeDouble(this.destLat);
        dest.writeDouble(this.planTripFare);
        dest.writeDouble(this.totalFare);
        dest.writeDouble(this.planFare);
        dest.writeString(this.passengerUuid);
        dest.writeString(this.mobile);
        dest.writeString(this.actualPasMob);
        dest.writeString(this.actualPasNam);
        dest.writeString(this.face);
        dest.writeInt(this.mainStatus);
        dest.writeInt(this.status);
        // writeTypedList omits each element's class name, which is why the reader has to name
        // PassingPointsEntity.CREATOR and CancelPassingPointEntity.CREATOR explicitly.
        dest.writeTypedList(this.passingPoint);
        dest.writeTypedList(this.cancelPassingPoint);
        dest.writeInt(this.subStatus);
        dest.writeString(this.originPoiId);
        dest.writeString(this.destPoiId);
        dest.writeInt(this.cancelType);
        dest.writeInt(this.typeTime);
        dest.writeInt(this.source);
        dest.writeInt(this.typeTrip);
        dest.writeInt(this.typeEnt);
        dest.writeInt(this.productLine);
        dest.writeString(this.wrapName);
        dest.writeSerializable(this.aircraftBean);
        dest.writeInt(this.canReassign);
        dest.writeInt(this.processStatus);
        dest.writeInt(this.vehicleLevel);
        dest.writeLong(this.driverArriveTime);
        dest.writeLong(this.driArrTime);
        dest.writeInt(this.typeSelf);
        dest.writeString(this.actualShowName);
        dest.writeString(this.passengerShowName);
        dest.writeString(this.actualPasFace);
        dest.writeInt(this.limitStopFlag);
        dest.writeInt(this.limitStopSecond);
        // writeParcelable writes the class name before the data, so the reader needs a class
        // loader that can find PointGuideEntity.
        dest.writeParcelable(this.pointGuideInfoResDto, flags);
        dest.writeInt(this.imShow);
        dest.writeInt(this.thirdFrom);
        dest.writeByte(this.callDriverFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.virtualNumber);
    }

    /**
     * Mirrors writeToParcel read for read. Being protected, it is reached from outside the package
     * through CREATOR, whose creator class sits in this same package.
     */
    protected OrderDetailEntity(Parcel in) {
        this.orderUuid = in.readString();
        this.deparTime = in.readLong();
        this.originAddress = in.readString();
        this.originLng = in.readDouble();
        this.originLat = in.readDouble();
        this.destAddress = in.readString();
        this.destLng = in.readDouble();
        this.destLat = in.readDouble();
        this.planTripFare = in.readDouble();
        this.totalFare = in.readDouble();
        this.planFare = in.readDouble();
        this.passengerUuid = in.readString();
        this.mobile = in.readString();
        this.actualPasMob = in.readString();
        this.actualPasNam = in.readString();
        this.face = in.readString();
        this.mainStatus = in.readInt();
        this.status = in.readInt();
        // createTypedArrayList returns null when the writer passed a null list, so passingPoint
        // can be null after unparcelling.
        this.passingPoint = in.createTypedArrayList(PassingPointsEntity.CREATOR);
        this.cancelPassingPoint = in.createTypedArrayList(CancelPassingPointEntity.CREATOR);
        this.subStatus = in.readInt();
        this.originPoiId = in.readString();
        this.destPoiId = in.readString();
        this.cancelType = in.readInt();
        this.typeTime = in.readInt();
        this.source = in.readInt();
        this.typeTrip = in.readInt();
        this.typeEnt = in.readInt();
        this.productLine = in.readInt();
        this.wrapName = in.readString();
        // readSerializable returns Object, and this cast throws ClassCastException if the stream
        // holds a different type.
        this.aircraftBean = (AircraftBeanEntity) in.readSerializable();
        this.canReassign = in.readInt();
        this.processStatus = in.readInt();
        this.vehicleLevel = in.readInt();
        this.driverArriveTime = in.readLong();
        this.driArrTime = in.readLong();
        this.typeSelf = in.readInt();
        this.actualShowName = in.readString();
        this.passengerShowName = in.readString();
        this.actualPasFace = in.readString();
        this.limitStopFlag = in.readInt();
        this.limitStopSecond = in.readInt();
        this.pointGuideInfoResDto = in.readParcelable(PointGuideEntity.class.getClassLoader());
        this.imShow = in.readInt();
        this.thirdFrom = in.readInt();
        // Any non-zero byte reads as true, which matches the 1 and 0 written above.
        this.callDriverFlag = in.readByte() != 0;
        this.virtualNumber = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances, and it delegates to
     * OrderDetailEntityCreator.
     */
    public static final Creator<OrderDetailEntity> CREATOR = new OrderDetailEntityCreator();
}
