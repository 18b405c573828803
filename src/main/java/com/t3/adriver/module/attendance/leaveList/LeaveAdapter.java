/*
 * RecyclerView adapter that binds three entity types into one row layout. convert checks the
 * runtime type of each item, then fills the type, status, duration and submit-time texts. It also
 * picks a status dot drawable from a numeric status through a per-type switch.
 */
package com.t3.adriver.module.attendance.leaveList;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.adriver.R;
import com.t3.lib.data.entity.LeaveEntity;
import com.t3.lib.data.entity.SupplementLeaveEntity;
import com.t3.lib.data.entity.TimeCompensationEntity;
import com.t3.lib.utils.DateUtil;

import java.util.List;

/**
 * Item type is Object so leave, supplement and compensation entities can share one list.
 */
public class LeaveAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public LeaveAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (item instanceof LeaveEntity) {
            LeaveEntity leaveEntity = (LeaveEntity) item;
            helper.setText(R.id.tv_leave_type, leaveEntity.leaveTypeName);
            helper.setText(R.id.tv_leave_status, leaveEntity.getLeaveStatusName());
            // With leaveTotalDays 3, the text is the type name followed by "天数：3天".
            helper.setText(R.id.tv_leave_days, leaveEntity.leaveTypeName + "天数：" + leaveEntity.leaveTotalDays + "天");
            // Formats createTime to minute precision, for example "2020-01-05 09:30"-style output
            // from the pattern.
            helper.setText(R.id.tv_submit_time, "提交时间：" + DateUtil.formatByPattern("yyyy-MM-dd HH:mm", leaveEntity.createTime));

            // The text is always set, but the view is shown only when offsetLeaveStatus is
            // non-zero.
            helper.setText(R.id.tv_cancel, leaveEntity.getOffsetLeaveStatus());
            if (leaveEntity.offsetLeaveStatus != 0) {
                helper.setVisible(R.id.tv_cancel, true);
            } else {
                helper.setVisible(R.id.tv_cancel, false);
            }
            // For leaves, statuses 2 and 6 give green, 3 red, and 4 and 5 gray; any other value,
            // including 0 and 1, falls to blue.
            switch (leaveEntity.leaveStatus) {
                case 2:
                case 6:
                    helper.setBackgroundRes(R.id.tv_leave_light, R.drawable.shape_circle_leave_green);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.tv_leave_light, R.drawable.shape_circle_leave_red);
                    break;
                case 4:
                case 5:
                    helper.setBackgroundRes(R.id.tv_leave_light, R.drawable.shape_circle_gray);
                    break;
                default:
                    helper.setBackgroundRes(R.id.tv_leave_light, R.drawable.shape_circle_leave_blue);
                    break;
            }


        } else if (item instanceof SupplementLeaveEntity) {
            SupplementLeaveEntity supplementLeaveEntity = (SupplementLeaveEntity) item;
            helper.setText(R.id.tv_leave_type, supplementLeaveEntity.getSupplementLeaveType());
            helper.setText(R.id.tv_leave_status, supplementLeaveEntity.getSupplementLeaveStatus());
            helper.setText(R.id.tv_leave_days, supplementLeaveEntity.getSupplementLeaveType() + "天数：" + supplementLeaveEntity.supplementLeaveTotalDays + "天");
            helper.setText(R.id.tv_submit_time, "提交时间：" + DateUtil.formatByPattern("yyyy-MM-dd HH:mm", supplementLeaveEntity.createTime));

            // Same colours as for leaves, except status 6 is gray here rather than green.
            switch (supplementLeaveEntity.supplementLeaveStatus) {
                case 2:
                    helper.setBackgroundRes(R.id.tv_leave_light, R.drawable.shape_circle_leave_green);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.tv_leave_light, R.drawable.shape_circle_leave_red);
                    break;
                case 4:
                case 5:
                case 6:
                    helper.setBackgroundRes(R.id.tv_leave_light, R.drawable.shape_circle_gray);
                    break;
                default:
                    helper.setBackgroundRes(R.id.tv_leave_light, R.drawable.shape_circle_leave_blue);
                    break;
            }
        } else if (item instanceof TimeCompensationEntity) {
            TimeCompensationEntity timeCompensationEntity = (TimeCompensationEntity) item;
            // Shows both compensation type levels joined by "-".
            helper.setText(R.id.tv_leave_type, timeCompensationEntity.oneLevelCompensationTypeName + "-" + timeCompensationEntity.secondLevelCompensationTypeName);
            helper.setText(R.id.tv_leave_status, timeCompensationEntity.getCompensationStatusStatus());
            // The duration is in hours, for example compensationTime 2 gives "补偿时长：2小时".
            helper.setText(R.id.tv_leave_days, "补偿时长：" + timeCompensationEntity.compensationTime + "小时");
            helper.setText(R.id.tv_submit_time, "提交时间：" + DateUtil.formatByPattern("yyyy-MM-dd HH:mm ", timeCompensationEntity.createTime));
            // Uses the same mapping as for supplements: 2 green, 3 red, 4 to 6 gray, anything else
            // blue.
            switch (timeCompensationEntity.compensationStatus) {
                case 2:
                    helper.setBackgroundRes(R.id.tv_leave_light, R.drawable.shape_circle_leave_green);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.tv_leave_light, R.drawable.shape_circle_leave_red);
                    break;
                case 4:
                case 5:
                case 6:
                    helper.setBackgroundRes(R.id.tv_leave_light, R.drawable.shape_circle_gray);
                    break;
                default:
                    helper.setBackgroundRes(R.id.tv_leave_light, R.drawable.shape_circle_leave_blue);
                    break;
            }
        }

    }
}
