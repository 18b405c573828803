/*
 * Shows a search box and a list of places. Each text change sends the keyword and the city of the
 * last map fix to SelectLocationPresenter, which answers through showResults or showSearchError.
 * Tapping a row puts the place's coordinates (as strings) and its title into the result Intent and
 * finishes the activity. The cancel view finishes without a result.
 */
package com.briletia.car.driver.charge.selectlocation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.utils.ToastUtil;
import com.briletia.car.driver.charge.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 搜索地点: places matching the typed keyword, in the city of the last fix. A tap hands the place
 * back to the map.
 */
public class SelectLocationFragment extends BaseMvpFragment<SelectLocationPresenter> {
    /**
     * Package-visible so SelectLocationFragment_MembersInjector can assign it directly.
     */
    @Inject
    AMapManager aMapManager;
    private BaseQuickAdapter<PoiItem, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge_select_location;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Starts empty; each row shows the place's title and uses its snippet as the address line.
        adapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_charge_select_location, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, PoiItem item) {
                helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_address, item.getSnippet());
            }
        };
        // Looks the item up by position in the adapter's current data, so it matches the list
        // shown at the moment of the tap.
        adapter.setOnItemClickListener((a, v, position) -> onPicked(adapter.getData().get(position)));
        RecyclerView list = view.findViewById(R.id.rv_location);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Finishes without setting a result, so the caller receives RESULT_CANCELED.
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> getActivity().finish());
        EditText input = view.findViewById(R.id.edit_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, deletes included, so each keystroke starts a search; the
            // presenter skips empty keywords and drops stale answers.
            @Override
            public void afterTextChanged(Editable s) {
                presenter.search(s.toString(), getCity());
            }
        });
    }

    /**
     * With no fix yet, an empty city is sent instead of null.
     */
    private String getCity() {
        AMapLocation location = aMapManager.getLastLocation();
        return location == null ? "" : location.getCity();
    }

    public void showResults(List<PoiItem> items) {
        // Replaces the data rather than appending to it; an empty list clears all rows.
        adapter.setNewData(items);
    }

    public void showSearchError(int code) {
        ToastUtil.getInstance().show(getString(R.string.charging_search_fail));
    }

    private void onPicked(PoiItem item) {
        Activity activity = getActivity();
        Intent data = new Intent();
        // Coordinates are sent as decimal strings, for example 31.2 becomes "31.2", so the
        // receiver has to parse them back.
        data.putExtra("Lat", String.valueOf(item.getLatLonPoint().getLatitude()));
        data.putExtra("Lng", String.valueOf(item.getLatLonPoint().getLongitude()));
        data.putExtra("addr", item.getTitle());
        // The result code is RESULT_LOCATION (1022), not RESULT_OK, so callers must test for it.
        activity.setResult(SelectLocationActivity.RESULT_LOCATION, data);
        activity.finish();
    }
}
