/*
 * Parcelable carrier for a cancelled-passing-point update: a version, the passenger's origin
 * point, a destination point, the order uuid and the list of PassingPointsEntity items.
 * writeToParcel and the Parcel constructor handle the fields in the same fixed order, and each
 * nested point bean does the same with its own fields. Android rebuilds instances through the
 * CREATOR fields. The outer class keeps private fields behind getters and setters, while both
 * nested beans expose public fields.
 */
package com.t3.lib.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CancelPassingPointEntity implements Parcelable {

    private int version;
    private PassengerOriginPointBean passengerOriginPoint;
    private PassagerCancelDestPointBean passagerCancelDestPoint;
    private String orderUuid;
    private List<PassingPointsEntity> cancelPassingPoint;

    /**
     * Leaves version at 0 and every reference field null until the setters are called.
     */
    public CancelPassingPointEntity() {
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public PassengerOriginPointBean getPassengerOriginPoint() {
        return passengerOriginPoint;
    }

    public void setPassengerOriginPoint(PassengerOriginPointBean passengerOriginPoint) {
        this.passengerOriginPoint = passengerOriginPoint;
    }

    public PassagerCancelDestPointBean getPassagerCancelDestPoint() {
        return passagerCancelDestPoint;
    }

    public void setPassagerCancelDestPoint(PassagerCancelDestPointBean passagerCancelDestPoint) {
        this.passagerCancelDestPoint = passagerCancelDestPoint;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public List<PassingPointsEntity> getCancelPassingPoint() {
        return cancelPassingPoint;
    }

    public void setCancelPassingPoint(List<PassingPointsEntity> cancelPassingPoint) {
        this.cancelPassingPoint = cancelPassingPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry no field names, so this write order must match the reads in the Parcel
        // constructor exactly; moving one field shifts every later read.
        dest.writeInt(this.version);
        // writeParcelable accepts a null point and readParcelable then returns null, so either
        // point may be absent.
        dest.writeParcelable(this.passengerOriginPoint, flags);
        dest.writeParcelable(this.passagerCancelDestPoint, flags);
        dest.writeString(this.orderUuid);
        // A null list is written as a marker that createTypedArrayList reads back as null; each
        // item goes through PassingPointsEntity's own writeToParcel.
        dest.writeTypedList(this.cancelPassingPoint);
    }

    protected CancelPassingPointEntity(Parcel in) {
        this.version = in.readInt();
        // The nested class's loader is passed so that readParcelable can find that class's
        // CREATOR.
        this.passengerOriginPoint = in.readParcelable(PassengerOriginPointBean.class.getClassLoader());
        this.passagerCancelDestPoint = in.readParcelable(PassagerCancelDestPointBean.class.getClassLoader());
        this.orderUuid = in.readString();
        // Needs PassingPointsEntity.CREATOR to rebuild each list item.
        this.cancelPassingPoint = in.createTypedArrayList(PassingPointsEntity.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild the object; newArray only allocates an
     * empty array of the given size.
     */
    public static final Creator<CancelPassingPointEntity> CREATOR = new Creator<CancelPassingPointEntity>() {
        @Override
        public CancelPassingPointEntity createFromParcel(Parcel source) {
            return new CancelPassingPointEntity(source);
        }

        @Override
        public CancelPassingPointEntity[] newArray(int size) {
            return new CancelPassingPointEntity[size];
        }
    };

    /**
     * Origin point with id, version, status, coordinates, address and POI id; lon is written
     * before lat, and the constructor must read them in that order.
     */
    public static class PassengerOriginPointBean implements Parcelable {

        public String id;
        public int version;
        public int status;
        public double lon;
        public double lat;
        public String address;
        public String originPoiId;

        public PassengerOriginPointBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeInt(this.version);
            dest.writeInt(this.status);
            dest.writeDouble(this.lon);
            dest.writeDouble(this.lat);
            dest.writeString(this.address);
            dest.writeString(this.originPoiId);
        }

        /**
         * Reads the seven fields in the same order that writeToParcel wrote them.
         */
        protected PassengerOriginPointBean(Parcel in) {
            this.id = in.readString();
            this.version = in.readInt();
            this.status = in.readInt();
            this.lon = in.readDouble();
            this.lat = in.readDouble();
            this.address = in.readString();
            this.originPoiId = in.readString();
        }

        public static final Creator<PassengerOriginPointBean> CREATOR = new Creator<PassengerOriginPointBean>() {
            @Override
            public PassengerOriginPointBean createFromParcel(Parcel source) {
                return new PassengerOriginPointBean(source);
            }

            @Override
            public PassengerOriginPointBean[] newArray(int size) {
                return new PassengerOriginPointBean[size];
            }
        };
    }

    /**
     * Destination point, shaped like the origin bean but with an extra addressDetail string and a
     * destPoiId in place of originPoiId; its eight fields keep the same write and read order.
     */
    public static class PassagerCancelDestPointBean  implements Parcelable {

        public String id;
        public int version;
        public int status;
        public double lon;
        public double lat;
        public String address;
        public String addressDetail;
        public String destPoiId;


        public PassagerCancelDestPointBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeInt(this.version);
            dest.writeInt(this.status);
            dest.writeDouble(this.lon);
            dest.writeDouble(this.lat);
            dest.writeString(this.address);
            dest.writeString(this.addressDetail);
            dest.writeString(this.destPoiId);
        }

        protected PassagerCancelDestPointBean(Parcel in) {
            this.id = in.readString();
            this.version = in.readInt();
            this.status = in.readInt();
            this.lon = in.readDouble();
            this.lat = in.readDouble();
            this.address = in.readString();
            this.addressDetail = in.readString();
            this.destPoiId = in.readString();
        }

        public static final Creator<PassagerCancelDestPointBean> CREATOR = new Creator<PassagerCancelDestPointBean>() {
            @Override
            public PassagerCancelDestPointBean createFromParcel(Parcel source) {
                return new PassagerCancelDestPointBean(source);
            }

            @Override
            public PassagerCancelDestPointBean[] newArray(int size) {
                return new PassagerCancelDestPointBean[size];
            }
        };
    }



}
