package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page visit: an activity (with the fragment then in front) or an H5 page. Times are in
 * microseconds; loadTime runs from the page's start to the end of its first resume.
 */
public class ActivityResultBean {
	public static final int TYPE_ACTIVITY = 1;
	public static final int TYPE_H5 = 2;

	@SerializedName("n")
	public String name;
	@SerializedName("en")
	public String encodedName;
	@SerializedName("t")
	public int type;
	@SerializedName("st")
	public long startTime;
	@SerializedName("lt")
	public long loadTime;
	@SerializedName("let")
	public long loadEndTime;
	@SerializedName("lvt")
	public long leaveTime;
	@SerializedName("et")
	public long endTime;
	@SerializedName("iq")
	public boolean quit;
	@SerializedName("s")
	public SnapshotBean slowTrace;
	@SerializedName("f")
	public List<FragmentResultBean> fragments;

	/** Nothing is tracked until a start time is set. */
	public boolean isEmpty() {
		return startTime <= 0L;
	}

	public void reset() {
		name = null;
		encodedName = null;
		type = 0;
		startTime = 0L;
		loadTime = 0L;
		loadEndTime = 0L;
		leaveTime = 0L;
		endTime = 0L;
		quit = false;
		slowTrace = null;
		fragments = null;
	}

	@Override
	public String toString() {
		return "ActivityResultBean{" +
				"name='" + name + '\'' +
				", type=" + type +
				", startTime=" + startTime +
				", loadTime=" + loadTime +
				", loadEndTime=" + loadEndTime +
				", leaveTime=" + leaveTime +
				", endTime=" + endTime +
				", quit=" + quit +
				", fragments=" + fragments +
				'}';
	}

	/** One fragment shown in the activity; times in microseconds. */
	public static class FragmentResultBean {
		public transient int id;
		public transient boolean visible;
		public transient boolean visibilityHintSet;
		@SerializedName("n")
		public String name;
		@SerializedName("st")
		public long startTime;
		@SerializedName("lt")
		public long loadTime;
		@SerializedName("let")
		public long loadEndTime;
		@SerializedName("lvt")
		public long leaveTime;
		@SerializedName("et")
		public long endTime;

		@Override
		public String toString() {
			return "FragmentResultBean{" +
					"name='" + name + '\'' +
					", startTime=" + startTime +
					", loadTime=" + loadTime +
					", loadEndTime=" + loadEndTime +
					", leaveTime=" + leaveTime +
					", visible=" + visible +
					'}';
		}
	}
}
