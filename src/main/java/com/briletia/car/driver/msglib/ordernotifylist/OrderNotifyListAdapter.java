/*
 * Binds OrderNotifyEntity items to list rows, showing the title, the formatted send time and the
 * text content. A selectMode flag controls whether the selection icon is visible, and
 * setSelectMode redraws every row so the change shows at once. The icon image follows each item's
 * isSelect flag, while the detail text view is always hidden.
 */
package com.briletia.car.driver.msglib.ordernotifylist;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.lib.data.entity.OrderNotifyEntity;
import com.t3.lib.utils.TimeUtils;
import com.briletia.car.driver.msglib.R;

import java.util.List;

public class OrderNotifyListAdapter extends BaseQuickAdapter<OrderNotifyEntity, BaseViewHolder> {

    private boolean selectMode = false;

    public OrderNotifyListAdapter(int layoutResId, @Nullable List<OrderNotifyEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderNotifyEntity item) {
        bindItemView(helper, item);
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * Runs for every bound row, recycled ones included, so visibility and image are set on each
     * pass rather than only when they change.
     */
    protected void bindItemView(BaseViewHolder helper, OrderNotifyEntity item) {
        helper.setText(R.id.tv_title, item.noticeTitle);
        helper.setText(R.id.tv_date, TimeUtils.formatTime(item.sendTime));
        helper.setText(R.id.tv_sum, item.noticeTextContent);

        helper.getView(R.id.img_isselect).setVisibility(selectMode? View.VISIBLE:View.GONE);
        ((ImageView)helper.getView(R.id.img_isselect)).setImageResource(item.isSelect ? R.drawable.ic_list_selected:R.drawable.ic_list_notselected);
        helper.getView(R.id.tx_detail).setVisibility(View.GONE);

    }
}
