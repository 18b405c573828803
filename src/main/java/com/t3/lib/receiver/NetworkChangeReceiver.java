/*
 * Broadcast receiver that, on every broadcast, records in UserRepository whether a usable network
 * is active and posts a NetworkEvent on the default EventBus. It injects its own repository when
 * constructed, so BaseApp and its component must already exist.
 */
package com.t3.lib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.t3.lib.base.app.BaseApp;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.event.NetworkEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Inject
    UserRepository userRepository;

    public NetworkChangeReceiver() {
        DaggerReceiverComponent
                .builder()
                .baseAppComponent(BaseApp.getBaseApp().getBaseAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        dispatchNetworkState(context);
    }

    private void dispatchNetworkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean networkStatus = false;
        // Connected means there is an active network that reports itself available. No active
        // network counts as offline.
        if (networkInfo != null && networkInfo.isAvailable()) {
            networkStatus = true;
        }
        // The flag is inverted, so the repository receives true when there is no usable network.
        // Event code 1 follows when connected, and 2 otherwise.
        userRepository.setNetworkStatus(!networkStatus);
        if (networkStatus) {
            EventBus.getDefault().post(new NetworkEvent(1));
        } else {
            EventBus.getDefault().post(new NetworkEvent(2));
        }
    }
}
