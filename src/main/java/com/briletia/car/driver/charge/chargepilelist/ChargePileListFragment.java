/*
 * Shows a paged list of charging stations around a position, with ChargePileListPresenter doing
 * the loading. The fragment keeps one ChargingStationBean as the query. Location, region,
 * coordinate and filter updates each hand a bean to the presenter and then call finishRefresh on
 * the list control. Page requests from the list control go to presenter.loadPage, and results come
 * back through showStations or showError. In initView, the default bean and sort type must reach
 * the presenter before reload, because loadPage throws without a bean. A parallel city list
 * request lets updateCityCode match the located city. Tapping a row opens a web detail page, and
 * tapping a child view starts external map navigation.
 */
package com.briletia.car.driver.charge.chargepilelist;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.bean.ChargingStationBean;
import com.t3.lib.data.entity.ChargingStationEntity;
import com.t3.lib.data.entity.CityEntity;
import com.t3.lib.event.UserEvent;
import com.t3.lib.utils.BaseListControl;
import com.t3.lib.utils.ToastUtil;
import com.briletia.car.driver.charge.R;
import com.briletia.car.driver.charge.data.bean.FilterBean;
import com.briletia.car.driver.charge.nativewithh5.ChargeWebActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 充电桩主列表
 * if u want to default date,u need set a default ChargingStationBean
 */
public class ChargePileListFragment extends BaseMvpFragment<ChargePileListPresenter>
        implements ChargePileListContract.View {
    /**
     * Sort types passed to newInstance; the chosen one is stored as dataType and handed to the
     * presenter's setSortType, with TYPE_ONE as the fallback when no value is found.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    /**
     * Bundle key for the data type, read from saved state first and from the fragment arguments
     * otherwise.
     */
    private static final String DATA_TYPE_KEY = "taskCheckListDataType";
    private final String logTag = this.getClass().getSimpleName();
    @Inject
    AMapManager aMapManager;
    private ChargePileListAdapter adapter;
    private BaseListControl listControl;
    private int dataType;
    /**
     * Passed to the adapter when it is built in initAdapter.
     */
    private List<ChargingStationEntity> stationList = new ArrayList<>();//用于适配器
    private int pageSize = 20;
    private int pageNo = 1;

    /**
     * Set by buildStationBean, by location events with positive coordinates, and by
     * updateCityCode's fallback; updateCityCode reads its city name.
     */
    private AMapLocation lastLocation;//最近一次定位信息
    /**
     * Current query, shared with the presenter by reference, so the page and sort values the
     * presenter writes land on this same object.
     */
    ChargingStationBean stationBean; // 充电桩默认属性
    private List<CityEntity> cityList;
    /**
     * Code of the last entry in cityList whose name contains the located city name; it stays null
     * until a match is found.
     */
    private String cityCode;


    /**
     * Stores the sort type in the arguments so initView can recover it when no saved state is
     * given.
     */
    public static ChargePileListFragment newInstance(int listDataType) {
        ChargePileListFragment fragment = new ChargePileListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DATA_TYPE_KEY, listDataType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Kept paired with the EventBus call in initView, one of each per view lifecycle.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge_pile_list;
    }

    @Override
    protected void initView(@NotNull View rootView, @Nullable Bundle saveState) {
        // A saved state bundle wins over the arguments, and either way a missing key yields
        // TYPE_ONE.
        if (saveState != null) {
            dataType = saveState.getInt(DATA_TYPE_KEY, TYPE_ONE);
        } else {
            dataType = getArguments().getInt(DATA_TYPE_KEY, TYPE_ONE);
        }
        // The adapter must exist before setup, which receives it.
        initAdapter();
        // First-page and next-page requests both go to the same presenter call; showStations later
        // uses the page number to choose between replacing and appending.
        listControl = new BaseListControl().setup(rootView, adapter, new BaseListControl.OnViewEventListener() {
            @Override
            public void onLoadPage(int page, int type) {
                presenter.loadPage(page, type);
            }

            @Override
            public void onLoadNextPage(int page, int type) {
                presenter.loadPage(page, type);
            }
        });

        // Runs alongside the station list, and its result is used only to fill cityCode.
        presenter.loadData();//请求城市信息
        //set default station
        stationBean = buildStationBean();
        presenter.setStationBean(stationBean);
        presenter.setSortType(dataType);
        // Registered after the default bean: the map's sticky event (13) then replaces it.
        EventBus.getDefault().register(this);
        // Reload runs last so that any page request it makes finds a bean and sort type already in
        // the presenter.
        listControl.reload();
    }

    /**
     * Builds the default query from the location manager's last fix with a distance of 5. With no
     * fix, the coordinates stay 0.0, 0.0. A fix that is found is also kept in lastLocation for
     * updateCityCode.
     */
    private ChargingStationBean buildStationBean() {
        ChargingStationBean stationBean = new ChargingStationBean();
        double userLatitude = 0.00, userLongitude = 0.00;
        double distance = 5;
        AMapLocation lastLocation = aMapManager.getLastLocation();
        if (lastLocation != null) {
            userLatitude = lastLocation.getLatitude();
            userLongitude = lastLocation.getLongitude();
            this.lastLocation = lastLocation;
        }
        stationBean.latitude = userLatitude;
        stationBean.longitude = userLongitude;
        stationBean.distance = distance;
        KLog.d("ChargePileList", "initChargingStationBean : " + JSON.toJSONString(stationBean));
        return stationBean;
    }


    /**
     * Opens navigation in an external map app through a URI carrying source, coordinates,
     * keywords, dev=0 and style=2. If the package is absent, it shows a toast and returns without
     * starting anything.
     */
    private void navigateToAmap(String lat, String lng, String name) {
        KLog.d("跳转高德地图", lat + "," + lng + "," + name);
        if (!isPackageInstalled("com.autonavi.minimap")) {
            ToastUtil.getInstance().show("请先安装高德地图客户端");
            return;
        }

        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("amap")
                .append("&lat=").append(lat)
                .append("&lon=").append(lng)
                .append("&keywords=" + name)
                .append("&dev=").append(0)
                .append("&style=").append(2);

        // setPackage limits the VIEW intent to that one app, so it cannot resolve to another
        // handler.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * Scans every installed package for an exact name match, and returns false when the list is
     * null or holds no match.
     */
    private boolean isPackageInstalled(String pkg) {
        PackageManager packageManager = getActivity().getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (null != pinfo) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals(pkg))
                    return true;
            }
        }
        return false;
    }

    /**
     * Applies the filter page's result: result code 0x111 carries a FilterBean whose type, park,
     * distance, area and brand values are copied onto the current bean, which keeps its
     * coordinates. The request code is not checked, and other result codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 0x111:
                FilterBean filterBean = data.getParcelableExtra("EXTRA_FilterBean");
                KLog.d("TAG llll", JSONObject.toJSONString(filterBean));
                ArrayList<String> filtrateType = filterBean.type;
                ArrayList<String> filtratePark = filterBean.park;
                double distance = filterBean.distance;
                ArrayList<String> filtrateUidList = filterBean.areaId;
                ArrayList<String> filtrateBrandList = filterBean.brand;
                //更新stationBean到presenter里边
                stationBean.fastChargeStatus = filtrateType;
                stationBean.parkFeeStatus = filtratePark;
                stationBean.distance = distance;
                stationBean.areaUuidList = filtrateUidList;
                stationBean.supplierUuidList = filtrateBrandList;
                presenter.setStationBean(stationBean);
                listControl.finishRefresh();
                break;
        }
    }

    /**
     * Sticky subscription on the main thread, so an event posted before register is delivered on
     * registration. Event types are told apart by number, and each casts obj1 (and obj2 for type
     * 16) to its own payload type; unknown types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserEvent(UserEvent event) {
        switch (event.type) {
            case 14:
                //定位信息
                AMapLocation aMapLocation = (AMapLocation) event.obj1;
                // Only positive latitude and longitude pass: 31.2, 121.5 is used, while a null fix
                // or a zero or negative coordinate is dropped.
                if (aMapLocation != null
                        && aMapLocation.getLatitude() > 0
                        && aMapLocation.getLongitude() > 0) {
                    lastLocation = aMapLocation;
                    requestStations(lastLocation.getLatitude(), lastLocation.getLongitude());
                    KLog.e(logTag, lastLocation.getCity() + "onUserEvent -->initCityCode");
                    // Runs after lastLocation is updated so the city match uses this fix.
                    updateCityCode();//设置cityCode
                }
                break;
            case 17:
                //地区选择
                CityEntity cityEntity = (CityEntity) event.obj1;
                KLog.d(JSON.toJSONString(cityEntity));
                // Uses only the chosen entity's coordinates; cityCode is not changed here.
                requestStations(cityEntity.latitude, cityEntity.longitude);
                break;
            case 16:
                double latitude = (double) event.obj1;
                double longitude = (double) event.obj2;
                requestStations(latitude, longitude);
                break;
            case 13:
                // The bean from the event replaces the current one outright, filters and
                // coordinates included; the filter page starts from it.
                stationBean = (ChargingStationBean) event.obj1;
                KLog.d(JSON.toJSONString(stationBean));
                presenter.setStationBean(stationBean);
                listControl.finishRefresh();
                break;
        }
    }

    /**
     * Hands the presenter a fresh bean holding only the coordinates, so the filters and distance
     * on stationBean are not sent. The fragment's stationBean field, which this local shadows, is
     * left as it was and still receives the next filter result.
     */
    private void requestStations(double latitude, double longitude) {
        ChargingStationBean stationBean = new ChargingStationBean();
        stationBean.latitude = latitude;
        stationBean.longitude = longitude;
        presenter.setStationBean(stationBean);
        listControl.finishRefresh();
    }


    @Override
    public void showCityList(List<CityEntity> list) {
        KLog.e(logTag, "reqCityListSuccess --> initCityCode");
        this.cityList = list;
        updateCityCode();
    }

    /**
     * Page 1 replaces the list and any other page appends; isFinish comes from the presenter as
     * the inverse of hasMore.
     */
    @Override
    public void showStations(int page, int type, List<ChargingStationEntity> list, boolean isFinish) {
        if (1 == page) {
            listControl.setData(list, isFinish);
        } else {
            listControl.appendData(list, isFinish);
        }
    }

    @Override
    public void showError(int page, Throwable t) {
        listControl.showLoadError();
    }

    /**
     * Needs both the city list and a location city name, so it is called from both arrival points
     * and does nothing until the second arrives. If lastLocation has no city, it falls back to the
     * manager's last fix. Every entry is checked and the last one whose name contains the city
     * wins; for example, location city Suzhou matches an entry named Suzhou City.
     */
    private void updateCityCode() {
        if (cityList != null && cityList.size() > 0) {
            if (this.lastLocation == null || TextUtils.isEmpty(this.lastLocation.getCity())) {
                this.lastLocation = aMapManager.getLastLocation();
            }
            if (lastLocation != null && !TextUtils.isEmpty(this.lastLocation.getCity())) {
                KLog.e(logTag, "mCityList:" + JSON.toJSONString(cityList) + "mAMapLocation.getCity():" + this.lastLocation.getCity());
                for (CityEntity city : cityList) {
                    if (city.cityName.contains(this.lastLocation.getCity())) {
                        cityCode = city.cityCode;
                    }
                }
            }
        }
    }

    /**
     * Row taps open the detail page, while child view taps start navigation; both read the entity
     * at the tapped position from the adapter's data.
     */
    public void initAdapter() {
        // adapter 数据 item_layout
        adapter = new ChargePileListAdapter(R.layout.item_charge_pile_list, stationList);
        //点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> openStationDetail(adapter, view, position));
        //子view 点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> navigateToStation(adapter, view, position));
    }

    private void openStationDetail(BaseQuickAdapter adapter, View view, int position) {
        ChargingStationEntity stationEntity = (ChargingStationEntity) adapter.getData().get(position);
        // Distance is formatted to one decimal in the default locale, so 3.46 becomes 3.5. The
        // user uuid is empty when no driver info is stored.
        ChargeWebActivity.openChargeStationDetail(getActivity(), stationEntity.chargingStationUuid, String.format("%.1f", stationEntity.distance), presenter.getUserUuid());
    }

    private void navigateToStation(BaseQuickAdapter adapter, View view, int position) {
        ChargingStationEntity stationEntity = (ChargingStationEntity) adapter.getData().get(position);
        // Coordinates become text through string concatenation, so each double keeps Java's
        // default string form.
        navigateToAmap(stationEntity.latitude + "", stationEntity.longitude + "", stationEntity.address);
    }
}
