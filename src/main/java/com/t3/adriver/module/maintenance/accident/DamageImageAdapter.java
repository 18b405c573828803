/*
 * Shows each damaged vehicle part as a row with its part and position text and a strip of square,
 * centre-cropped photo thumbnails. Tapping a thumbnail opens that photo in ImageActivity.
 */
package com.t3.adriver.module.maintenance.accident;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.adriver.R;
import com.t3.adriver.module.attendance.image.ImageActivity;
import com.t3.lib.data.entity.RehicleInjuredEntity;
import com.t3.lib.utils.GlideUtil;

import java.util.ArrayList;

/**
 * 车辆受损部位：部位、位置与受损照片（点击看大图）
 */
public class DamageImageAdapter extends BaseQuickAdapter<RehicleInjuredEntity, BaseViewHolder> {

    public DamageImageAdapter() {
        // Starts with an empty list, so rows appear only after data is supplied to the adapter.
        super(R.layout.item_damage_image, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RehicleInjuredEntity item) {
        helper.setText(R.id.tv_damage_part, item.getInjuredPart());
        helper.setText(R.id.tv_damage_position, item.getInjuredPosition());
        LinearLayout photos = helper.getView(R.id.ll_damage_photos);
        // Recycled holders still carry the previous item's thumbnails, so they are removed first.
        // Without this, photos would pile up across rebinds.
        photos.removeAllViews();
        // A null photo list leaves the row with no thumbnails.
        if (item.getPhotoUrls() == null) {
            return;
        }
        // The same dimension is used for width and height, so every thumbnail is square.
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.damage_photo_size);
        for (String url : item.getPhotoUrls()) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photos.addView(imageView, new LinearLayout.LayoutParams(size, size));
            GlideUtil.loadImage(mContext, url, imageView);
            // Each listener captures the url from its own loop pass, so a tap opens that exact
            // photo.
            imageView.setOnClickListener(v -> ImageActivity.launch(mContext, url));
        }
    }
}
