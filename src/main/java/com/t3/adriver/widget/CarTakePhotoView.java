/*
 * Shows one slot of a car photo capture flow: a placeholder car image with a caption, a status
 * line, and a rounded picture view. The public methods switch the slot between uploading, uploaded
 * and failed looks by changing which child views are visible and what text they show. The caller
 * decides the order of these calls.
 */
package com.t3.adriver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.t3.adriver.R;

public class CarTakePhotoView extends FrameLayout {
    private RoundedImageView pictureView;
    private ImageView carImageView;
    private TextView tipView;
    private TextView statusView;
    private String tip = "左前45°";
    private Drawable placeholderDrawable;

    public CarTakePhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CarTakePhotoView(Context context) {
        this(context, null);
    }

    public CarTakePhotoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        // Index 1 holds the caption and index 0 the placeholder drawable; the caption replaces the
        // field's initial value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CarTakePhoto);
        tip = typedArray.getString(1);
        placeholderDrawable = typedArray.getDrawable(0);
        typedArray.recycle();

        // Inflated without a parent, so the layout root's own layout attributes are ignored and
        // addView gives it FrameLayout's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.view_car_take_photo, null);
        pictureView = view.findViewById(R.id.riv_car);
        carImageView = view.findViewById(R.id.iv_car);
        tipView = view.findViewById(R.id.tv_car_tip);
        statusView = view.findViewById(R.id.tv_upload_status);

        tipView.setText(tip);
        carImageView.setImageDrawable(placeholderDrawable);
        addView(view);
    }

    public void showUploading() {
        // The placeholder stays hidden after this, since no method in this class makes it visible
        // again.
        carImageView.setVisibility(GONE);
        statusView.setVisibility(VISIBLE);
        statusView.setText("正在上传…");
    }

    public void setCarPictureUploadSuccess(String picturePath) {
        tipView.setBackgroundResource(R.drawable.shape_car_take_photo_tip_bg);
        tipView.setVisibility(VISIBLE);
        statusView.setVisibility(GONE);
        // Both the memory and disk caches are bypassed, so every call reloads the image from
        // picturePath and a file rewritten at the same path does not show old content.
        Glide.with(getContext())
                .load(picturePath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(pictureView);

    }

    public void setCarPictureUploadSuccess(Bitmap bitmap) {
        tipView.setBackgroundResource(R.drawable.shape_car_take_photo_tip_bg);
        tipView.setVisibility(VISIBLE);
        statusView.setVisibility(GONE);
    }

    /**
     * Removes the caption's background and hides the caption, then changes the status text. Status
     * visibility is left as it was, so the text shows only if showUploading made it visible
     * earlier.
     */
    public void showUploadFailed() {
        tipView.setBackground(null);
        tipView.setVisibility(GONE);
        statusView.setText("上传失败请重新上传");
    }
}
