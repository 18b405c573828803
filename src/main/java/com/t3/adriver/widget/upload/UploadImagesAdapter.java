package com.t3.adriver.widget.upload;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.adriver.R;
import com.t3.lib.data.entity.UploadPhotoVideoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The tiles of SelectPhotoVideoListView: one per photo or video, plus the "add" tile (isDefault)
 * while fewer than maxCount files are listed and the list is not read-only. Tapping a tile shows
 * it (fy_show), plays a video (iv_play), removes it (iv_delete) or adds one (ly_default).
 */
public class UploadImagesAdapter extends BaseQuickAdapter<UploadPhotoVideoEntity, BaseViewHolder> {
    /** mediaType 0 lists photos, anything else videos. */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    private final int maxCount;
    private final int mediaType;
    private final boolean readOnly;

    public UploadImagesAdapter(int maxCount, int mediaType, boolean readOnly) {
        super(R.layout.item_upload_photo_video, new ArrayList<>());
        this.maxCount = maxCount;
        this.mediaType = mediaType;
        this.readOnly = readOnly;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadPhotoVideoEntity item) {
        helper.setGone(R.id.ly_default, item.isDefault)
                .setGone(R.id.fy_show, !item.isDefault)
                .setGone(R.id.iv_delete, !item.isDefault && !readOnly)
                .setGone(R.id.iv_play, !item.isDefault && item.type == TYPE_VIDEO)
                .addOnClickListener(R.id.fy_show)
                .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_play)
                .addOnClickListener(R.id.ly_default);
        if (!item.isDefault) {
            String path = !TextUtils.isEmpty(item.localUrl) ? item.localUrl
                    : (item.type == TYPE_VIDEO && !TextUtils.isEmpty(item.videoImg) ? item.videoImg : item.url);
            ImageView imageView = helper.getView(R.id.iv_upload_pic);
            Glide.with(mContext).load(path).into(imageView);
        }
    }

    /** Counts the files, not the add tile. */
    private int getFileCount() {
        int count = 0;
        for (UploadPhotoVideoEntity entity : getData()) {
            if (!entity.isDefault) {
                count++;
            }
        }
        return count;
    }

    /** Removes a file; the add tile comes back when there is room again. */
    public void removeItem(int position) {
        remove(position);
        if (!readOnly && getFileCount() < maxCount && defaultIndex() < 0) {
            addData(new UploadPhotoVideoEntity(true));
        }
    }

    /** Shows the given photo urls. */
    public void setImageList(List<String> urls) {
        setFiles(urls, TYPE_IMAGE);
    }

    /** Shows the given video urls. */
    public void setVideoList(List<String> urls) {
        setFiles(urls, TYPE_VIDEO);
    }

    private void setFiles(List<String> urls, int type) {
        List<UploadPhotoVideoEntity> data = new ArrayList<>();
        for (String url : urls) {
            data.add(new UploadPhotoVideoEntity(false, type, url));
        }
        if (!readOnly && data.size() < maxCount) {
            data.add(new UploadPhotoVideoEntity(true));
        }
        setNewData(data);
    }

    private int defaultIndex() {
        List<UploadPhotoVideoEntity> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isDefault) {
                return i;
            }
        }
        return -1;
    }
}
