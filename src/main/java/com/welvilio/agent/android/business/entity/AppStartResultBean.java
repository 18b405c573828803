package com.welvilio.agent.android.business.entity;

import com.welvilio.agent.common.gson.annotations.SerializedName;

public class AppStartResultBean {
	/**
	 * transient keeps this flag out of Gson output. Of the two start flags, only isColdStart
	 * ("ic") is sent.
	 */
	public transient boolean isWarnStart;
	@SerializedName(value = "st")
	public long mStartTimeUs;
	@SerializedName(value = "lt")
	public long mLoadTimeUs;
	@SerializedName(value = "ic")
	public boolean isColdStart;
	@SerializedName(value = "s")
	public SnapshotBean mSnapshotBean;
	
	@Override
	public String toString() {
		return "AppStartResultBean{" +
				"isWarnStart=" + isWarnStart +
				", mStartTimeUs=" + mStartTimeUs +
				", mLoadTimeUs=" + mLoadTimeUs +
				", isColdStart=" + isColdStart +
				", mSnapshotBean=" + mSnapshotBean +
				'}';
	}
}
