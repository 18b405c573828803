/*
 * Builds three ChargePileListFragment pages, TYPE_ONE to TYPE_THREE, paired by index with the
 * three title resources, and ties the tab bar to the pager. The city code comes from the
 * "cityCode" extra set by start(). When that extra is missing, the presenter looks the code up and
 * hands it back through onCityCode. The filter button reads the current page's stationBean into a
 * FilterBean and starts the filter page on behalf of that fragment.
 */
package com.briletia.car.driver.charge.chargepilelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.view.CustomViewPagerAdapter;
import com.briletia.car.driver.charge.R;
import com.briletia.car.driver.charge.data.bean.FilterBean;
import com.briletia.car.driver.charge.main.filter.ChargingAreaFilterActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * 充电桩列表页: one list per sort order (distance, price, free piles) in tabs. The filter button
 * opens the filter page with the shown list's search and the map's city; the list takes the result.
 */
public class ChargePileListActivity extends BaseMvpActivity<ChargePileListActivityPresenter> {
    @Inject
    AMapManager aMapManager;
    @Inject
    ChargingRepository chargingRepository;

    /**
     * The order must match the order of the fragments added in onCreate, because the adapter pairs
     * titles and pages by index.
     */
    private final int[] titles = new int[]{R.string.charging_sort_distance, R.string.charging_sort_price, R.string.charging_sort_free};
    private final List<Fragment> fragments = new ArrayList<>(titles.length);
    private ViewPager viewPager;
    /** The map's city, else the city of the last fix once the presenter has found it. */
    String cityCode;

    /**
     * A null cityCode is allowed; onCreate then asks the presenter to find it.
     */
    public static void start(Context context, String cityCode) {
        context.startActivity(new Intent(context, ChargePileListActivity.class).putExtra("cityCode", cityCode));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_pile_list);
        viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        fragments.add(ChargePileListFragment.newInstance(ChargePileListFragment.TYPE_ONE));
        fragments.add(ChargePileListFragment.newInstance(ChargePileListFragment.TYPE_TWO));
        fragments.add(ChargePileListFragment.newInstance(ChargePileListFragment.TYPE_THREE));
        // With three titles the limit is 2, so every page stays alive next to the current one and
        // keeps its query state.
        viewPager.setOffscreenPageLimit(titles.length - 1);
        viewPager.setAdapter(new CustomViewPagerAdapter(getSupportFragmentManager(), getApplicationContext(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_filter).setOnClickListener(v -> openFilter());
        cityCode = getIntent().getStringExtra("cityCode");
        // The lookup answers later, or never on no fix or no match, so cityCode can still be null
        // when openFilter runs. It is passed on as is.
        if (cityCode == null) presenter.loadCityCode();
    }

    /**
     * Called by the presenter on a city match; it replaces any earlier value.
     */
    public void onCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    private void openFilter() {
        // The cast holds because every page added in onCreate is a ChargePileListFragment.
        ChargePileListFragment current = (ChargePileListFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
        FilterBean filterBean = new FilterBean();
        // The current list's query fields are copied so the filter page opens with the choices
        // already applied; areaName is left unset.
        filterBean.type = current.stationBean.fastChargeStatus;
        filterBean.park = current.stationBean.parkFeeStatus;
        filterBean.distance = current.stationBean.distance;
        filterBean.areaId = current.stationBean.areaUuidList;
        filterBean.brand = current.stationBean.supplierUuidList;
        ChargingAreaFilterActivity.startFromFragment(this, current, filterBean, cityCode);
    }
}
