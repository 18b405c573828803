/*
 * Shows PictureEntity items as upload tiles: an item without a path shows the add icon, and one
 * with a path hides it and loads the image with Glide.
 */
package com.t3.adriver.module.healthy;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.t3.adriver.R;
import com.t3.lib.data.entity.PictureEntity;
import com.t3.lib.utils.GlideUtil;

import java.util.ArrayList;

public class HealthyUploadPicAdapter extends BaseQuickAdapter<PictureEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, PictureEntity item) {
        bindPicture(helper,item);
    }

    public HealthyUploadPicAdapter() {
        // Starts from a new mutable list so that addData and remove can change it in place.
        super(R.layout.item_healthy_upload_pic_root, new ArrayList<>());
    }

    protected void bindPicture(BaseViewHolder helper, PictureEntity item) {
        String imageUrl = item.getPath();
        RoundedImageView imageView = helper.getView(R.id.iv_show);
        if(TextUtils.isEmpty(imageUrl)){
            helper.setVisible(R.id.iv_add,true);
        }else{
            helper.setVisible(R.id.iv_add,false);
            GlideUtil.loadImage(mContext,imageUrl,imageView);
        }
    }
}
