/*
 * Holds one ride order: passenger, route, timing, fare and order-type fields. Android can pass it
 * between components because it is a Parcelable. writeToParcel writes the fields in a fixed
 * sequence, the Parcel constructor reads them back in that same sequence, and CREATOR hands the
 * constructor to the framework. toOrderDetail copies a subset of the fields into an
 * OrderDetailEntity, renaming several of them, for code that works with that entity type.
 */
package com.t3.lib.data.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.t3.lib.data.entity.AircraftBeanEntity;
import com.t3.lib.data.entity.OrderDetailEntity;
import com.t3.lib.data.entity.PassingPointsEntity;
import com.t3.lib.data.entity.PointGuideEntity;

import java.util.List;

public class OrderBean implements Parcelable {
    public int routeLength;
    public int routeTime;
    public String orderUuid;
    public int orderStatus;//1、初始化；2、接单派发；3、接单完成；4、赶赴出发地；5、已乘车；6、支付费用；7、到达目的地；8、结算；99、订单完成
    public String actualPasMob;//真正的乘客手机号
    public String actualPasNam;//真正的乘客昵称
    public String actualPasFace;//真正的乘客头像
    public String nickName;
    public String pasMobile;
    public boolean isRealName;
    public int sex;
    public String mobile;
    public long arrTimestamp;//入场时间
    public String route;
    public String originDetailAddress;
    public String originAddress;
    public double originLng;//起点经纬度
    public double originLat;
    public String destDetailAddress;//终点地址
    public String destAddress;
    public double destLng;//终点经纬度
    public double destLat;
    public String orderStatusMsg;
    public int isWork;
    public long endTimestamp;//订单完成时的timestamp
    public double orderFare;//订单费用
    public String passengerUuid;//乘客id
    public String passengerFace;//乘客头像
    public int selectRouteId;//已选择路线 默认0
    public List<PassingPointsEntity> passingPoints;//途经点
    public int orderingDevice;//0乘客App,1后台下单;2会议专用hail app
    public long driArrTime;//司机到达上车点时间
    public double totalFare;
    public String originPoiId;
    public String destPoiId;
    public long departTime;//约时间的出发时间(毫秒时间戳)
    public int source;//订单来源 0:默认，app下单 1：客服电话下单 2:企业绑定终端自己下单(用来区别是用户代下单还是用户自己下单
    public int typeTime;//0常规,1预约
    public int typeTrip;//0去程,1返程
    public int typeEnt;//0单程,1往返
    public int productLine;//0一般产品线,1行政接送商务
    public String wrapName;//包装器名称（仅限接送产品线下单时传入名称）

    public AircraftBeanEntity aircraftBean;
    public int canReassign;//是否允许重新抢单
    public int processStatus;//默认0  2 表示被邀请等待设置运价0  1 表示被拒绝0
    public int vehicleLevel;//司机车辆级别
    public int limitStopFlag;//0:无限制，1:正常停留，2：超长停留，具体本单等待费算不算，具体slackTimeInterval有设置
    public int limitStopSecond;//秒，限制停留的时间
    public PointGuideEntity pointGuideInfoResDto;//路径规划信息
    public int typeSelf;//0默认单，1自包车
    public String actualShowName;
    public String passengerShowName;
    public int imShow;//是否显示im（假如值为1，显示app侧端的对方电话和IM）
    public int thirdFrom;//订单来源
    public boolean onePriceFlag;//是否一口价
    public boolean otherFarePreset;//是否他人代付
    public boolean callDriverFlag;//是否允许拨打他人电话
    public int status;
    public double planFare;
    public String virtualNumber;//虚拟小号  空用司机本来小号

    /**
     * Leaves every field at its Java default (0, false or null) until a caller assigns it.
     */
    public OrderBean() {
    }

    /**
     * Builds a new OrderDetailEntity by plain field assignment. The list and nested objects
     * (passingPoints, aircraftBean, pointGuideInfoResDto) are shared by reference, not copied, so
     * a change made through either object is visible through the other.
     */
    public OrderDetailEntity toOrderDetail() {
        OrderDetailEntity orderDetailEntity = new OrderDetailEntity();
        // The entity names this field passingPoint, and the next few assignments rename fields
        // too, for example departTime becomes deparTime.
        orderDetailEntity.passingPoint = this.passingPoints;
        orderDetailEntity.orderUuid = this.orderUuid;
        orderDetailEntity.deparTime = this.departTime;
        orderDetailEntity.originLng = this.originLng;
        orderDetailEntity.originLat = this.originLat;
        orderDetailEntity.originAddress = this.originAddress;
        orderDetailEntity.passengerUuid = this.passengerUuid;
        orderDetailEntity.destLng = this.destLng;
        orderDetailEntity.destLat = this.destLat;
        orderDetailEntity.destAddress = this.destAddress;
        // This bean's orderStatus becomes the entity's subStatus, while the separate status field
        // is copied unchanged further down.
        orderDetailEntity.subStatus = this.orderStatus;
        // The entity's face and mobile take passengerFace and pasMobile, not actualPasFace or this
        // bean's own mobile field.
        orderDetailEntity.face = this.passengerFace;
        orderDetailEntity.mobile = this.pasMobile;
        orderDetailEntity.actualPasMob = this.actualPasMob;
        orderDetailEntity.actualPasNam = this.actualPasNam;
        orderDetailEntity.originPoiId = this.originPoiId;
        orderDetailEntity.destPoiId = this.destPoiId;
        orderDetailEntity.source = this.source;
        orderDetailEntity.typeTime = this.typeTime;
        orderDetailEntity.typeTrip = this.typeTrip;
        orderDetailEntity.typeEnt = this.typeEnt;
        orderDetailEntity.productLine = this.productLine;
        orderDetailEntity.wrapName = this.wrapName;
        orderDetailEntity.aircraftBean = this.aircraftBean;
        orderDetailEntity.canReassign = this.canReassign;
        orderDetailEntity.processStatus = this.processStatus;
        orderDetailEntity.vehicleLevel = this.vehicleLevel;
        orderDetailEntity.typeSelf = this.typeSelf;
        orderDetailEntity.actualShowName = this.actualShowName;
        orderDetailEntity.passengerShowName = this.passengerShowName;
        orderDetailEntity.limitStopSecond = this.limitStopSecond;
        orderDetailEntity.limitStopFlag = this.limitStopFlag;
        orderDetailEntity.pointGuideInfoResDto = this.pointGuideInfoResDto;
        orderDetailEntity.thirdFrom = this.thirdFrom;
        orderDetailEntity.imShow = this.imShow;
        orderDetailEntity.status = this.status;
        orderDetailEntity.planFare = this.planFare;
        orderDetailEntity.totalFare = this.totalFare;

        // A nonzero driArrTime goes into the entity's driverArriveTime. When it is 0, the else
        // branch writes that 0 into the entity's driArrTime, and driverArriveTime keeps whatever
        // default the entity gives it.
        if (this.driArrTime != 0) {
            orderDetailEntity.driverArriveTime = this.driArrTime;
        } else {
            orderDetailEntity.driArrTime = this.driArrTime;
        }
        return orderDetailEntity;
    }

    /**
     * Returns 0 because the written contents include no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The constructor reads values back strictly in this order. Adding, removing or moving a write
     * here without the matching read there shifts every later value and corrupts the restored
     * object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderUuid);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.actualPasMob);
        dest.writeString(this.actualPasNam);
        dest.writeString(this.actualPasFace);
        dest.writeString(this.nickName);
        dest.writeString(this.pasMobile);
        // Booleans take one byte, 1 for true and 0 for false; the constructor treats any nonzero
        // byte as true.
        dest.writeByte(this.isRealName ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sex);
        dest.writeString(this.mobile);
        dest.writeLong(this.arrTimestamp);
        dest.writeString(this.route);
        dest.writeString(this.originDetailAddress);
        dest.writeString(this.originAddress);
        dest.writeDouble(this.originLng);
        dest.writeDouble(this.originLat);
        dest.writeString(this.destDetailAddress);
        dest.writeString(this.destAddress);
        dest.writeDouble(this.destLng);
        dest.writeDouble(this.destLat);
        dest.writeString(this.orderStatusMsg);
        dest.writeInt(this.isWork);
        dest.writeLong(this.endTimestamp);
        dest.writeDouble(this.orderFare);
        dest.writeString(this.passengerUuid);
        dest.writeString(this.passengerFace);
        dest.writeInt(this.selectRouteId);
        // writeTypedList records the list size and then each element through PassingPointsEntity's
        // own parcelling; a null list is recorded as null and createTypedArrayList returns null
        // for it.
        dest.writeTypedList(this.passingPoints);
        dest.writeInt(this.orderingDevice);
        dest.writeLong(this.driArrTime);
        dest.writeString(this.originPoiId);
        dest.writeString(this.destPoiId);
        dest.writeLong(this.departTime);
        dest.writeInt(this.source);
        dest.writeInt(this.typeTime);
        dest.writeInt(this.typeTrip);
        dest.writeInt(this.typeEnt);
        dest.writeInt(this.productLine);
        dest.writeString(this.wrapName);
        // aircraftBean goes through Java serialization rather than Parcelable, so
        // AircraftBeanEntity has to be Serializable, and the read side casts the result back.
        dest.writeSerializable(this.aircraftBean);
        dest.writeInt(this.canReassign);
        dest.writeInt(this.processStatus);
        dest.writeInt(this.vehicleLevel);
        dest.writeInt(this.limitStopFlag);
        dest.writeInt(this.limitStopSecond);
        // writeParcelable stores the class name ahead of the data, which is why the read side
        // passes PointGuideEntity's class loader to resolve it.
        dest.writeParcelable(this.pointGuideInfoResDto, flags);
        dest.writeInt(this.typeSelf);
        dest.writeString(this.actualShowName);
        dest.writeString(this.passengerShowName);
        dest.writeInt(this.imShow);
        dest.writeInt(this.thirdFrom);
        dest.writeByte(this.onePriceFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.otherFarePreset ? (byte) 1 : (byte) 0);
        dest.writeByte(this.callDriverFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        // totalFare and planFare are written last, after status, rather than where totalFare is
        // declared; the read side follows this write order.
        dest.writeDouble(this.totalFare);
        dest.writeDouble(this.planFare);
        dest.writeString(this.virtualNumber);
    }

    /**
     * Restores an instance by mirroring writeToParcel value for value. It is protected, so
     * creation from a parcel normally goes through CREATOR.
     */
    protected OrderBean(Parcel in) {
        this.orderUuid = in.readString();
        this.orderStatus = in.readInt();
        this.actualPasMob = in.readString();
        this.actualPasNam = in.readString();
        this.actualPasFace = in.readString();
        this.nickName = in.readString();
        this.pasMobile = in.readString();
        this.isRealName = in.readByte() != 0;
        this.sex = in.readInt();
        this.mobile = in.readString();
        this.arrTimestamp = in.readLong();
        this.route = in.readString();
        this.originDetailAddress = in.readString();
        this.originAddress = in.readString();
        this.originLng = in.readDouble();
        this.originLat = in.readDouble();
        this.destDetailAddress = in.readString();
        this.destAddress = in.readString();
        this.destLng = in.readDouble();
        this.destLat = in.readDouble();
        this.orderStatusMsg = in.readString();
        this.isWork = in.readInt();
        this.endTimestamp = in.readLong();
        this.orderFare = in.readDouble();
        this.passengerUuid = in.readString();
        this.passengerFace = in.readString();
        this.selectRouteId = in.readInt();
        // Rebuilds each passing point with PassingPointsEntity.CREATOR, reading the size and
        // elements in the same shape writeTypedList produced.
        this.passingPoints = in.createTypedArrayList(PassingPointsEntity.CREATOR);
        this.orderingDevice = in.readInt();
        this.driArrTime = in.readLong();
        this.originPoiId = in.readString();
        this.destPoiId = in.readString();
        this.departTime = in.readLong();
        this.source = in.readInt();
        this.typeTime = in.readInt();
        this.typeTrip = in.readInt();
        this.typeEnt = in.readInt();
        this.productLine = in.readInt();
        this.wrapName = in.readString();
        // The cast is needed because readSerializable returns a plain Serializable.
        this.aircraftBean = (AircraftBeanEntity) in.readSerializable();
        this.canReassign = in.readInt();
        this.processStatus = in.readInt();
        this.vehicleLevel = in.readInt();
        this.limitStopFlag = in.readInt();
        this.limitStopSecond = in.readInt();
        this.pointGuideInfoResDto = in.readParcelable(PointGuideEntity.class.getClassLoader());
        this.typeSelf = in.readInt();
        this.actualShowName = in.readString();
        this.passengerShowName = in.readString();
        this.imShow = in.readInt();
        this.thirdFrom = in.readInt();
        this.onePriceFlag = in.readByte() != 0;
        this.otherFarePreset = in.readByte() != 0;
        this.callDriverFlag = in.readByte() != 0;
        this.status = in.readInt();
        this.totalFare = in.readDouble();
        this.planFare = in.readDouble();
        this.virtualNumber = in.readString();
    }

    /**
     * Required on every Parcelable. createFromParcel delegates to the Parcel constructor, and
     * newArray allocates an array of null slots that the framework fills when unparcelling arrays.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
}
