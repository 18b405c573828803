package com.t3.lib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * Image loading through Glide 3.
 */
public class GlideUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * @param size a square size in px to load at, or 0 or less for the view's size
     */
    public static void loadImage(Context context, String url, boolean centerCrop, Drawable placeholder,
                                 Drawable error, int size, ImageView imageView) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url).placeholder(placeholder).error(error);
        if (centerCrop) {
            request = request.centerCrop();
        }
        if (size > 0) {
            request = request.override(size, size);
        }
        request.into(imageView);
    }
}
