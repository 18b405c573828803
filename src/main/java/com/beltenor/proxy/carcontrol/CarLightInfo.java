/*
 * Parcelable snapshot of light settings, sent as exactly ten bytes, one per enum field. Each enum
 * pairs a constant with a wire byte, and its getByIndex scans values() for a matching byte.
 * writeToParcel and readFromParcel must keep the same field order, or every later field decodes
 * from the wrong byte. CREATOR rebuilds an instance by calling the no-arg constructor and then
 * readFromParcel.
 */
package com.beltenor.proxy.carcontrol;

import android.os.Parcel;
import android.os.Parcelable;

public class CarLightInfo implements Parcelable{

	/**
	 * INVALID here is (byte)-1, the same bit pattern as 0xFF, so the byte that the other enums
	 * read as ERROR decodes to INVALID for this field.
	 */
	public enum HeadLightStatus{
		OFF(		(byte)0x00),	// 关 
		HIGH_ON(	(byte)0x01),	// 远光开启 
		DIPPED_ON(	(byte)0x02),	// 近光开启 
		HIGH_DIPPED_REPLACE((byte)0x03), // 远近光复位
		INVALID((byte)-1);			// 无效
		
		public final byte index;
		private HeadLightStatus(byte index){
			this.index = index;
		}
		/**
		 * Unmatched bytes such as 0x04 fall through the loop and return INVALID, so it decodes as
		 * -1 and is written back as -1.
		 */
		public static HeadLightStatus getByIndex(byte index){
			for(HeadLightStatus item: values()){
				if(item.index == index) {
					return item;
				}
			}
			return INVALID;
		}
		
	};
	public enum AmbLightColor{
		OFF( 		(byte)0x00),	// 关氛围灯
		RED( 		(byte)0x01),	// 红
		ORANGE( 	(byte)0x02),	// 橙
		PINK( 		(byte)0x03),	// 粉
		WHITE( 		(byte)0x04),	// 白
		GREEN( 		(byte)0x05),	// 绿
		LIGHT_BLUE( (byte)0x06),	// 浅蓝
		MAZARINE(	(byte)0x07),	// 深蓝
		/**
		 * The cast makes 0xFE the byte -2; readByte also yields -2, so the == comparison in
		 * getByIndex matches OTHER.
		 */
		OTHER(		(byte)0xFE),	// 其他颜色
		INVALID((byte)-1);			// 无效
		
		public final byte index;
		
		private AmbLightColor(byte index){
			this.index = index;
		}
		
		public static AmbLightColor getByIndex(byte index){
			for(AmbLightColor item: values()){
				if(item.index == index) {
					return item;
				}
			}
			return INVALID;
			
		}
	}
	/**
	 * No constant uses 0x01, so a received 0x01 decodes to INVALID and is written back as 0x00;
	 * the value changes in a round trip.
	 */
	public enum AmbLightLightness{
		INVALID((byte)0x00),		// 无效
		
		LEVEL1( 		(byte)0x02),	// 灯光最暗  1级
		LEVEL2( 		(byte)0x03),	//   2级
		LEVEL3( 		(byte)0x04),	//   3级
		LEVEL4( 		(byte)0x05),	//   4级
		LEVEL5( 		(byte)0x06),	//   5级
		LEVEL6( 		(byte)0x07),	//  灯光最亮 6级
		ERROR(		    (byte)0xFF);	//  错误
		
		public final byte index;
		private AmbLightLightness(byte index){
			this.index = index;
		}
		/**
		 * Unknown bytes map to INVALID (0x00), not ERROR (0xFF).
		 */
		public static AmbLightLightness getByIndex(byte index){
			for(AmbLightLightness item: values()){
				if(item.index == index) {
					return item;
				}
			}
			return INVALID;
			
		}
		
	}
	public enum HeadLightDelay{
		INVALID((byte)0x00),		// 无效
		
		OFF(	(byte)0x01),	// 关闭功能
		DELAY_10S( (byte)0x02),	// 10s
		DELAY_30S( (byte)0x03),
		DELAY_60S( (byte)0x04),
		DELAY_120S((byte)0x05),
		ERROR( 	   (byte)0xFF);		// 错误
		
		public final byte index;
		
		private HeadLightDelay(byte index){
			this.index = index;
		}
		
		public static HeadLightDelay getByIndex(byte index){
			for(HeadLightDelay item: values()){
				if(item.index == index) {
					return item;
				}
			}
			return INVALID;
			
		}
	}
	public enum TurnLightNum{
		INVALID((byte)0x00),		// 无效
		
		OFF( (byte)0x01),	// 关
		NUM_3( (byte)0x02),
		NUM_5( (byte)0x03),
		NUM_7( (byte)0x04),
		ERROR( 	   (byte)0xFF);		// 错误
		
		public final byte index;
		private TurnLightNum(byte index){
			this.index = index;
		}
		
		public static TurnLightNum getByIndex(byte index){
			for(TurnLightNum item: values()){
				if(item.index == index) {
					return item;
				}
			}
			return INVALID;
			
		}
		
	}
	public enum AutoHighLightStatus{
		OFF((byte)0x00),		// 关
		ON((byte)0x01),			// 开
		
		ERROR( 	   (byte)0xFF);		// 错误
		
		public final byte index;
		private AutoHighLightStatus(byte index){
			this.index = index;
		}
		/**
		 * Unlike the other enums, a byte with no match, for example 0x07, decodes to ON rather
		 * than to an invalid or error value.
		 */
		public static AutoHighLightStatus getByIndex(byte index){
			for(AutoHighLightStatus item: values()){
				if(item.index == index) {
					return item;
				}
			}
			return ON;
			
		}
	}
	public enum AmbAutoMode{
		INVALID( (byte)0x00),	// 无效
		DARCK(	(byte)0x01),	
		CLOSE(	(byte)0x02),	
		ERROR( 	   (byte)0xFF);		// 错误
		
		public final byte index;
		private AmbAutoMode(byte index){
			this.index = index;
		}
		public static AmbAutoMode getByIndex(byte index){
			for(AmbAutoMode item: values()){
				if(item.index == index) {
					return item;
				}
			}
			return INVALID;
		}
	}
	
	/**
	 * ON is 0x01 and OFF is 0x02, the reverse of DaytimeLightSwitch, so a raw byte cannot be read
	 * without knowing which field it belongs to.
	 */
	public enum Switch{
		INVALID((byte)0x00),			// 无效
		ON(	(byte)0x01),	
		OFF((byte)0x02),	
		ERROR( 	   (byte)0xFF);		// 错误
		
		public final byte index;
		private Switch(byte index){
			this.index = index;
		}
		public static Switch getByIndex(byte index){
			for(Switch item: values()){
				if(item.index == index) {
					return item;
				}
			}
			return INVALID;
		}
	}
	public enum DaytimeLightSwitch{
		INVALID((byte)0x00),			// 无效
		OFF((byte)0x01),	
		ON(	(byte)0x02),	
		ERROR( 	   (byte)0xFF);		// 错误
		
		public final byte index;
		private DaytimeLightSwitch(byte index){
			this.index = index;
		}
		public static DaytimeLightSwitch getByIndex(byte index){
			for(DaytimeLightSwitch item: values()){
				if(item.index == index) {
					return item;
				}
			}
			return INVALID;
		}
	}
	
	/**
	 * Public and mutable; each one must be non-null before writeToParcel, which reads .index from
	 * every field.
	 */
	public HeadLightStatus mHeadLightStatus;
	public AmbLightColor mAmbLightColor;
	public AmbLightLightness mAmbLightLightness;
	public HeadLightDelay mHeadLightDelay;
	public TurnLightNum mTurnLightNum;
	public AutoHighLightStatus mAutoHighLightStatus;
	public AmbAutoMode mAmbAutoMode;
	public Switch mWelcomeLightStatus;
	public DaytimeLightSwitch mDaytimeLightStatus;
	public Switch mAmbAutoSwitch;

	/**
	 * Leaves every field null; such an instance has to be filled, for example by readFromParcel,
	 * before it can be written.
	 */
	public CarLightInfo(){
	}
	
	public CarLightInfo(HeadLightStatus headLightStatus,AmbLightColor ambLightColor,AmbLightLightness ambLightLightness
			,HeadLightDelay headLightDelay,TurnLightNum turnLightNum,AutoHighLightStatus autoHighLightStatus
			,AmbAutoMode ambAutoMode,Switch welcomeLightStatus,DaytimeLightSwitch daytimeLightStatus,Switch ambAutoSwitch){
		this.mHeadLightStatus = headLightStatus;
		this.mAmbLightColor = ambLightColor;
		this.mAmbLightLightness = ambLightLightness;
		this.mHeadLightDelay = headLightDelay;
		this.mTurnLightNum = turnLightNum;
		this.mAutoHighLightStatus = autoHighLightStatus;
		this.mAmbAutoMode = ambAutoMode;
		this.mWelcomeLightStatus = welcomeLightStatus;
		this.mDaytimeLightStatus = daytimeLightStatus;
		this.mAmbAutoSwitch = ambAutoSwitch;
	}
	
	/**
	 * Reads ten bytes in the same order that writeToParcel writes them; mWelcomeLightStatus and
	 * mAmbAutoSwitch both decode through Switch.
	 */
	public void readFromParcel(Parcel in) {
		mHeadLightStatus = HeadLightStatus.getByIndex(in.readByte());
		mAmbLightColor = AmbLightColor.getByIndex(in.readByte());
		mAmbLightLightness = AmbLightLightness.getByIndex(in.readByte());
		mHeadLightDelay = HeadLightDelay.getByIndex(in.readByte());
		mTurnLightNum = TurnLightNum.getByIndex(in.readByte());
		mAutoHighLightStatus = AutoHighLightStatus.getByIndex(in.readByte());
		mAmbAutoMode = AmbAutoMode.getByIndex(in.readByte());
		mWelcomeLightStatus = Switch.getByIndex(in.readByte());
		mDaytimeLightStatus = DaytimeLightSwitch.getByIndex(in.readByte());
		mAmbAutoSwitch = Switch.getByIndex(in.readByte());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(mHeadLightStatus.index);
		dest.writeByte(mAmbLightColor.index);
		dest.writeByte(mAmbLightLightness.index);
		dest.writeByte(mHeadLightDelay.index);
		dest.writeByte(mTurnLightNum.index);
		dest.writeByte(mAutoHighLightStatus.index);
		dest.writeByte(mAmbAutoMode.index);
		dest.writeByte(mWelcomeLightStatus.index);
		dest.writeByte(mDaytimeLightStatus.index);
		dest.writeByte(mAmbAutoSwitch.index);
		
	}
	
    /**
     * Creates a blank instance and fills it from the parcel, so every field comes from getByIndex
     * and is never null after this path.
     */
    public static final Parcelable.Creator<CarLightInfo> CREATOR = new Parcelable.Creator<CarLightInfo>() {

		@Override
		public CarLightInfo createFromParcel(Parcel source) {
			CarLightInfo item = new CarLightInfo();
			item.readFromParcel(source);
			return item;
		}

		@Override
		public CarLightInfo[] newArray(int size) {
			return new CarLightInfo[size];
		}
	};

}
