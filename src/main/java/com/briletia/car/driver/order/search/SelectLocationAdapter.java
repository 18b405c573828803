/*
 * Binds each MapSelectionEntity to a row: its title with the keyword from setKeyword coloured, its
 * address, and an icon chosen by isHistory. The click listener is set again in each convert call,
 * so a recycled row reports the item it currently shows.
 */
package com.briletia.car.driver.order.search;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletia.car.driver.orderlib.R;

/**
 * The address list of the search page: history rows and search results. The typed keyword is
 * coloured in each title; a tap hands the entity to the listener.
 */
public class SelectLocationAdapter extends BaseQuickAdapter<MapSelectionEntity, BaseViewHolder> {

    public interface OnLocationSelectedListener {
        void onLocationSelected(MapSelectionEntity entity);
    }

    private final OnLocationSelectedListener listener;
    /**
     * Null until setKeyword is called; null or empty means no colouring.
     */
    private String keyword;

    public SelectLocationAdapter(int layoutResId, OnLocationSelectedListener listener) {
        super(layoutResId);
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, MapSelectionEntity item) {
        // A null title becomes empty, so indexOf and the span never see null.
        String title = item.getAddressTitle() == null ? "" : item.getAddressTitle();
        SpannableString text = new SpannableString(title);
        if (!TextUtils.isEmpty(keyword)) {
            // Only the first match is coloured, and matching is case-sensitive; for the title
            // "Central Park" and the keyword "Park", start is 8 and the span covers 8 to 12.
            int start = title.indexOf(keyword);
            if (start >= 0) {
                text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fa9f50)),
                        start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        helper.setText(R.id.tv_search_title, text);
        helper.setText(R.id.tv_search_address, item.getAddress());
        helper.setImageResource(R.id.iv_search_icon, item.isHistory() ? R.drawable.ic_search_history : R.drawable.ic_search_location);
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLocationSelected(item);
            }
        });
    }
}
