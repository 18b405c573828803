/*
 * Renders each TakeLeaveHistoryVO as one list row: convert fills the type-and-days line, an
 * approval status label with its color and check icon, and a date range built by formatDateRange.
 * The list starts empty and is filled later by the fragment through replaceAll and addAll.
 */
package com.t3.adriver.module.attendance.takeleave.history;

import android.content.Context;
import android.view.View;

import com.t3.adriver.R;
import com.t3.lib.adapter.SuperAdapter;
import com.t3.lib.adapter.internal.SuperViewHolder;
import com.t3.lib.data.vo.TakeLeaveHistoryVO;
import com.t3.lib.utils.DateUtil;

import java.util.ArrayList;

public class TakeLeaveHistoryAdapter extends SuperAdapter<TakeLeaveHistoryVO> {
    public TakeLeaveHistoryAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_take_history_history_list);
    }

    @Override
    public void convert(SuperViewHolder holder, int position, int viewType, TakeLeaveHistoryVO item) {
        // Types 1, 2 and 3 map to personal leave, sick leave and regular rest, so type 2 with days
        // 3 reads 病假 · 3天. Any other type leaves the prefix empty.
        String leaveType = "";
        if (item.type == 1) {
            leaveType = "事假";
        } else if (item.type == 2) {
            leaveType = "病假";
        } else if (item.type == 3) {
            leaveType = "正常休息";
        }

        holder.setText(R.id.tv_type_and_days, leaveType + " · " + item.days + "天");
        // Rows are recycled, so the approval icon is hidden first and shown again only for
        // approved items.
        holder.setVisibility(R.id.iv_agree, View.GONE);
        // status: 1 pending, 2 approved, 3 rejected
        if (item.status == 1) {
            holder.setTextColor(R.id.tv_reason, getColor(R.color.approval_handling_text_color));
            holder.setText(R.id.tv_reason, "审批中");
        } else if (item.status == 2) {
            holder.setTextColor(R.id.tv_reason, getColor(R.color.approval_agree_text_color));
            holder.setText(R.id.tv_reason, "审批通过");
            holder.setVisibility(R.id.iv_agree, View.VISIBLE);
        } else if (item.status == 3) {
            holder.setTextColor(R.id.tv_reason, getColor(R.color.approval_deny_text_color));
            holder.setText(R.id.tv_reason, "审批拒绝");
        }

        holder.setText(R.id.tv_time_range, formatDateRange(item.startTime, item.endTime));
    }

    private String formatDateRange(long startTime, long endTime) {
        // Both ends are formatted at day precision and joined by a full-width tilde, so the time
        // of day is dropped.
        return DateUtil.formatMillis(startTime, "yyyy-MM-dd") + " ～ " + DateUtil.formatMillis(endTime, "yyyy-MM-dd");
    }
}
