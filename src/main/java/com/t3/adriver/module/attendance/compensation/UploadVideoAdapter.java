/*
 * Lists uploaded videos in the same row layout as the picture adapter it extends, but shows a
 * video thumbnail as the preview. For a loaded item it hides the LOAD_SUCCESS status while the
 * base binding runs, then puts the status back and sets the thumbnail itself.
 */
package com.t3.adriver.module.attendance.compensation;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.adriver.R;
import com.t3.adriver.module.mine.help.feedback.module.FeedBackPicAdapter;
import com.t3.lib.data.entity.PictureEntity;

import java.util.List;

/**
 * 视频上传列表：同图片上传的条目，预览显示视频的缩略图
 */
public class UploadVideoAdapter extends FeedBackPicAdapter {

    public UploadVideoAdapter(int layoutResId, @Nullable List<PictureEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindPicItem(BaseViewHolder helper, PictureEntity item) {
        PictureEntity.Statu statu = item.getLoad();
        // The picture adapter would load the path as an image: keep it from doing so for a video.
        item.setLoad(statu == PictureEntity.Statu.LOAD_SUCCESS ? PictureEntity.Statu.LOADING : statu);
        super.bindPicItem(helper, item);
        // The real status is restored straight after the base binding, so the item's state is
        // unchanged once bindPicItem returns.
        item.setLoad(statu);
        if (statu == PictureEntity.Statu.LOAD_SUCCESS) {
            helper.setVisible(R.id.tv_loading, false);
            if (!TextUtils.isEmpty(item.getPath())) {
                // The thumbnail is built synchronously on every bind at 100x100; if the video
                // cannot be read, a null bitmap clears the image.
                Bitmap thumb = BitmapUtil.createVideoThumbnail(item.getPath(), MediaStore.Video.Thumbnails.MINI_KIND, 100, 100);
                ImageView picImg = helper.getView(R.id.iv_show);
                picImg.setImageBitmap(thumb);
            }
        }
    }
}
