/*
 * Binds order list rows for a quick-adapter list. convert casts each item and hands it to
 * bindItem. bindItem picks the shown date from listType, then uses three helpers to set the status
 * title, the greyed or normal colour set, and the reassignment label. It then sets price or
 * remark, passing points, the one-price flag, addresses, the trip-type icon, charter name and
 * enterprise badge. Every visibility is set in both directions so that a recycled row never keeps
 * state from its previous order. The fragment changes listType through setListType when the tab
 * changes.
 */
package com.briletia.car.driver.order.list;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.lib.data.entity.OrderListEntity;
import com.t3.lib.utils.DateUtil;
import com.briletia.car.driver.orderlib.R;

/**
 * The raw BaseQuickAdapter type is used, so items arrive as Object and rely on the cast in
 * convert.
 */
public class OrderListAdapter extends BaseQuickAdapter {


    /**
     * Every item in the data list must be an OrderListEntity; any other type fails the cast with a
     * ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (OrderListEntity) item);
    }

    /**
     * Chooses which timestamp a row shows. The fragment sets it again when the tab changes.
     */
    private int listType;

    /**
     * listType should be one of the fragment's TYPE_REAL or TYPE_RESERVATION values. Only
     * TYPE_RESERVATION changes behaviour, so any other value acts like the real type.
     */
    public OrderListAdapter(int layoutResId, int listType) {
        super(layoutResId);
        this.listType = listType;
    }

    /**
     * The new type only affects rows bound after this call. The fragment therefore sets it before
     * reloading, so the fresh data is bound with the new type.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Maps status 1 to 6 to a title string and colour. Active states (1 and 2) get accent colours,
     * 3 and 4 dark text, and 5 and 6 light grey. Any other status leaves the title as it was.
     */
    private void bindStatusTitle(int status, TextView tvTitle) {
        if (status == 1) {
            //接单
            tvTitle.setText(mContext.getString(R.string.order_pending_service_title));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.orange_fa9f50));
        } else if (status == 2) {
            //行程中
            tvTitle.setText(mContext.getString(R.string.order_during_the_trip_title));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.blue_387aeb));
        } else if (status == 3) {
            //待支付
            tvTitle.setText(mContext.getString(R.string.order_no_pay_title));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
        } else if (status == 4) {
            //待评价
            tvTitle.setText(mContext.getString(R.string.order_no_evaluation_title));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
        } else if (status == 5) {
            //取消
            tvTitle.setText(mContext.getString(R.string.order_cancel_title));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black_cc));
        } else if (status == 6) {
            //已完成
            tvTitle.setText(mContext.getString(R.string.order_completed_title));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black_cc));
        } else {
            //异常
        }
    }

    /**
     * Statuses 5 (cancelled) and 6 (completed) grey out text, the charter name strip and the route
     * dots. Every other status restores the normal colours. Both branches touch the same views, so
     * a row recycled from a finished order to an active one gets its colours back.
     */
    private void applyStatusColors(int status, BaseViewHolder helper) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvStart = helper.getView(R.id.tv_start);
        TextView tvEnd = helper.getView(R.id.tv_end);
        TextView tvPassingPointCount = helper.getView(R.id.tv_passingPointCount);
        TextView tvOnPriceFlag = helper.getView(R.id.tv_onePriceFlag);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvRmb = helper.getView(R.id.tv_rmb);
        TextView tvStartLeft = helper.getView(R.id.tv_start_left);
        TextView tvEndLeft = helper.getView(R.id.tv_end_left);
        LinearLayout llCharterName = helper.getView(R.id.ll_charter_name);
        TextView tvCharterName = helper.getView(R.id.tv_charter_name);
        ImageView ivOrderType = helper.getView(R.id.iv_order_type);
        TextView tvFlight = helper.getView(R.id.tv_flight);
        //订单状态为取消或者已完成更改部分颜色
        if (status == 5 || status == 6) {
            tvFlight.setTextColor(ContextCompat.getColor(mContext, R.color.black_cc));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.black_cc));
            llCharterName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black_cc));
            tvPassingPointCount.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvPassingPointCount.setBackgroundResource(R.drawable.shape_grey_order_tv_bg);
            tvStartLeft.setBackgroundResource(R.drawable.shape_oval_grey);
            tvEndLeft.setBackgroundResource(R.drawable.shape_oval_grey);
            tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.black_cc));
            tvStart.setTextColor(ContextCompat.getColor(mContext, R.color.black_cc));
            tvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.black_cc));
            tvRmb.setTextColor(ContextCompat.getColor(mContext, R.color.black_cc));
        } else {
            tvFlight.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
            llCharterName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green_3ec78e));
            tvPassingPointCount.setBackgroundResource(R.drawable.shape_green_order_tv_bg);
            tvPassingPointCount.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
            tvStart.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
            tvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
            tvRmb.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
            tvStartLeft.setBackgroundResource(R.drawable.shape_oval_blue);
            tvEndLeft.setBackgroundResource(R.drawable.shape_oval_orange);
        }
    }

    /**
     * The label shows only when canReassign is 1. processStatus 0 (apply) and 2 (failed) leave it
     * clickable so the driver can request again. Statuses 1 (in progress) and 3 (succeeded) make
     * it unclickable. Only the apply state uses the darker text colour.
     */
    private void bindReassignStatus(int canReassign, int processStatus, TextView tvReassignmentStatus) {
        if (canReassign == 1) {
            tvReassignmentStatus.setVisibility(View.VISIBLE);
            //改派中
            if (processStatus == 1) {
                tvReassignmentStatus.setClickable(false);
                tvReassignmentStatus.setText(R.string.order_reassignmenting);
                tvReassignmentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.black_50191b1d));
            } else if (processStatus == 2) {
                //改派失败
                tvReassignmentStatus.setClickable(true);
                tvReassignmentStatus.setText(R.string.order_reassignment_failed);
                tvReassignmentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.black_50191b1d));
            } else if (processStatus == 3) {
                //改派成功
                tvReassignmentStatus.setClickable(false);
                tvReassignmentStatus.setText(R.string.order_reassignment_success);
                tvReassignmentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.black_50191b1d));
            } else if (processStatus == 0) {
                //申请改派
                tvReassignmentStatus.setClickable(true);
                tvReassignmentStatus.setText(R.string.order_apply_for_reassignment);
                tvReassignmentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.black_191b1d));
            }
        } else {
            tvReassignmentStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Status codes follow bindStatusTitle: 1 and 2 are in progress, and 3 to 6 are closed states.
     */
    protected void bindItem(BaseViewHolder helper, OrderListEntity item) {
        int status = item.getStatus();
        TextView tvTitle = helper.getView(R.id.tv_title);
        bindStatusTitle(item.getStatus(), tvTitle);
        String strDateToday;
        // Reservation rows show the departure time and real-time rows show the creation time, each
        // formatted by DateUtil.formatRelativeDay.
        boolean isReservationOrder = listType == OrderListFragment.TYPE_RESERVATION;
        if (isReservationOrder) {
            strDateToday = DateUtil.formatRelativeDay(item.getDeparTime());
        } else {
            strDateToday = DateUtil.formatRelativeDay(item.getCreateTime());
        }


        // Colours are set before the texts and visibilities below. The two steps touch different
        // properties, so either order gives the same row.
        applyStatusColors(item.getStatus(), helper);
        /**
         * 显示结构:
         *
         * 预约单:
         * 进行中:日期--备注
         * 未支付,未评价,已完成,已取消:日期--价格
         *
         * 即时单:
         * 进行中:日期--备注
         * 未支付,未评价,已完成,已取消:日期--价格
         */
        if (status == 3 || status == 4 || status == 6 || status == 5) {
            // Closed orders show the fare in place of the remark. An empty or null fare hides both
            // the price and the currency sign with INVISIBLE, so the row keeps its height.
            String totalFare = item.getTotalFare();
            boolean noTotalFare = TextUtils.isEmpty(totalFare);
            helper.setText(R.id.tv_price, noTotalFare ? "" : totalFare);
            helper.getView(R.id.tv_price).setVisibility(noTotalFare ? View.INVISIBLE : View.VISIBLE);
            helper.getView(R.id.tv_rmb).setVisibility(noTotalFare ? View.INVISIBLE : View.VISIBLE);
            helper.getView(R.id.ll_remark).setVisibility(View.GONE);
        } else {
            // In-progress orders never show a price. The remark row appears only when the driver
            // remark is non-empty, and tapping it opens the remark dialog.
            helper.getView(R.id.tv_price).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_rmb).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ll_remark).setVisibility(TextUtils.isEmpty(item.getToDriverRemark()) ? View.GONE : View.VISIBLE);
        }

        // A count of 2 shows "2个途径点". A count of zero or less removes the badge entirely with
        // GONE.
        if (item.getPassingPointCount() > 0) {
            helper.getView(R.id.tv_passingPointCount).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_passingPointCount, item.getPassingPointCount() + "个途径点");
        } else {
            helper.getView(R.id.tv_passingPointCount).setVisibility(View.GONE);
        }

        if (item.getOnePriceFlag()) {
            helper.getView(R.id.tv_onePriceFlag).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_onePriceFlag).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_time, strDateToday);
        helper.setText(R.id.tv_start, item.getOriginAddress());
        helper.setText(R.id.tv_end, item.getDestAddress());

        // The click listener is attached before bindReassignStatus runs. That method's
        // setClickable call is therefore the last one applied, and clicks reach the fragment's
        // onItemChildClick.
        TextView tvReassignmentStatus = helper.getView(R.id.tv_reassignment_status);
        helper.addOnClickListener(R.id.tv_reassignment_status);

        bindReassignStatus(item.getCanReassign(), item.getProcessStatus(), tvReassignmentStatus);

        switch (item.getProductLine()) {
            //包车订单
            case 10:
            case 11:
            case 12:
                helper.setImageResource(R.id.iv_order_type, R.drawable.ic_charter);
                helper.getView(R.id.tv_flight).setVisibility(View.GONE);
                helper.getView(R.id.iv_order_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_charter_name, item.getWrapName());
                helper.getView(R.id.ll_charter_name).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_end).setVisibility(View.GONE);
                break;
            default:
                //包车判断
                if (item.getTypeTrip() == 8) {
                    helper.setImageResource(R.id.iv_order_type, R.drawable.ic_charter);
                    helper.getView(R.id.tv_flight).setVisibility(View.GONE);
                    helper.getView(R.id.iv_order_type).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_charter_name, item.getWrapName());
                    helper.getView(R.id.ll_charter_name).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_end).setVisibility(View.GONE);
                    break;
                }

                //接送机判断
                if (item.getTypeTrip() == 4) {
                    //接机
                    helper.setText(R.id.tv_flight,item.getAircraftBean().airlineName + " " + item.getAircraftBean().flightNo);
                    // typeTrip 4 shows the pickup icon plus the flight text, built as airline
                    // name, a space, then flight number. typeTrip 5 shows only the drop-off icon.
                    // Any other trip type hides both the icon and the flight text.
                    helper.setImageResource(R.id.iv_order_type, R.drawable.ic_airport_pick_up);
                    helper.getView(R.id.tv_flight).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_order_type).setVisibility(View.VISIBLE);
                } else if (item.getTypeTrip() == 5) {
                    //送机
                    helper.setImageResource(R.id.iv_order_type, R.drawable.ic_airport_drop_off);
                    helper.getView(R.id.iv_order_type).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_flight).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_flight).setVisibility(View.GONE);
                    helper.getView(R.id.iv_order_type).setVisibility(View.GONE);
                }
                // Every non-charter row hides the charter name strip and shows the end address
                // line, undoing any charter layout left by recycling.
                helper.getView(R.id.ll_charter_name).setVisibility(View.GONE);
                helper.getView(R.id.ll_end).setVisibility(View.VISIBLE);
                break;
        }

        // The enterprise badge shows only for typeEnt 2.
        if (item.getTypeEnt() == 2) {
            helper.getView(R.id.iv_enterprise).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_enterprise).setVisibility(View.GONE);
        }
        // Lets taps on the remark row reach onItemChildClick. That handler checks the view id to
        // tell a remark tap from a reassignment tap.
        helper.addOnClickListener(R.id.ll_remark);
    }
}
