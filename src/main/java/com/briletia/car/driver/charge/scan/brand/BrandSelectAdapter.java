/*
 * Binds each brand entry to a grid cell by setting its name text and loading its image into the
 * icon view. One default brand drawable is used both while the image loads and if loading fails.
 * convert delegates to convertBrand, which is protected so a subclass can change the binding.
 */
package com.briletia.car.driver.charge.scan.brand;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.lib.data.entity.BrandListEntity;
import com.t3.lib.utils.GlideUtil;
import com.briletia.car.driver.charge.R;

import java.util.List;

public class BrandSelectAdapter extends BaseQuickAdapter<BrandListEntity, BaseViewHolder>
{
   public BrandSelectAdapter(int layoutResId, @Nullable List data)
   {
      super(layoutResId, data);
   }

   @Override
   protected void convert(BaseViewHolder helper, BrandListEntity item)
   {
      convertBrand(helper, item);
   }

   protected void convertBrand(BaseViewHolder helper, BrandListEntity item)
   {
      ImageView imageView = helper.getView(R.id.iv_brand_icon);

      helper.setText(R.id.tv_brand_name, item.brandName);

      Drawable upgraderDrawable = mContext.getResources().getDrawable(R.drawable.ic_brand_def);

      GlideUtil.loadImage(mContext, item.brandImg, true, upgraderDrawable, upgraderDrawable, -1, imageView);
   }
}
