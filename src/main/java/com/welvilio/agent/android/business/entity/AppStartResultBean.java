/*
 * Carries one app start measurement, its times, cold start flag and an optional nested snapshot,
 * as a Gson-serialized record.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

public class AppStartResultBean {
	/**
	 * Marked transient, so Gson skips it by default: only coldStart reaches the JSON, and
	 * warmStart reads back as false.
	 */
	public transient boolean warmStart;
	@SerializedName(value = "st")
	public long startTimeUs;
	@SerializedName(value = "lt")
	public long loadTimeUs;
	@SerializedName(value = "ic")
	public boolean coldStart;
	@SerializedName(value = "s")
	public SnapshotBean snapshotBean;
	
	@Override
	public String toString() {
		return "AppStartResultBean{" +
				"isWarnStart=" + warmStart +
				", mStartTimeUs=" + startTimeUs +
				", mLoadTimeUs=" + loadTimeUs +
				", isColdStart=" + coldStart +
				", mSnapshotBean=" + snapshotBean +
				'}';
	}
}
