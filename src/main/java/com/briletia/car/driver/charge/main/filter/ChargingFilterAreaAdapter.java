/*
 * List adapter for business areas that binds each area's name and checked state to one text view
 * and offers two ways to reset the selection.
 */
package com.briletia.car.driver.charge.main.filter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.lib.data.entity.CityAreaEntity;
import com.briletia.car.driver.charge.R;

import java.util.List;

/**
 * 描述 : 商圈列表 适配器
 */
public class ChargingFilterAreaAdapter extends BaseQuickAdapter<CityAreaEntity, BaseViewHolder> {

    public ChargingFilterAreaAdapter(int layoutResId, @Nullable List<CityAreaEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityAreaEntity item) {
        bindArea(helper, item);
    }

    protected void bindArea(BaseViewHolder helper, CityAreaEntity item) {
        // Name and checked state go on the same view id, so the row's text view itself shows the
        // selection.
        helper.setText(R.id.tv_name, item.areaName).setChecked(R.id.tv_name, item.checked);
    }

    /**
     * Unchecks every item and redraws the whole list, including rows that were already unchecked.
     */
    public void clearChecked() {
        for (CityAreaEntity areaEntity : getData()) {
            areaEntity.checked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Leaves at most the item at position checked and refreshes only the rows whose state changed;
     * a position outside the list unchecks every checked item.
     */
    public void uncheckOthers(int position) {
        List<CityAreaEntity> list = getData();
        for (int i = 0; i < list.size(); i++) {
            CityAreaEntity entity = list.get(i);
            if (entity.checked && position != i) {
                entity.checked = false;
                notifyItemChanged(i);
            }
        }
    }

}
