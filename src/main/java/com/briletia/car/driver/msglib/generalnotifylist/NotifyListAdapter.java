/*
 * Binds NotifyEntity items to rows of the given layout. Each row gets a Glide-loaded banner when a
 * banner URL exists, the title, the formatted creation time, the subtitle, a selection icon and a
 * detail marker. The selectable flag, set by the fragment when it enters or leaves select mode,
 * decides whether selection icons show at all, and each entity's isSelect decides which icon is
 * shown.
 */
package com.briletia.car.driver.msglib.generalnotifylist;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.lib.data.entity.NotifyEntity;
import com.t3.lib.utils.TimeUtils;
import com.briletia.car.driver.msglib.R;

import java.util.List;

public class NotifyListAdapter extends BaseQuickAdapter<NotifyEntity, BaseViewHolder> {

    /**
     * Shared by all rows and changed only through setSelectable, which rebinds every row.
     */
    private boolean selectable = false;

    public NotifyListAdapter(int layoutResId, @Nullable List<NotifyEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyEntity item) {
        bindEntity(helper, item);
    }

    /**
     * Each optional view has its visibility set in both directions because rows are recycled;
     * without that, a reused row could keep the banner or detail marker of an earlier item.
     */
    protected void bindEntity(BaseViewHolder holder, NotifyEntity item) {

        ImageView notifyimg = (ImageView) holder.getView(R.id.img_notify_img);
        if (!TextUtils.isEmpty(item.noticeBanner)) {
            notifyimg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.noticeBanner).into(notifyimg);
        } else {
            notifyimg.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_title, item.noticeTitle);
        holder.setText(R.id.tv_date, TimeUtils.formatTime(item.createTime));
        holder.setText(R.id.tv_sum, item.noticeSubTitle);

        holder.getView(R.id.img_isselect).setVisibility(selectable ? View.VISIBLE : View.GONE);
        ((ImageView)holder.getView(R.id.img_isselect)).setImageResource(item.isSelect ? R.drawable.ic_list_selected :
            R.drawable.ic_list_notselected);

        // The marker appears only for items with a link, the same items the fragment opens on
        // click outside select mode.
        if (!TextUtils.isEmpty(item.noticeLink)) {
            holder.getView(R.id.tx_detail).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tx_detail).setVisibility(View.GONE);
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }
}
