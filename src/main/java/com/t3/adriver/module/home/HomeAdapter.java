/*
 * Binds unread home notices into list rows, each with a type label, a time, subtitle text and a
 * delete icon whose clicks go to the adapter's child-click listener.
 */
package com.t3.adriver.module.home;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.adriver.R;
import com.t3.lib.data.entity.HomePageUnReadNotify;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.ShadowDrawableUtil;

import java.util.ArrayList;

public class HomeAdapter extends BaseQuickAdapter<HomePageUnReadNotify,BaseViewHolder>{

    public HomeAdapter() {
        // Starts with an empty list; rows appear once data is set on the adapter.
        super(R.layout.item_home_msg_list, new ArrayList<HomePageUnReadNotify>());

    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageUnReadNotify item) {
   convertNotify(helper,item);

    }

    protected void convertNotify(BaseViewHolder helper, final HomePageUnReadNotify item) {
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        ShadowDrawableUtil.applyDefaultShadow(rl_root);
        try {
            // An empty noticeTitle falls back to a label by noticeType: 4 gets the order-notice
            // label and any other value the system-notice label.
            if (TextUtils.isEmpty(item.noticeTitle)){
                if (item.noticeType == 4){
                    helper.setText(R.id.tv_type,"订单通知");
                } else {
                    helper.setText(R.id.tv_type,"系统通知");
                }
            }else {
                helper.setText(R.id.tv_type, item.noticeTitle);
            }
            // Only month, day, hour and minute are shown; the year is dropped.
            helper.setText(R.id.tv_time, DateUtil.formatMillis(item.createTime,"MM-dd HH:mm"));
            if (TextUtils.isEmpty(item.noticeTitle)) {

                helper.setText(R.id.tv_content,  item.noticeSubTitle);
            } else {
                helper.setText(R.id.tv_content,  item.noticeSubTitle);
            }
            // The delete icon only registers for child clicks, and the removal itself is left to
            // whoever listens on the adapter.
            helper.addOnClickListener(R.id.iv_delete);
        } catch (Exception e) {
            // Any binding error is printed and swallowed, so a bad item leaves its row partly
            // filled instead of crashing the list.
            e.printStackTrace();
        }
    }
}
