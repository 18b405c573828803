/*
 * Binds AchievementsEntity records into rows of item_achievements_list. The adapter starts with an
 * empty list, and items are added through SuperAdapter's data methods, which the fragment calls.
 * convert writes the numeric fields as text and hides the two appointment-count lines when their
 * counts are null. Null durations show the placeholder "更新中" at size 14, and real values show at
 * size 20. The hint labels depend only on achievementType, which the fragment sets right after
 * construction, and are chosen from the day, week or month string resources.
 */
package com.t3.adriver.module.achievements;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.t3.adriver.R;
import com.t3.lib.adapter.SuperAdapter;
import com.t3.lib.adapter.internal.SuperViewHolder;
import com.t3.lib.data.entity.AchievementsEntity;

import java.util.ArrayList;

/**
 * “统计”页面适配器
 */
public class AchievementsAdapter extends SuperAdapter<AchievementsEntity> {

  /**
   * Holds one of AchievementsFragment's TYPE_ constants. Until it is set it is 0, which matches no
   * case in bindHintText, so the hint labels keep the text from the layout.
   */
  private int achievementType;

  public AchievementsAdapter(Context context) {
    super(context, new ArrayList<>(), R.layout.item_achievements_list);
  }

  /**
   * Must be called before rows bind, since convert reads it for every row.
   */
  public void setAchievementType(int achievementType) {
    this.achievementType = achievementType;
  }

  @Override public void convert(SuperViewHolder holder, int viewType, int layoutPosition,
      AchievementsEntity data) {
    holder.setText(R.id.tv_title, data.description);
    holder.setText(R.id.tv_day_fare, String.valueOf(data.cashFlowAgg));
    holder.setText(R.id.tv_peak_info, String.valueOf(data.peakDurationAll));
    holder.setText(R.id.tv_receive_order, String.valueOf(data.receiveReplyRoute));
    holder.setText(R.id.tv_finsh_total, String.valueOf(data.finishRouteCnt));
    holder.setText(R.id.tv_finish_rate, String.valueOf(data.finishReplyRouteRate));
    // Concatenating a null count gives "含预约单null单". That text stays invisible only because the
    // null checks below hide the view.
    holder.setText(R.id.tv_appointment_finish, "含预约单" + data.appointCompletedOrderCount + "单");
    holder.setText(R.id.tv_appointment_today, "含预约单" + data.appointOrderCount + "单");

    // Both branches set visibility because holders are recycled. A row hidden for null data would
    // otherwise stay hidden when it is reused for data that has a count.
    if (data.appointCompletedOrderCount == null) {
      holder.setVisibility(R.id.tv_appointment_finish, View.GONE);
    } else {
      holder.setVisibility(R.id.tv_appointment_finish, View.VISIBLE);
    }

    if (data.appointOrderCount == null) {
      holder.setVisibility(R.id.tv_appointment_today, View.GONE);
    } else {
      holder.setVisibility(R.id.tv_appointment_today, View.VISIBLE);
    }

    TextView tv_arrival_fare = (TextView) holder.getView(R.id.tv_arrival_fare);
    TextView tv_service_time = (TextView) holder.getView(R.id.tv_service_time);
    // The four branches cover every null combination of the pair. Text size is set in each branch,
    // so a recycled view never keeps the size left over from a previous row.
    if (data.chargingDuration == null && data.shiftServiceDuration == null) {
      tv_arrival_fare.setText("更新中");
      tv_service_time.setText("更新中");
      tv_arrival_fare.setTextSize(14);
      tv_service_time.setTextSize(14);
    } else if (data.chargingDuration == null) {
      tv_arrival_fare.setText("更新中");
      // Prefixing "" converts the boxed value to text.
      tv_service_time.setText("" + data.shiftServiceDuration);
      tv_arrival_fare.setTextSize(14);
      tv_service_time.setTextSize(20);
    } else if (data.shiftServiceDuration == null) {
      tv_arrival_fare.setText(data.chargingDuration + "");
      tv_service_time.setText("更新中");
      tv_arrival_fare.setTextSize(20);
      tv_service_time.setTextSize(14);
    } else {
      tv_arrival_fare.setText(data.chargingDuration + "");
      tv_service_time.setText(data.shiftServiceDuration + "");
      tv_arrival_fare.setTextSize(20);
      tv_service_time.setTextSize(20);
    }

    TextView tv_online_info = (TextView) holder.getView(R.id.tv_online_info);
    TextView tv_work_time = (TextView) holder.getView(R.id.tv_work_time);
    // Same four-way pattern for online time and attendance time: placeholder at 14, value at 20.
    if (data.onlineDuration == null && data.shiftAttendDuration == null) {
      tv_online_info.setText("更新中");
      tv_work_time.setText("更新中");
      tv_online_info.setTextSize(14);
      tv_work_time.setTextSize(14);
    } else if (data.onlineDuration == null) {
      tv_online_info.setText("更新中");
      tv_work_time.setText(data.shiftAttendDuration + "");
      tv_online_info.setTextSize(14);
      tv_work_time.setTextSize(20);
    } else if (data.shiftAttendDuration == null) {
      tv_online_info.setText(data.onlineDuration + "");
      tv_work_time.setText("更新中");
      tv_online_info.setTextSize(20);
      tv_work_time.setTextSize(14);
    } else {
      tv_online_info.setText(data.onlineDuration + "");
      tv_work_time.setText(data.shiftAttendDuration + "");
      tv_online_info.setTextSize(20);
      tv_work_time.setTextSize(20);
    }

    // Hint labels are rebound on every row, though they depend only on the adapter's type and not
    // on the row's data.
    bindHintText(holder);
  }

  private void bindHintText(SuperViewHolder holder) {
    // There is no default case, so any other type value leaves the labels untouched. Week and
    // month share the same online_time string.
    switch (achievementType) {
      case AchievementsFragment.TYPE_DAY:
        holder.setText(R.id.tv_hint_assign_order, mContext.getString(R.string.home_get_order));
        holder.setText(R.id.tv_hint_finish_rate, mContext.getString(R.string.home_today_rate));
        holder.setText(R.id.tv_hint_receive_rate, mContext.getString(R.string.home_today_receive_rate));
        holder.setText(R.id.tv_hint_online, mContext.getString(R.string.home_online_time));
        holder.setText(R.id.tv_hint_finish_order, mContext.getString(R.string.home_finish_order));
        holder.setText(R.id.tv_hint_receive_order, mContext.getString(R.string.home_receive_order));
        holder.setText(R.id.tv_hint_day_fare, mContext.getString(R.string.today_fare));
        break;
      case AchievementsFragment.TYPE_WEEK:
        holder.setText(R.id.tv_hint_assign_order, mContext.getString(R.string.week_get_order));
        holder.setText(R.id.tv_hint_finish_rate, mContext.getString(R.string.week_today_rate));
        holder.setText(R.id.tv_hint_receive_rate, mContext.getString(R.string.week_today_receive_rate));
        holder.setText(R.id.tv_hint_online, mContext.getString(R.string.online_time));
        holder.setText(R.id.tv_hint_finish_order, mContext.getString(R.string.week_finish_order));
        holder.setText(R.id.tv_hint_receive_order, mContext.getString(R.string.week_receive_order));
        holder.setText(R.id.tv_hint_day_fare, mContext.getString(R.string.week_fare));
        break;
      case AchievementsFragment.TYPE_MONTH:
        holder.setText(R.id.tv_hint_assign_order, mContext.getString(R.string.month_get_order));
        holder.setText(R.id.tv_hint_finish_rate, mContext.getString(R.string.month_today_rate));
        holder.setText(R.id.tv_hint_receive_rate, mContext.getString(R.string.month_today_receive_rate));
        holder.setText(R.id.tv_hint_online, mContext.getString(R.string.online_time));
        holder.setText(R.id.tv_hint_finish_order, mContext.getString(R.string.month_finish_order));
        holder.setText(R.id.tv_hint_receive_order, mContext.getString(R.string.month_receive_order));
        holder.setText(R.id.tv_hint_day_fare, mContext.getString(R.string.month_fare));
        break;
    }
  }

}
