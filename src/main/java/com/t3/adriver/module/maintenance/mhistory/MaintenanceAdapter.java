/*
 * Binds one maintenance order to one row of the history list. Order number, appointment time,
 * store name and store address are written as plain text. A switch on orderStatus picks a status
 * string and clears the time text for the appointment-pending states. Afterwards the status text
 * colour comes from the order's colour string, and the status text is set again from
 * orderStatusName.
 */
package com.t3.adriver.module.maintenance.mhistory;

import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.adriver.R;
import com.t3.lib.data.entity.MaintenanceEntity;

import java.util.List;

/**
 * @Description: 保养历史记录
 */
public class MaintenanceAdapter extends BaseQuickAdapter<MaintenanceEntity, BaseViewHolder> {

    public MaintenanceAdapter(@LayoutRes int layoutResId, @Nullable List<MaintenanceEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceEntity data) {
        bindOrder(helper, data);
    }

    protected void bindOrder(BaseViewHolder helper, MaintenanceEntity order) {
        // The order number follows a fixed label with no separator added.
        helper.setText(R.id.tv_maintenance_number, "保养单号" + order.getOrderNum());
        // The time row reads date, a space, then begin and end joined by a dash; for begin 09:00
        // and end 10:00 it shows "<date> 09:00-10:00".
        helper.setText(R.id.tv_maintenance_time, order.getSubscribeDate() + " " + order.getBeginTime() + "-" + order.getEndTime());
        helper.setText(R.id.tv_maintenance_shop, order.getStoreName());
        helper.setText(R.id.tv_maintenance_address, order.getStoreAdress());

        // Statuses 0 and 12 share a string and clear the time row, and 1 through 4 plus -1 share
        // another. Statuses 7 and 8 count as complete, while 9 to 11 and any unlisted value fall
        // to the default.
        switch (order.orderStatus) {
            case 0:
                helper.setText(R.id.tv_maintenance_status, R.string.maintenance_wait_appoint);
                helper.setText(R.id.tv_maintenance_time, "");
                break;
            case 1:
            case 2:
            case -1:
            case 3:
            case 4:
                helper.setText(R.id.tv_maintenance_status, R.string.maintenance_wait);
                break;
            case 5:
                helper.setText(R.id.tv_maintenance_status, R.string.maintenance_under);
                break;
            case 6:
                helper.setText(R.id.tv_maintenance_status, R.string.maintenance_wait_out);
                break;
            case 7:
            case 8:
                helper.setText(R.id.tv_maintenance_status, R.string.maintenance_complete);
                break;
            case 12:
                helper.setText(R.id.tv_maintenance_status, R.string.maintenance_wait_appoint);
                helper.setText(R.id.tv_maintenance_time, "");
                break;
            case 9:
            case 10:
            case 11:
            default:
                helper.setText(R.id.tv_maintenance_status, R.string.maintenance_out_of_time);
                break;
        }
        // Color.parseColor throws IllegalArgumentException if getStatusStrColor() is not a
        // parseable colour string such as "#RRGGBB".
        helper.setTextColor(R.id.tv_maintenance_status, Color.parseColor(order.getStatusStrColor()));
        // This runs after the switch, so the text shown is orderStatusName. The lasting effect of
        // the switch is clearing the time row for statuses 0 and 12.
        helper.setText(R.id.tv_maintenance_status, order.orderStatusName);
    }

    private int resolveColor(@ColorRes int id) {
        return ContextCompat.getColor(mContext, id);
    }
}
