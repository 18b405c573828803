/*
 * Fills each row of a repair-order list from a FixDetailEntity: order number, appointment time
 * range, store name and address, a colored status label and an action button. convert delegates to
 * fillItem, which a subclass can override. The row's orderStatus picks whether the action button
 * and its divider show and what text the button carries. Taps on the button go to the adapter's
 * child-click listener for the hosting screen to handle.
 */
package com.t3.adriver.module.maintenance.fhistory;

import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.adriver.R;
import com.t3.lib.data.entity.FixDetailEntity;

import java.util.List;

public class FixAdapter extends BaseQuickAdapter<FixDetailEntity, BaseViewHolder> {

    public FixAdapter(int layoutResId, @Nullable List<FixDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override protected void convert(BaseViewHolder helper, FixDetailEntity item) {
        fillItem(helper, item);
    }

    protected void fillItem(BaseViewHolder helper, FixDetailEntity item) {
        helper.setText(R.id.tv_accident_number, "事故维修单单号:" + item.getOrderNum());
        helper.setText(R.id.tv_accident_time,
                item.getSubscribDate() + " " + item.getBeginTime() + "-" + item.getEndTime());
        helper.setText(R.id.tv_accident_shop, item.getStoreName());
        helper.setText(R.id.tv_accident_address, item.getStoreAdress());
        // Row views are reused, so the time line is turned back on first; only status 0 hides it
        // again below.
        helper.setVisible(R.id.tv_accident_time, true);
        // For example, status 6 with payState 0 shows the recharge-out text, and status 6 with any
        // other payState shows the ok-to-out text. Any status outside 0, 2, 6 and 9 hides both the
        // divider and the button.
        switch (item.orderStatus) {
            case 0:
                helper.setVisible(R.id.tv_accident_time, false);
                helper.setVisible(R.id.line2, true);
                helper.setVisible(R.id.tv_accident_check, true);
                helper.setText(R.id.tv_accident_check, R.string.maintenance_appointment_confirm);
                break;
            case 2:
                helper.setVisible(R.id.line2, true);
                helper.setVisible(R.id.tv_accident_check, true);
                helper.setText(R.id.tv_accident_check, R.string.maintenance_confirm_enter);
                break;
            case 6:
                helper.setVisible(R.id.line2, true);
                helper.setVisible(R.id.tv_accident_check, true);
                if (item.getPayState() == 0) {
                    helper.setText(R.id.tv_accident_check, R.string.accident_recharge_out);
                } else {
                    helper.setText(R.id.tv_accident_check, R.string.maintenance_ok_to_out);
                }
                break;
            case 9:
                helper.setGone(R.id.tv_accident_check, false);
                break;
            default:
                helper.setGone(R.id.line2, false);
                helper.setGone(R.id.tv_accident_check, false);
                break;
        }
        // parseColor accepts forms such as #RRGGBB and throws on any other string, so the entity's
        // color must be in that form.
        helper.setTextColor(R.id.tv_accident_status, Color.parseColor(item.getStatusStrColor()));
        helper.setText(R.id.tv_accident_status, item.orderStatusName);
        // Registers the button so that taps reach the child-click listener with the row position.
        helper.addOnClickListener(R.id.tv_accident_check);
    }

    private int getColor(@ColorRes int color) {
        return ContextCompat.getColor(mContext, color);
    }
}
