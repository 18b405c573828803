/*
 * Shows a share sheet for a poster entity that arrives through the intent, loads its poster and QR
 * images, and passes share or save requests to the presenter. The friend and moments buttons
 * choose a mode from the entity: 1 shares a link, and 2 shares a mini program (friend) or a
 * captured poster image (moments). Capturing the poster needs both images to be loaded, which is
 * tracked by flags set in the Glide callbacks. Saving asks for storage write permission first on
 * API 23 and above, and the activity closes when the presenter calls showSaveSuccess.
 */
package com.t3.adriver.module.apply.share;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.data.entity.CommonShareEntity;
import com.t3.lib.data.entity.SharePosterEntity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@Route(path = "/app/share")
public class ShareActivity extends BaseMvpActivity<SharePresenter> implements View.OnClickListener, ShareContract.View {

    private SharePosterEntity posterEntity;
    ImageView posterImage, qrImage;
    private View posterView;

    /**
     * The entity travels as a Serializable extra under "params", the same key readIntentParams
     * reads back.
     */
    public static void start(Activity activity, SharePosterEntity sharePosterEntity) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("params", sharePosterEntity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share);
        readIntentParams();
        initViews();
    }

    private void readIntentParams() {
        posterEntity = (SharePosterEntity) getIntent().getSerializableExtra("params");
    }

    private void initViews() {
        posterImage = findViewById(R.id.iv_bg_pic);
        qrImage = findViewById(R.id.iv_qr_pic);
        posterView = findViewById(R.id.rl_poster);

        LinearLayout llWechat = findViewById(R.id.ll_wechat);
        llWechat.setOnClickListener(this);
        LinearLayout llCircle = findViewById(R.id.ll_circle);
        llCircle.setOnClickListener(this);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        LinearLayout llSavePic = findViewById(R.id.ll_save_pic);
        llSavePic.setOnClickListener(this);

        // A posterSwitch of 1 shows the poster and the save button. Otherwise the poster becomes
        // INVISIBLE, so it still takes layout space for capture sizing, and the save button
        // becomes GONE. A null entity also takes the else branch.
        if (posterEntity != null && posterEntity.getPosterSwitch() == 1) {
            llSavePic.setVisibility(View.VISIBLE);
            posterView.setVisibility(View.VISIBLE);
        } else {
            llSavePic.setVisibility(View.GONE);
            posterView.setVisibility(View.INVISIBLE);
        }
        loadImages();


    }

    private void loadImages() {
        if (posterEntity != null) {
            SharePosterEntity.ShareFriendMomentsBean friendMomentsBean = posterEntity.getShareFriendMoments();


            // Both images are taken from the moments bean. Each callback sets its loaded flag
            // before showing the bitmap, so captureView can tell when the poster is complete.
            Glide.with(getApplicationContext())
                    .load(friendMomentsBean.getPosterImageUrl())
                    .asBitmap()
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            posterLoaded = true;
                            posterImage.setImageBitmap(resource);
                        }
                    });

            Glide.with(getApplicationContext())
                    .load(friendMomentsBean.getQrImageUrl())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            qrLoaded = true;
                            qrImage.setImageBitmap(resource);
                        }
                    });
        }
    }


    /**
     * Set only by the Glide callbacks and never reset; captureView refuses to draw until both are
     * true.
     */
    boolean posterLoaded = false;
    boolean qrLoaded = false;

    /**
     * Draws the view at its current width and height into a new ARGB_8888 bitmap. It returns null
     * after a toast when either image has not loaded yet, so every caller checks for null.
     */
    public Bitmap captureView(View view) {
        if (!posterLoaded || !qrLoaded) {
            Toast.makeText(getApplicationContext(), "出错了，请稍后再试~", Toast.LENGTH_SHORT).show();
            return null;
        }
        Bitmap screenshot;
        //宽高获取控件本身的宽高
        screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        // A transparent fill leaves any area the view does not paint see-through in the saved
        // image.
        c.drawColor(Color.TRANSPARENT);
        view.draw(c);
        return screenshot;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_wechat) {
            // The default of 0 is used when there is no entity; it matches no branch, so the sheet
            // closes without sharing. Mode 2 adds the mini-program page path and the uniId to the
            // link fields.
            int shareMode = 0;
            if (posterEntity != null) {
                shareMode = posterEntity.getShareWayFriend();
            }
            if (shareMode == 1) {
                SharePosterEntity.ShareFriendBean friendBean = posterEntity.getShareFriend();
                CommonShareEntity entity = new CommonShareEntity(friendBean.getTitle(), friendBean.getSubTitle(),
                        friendBean.getShareImageUrl(), friendBean.getH5ShortUrl());

                presenter.shareLinkToWeixin(ShareActivity.this, entity);
            } else if (shareMode == 2) {
                SharePosterEntity.ShareFriendBean friendBean = posterEntity.getShareFriend();
                CommonShareEntity entity = new CommonShareEntity(friendBean.getTitle(), friendBean.getSubTitle(),
                        friendBean.getShareImageUrl(), friendBean.getH5ShortUrl());
                entity.setPath(friendBean.getMiniProgramPageUrl());
                entity.setId(posterEntity.getUniId());
                presenter.shareMiniProgram(ShareActivity.this, entity);
            }

            // Closes after any friend choice, including an unknown mode.
            finish();
        } else if (R.id.ll_circle == v.getId()) {
            int shareMode = 0;
            if (posterEntity != null) {
                shareMode = posterEntity.getShareWayFriendMoments();
            }

            if (shareMode == 1) {
                SharePosterEntity.ShareFriendMomentsBean friendBean = posterEntity.getShareFriendMoments();
                CommonShareEntity entity = new CommonShareEntity(friendBean.getTitle(), friendBean.getSubTitle(),
                        friendBean.getShareImageUrl(), friendBean.getH5ShortUrl());
                presenter.shareLinkToMoments(ShareActivity.this, entity);
            } else if (shareMode == 2) {
                SharePosterEntity.ShareFriendMomentsBean friendBean = posterEntity.getShareFriendMoments();
                CommonShareEntity entity = new CommonShareEntity(friendBean.getTitle(), friendBean.getSubTitle(),
                        friendBean.getShareImageUrl(), friendBean.getH5ShortUrl());
                // When capture fails, the return skips finish(), so the sheet stays open and the
                // user can try again once the images load.
                Bitmap bitmap = captureView(posterView);
                if (bitmap == null) {
                    return;
                }
                entity.setBitmap(bitmap);
                presenter.shareImageToMoments(ShareActivity.this, entity);
            }
            finish();
        } else if (R.id.ll_save_pic == v.getId()) {
            requestSaveWithPermission();
        } else if (v.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    /**
     * Request code 1 must match the check in onRequestPermissionsResult. Below API 23, storage
     * permission is granted at install, so the poster is saved directly.
     */
    private void requestSaveWithPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            } else {
                savePoster();
            }
        } else {
            savePoster();
        }
    }

    private void savePoster() {
        // The file name is the current epoch milliseconds plus ".jpg", so repeated saves do not
        // share a name.
        String name = System.currentTimeMillis() + ".jpg";
        Bitmap bitmap = captureView(posterView);
        if (bitmap == null) {
            return;
        }
        presenter.saveBitmapToGallery(ShareActivity.this, bitmap, name, "image/jpeg");
    }


    /**
     * Kept as a field so showSaveSuccess can disconnect whatever connection openStream last
     * opened.
     */
    HttpURLConnection connection;

    /**
     * Opens the URL with 15-second connect and read timeouts. It returns the body stream only on
     * HTTP 200; any other code or any exception gives null.
     */
    protected InputStream openStream(String url) {
        try {
            URL picUrl = new URL(url);
            connection =
                    (HttpURLConnection) picUrl.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.connect();
            if (connection.getResponseCode() == 200) {
                return connection.getInputStream();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            // An empty result array, as when the request is interrupted, is treated as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                savePoster();
            } else {
                Toast.makeText(getApplicationContext(), "获取权限失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showSaveSuccess() {
        // Posts to the main thread so the toast and finish() run there, whichever thread the
        // presenter calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                if (connection != null) {
                    connection.disconnect();
                }
                finish();
            }
        });
    }
}
