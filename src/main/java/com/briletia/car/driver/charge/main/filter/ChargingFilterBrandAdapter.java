/*
 * List adapter for brands that shows each brand's name and checked state on the tv_name view and
 * can clear every selection at once.
 */
package com.briletia.car.driver.charge.main.filter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.lib.data.entity.BrandListEntity;
import com.briletia.car.driver.charge.R;

import java.util.List;

/**
 * 描述 : 品牌列表 适配器
 */
public class ChargingFilterBrandAdapter extends BaseQuickAdapter<BrandListEntity, BaseViewHolder> {

    public ChargingFilterBrandAdapter(int layoutResId, @Nullable List<BrandListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandListEntity item) {
        bindBrand(helper, item);
    }

    protected void bindBrand(BaseViewHolder helper, BrandListEntity item) {
        helper.setText(R.id.tv_name, item.brandName).setChecked(R.id.tv_name, item.checked);
    }

    /**
     * There is no single-choice helper here, as the area adapter has; this resets all brands and
     * redraws the full list.
     */
    public void clearChecked() {
        for (BrandListEntity brand : getData()) {
            brand.checked = false;
        }
        notifyDataSetChanged();
    }
}
