/*
 * Hosts SelectFromMapFragment in a container and passes it the callback flag and optional prior
 * address read from the launching intent. The four static starters differ in whether they request
 * a result with REQUEST_CODE and whether they pass an address. On create the activity also
 * registers a NetworkChangeReceiver for connectivity and Wi-Fi changes, and onDestroy unregisters
 * it. The watermark view found in onCreate is handed to the base class through getWaterMarkView.
 */
package com.briletia.car.driver.order.point;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.receiver.NetworkChangeReceiver;
import com.briletia.car.driver.orderlib.R;

import org.jetbrains.annotations.Nullable;

public class SelectFromMapActivity extends BaseDaggerV1Activity {
    public static final String EXTRA_IS_NEED_CALL_BACK = "intent_is_need_call_back";
    public static final String EXTRA_LOCATION_DATA = "intent_location_data";
    public static final String EXTRA_GET_LOCATION_OK = "intent_get_location_ok";
    /**
     * Callers match this code in onActivityResult to find results from this screen.
     */
    public static final int REQUEST_CODE = 0x0111;
    private boolean needCallBack;
    private AddressEntity locationData;

    ImageView watermarkImage;
    private NetworkChangeReceiver networkReceiver;

    /**
     * 直接启动
     */
    public static void start(Context context) {
        // Sets no extras, so onCreate reads needCallBack as false and the address as null.
        final Intent intent = new Intent(context, SelectFromMapActivity.class);
        context.startActivity(intent);
    }

    /**
     * 需要显示上一个界面的数据，需要返回结果
     */
    public static void startWithLocation(Activity activity, boolean needCallBack, AddressEntity addressEntity) {
        final Intent intent = new Intent(activity, SelectFromMapActivity.class);
        intent.putExtra(EXTRA_IS_NEED_CALL_BACK, needCallBack);
        intent.putExtra(EXTRA_LOCATION_DATA, addressEntity);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 不需要显示上一个界面数据，需要返回结果
     */
    public static void startFromFragment(Fragment fragment, boolean needCallBack) {
        final Intent intent = new Intent(fragment.getActivity(), SelectFromMapActivity.class);
        intent.putExtra(EXTRA_IS_NEED_CALL_BACK, needCallBack);
        // Launching through the fragment sends the result to the fragment's onActivityResult
        // rather than the activity's.
        fragment.startActivityForResult(intent,REQUEST_CODE);
    }

    /**
     * 不需要显示上一个界面数据，需要返回结果
     */
    public static void startForResult(Activity activity, boolean needCallBack) {
        final Intent intent = new Intent(activity, SelectFromMapActivity.class);
        intent.putExtra(EXTRA_IS_NEED_CALL_BACK, needCallBack);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_from_map);
        watermarkImage = findViewById(R.id.iv_watermark_bg);
        // Falls back to false when the extra is absent. The address is null for every starter
        // except startWithLocation, and the fragment receives that null.
        needCallBack = getIntent().getBooleanExtra(EXTRA_IS_NEED_CALL_BACK, false);
        locationData = (AddressEntity) getIntent().getSerializableExtra(EXTRA_LOCATION_DATA);
        replaceFragment(R.id.fragment_container, SelectFromMapFragment.newInstance(needCallBack, locationData));
        // Despite its name, this registers the network receiver; the fragment is already in place
        // before it runs.
        showWaterMark();
    }

    // 监听网络变化
    public void showWaterMark() {
        IntentFilter intentFilter = new IntentFilter();
        networkReceiver = new NetworkChangeReceiver();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // The receiver is kept in a field so onDestroy can unregister the same instance.
        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before showWaterMark
        // registered anything.
        if (networkReceiver != null)
            unregisterReceiver(networkReceiver);
    }

    @Override
    protected ImageView getWaterMarkView() {
        // Returns the view found in onCreate, or null if called before onCreate.
        return watermarkImage;
    }
}
