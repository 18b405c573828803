/*
 * Hosts an address search screen made of one SearchAddressFragment in a view pager, a search box
 * whose every edit is broadcast on EventBus as a type 15 UserEvent, and an AMap location fix
 * broadcast as a type 14 UserEvent. On creation it asks for location permissions; a grant starts
 * locating and a denial closes the screen. The intent_is_need_call_back extra, set by the start
 * methods, is handed to the fragment in onCreate, and the fragment uses it to decide what a picked
 * address does.
 */
package com.briletia.car.driver.order.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.socks.library.KLog;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.event.UserEvent;
import com.t3.lib.utils.PermissionHelper;
import com.t3.lib.view.CustomViewPagerAdapter;
import com.briletia.car.driver.orderlib.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

/**
 * Description： 地址选择页面
 */
@Route(path = "/order/search")
public class SearchAddressActivity extends BaseDaggerV1Activity {
    /**
     * Request code used by both start methods, so the caller's onActivityResult can match the
     * result from this screen.
     */
    public static final int REQUEST_CODE = 0x121;

    private ImageView watermarkView, centerMarker;
    EditText searchInput;
    private TextView cancelView;
    private ViewPager viewPager;

    /**
     * One title per page; its length sizes the fragment list and the off-screen page limit.
     */
    private int[] titleResIds = {R.string.app_name};
    private List<Fragment> fragments = new ArrayList<>(titleResIds.length);// fragment数据
    private CustomViewPagerAdapter pagerAdapter;

    /**
     * Created in onCreate, then stopped, released and set to null in onDestroy.
     */
    public AMapLocationClient locationClient = null;

    private PermissionHelper permissionHelper;

    @Override
    protected ImageView getWaterMarkView() {
        return watermarkView;
    }

    /**
     * Launches from a fragment, so the result comes back to that fragment's onActivityResult.
     */
    public static void start(Fragment fragment, boolean needCallBack) {
        Intent intent = new Intent(fragment.getContext(), SearchAddressActivity.class);
        intent.putExtra("intent_is_need_call_back", needCallBack);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void start(Activity activity, boolean needCallBack) {
        Intent intent = new Intent(activity, SearchAddressActivity.class);
        intent.putExtra("intent_is_need_call_back", needCallBack);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_selection);
        watermarkView = (ImageView) findViewById(R.id.iv_watermark_bg);
        searchInput = (EditText) findViewById(R.id.fms_et_search_map);
        cancelView = (TextView) findViewById(R.id.fms_tv_cancel);
        viewPager = (ViewPager) findViewById(R.id.fms_viewpager);
        // The client must exist before showWaterMark runs, because a permission grant there may
        // call startLocation, which uses it.
        locationClient = new AMapLocationClient(getApplicationContext());
        showWaterMark();
        cancelView.setOnClickListener(this::onCancelClick);

        fragments.add(SearchAddressFragment.newInstance(SearchAddressFragment.TYPE_REFRESH,
                getIntent().getBooleanExtra("intent_is_need_call_back", false)));
        pagerAdapter = new CustomViewPagerAdapter(getSupportFragmentManager(), getApplicationContext(), fragments, titleResIds);
        // With one title the limit is 0, and ViewPager raises any value below 1 to 1.
        viewPager.setOffscreenPageLimit(titleResIds.length - 1); //limit设置为页卡数-1
        viewPager.setAdapter(pagerAdapter);

        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is read from the field rather than the changed slice, so
                // each edit posts the full query; typing 'ab' posts 'a' and then 'ab'.
                String filterKey = searchInput.getText().toString();
                EventBus.getDefault().post(new UserEvent(15, filterKey));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                KLog.d("Editable", s.toString());
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper exists once onCreate has run showWaterMark; the null check covers callbacks
        // that arrive before that.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (permissionHelper != null) {
            permissionHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /*
    权限
     */
    private void showWaterMark() {

        permissionHelper = new PermissionHelper(this) {
            @Override
            protected void handlePermissions(String[] permission) {

            }
        };
        // Both location permissions are requested together; the grant callback starts locating and
        // the denial callback finishes the activity, and the last argument is a message handed to
        // the helper.
        permissionHelper.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, this::onPermissionGranted, this::onPermissionDenied, "为了提高您的定位精确度，请您打开定位服务");

    }

    /*
    权限拒绝
     */
    private void onPermissionDenied() {
        finish();
    }

    /*
    权限打开
     */
    private void onPermissionGranted() {
        startLocation();
    }

    /*
    定位
     */
    private void startLocation() {

        locationClient.setLocationListener(this::handleLocation);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for the latest single fix with one-second updates; handleLocation stops the client
        // after the first successful fix.
        option.setOnceLocationLatest(true);
        option.setInterval(1000);
        option.setMockEnable(true);
        // 禁用缓存
        option.setLocationCacheEnable(false);
        // 返回地址信息
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        // Stopping before starting means a client that is already running is restarted with the
        // new option.
        locationClient.stopLocation();
        locationClient.startLocation();
    }

    private void handleLocation(AMapLocation aMapLocation) {
        // A null result is ignored, and a nonzero error code is only logged, which leaves the
        // client running so a later fix can still succeed.
        if (aMapLocation == null) {
            return;
        }
        if (aMapLocation.getErrorCode() == 0) {
            double lat = aMapLocation.getLatitude();            //获取纬度
            double lng = aMapLocation.getLongitude();           //获取经度
            String address = aMapLocation.getAddress();         //获取地址

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = df.format(new Date(aMapLocation.getTime()));

            // Updates end once a valid fix exists, and the fix goes to the fragment as a type 14
            // event.
            locationClient.stopLocation();
            EventBus.getDefault().post(new UserEvent(14, aMapLocation));
        } else {
            //定位失败
            Log.e("AmapError", "location Error, ErrCode:"
                    + aMapLocation.getErrorCode() + ", errInfo:"
                    + aMapLocation.getErrorInfo());
        }
    }

    public void onCancelClick(View view) {
        if (view.getId() == R.id.fms_tv_cancel) {

            // Cancel first clears a non-empty query and posts an empty keyword; only a press on an
            // already empty box closes the screen.
            if (TextUtils.isEmpty(searchInput.getText().toString())) {
                finish();
            } else {
                searchInput.setText("");
                EventBus.getDefault().post(new UserEvent(15, ""));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped before it is destroyed, and the reference is cleared even when it
        // was already null.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

}
