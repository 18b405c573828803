/*
 * Keeps UserRepository's system volume as a percentage, updated on each volume-change broadcast.
 * The receiver injects its repository in its constructor.
 */
package com.t3.lib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;

import com.t3.lib.base.app.BaseApp;
import com.t3.lib.data.user.UserRepository;

import javax.inject.Inject;

public class SystemVolumeReceiver extends BroadcastReceiver{

    @Inject
    UserRepository userRepository;

    public SystemVolumeReceiver() {
        DaggerReceiverComponent
                .builder()
                .baseAppComponent(BaseApp.getBaseApp().getBaseAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored. The system stream is read no matter which stream changed.
        if (TextUtils.equals("android.media.VOLUME_CHANGED_ACTION", intent.getAction())) {
            AudioManager amanager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = amanager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
            int currentVolume = amanager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            // Multiplying before dividing keeps the percentage; dividing first would give 0 below
            // maximum. Integer math truncates: current 5 of max 7 gives 500 / 7 = 71.
            userRepository.setSystemVolumeSize(currentVolume*100/maxVolume);
        }
    }
}
