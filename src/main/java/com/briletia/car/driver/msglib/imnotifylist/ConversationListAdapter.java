/*
 * Binds each ConversationEntity to a list row. The row shows a title made of a prefix string plus
 * the passenger's last four phone digits, a formatted date, a summary, an unread badge and a
 * selection icon. One select-mode flag, set through setSelectMode, decides whether the selection
 * icon appears on every row.
 */
package com.briletia.car.driver.msglib.imnotifylist;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.lib.data.entity.ConversationEntity;
import com.t3.lib.utils.TimeUtils;
import com.briletia.car.driver.msglib.R;

import java.util.List;

public class ConversationListAdapter extends BaseQuickAdapter<ConversationEntity, BaseViewHolder> {
    private boolean mIsSelect = false;

    public ConversationListAdapter(int layoutResId, @Nullable List<ConversationEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Rebinds every row, because the visibility of each row's selection icon depends on this flag.
     */
    public void setSelectMode(boolean selectMode) {
        mIsSelect = selectMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationEntity item) {
        bindConversation(helper, item);
    }

    protected void bindConversation(BaseViewHolder helper, ConversationEntity item) {
        String msgTitle=mContext.getResources().getString(R.string.chat_with_passenger_page_title_prefix2);
        // A null or empty last-four value falls back to a fixed literal after the same prefix.
        if (!TextUtils.isEmpty(item.passengerPhoneNumLastFour)) {
            helper.setText(R.id.tv_title,  msgTitle+ item.passengerPhoneNumLastFour);
        }else{
            helper.setText(R.id.tv_title, msgTitle + "未知");
        }
        // The pattern has month, day, hour and minute but no year.
        String time = TimeUtils.formatTimestamp(item.date, "MM-dd HH:mm");
        helper.setText(R.id.tv_date, time);
        helper.setText(R.id.tv_sum, item.summry);
        helper.getView(R.id.img_isselect).setVisibility(mIsSelect ? View.VISIBLE : View.GONE);
        long count = item.unReadMsgNum;
        // The badge is hidden only at zero, and its text is capped: 5 shows "5", 100 shows "99+".
        helper.setVisible(R.id.tv_un_read_num, count != 0L);
        helper.setText(R.id.tv_un_read_num, count > 99L ? "99+" : String.valueOf(count));
        ((ImageView) helper.getView(R.id.img_isselect)).setImageResource(item.isSelect ? R.drawable.ic_list_selected : R.drawable.ic_list_notselected);
    }
}
