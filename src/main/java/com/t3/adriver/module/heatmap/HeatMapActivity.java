/*
 * Hosts the order heat map. onCreate sets the layout, binds the watermark view, places a
 * HeatMapFragment of type TYPE_ORDER_MAP in the fragment container, then registers a network
 * change receiver. onAttachFragment keeps the attached HeatMapFragment, and onDestroy unregisters
 * the receiver. The bound watermark image reaches the base class through getWaterMarkView.
 */
package com.t3.adriver.module.heatmap;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.receiver.NetworkChangeReceiver;

import org.jetbrains.annotations.Nullable;

public class HeatMapActivity extends BaseDaggerV1Activity {
    private HeatMapFragment fragment;

    @BindView(R.id.iv_watermark_bg) ImageView mIvWaterMarkBg;
    public static void start(Context context) {
        context.startActivity(new Intent(context, HeatMapActivity.class));
    }

    private NetworkChangeReceiver networkReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heatmap);
        // Binding must follow setContentView, since the views it looks up come from that layout.
        ButterKnife.bind(this);

        replaceFragment(R.id.fragment_container, HeatMapFragment.newInstance(HeatMapFragment.TYPE_ORDER_MAP));
        showWaterMark();
    }
    public void showWaterMark(){
        IntentFilter intentFilter = new IntentFilter();
        networkReceiver = new NetworkChangeReceiver();

        // The receiver hears general connectivity changes plus Wi-Fi enable state and Wi-Fi
        // network state changes.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only HeatMapFragment attachments are kept in the field.
        if (fragment instanceof HeatMapFragment) {
            this.fragment = (HeatMapFragment) fragment;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers an activity destroyed before showWaterMark ran, because unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }
    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
}
