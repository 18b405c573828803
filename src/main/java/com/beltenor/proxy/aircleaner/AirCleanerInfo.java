/*
 * Holds one snapshot of air-cleaner and air-quality state as fourteen int fields and carries it
 * between processes as a Parcelable. writeToParcel and readFromParcel move the fields as plain
 * ints in one fixed order, and CREATOR rebuilds an instance by calling readFromParcel on a fresh
 * object, so both sides depend on that order. Most getters return the raw int, while three turn a
 * code into a boolean by comparing it against a single value. Setters store any int without
 * checks.
 */
package com.beltenor.proxy.aircleaner;

import android.os.Parcel;
import android.os.Parcelable;

public class AirCleanerInfo implements Parcelable {
    /**
     * The Binder stub uses this to rebuild incoming objects, and the Parcelable framework looks up
     * a static field with exactly this name.
     */
    public static final Parcelable.Creator<AirCleanerInfo> CREATOR = new AirCleanerInfoCreator();
    // 空调开关
    private int ACOnOff;
    //ACFanValue 空调风量档位
    private int ACFanValue;
    // 内外循环模式
    private int RecycleType;
    // 等离子开/关  1 on
    private int PlasmaSt;
    // 车内空气质量提醒
    private int AirQualityInCarRemind;
    //自动净化状态已激活 1
    private int AirCleanStsRemind;
    //车内空气质量
    private int AirQualityInCarLevel;
    //车外空气质量
    private int AirQualityOutCarLevel;
    //车外PM2.5
    private int PM25OutCar;
    // 车内PM2.5的值
    private int PM25InCar;
    //0 有效
    private int PM25InCarValid;
    //算法风量档位请求值
    private int FrReqWindLevel;
    //空气质量状态
    private int AQSst;
    //空气净化开关状态反馈
    private int PowerStatusFeedback;

    public int getACOnOff() {
        return ACOnOff;
    }

    public int getACFanValue() {
        return ACFanValue;
    }

    public int getRecycleType() {
        return RecycleType;
    }

    /**
     * True only for the value 1, so 0, 2 or any other code reads as false.
     */
    public boolean getPlasmaSt() {
        return PlasmaSt == 1;
    }

    public int getAirQualityInCarRemind() {
        return AirQualityInCarRemind;
    }

    public boolean getAirCleanStsRemind() {
        return AirCleanStsRemind == 1;
    }

    public int getAirQualityInCarLevel() {
        return AirQualityInCarLevel;
    }

    public int getAirQualityOutCarLevel() {
        return AirQualityOutCarLevel;
    }

    public int getPM25OutCar() {
        return PM25OutCar;
    }

    public int getPM25InCar() {
        return PM25InCar;
    }

    /**
     * The sense is inverted: a stored 0 gives true, and any non-zero value, such as 1, gives
     * false.
     */
    public boolean getPM25InCarValid() {
        return PM25InCarValid == 0;
    }

    public int getFrReqWindLevel() {
        return FrReqWindLevel;
    }

    /**
     * True only when AQSst is exactly 1; setAQSst accepts any int, so every other code maps to
     * false.
     */
    public boolean getAQSstIsActive() {
        return AQSst == 1;
    }

    public int getPowerStatusFeedback() {
        return PowerStatusFeedback;
    }

	public void setACOnOff(int aCOnOff) {
		ACOnOff = aCOnOff;
	}

	public void setACFanValue(int aCFanValue) {
		ACFanValue = aCFanValue;
	}

	public void setRecycleType(int recycleType) {
		RecycleType = recycleType;
	}

	public void setPlasmaSt(int plasmaSt) {
		PlasmaSt = plasmaSt;
	}

	public void setAirQualityInCarRemind(int airQualityInCarRemind) {
		AirQualityInCarRemind = airQualityInCarRemind;
	}

	public void setAirCleanStsRemind(int airCleanStsRemind) {
		AirCleanStsRemind = airCleanStsRemind;
	}

	public void setAirQualityInCarLevel(int airQualityInCarLevel) {
		AirQualityInCarLevel = airQualityInCarLevel;
	}

	public void setAirQualityOutCarLevel(int airQualityOutCarLevel) {
		AirQualityOutCarLevel = airQualityOutCarLevel;
	}

	public void setPM25OutCar(int pM25OutCar) {
		PM25OutCar = pM25OutCar;
	}

	public void setPM25InCar(int pM25InCar) {
		PM25InCar = pM25InCar;
	}

	public void setPM25InCarValid(int pM25InCarValid) {
		PM25InCarValid = pM25InCarValid;
	}

	public void setFrReqWindLevel(int frReqWindLevel) {
		FrReqWindLevel = frReqWindLevel;
	}

	public void setAQSst(int aQSst) {
		AQSst = aQSst;
	}

	public void setPowerStatusFeedback(int powerStatusFeedback) {
		PowerStatusFeedback = powerStatusFeedback;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the wire format: readFromParcel must read the same fourteen ints in the
		// same sequence. flags is never consulted, so every flag value produces identical output.
		dest.writeInt(ACOnOff);
		dest.writeInt(ACFanValue);
		dest.writeInt(RecycleType);
		dest.writeInt(PlasmaSt);
		dest.writeInt(AirQualityInCarRemind);
		dest.writeInt(AirCleanStsRemind);
		dest.writeInt(AirQualityInCarLevel);
		dest.writeInt(AirQualityOutCarLevel);
		dest.writeInt(PM25OutCar);
		dest.writeInt(PM25InCar);
		dest.writeInt(PM25InCarValid);
		dest.writeInt(FrReqWindLevel);
		dest.writeInt(AQSst);
		dest.writeInt(PowerStatusFeedback);
	}

	/**
	 * Fills this existing object rather than a new one, which lets both CREATOR and the Binder
	 * proxy refill an instance. A field added, removed or moved here but not in writeToParcel
	 * shifts every later field.
	 */
	public void readFromParcel(Parcel source) {
		ACOnOff = source.readInt();
		ACFanValue = source.readInt();
		RecycleType = source.readInt();
		PlasmaSt = source.readInt();
		AirQualityInCarRemind = source.readInt();
		AirCleanStsRemind = source.readInt();
		AirQualityInCarLevel = source.readInt();
		AirQualityOutCarLevel = source.readInt();
		PM25OutCar = source.readInt();
		PM25InCar = source.readInt();
		PM25InCarValid = source.readInt();
		FrReqWindLevel = source.readInt();
		AQSst = source.readInt();
		PowerStatusFeedback = source.readInt();
	}
}
