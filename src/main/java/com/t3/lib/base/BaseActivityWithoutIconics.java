/*
 * Portrait-locked base activity that, on creation, prepares a screen-waking wake lock and the
 * audio manager so subclasses can turn the screen on, release it again and read system-stream
 * volume. The volume helpers use fields set in onCreate, so they need onCreate to have run first.
 */
package com.t3.lib.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.base.app.dagger.BaseAppComponent;

public class BaseActivityWithoutIconics extends BaseLibActivity {

    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private AudioManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP with FULL_WAKE_LOCK turns the screen on when the lock is acquired;
        // the app name resource serves as the lock tag.
        this.wakeLock = this.powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK, this.getResources().getString(R.string.app_name));
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

    }

    public int getPrimaryColorRes() {
        return R.color.colorPrimaryDark;
    }

    /**
     * 点亮屏幕
     */
    public void acquireWakeLock() {

        // No timeout is given, so the lock stays held until releaseWakeLock runs; any exception is
        // only printed.
        try {
            wakeLock.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 释放唤醒
     */
    public void releaseWakeLock() {
        // Releasing a lock that is not held throws, which is caught here, so an unmatched release
        // only prints a stack trace.
        try {
            wakeLock.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得当前的音量
     */
    public int getCurrentVolume() {
        // Both volume helpers read STREAM_SYSTEM, not the media or ring streams.
        return audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
    }

    /**
     * 获得最大的音量
     */
    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
    }

    public BaseAppComponent getBaseAppComponent2() {
        return BaseApp.getBaseApp().getBaseAppComponent();
    }

}
