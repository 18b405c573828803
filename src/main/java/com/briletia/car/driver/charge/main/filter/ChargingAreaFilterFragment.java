/*
 * Lets the user narrow down charging stations. initView restores the incoming FilterBean onto the
 * check boxes, the distance view and two three-column tag grids, then asks the presenter for the
 * city's areas and brands. Those arrive through showAreas and showBrands and are marked against
 * that filter. Area tags act as a single choice and brand tags allow several; reset clears only
 * the screen. confirm builds a new FilterBean from what is on screen and returns it to the host
 * activity, which then finishes.
 */
package com.briletia.car.driver.charge.main.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.BrandListEntity;
import com.t3.lib.data.entity.CityAreaEntity;
import com.briletia.car.driver.charge.R;
import com.briletia.car.driver.charge.data.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 筛选: charge type (fast "1", slow "2"), parking fee (free "1", paid "2"), one area, any number
 * of brands and the distance. Confirm hands the FilterBean back; reset clears every choice.
 */
public class ChargingAreaFilterFragment extends BaseMvpFragment<ChargingAreaFilterPresenter>
        implements ChargingAreaFilterContract.View {
    private static final String ARG_FILTER = "arg_filter";
    private static final String ARG_CITY_CODE = "arg_city_code";
    @Inject
    AMapManager aMapManager;

    private FilterBean filterBean;
    private ChargingFilterAreaAdapter areaAdapter;
    private ChargingFilterBrandAdapter brandAdapter;
    private ChargingFilterDistanceView distanceView;
    private CheckBox fastView;
    private CheckBox slowView;
    private CheckBox parkFreeView;
    private CheckBox parkFeeView;

    public static ChargingAreaFilterFragment newInstance(FilterBean filterBean, String cityCode) {
        ChargingAreaFilterFragment fragment = new ChargingAreaFilterFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_FILTER, filterBean);
        args.putString(ARG_CITY_CODE, cityCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charging_area_filter;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // A missing filter becomes an empty FilterBean so the code below can read its fields, and
        // contains treats any null list as holding nothing.
        filterBean = getArguments().getParcelable(ARG_FILTER);
        if (filterBean == null) {
            filterBean = new FilterBean();
        }
        fastView = view.findViewById(R.id.cb_fast);
        slowView = view.findViewById(R.id.cb_slow);
        parkFreeView = view.findViewById(R.id.cb_park_free);
        parkFeeView = view.findViewById(R.id.cb_park_fee);
        distanceView = view.findViewById(R.id.distance_view);
        // Each box is checked only if its code is in the list, so a filter with type ["1","2"]
        // checks both fast and slow.
        fastView.setChecked(contains(filterBean.type, "1"));
        slowView.setChecked(contains(filterBean.type, "2"));
        parkFreeView.setChecked(contains(filterBean.park, "1"));
        parkFeeView.setChecked(contains(filterBean.park, "2"));
        // A distance of zero or less leaves the view's own starting value in place.
        if (filterBean.distance > 0) {
            distanceView.setDistance(filterBean.distance);
        }

        areaAdapter = new ChargingFilterAreaAdapter(R.layout.item_charging_filter_tag, new ArrayList<>());
        areaAdapter.setOnItemClickListener((adapter, v, position) -> {
            CityAreaEntity area = areaAdapter.getData().get(position);
            // Toggling before uncheckOthers makes areas a single choice that can also be emptied:
            // tapping the area that is already checked unchecks it and leaves none chosen.
            area.checked = !area.checked;
            areaAdapter.uncheckOthers(position);
            areaAdapter.notifyItemChanged(position);
        });
        brandAdapter = new ChargingFilterBrandAdapter(R.layout.item_charging_filter_tag, new ArrayList<>());
        brandAdapter.setOnItemClickListener((adapter, v, position) -> {
            BrandListEntity brand = brandAdapter.getData().get(position);
            // Brands toggle independently, so any number can be chosen.
            brand.checked = !brand.checked;
            brandAdapter.notifyItemChanged(position);
        });
        RecyclerView areaList = view.findViewById(R.id.rv_area);
        areaList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        areaList.setAdapter(areaAdapter);
        RecyclerView brandList = view.findViewById(R.id.rv_brand_list);
        brandList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        brandList.setAdapter(brandAdapter);

        view.findViewById(R.id.tv_reset).setOnClickListener(v -> reset());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());

        // With no city code the presenter works from the current location; otherwise the code is
        // set before reload so that the reload uses it.
        String cityCode = getArguments().getString(ARG_CITY_CODE);
        if (TextUtils.isEmpty(cityCode)) {
            presenter.loadAreasByLocation();
        } else {
            presenter.setCityCode(cityCode);
            presenter.reload();
        }
    }

    /**
     * Null-safe membership test: a null list counts as not containing the value.
     */
    private static boolean contains(List<String> list, String value) {
        return list != null && list.contains(value);
    }

    @Override
    public void showAreas(List<CityAreaEntity> areas) {
        for (CityAreaEntity area : areas) {
            // Marks come from the filter passed in, not from taps made since, so a later call
            // resets the marks back to that filter.
            area.checked = contains(filterBean.areaId, area.areaUuid);
        }
        areaAdapter.setNewData(areas);
    }

    @Override
    public void showBrands(List<BrandListEntity> brands) {
        for (BrandListEntity brand : brands) {
            brand.checked = contains(filterBean.brand, brand.supplierUuid);
        }
        brandAdapter.setNewData(brands);
    }

    private void reset() {
        fastView.setChecked(false);
        slowView.setChecked(false);
        parkFreeView.setChecked(false);
        parkFeeView.setChecked(false);
        // Sets the distance to 5 and touches only the views; the incoming filter stays unchanged
        // and nothing is returned until confirm.
        distanceView.setDistance(5);
        areaAdapter.clearChecked();
        brandAdapter.clearChecked();
    }

    /**
     * Builds the filter from the screen's choices and hands it back.
     */
    FilterBean buildFilter() {
        // Always a fresh bean whose four lists are never null, only possibly empty; for example,
        // with only slow and paid parking checked, type is ["2"] and park is ["2"].
        FilterBean bean = new FilterBean();
        bean.type = new ArrayList<>();
        if (fastView.isChecked()) bean.type.add("1");
        if (slowView.isChecked()) bean.type.add("2");
        bean.park = new ArrayList<>();
        if (parkFreeView.isChecked()) bean.park.add("1");
        if (parkFeeView.isChecked()) bean.park.add("2");
        bean.areaId = new ArrayList<>();
        for (CityAreaEntity area : areaAdapter.getData()) {
            if (area.checked) {
                bean.areaId.add(area.areaUuid);
                // Takes the name of the last checked area. Because areas are a single choice, that
                // is the one chosen; with none chosen, areaName keeps the new bean's default.
                bean.areaName = area.areaName;
            }
        }
        bean.brand = new ArrayList<>();
        for (BrandListEntity brand : brandAdapter.getData()) {
            if (brand.checked) bean.brand.add(brand.supplierUuid);
        }
        bean.distance = distanceView.getDistance();
        return bean;
    }

    private void confirm() {
        Activity activity = getActivity();
        Intent data = new Intent();
        data.putExtra(ChargingAreaFilterActivity.EXTRA_FILTER_BEAN, buildFilter());
        // The starting fragment reads the bean under EXTRA_FILTER_BEAN and the same RESULT_FILTER
        // code.
        activity.setResult(ChargingAreaFilterActivity.RESULT_FILTER, data);
        activity.finish();
    }
}
