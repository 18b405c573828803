/*
 * Full-screen viewer: launch() passes an image address as an intent extra, onCreate loads it
 * through GlideUtil, and tapping the image closes the screen.
 */
package com.t3.adriver.module.attendance.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.utils.GlideUtil;

/**
 * 大图查看：显示一张网络或本地图片，点击关闭
 */
public class ImageActivity extends BaseDaggerV1Activity {

    private static final String EXTRA_URL = "image_url";

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, ImageActivity.class);
        // The extra key must match the one read in onCreate.
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ImageView imageView = findViewById(R.id.iv_image);
        // A missing extra reaches GlideUtil as null.
        GlideUtil.loadImage(this, getIntent().getStringExtra(EXTRA_URL), imageView);
        imageView.setOnClickListener(v -> finish());
    }
}
