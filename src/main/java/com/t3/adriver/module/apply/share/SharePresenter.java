/*
 * Shares content from a CommonShareEntity to WeChat chats or Moments through the Umeng ShareAction
 * API, and writes images into the device's MediaStore image collection. The link and mini-program
 * methods share one pattern. Each builds a media object from the entity's URL and adds a
 * thumbnail, title or description only when that value is non-empty. It then sends the object with
 * a ShareAction built on the given Context cast to Activity. The two save methods insert a
 * MediaStore row, write bytes through the returned URI and call showSaveSuccess on the
 * ShareActivity view. A failure prints a stack trace or does nothing, so the view is told only on
 * success.
 */
package com.t3.adriver.module.apply.share;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.CommonShareEntity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter for ShareActivity with no state of its own; the view passed to the constructor is read
 * back through getView(), and every method otherwise works only from its arguments.
 */
public class SharePresenter extends BasePresenter<ShareActivity> implements ShareContract.Presenter {
    @Inject
    public SharePresenter(@NotNull ShareActivity view) {
        super(view);
    }

    @Override
    public void shareLinkToWeixin(Context activity, CommonShareEntity mCommonShareEntity) {
        // The thumbnail is built first and dropped when the link image is empty, so the card is
        // sent without a thumbnail rather than with an empty image; an empty title or description
        // likewise leaves that field unset.
        UMImage thumb = new UMImage(activity, mCommonShareEntity.getLinkImg());
        if (TextUtils.isEmpty(mCommonShareEntity.getLinkImg())) {
            thumb = null;
        }
        UMWeb web = new UMWeb(mCommonShareEntity.getLinkUrl());
        if(!TextUtils.isEmpty(mCommonShareEntity.getLinkTitle())){web.setTitle(mCommonShareEntity.getLinkTitle());}
        if (thumb != null) {
            web.setThumb(thumb);
        }
        if(!TextUtils.isEmpty(mCommonShareEntity.getLinkContent())){web.setDescription(mCommonShareEntity.getLinkContent());}
        // The Context must be an Activity because ShareAction is built on it; any other Context
        // fails here with ClassCastException.
        new ShareAction((Activity) activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                .share();
    }

    @Override
    public void shareMiniProgram(Context activity, CommonShareEntity mCommonShareEntity) {
        UMMin miniProgram = new UMMin(mCommonShareEntity.getLinkUrl());
        UMImage xcxBMImg = new UMImage(activity, mCommonShareEntity.getLinkImg());
        if (TextUtils.isEmpty(mCommonShareEntity.getLinkImg())) {
            xcxBMImg = null;
        }
        if(xcxBMImg != null){
            // A present thumbnail is recompressed as JPEG, using quality-based compression, before
            // it is attached to the mini program.
            xcxBMImg.compressStyle = UMImage.CompressStyle.QUALITY;
            xcxBMImg.compressFormat = Bitmap.CompressFormat.JPEG;
            miniProgram.setThumb(xcxBMImg);
        }
        //定义小程序名称
        if(!TextUtils.isEmpty(mCommonShareEntity.getLinkTitle())){miniProgram.setTitle(mCommonShareEntity.getLinkTitle());}
        //小程序的描述内容
        if(!TextUtils.isEmpty(mCommonShareEntity.getLinkContent())){miniProgram.setDescription(mCommonShareEntity.getLinkContent());}
        //设置小程序路径
        if(!TextUtils.isEmpty(mCommonShareEntity.getPath())){miniProgram.setPath(mCommonShareEntity.getPath());}
        //设置小程序原始id
        if(!TextUtils.isEmpty(mCommonShareEntity.getId())){miniProgram.setUserName(mCommonShareEntity.getId());}

        new ShareAction((Activity) activity).withMedia(miniProgram)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share();
    }

    /**
     * Same steps as shareLinkToWeixin, except that the platform is WEIXIN_CIRCLE, so the card goes
     * to Moments instead of a chat.
     */
    @Override
    public void shareLinkToMoments(Context activity, CommonShareEntity mCommonShareEntity) {
        UMImage thumb = new UMImage(activity, mCommonShareEntity.getLinkImg());
        if (TextUtils.isEmpty(mCommonShareEntity.getLinkImg())) {
            thumb = null;
        }
        UMWeb web = new UMWeb(mCommonShareEntity.getLinkUrl());
        if(!TextUtils.isEmpty(mCommonShareEntity.getLinkTitle())){web.setTitle(mCommonShareEntity.getLinkTitle());}
        if (thumb != null) {
            web.setThumb(thumb);
        }
        if(!TextUtils.isEmpty(mCommonShareEntity.getLinkContent())){web.setDescription(mCommonShareEntity.getLinkContent());}
        new ShareAction((Activity) activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                .share();
    }

    /**
     * Shares the entity's bitmap as a full image, with the same bitmap as its thumbnail, and the
     * link title as text.
     */
    @Override
    public void shareImageToMoments(Context activity, CommonShareEntity mCommonShareEntity) {
        UMImage image = new UMImage(activity, mCommonShareEntity.getBitmap());
        UMImage thumb = new UMImage(activity, mCommonShareEntity.getBitmap());
       // Without a bitmap the method returns here and nothing is shared.
       if( mCommonShareEntity.getBitmap()==null){return;}
        image.setThumb(thumb);
        new ShareAction((Activity) activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText(mCommonShareEntity.getLinkTitle())
                .withMedia(image)
                .share();
    }

    /**
     * Copies the whole stream into a new gallery entry named displayName and closes both streams
     * once the copy completes, so the caller must not reuse inputStream afterwards.
     */
    @Override
    public void saveStreamToGallery(Context activity, InputStream inputStream, String displayName, String path) {
        ContentValues values = new ContentValues();
        //文件名字 显示的名字
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);//"test09251527.jpg"
        // The path argument is stored as the MIME type column, as the trailing example value
        // shows.
        values.put(MediaStore.Images.Media.MIME_TYPE, path);//"image/png"
        // The file location is the external storage root, then DCIM, then the display name; for
        // example, displayName "a.jpg" gives <root>/DCIM/a.jpg.
        values.put(MediaStore.MediaColumns.DATA, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM + "/" + displayName);
        // insert returns null when the row can't be created; the try block then does nothing and
        // the view is not told.
        Uri insert = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            if (insert != null) {
                OutputStream os = activity.getContentResolver().openOutputStream(insert);
                if (os != null) {
                    BufferedOutputStream target = new BufferedOutputStream(os);
                    int bufferSize = 1024 * 4;
                    byte[] buffer = new byte[bufferSize];
                    int length;
                    // read returns -1 only at end of stream, so each chunk of up to 4096 bytes is
                    // written and flushed as it arrives; a 10000-byte stream writes 4096, 4096 and
                    // 1808 bytes, then stops.
                    while ((length = inputStream.read(buffer)) >= 0) {
                        target.write(buffer, 0, length);
                        target.flush();
                    }
                    target.close();
                    inputStream.close();
                    // Asks the media scanner to index the new entry so that gallery apps list it.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insert));
                    // The view may be gone by now, so success is shown only while getView() still
                    // returns one.
                    if (getView()!=null)
                        getView().showSaveSuccess();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same MediaStore insert as saveStreamToGallery, but the bytes come from compressing the
     * bitmap as PNG, and no scanner broadcast is sent.
     */
    @Override
    public void saveBitmapToGallery(Context context, Bitmap bitmap, String displayName, String path) {
        ContentValues values = new ContentValues();
        //文件名字 显示的名字
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);//"test09251527.jpg"
        values.put(MediaStore.Images.Media.MIME_TYPE, path);//"image/png"
        values.put(MediaStore.MediaColumns.DATA, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM + "/" + displayName);
        Uri insert = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            if (insert != null) {
                OutputStream os = context.getContentResolver().openOutputStream(insert);
                if (os != null) {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    os.close();
                    if (getView()!=null)
                        getView().showSaveSuccess();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
