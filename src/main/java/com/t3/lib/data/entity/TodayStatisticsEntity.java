/*
 * Carries daily statistics and can be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed sequence, and the Parcel constructor reads them back
 * in that same sequence. CREATOR links that constructor to the framework. Boxed Double, Integer
 * and Long fields go through writeValue and readValue so that null survives the trip, while
 * primitives use typed calls. Both directions swallow any exception, so a read that fails part-way
 * leaves the remaining fields at their defaults.
 */
package com.t3.lib.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TodayStatisticsEntity implements Parcelable {

    /**
     * Declared first but parcelled second to last, so parcel order follows the write sequence
     * rather than declaration order.
     */
    public double historyDiscount;

    /**
     * Boxed, so it can be null, which is why it is parcelled with writeValue; it is the final item
     * both written and read.
     */
    public Double inServiceDurationNature;

    /**
     * 在线时长百分比
     */
    public Double onlineDuration;
    /**
     * 高峰时长百分比
     */
    public double peakDuration;

    /**
     * 高峰时长行业百分比
     */
    public double peakDurationNature;
    /**
     * 单量权益情况
     * 1为不符合，2为符合
     */
    public int singleRate;
    /**
     * 流水百分比
     */
    public double flow;
    /**
     * 订单个数
     */
    public int orderNumber;
    /**
     * 评分
     */
    public double score;
    /**
     * 今日主动联系数量
     */
    public int listenOrderNumber;
    /**
     * 现金占比
     */
    public double cashFlow;
    /**
     * 回应率
     */
    public double finishReplyRouteRate;
    /**
     * 接单率
     */
    public double receiveReplyRouteRate;

    /**
     * 预约单数
     */
    public Integer appointOrderCount;
    /**
     * 预约单出车率
     */
    public Integer appointCompletedOrderCount;

    /**
     * 当日日期
     * */
    public String statsDate;

    /**
     * 排班开始时间
     * */
    public long shiftBeginTime;

    /**
     * 排班出勤时长
     * */
    public Double shiftAttendDuration;

    /**
     * 排班已上线时长
     * */
    public Double shiftServiceDuration;

    /**
     * 排班剩余时长
     * */
    public Double chargingDuration;

    /**
     * 是否是白名单司机 1：是 0否
     * */
    public int whiteDriver;

    /**
     * 自然周保留费用标准
     * */
    public double natureWeekKeepFareStd;

    /**
     * 自然周保留费用时长
     * */
    public double natureWeekKeepFareDura;

    /**
     * Plain string parcelled with writeString and readString, which carry null as well.
     */
    public String weekKeepFareTips;

    /**
     * 是否弹出时长提示, true可弹出，false不可弹出
     */
    public boolean duraNotice = false;

    /**
     * 留存的服务时长
     */
    public long keepServDura;

    /**
     * 留存费用时长
     */
    public long keepFareDura;

    /**
     * 剩余休息时间
     */
    public Long restTime;

    /**
     * 服务时长（除去休息时长）配额
     */
    public long servOfflineQuota;

    /**
     * 留存费用时长配额
     */
    public long chargeOfflineQuota;

    /**
     * 自然周服务时长配额
     */
    public long weekOfflineQuota;

    /**
     * 重置以后剩余服务时长配额
     */
    public String servResetQuota;

    /**
     * 重置以后剩余留存费用时长配额
     */
    public String chargeResetQuota;

    /**
     * 自然周已服务时长
     */
    public String servOfflineDura;

    /**
     * 自然周留存费用时长
     */
    public String chargeOfflineDura;

    /**
     * Boxed and nullable; it is written with writeValue just before historyDiscount.
     */
    public Double dAcceptCash;

    /**
     * True only when whiteDriver equals 1; 0 or any other code gives false.
     */
    public boolean isWhiteDriver() {
        return 1 == whiteDriver;
    }

    /**
     * Declaring the Parcel constructor removes the implicit no-arg one, so without this
     * constructor no empty instance could be built.
     */
    public TodayStatisticsEntity() {
    }

    protected TodayStatisticsEntity(Parcel in) {
        // Any exception stops reading silently and leaves this field and all later ones at their
        // defaults; duraNotice, for example, stays false.
        try {
            // readValue returns either null or a Double, matching writeValue in writeToParcel.
            // Each read must line up with the write at the same position.
            onlineDuration = (Double) in.readValue(Double.class.getClassLoader());
            peakDuration = in.readDouble();
            peakDurationNature = in.readDouble();
            singleRate = in.readInt();
            flow = in.readDouble();
            orderNumber = in.readInt();
            score = in.readDouble();
            listenOrderNumber = in.readInt();
            cashFlow = in.readDouble();
            finishReplyRouteRate = in.readDouble();
            receiveReplyRouteRate = in.readDouble();
            appointOrderCount = (Integer) in.readValue(Integer.class.getClassLoader());
            appointCompletedOrderCount = (Integer) in.readValue(Integer.class.getClassLoader());
            statsDate = in.readString();
            shiftBeginTime = in.readLong();
            shiftAttendDuration = (Double) in.readValue(Double.class.getClassLoader());
            shiftServiceDuration = (Double) in.readValue(Double.class.getClassLoader());
            chargingDuration = (Double) in.readValue(Double.class.getClassLoader());
            whiteDriver = in.readInt();
            natureWeekKeepFareStd = in.readDouble();
            natureWeekKeepFareDura = in.readDouble();
            weekKeepFareTips = in.readString();
            // The boolean travels as one byte, so any nonzero byte reads as true.
            duraNotice = in.readByte() != 0;
            keepServDura = in.readLong();
            keepFareDura = in.readLong();
            // The cast is needed because readValue returns Object, and a null written here comes
            // back as null.
            restTime = (Long)in.readValue(Long.class.getClassLoader());
            servOfflineQuota = in.readLong();
            chargeOfflineQuota = in.readLong();
            weekOfflineQuota = in.readLong();
            servResetQuota = in.readString();
            chargeResetQuota = in.readString();
            servOfflineDura = in.readString();
            chargeOfflineDura = in.readString();
            dAcceptCash = (Double) in.readValue(Double.class.getClassLoader());
            historyDiscount = in.readDouble();
            inServiceDurationNature = (Double) in.readValue(Double.class.getClassLoader());
        } catch (Exception e) {    }


    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor needing special flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence must mirror the constructor's read sequence item for item, so a new
        // field has to go at the same position in both.
        try {
            dest.writeValue(onlineDuration);
            dest.writeDouble(peakDuration);
            dest.writeDouble(peakDurationNature);
            dest.writeInt(singleRate);
            dest.writeDouble(flow);
            dest.writeInt(orderNumber);
            dest.writeDouble(score);
            dest.writeInt(listenOrderNumber);
            dest.writeDouble(cashFlow);
            dest.writeDouble(finishReplyRouteRate);
            dest.writeDouble(receiveReplyRouteRate);
            dest.writeValue(appointOrderCount);
            dest.writeValue(appointCompletedOrderCount);
            dest.writeString(statsDate);
            dest.writeLong(shiftBeginTime);
            dest.writeValue(shiftAttendDuration);
            dest.writeValue(shiftServiceDuration);
            dest.writeValue(chargingDuration);
            dest.writeInt(whiteDriver);
            dest.writeDouble(natureWeekKeepFareStd);
            dest.writeDouble(natureWeekKeepFareDura);
            dest.writeString(weekKeepFareTips);
            // Encodes duraNotice as byte 1 or 0, the form the constructor decodes.
            dest.writeByte((byte) (duraNotice ? 1 : 0));
            dest.writeLong(keepServDura);
            dest.writeLong(keepFareDura);
            dest.writeValue(restTime);
            dest.writeLong(servOfflineQuota);
            dest.writeLong(chargeOfflineQuota);
            dest.writeLong(weekOfflineQuota);
            dest.writeString(servResetQuota);
            dest.writeString(chargeResetQuota);
            dest.writeString(servOfflineDura);
            dest.writeString(chargeOfflineDura);
            dest.writeValue(dAcceptCash);
            dest.writeDouble(historyDiscount);
            // This is the last item written, so a field appended after it must also be read after
            // inServiceDurationNature.
            dest.writeValue(inServiceDurationNature);
        } catch (Exception e) { }
      }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray supplies a typed array of
     * the requested size.
     */
    public static final Creator<TodayStatisticsEntity> CREATOR = new Creator<TodayStatisticsEntity>() {
        @Override
        public TodayStatisticsEntity createFromParcel(Parcel in) {
            return new TodayStatisticsEntity(in);
        }

        @Override
        public TodayStatisticsEntity[] newArray(int size) {
            // Elements start out null until filled.
            return new TodayStatisticsEntity[size];
        }
    };
}
