/*
 * Binds fare cost rows to list items. convert casts each raw item to
 * OrderFareDetailEntity.CostItemsBean, and bindCostItem fills the name, the formatted amount and
 * an optional remark. The adapter is raw-typed, so a list element of any other type fails at the
 * cast.
 */
package com.briletia.car.driver.order.bill.detail;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.lib.data.entity.OrderFareDetailEntity;
import com.briletia.car.driver.orderlib.R;

import java.util.List;

public class BillDetailAdapter extends BaseQuickAdapter {

    public BillDetailAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCostItem(helper, (OrderFareDetailEntity.CostItemsBean) item);
    }

    protected void bindCostItem(BaseViewHolder viewHolder, OrderFareDetailEntity.CostItemsBean costItem) {
        final String format = mContext.getString(R.string.format_bill_detail_pay_item);
        int color_333333 = mContext.getResources().getColor(R.color.color_333333);
        int color_fa9f50 = mContext.getResources().getColor(R.color.color_fa9f50);
        TextView leftView = viewHolder.getView(R.id.tv_bill_detail_name_tip);
        leftView.setText(costItem.item);
        TextView rightView = viewHolder.getView(R.id.tv_pay);
        // The flag picks color_fa9f50 or color_333333 for both texts. Each branch sets both
        // colours, so a recycled row never keeps the colour of its previous item.
        if (costItem.color) {
            rightView.setTextColor(color_fa9f50);
            leftView.setTextColor(color_fa9f50);
            rightView.setText(String.format(format, costItem.cost));
        } else {
            rightView.setTextColor(color_333333);
            leftView.setTextColor(color_333333);
            rightView.setText(String.format(format, costItem.cost));
        }
        // setGone with true shows the remark row and with false hides it, so rows without a remark
        // collapse.
        if (!TextUtils.isEmpty(costItem.remark)) {
            viewHolder.setText(R.id.tv_bill_tip, costItem.remark);
            viewHolder.setGone(R.id.tv_bill_tip, true);
        } else {
            viewHolder.setGone(R.id.tv_bill_tip, false);
        }
    }
}
