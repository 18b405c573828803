/*
 * Plays one video whose address arrives as a string extra: launch stores the URL in the intent,
 * and onCreate parses it into a Uri, attaches playback controls and starts playing at once.
 */
package com.t3.adriver.module.attendance.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

/**
 * 视频播放：播放一段网络或本地视频
 */
public class VideoActivity extends BaseDaggerV1Activity {

    private static final String EXTRA_URL = "video_url";

    /**
     * Stores the URL under EXTRA_URL, the same key onCreate reads back, and starts the activity
     * from the given context.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(EXTRA_URL)));
        videoView.start();
    }
}
