/*
 * Recycler adapter for a list of media URLs; the constructor fixes whether every row shows an
 * image or a video frame. convert passes each row to bindItem. For viewType 2, bindItem tags the
 * image view with the URL, asks this adapter's own MyVideoThumbLoader for a frame and shows the
 * video overlay icon. Any other viewType loads the URL through Glide and hides the overlay.
 */
package com.t3.adriver.module.attendance.detail;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.adriver.R;

import java.util.List;

public class LeaveImageAdaper extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Only 2 picks the video branch; every other value, including the 1 that
     * CancelLeaveDetailFragment passes, is treated as an image.
     */
    private static final int VIEW_TYPE_IMAGE = 1;
    private static final int VIEW_TYPE_VIDEO = 2;
    private final int viewType;
    private final MyVideoThumbLoader thumbLoader;


    public LeaveImageAdaper(int layoutId, @Nullable List<String> data, int viewType) {
        super(layoutId, data);
        this.viewType = viewType;
        thumbLoader = new MyVideoThumbLoader();
    }

    protected void bindItem(BaseViewHolder holder, String imageUrl) {
        ImageView iv = holder.getView(R.id.iv_leave);
        ImageView ivVideo = holder.getView(R.id.iv_leave_video);
        if (viewType == VIEW_TYPE_VIDEO) {
            // The tag is set before loading because the thumbnail task sets its bitmap only if the
            // view's tag still equals this URL, so a recycled row does not get another row's
            // frame.
            iv.setTag(imageUrl);
            thumbLoader.loadThumb(imageUrl, iv, true);
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            // DiskCacheStrategy.NONE skips Glide's disk cache, so an image that is not in memory
            // is fetched again on each bind.
            Glide.with(mContext).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
            ivVideo.setVisibility(View.GONE);
        }
    }


    @Override protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }

}
