/*
 * Static entry points that turn lifecycle callbacks from instrumented activities and fragments
 * into calls on two singletons. Name-only hooks pass their string to the ActivityManager2
 * instance. Activity-plus-fragment hooks first reduce the activity to its class name and then call
 * the FragmentManager2 instance. The class holds no state of its own; every call fetches the
 * singleton again, so all tracking state lives there. The Flagged variants carry one extra boolean
 * through unchanged.
 */
package com.welvilio.agent.android.engine.external;

import android.app.Activity;

import com.welvilio.agent.activity.ActivityManager2;
import com.welvilio.agent.fragment.FragmentManager2;

/**
 * Static hooks called from instrumented activities; they forward lifecycle
 * events to the activity and fragment trackers.
 */
public class ActivityInfo {

	/**
	 * Name-based hooks hand the string on exactly as given; nothing here checks it for null or
	 * empty.
	 */
	public static void recordStart(String name) {
		ActivityManager2.getInstance().onStart(name);
	}

	public static void recordStop(String name) {
		ActivityManager2.getInstance().onStop(name);
	}

	public static void recordPause(String name) {
		ActivityManager2.getInstance().onPause(name);
	}

	public static void recordResume(String name) {
		ActivityManager2.getInstance().onResume(name);
	}

	public static void recordCreate(String name) {
		ActivityManager2.getInstance().onCreate(name);
	}

	public static void recordDestroy(String name) {
		ActivityManager2.getInstance().onDestroy(name);
	}

	public static void recordSave(String name) {
		ActivityManager2.getInstance().onSaveState(name);
	}

	public static void recordRestore(String name) {
		ActivityManager2.getInstance().onRestoreState(name);
	}

	public static void recordTouch(String name) {
		ActivityManager2.getInstance().onTouch(name);
	}

	public static void recordLayout(String name) {
		ActivityManager2.getInstance().onLayout(name);
	}

	// Only makes sure the tracker instance exists.
	public static void flushRecords() {
		ActivityManager2.getInstance();
	}

	// The following hooks are intentionally no-ops.
	public static void noteActivityStart(Activity activity,
			String name) {
	}

	public static void noteActivityStop(Activity activity,
			String name) {
	}

	public static void noteActivityPause(Activity activity,
			String name) {
	}

	public static void noteStringPause(String name) {
	}

	public static void noteActivityResume(Activity activity,
			String name) {
	}

	public static void noteStringResume(String name) {
	}

	public static void noteActivityCreate(Activity activity,
			String name) {
	}

	public static void noteActivityDestroy(Activity activity,
			String name) {
	}

	/**
	 * Although it sits after the no-op block, this hook does forward, to the activity tracker's
	 * onCustomEvent.
	 */
	public static void recordCustomEvent(String name) {
		ActivityManager2.getInstance().onCustomEvent(name);
	}

	/**
	 * The activity becomes its fully qualified class name, so an instance of class MainActivity in
	 * package app is sent as "app.MainActivity". A null activity sends null instead of throwing.
	 * The fragment object is passed through untouched and is never inspected here.
	 */
	public static void recordActivityStart(Activity activity,
			Object fragment) {
		FragmentManager2.getInstance().onStart(
				((activity == null) ? null : activity.getClass()
						.getName()), fragment);
	}

	public static void recordActivityStop(Activity activity,
			Object fragment) {
		FragmentManager2.getInstance().onStop(
				((activity == null) ? null : activity.getClass()
						.getName()), fragment);
	}

	public static void recordActivityPause(Activity activity,
			Object fragment) {
		FragmentManager2.getInstance().onPause(
				((activity == null) ? null : activity.getClass()
						.getName()), fragment);
	}

	public static void recordActivityResume(Activity activity,
			Object fragment) {
		FragmentManager2.getInstance().onResume(
				((activity == null) ? null : activity.getClass()
						.getName()), fragment);
	}

	public static void recordActivityCreate(Activity activity,
			Object fragment) {
		FragmentManager2.getInstance().onCreate(
				((activity == null) ? null : activity.getClass()
						.getName()), fragment);
	}

	public static void recordActivityDestroy(Activity activity,
			Object fragment) {
		FragmentManager2.getInstance().onDestroy(
				((activity == null) ? null : activity.getClass()
						.getName()), fragment);
	}

	/**
	 * Same name conversion as the other fragment hooks, targeting onSaveState.
	 */
	public static void recordActivitySave(Activity activity,
			Object fragment) {
		FragmentManager2.getInstance().onSaveState(
				((activity == null) ? null : activity.getClass()
						.getName()), fragment);
	}

	/**
	 * Flagged variants repeat the null-safe class-name conversion and pass the boolean as the
	 * third argument to the matching Flagged method of the fragment tracker.
	 */
	public static void recordActivityStartFlagged(Activity activity,
			Object fragment, boolean flag) {
		FragmentManager2.getInstance().onStartFlagged(
				((activity == null) ? null : activity.getClass()
						.getName()), fragment, flag);
	}

	public static void recordActivityStopFlagged(Activity activity,
			Object fragment, boolean flag) {
		FragmentManager2.getInstance().onStopFlagged(
				((activity == null) ? null : activity.getClass()
						.getName()), fragment, flag);
	}

	public static void recordActivityPauseFlagged(Activity activity,
			Object fragment, boolean flag) {
		FragmentManager2.getInstance().onPauseFlagged(
				((activity == null) ? null : activity.getClass()
						.getName()), fragment, flag);
	}

	public static void recordActivityResumeFlagged(Activity activity,
			Object fragment, boolean flag) {
		FragmentManager2.getInstance().onResumeFlagged(
				((activity == null) ? null : activity.getClass()
						.getName()), fragment, flag);
	}
}
