/*
 * Shows application entries as grid cells, each with a title and an icon. When the entry's icon
 * string contains "http", the icon is loaded from the network with GlideUtil. Otherwise the string
 * is treated as a key and mapped to a bundled drawable by getIconRes.
 */
package com.t3.adriver.module.apply;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.adriver.R;
import com.t3.lib.data.entity.ApplyEntity;
import com.t3.lib.utils.GlideUtil;

import java.util.ArrayList;

public class ApplyAdapter extends BaseQuickAdapter<ApplyEntity, BaseViewHolder> {

    public ApplyAdapter() {
        // Starts with an empty list; ApplyFragment later replaces it with its role-filtered list
        // through setNewData.
        super(R.layout.item_apply_list, new ArrayList<>());
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, ApplyEntity item) {
        bindEntity(helper, item);
    }

    @SuppressLint("ResourceType")
    protected void bindEntity(BaseViewHolder helper, ApplyEntity entity) {
        helper.setText(R.id.tv_content, entity.title);
        ImageView ivPic = helper.itemView.findViewById(R.id.iv_pic);
        // icon must be non-null here. A key such as "icon_promotion" has no "http" in it and goes
        // to getIconRes, while a full URL is fetched remotely.
        if (entity.icon.contains("http")) {
            GlideUtil.loadImage(mContext, entity.icon, ivPic);
        } else {
            helper.setImageResource(R.id.iv_pic, getIconRes(entity.icon));
        }
    }

    /**
     * Keys are matched exactly and case-sensitively, and they mix underscores and hyphens as
     * written. Any unknown key yields 0, which is then passed to setImageResource as the resource
     * id.
     */
    public int getIconRes(String flag) {
        switch (flag) {
            case "icon_promotion":
                return R.drawable.icon_apply_coupon;
            case "icon_Violation":
                return R.drawable.icon_apply_violation;
            case "icon_maintenance":
                return R.drawable.icon_apply_weibao;
            case "icon_charging":
                return R.drawable.icon_apply_charging_station;
            case "icon-inspection":
                return R.drawable.icon_inspection;
            case "icon_school":
                return R.drawable.icon_apply_trainning;
            case "icon-clgj":
                return R.drawable.icon_apply_car;
            case "icon-fsj":
                return R.drawable.icon_co_driver;
            case "icon-tjyj":
                return R.drawable.icon_apply_recommend;
            case "icon-jyfk":
                return R.drawable.icon_apply_service;
            case "icon-kqbb":
                return R.drawable.icon_apply_attendance;
            case "icon-zsj":
                return R.drawable.icon_zsj;
            case "icon_bzzx":
                return R.drawable.icon_apply_complaint;
            default:
                return 0;
        }
    }
}
