/*
 * Binds each ChargingStationEntity to one list row. It sets the station's name and address, its
 * distance, the free and total fast and slow pile counts, and its price. The adapter registers the
 * navigate view so that taps on it reach the adapter's item-child click listener instead of the
 * row click.
 */
package com.briletia.car.driver.charge.chargepilelist;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.lib.data.entity.ChargingStationEntity;
import com.briletia.car.driver.charge.R;

import java.util.List;

/**
 * 充电桩列表 适配器: a station's name, address, distance, free fast/slow piles and price; the
 * navigate button reports as an item-child click.
 */
public class ChargePileListAdapter extends BaseQuickAdapter<ChargingStationEntity, BaseViewHolder> {

    /**
     * layoutResId is the row layout; it must contain every view id used in convert.
     */
    public ChargePileListAdapter(int layoutResId, @Nullable List<ChargingStationEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargingStationEntity item) {
        // The format strings take the distance, then free and total counts in that order, then the
        // price. The arguments must match the placeholders in those resources.
        helper.setText(R.id.tv_station_name, item.stationName)
                .setText(R.id.tv_station_address, item.address)
                .setText(R.id.tv_station_distance, mContext.getString(R.string.charging_distance_km, item.distance))
                .setText(R.id.tv_quick_charging_num, mContext.getString(R.string.charging_fast_num, item.fastChargesEnableNum, item.fastChargesNum))
                .setText(R.id.tv_slow_charging_num, mContext.getString(R.string.charging_slow_num, item.slowChargesEnableNum, item.slowChargesNum))
                .setText(R.id.tv_station_price, mContext.getString(R.string.charging_price, item.price))
                .addOnClickListener(R.id.tv_station_navigate);
    }
}
