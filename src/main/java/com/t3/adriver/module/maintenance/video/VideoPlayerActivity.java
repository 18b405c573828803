/*
 * Plays a list of video sources one after another. Sources arrive in the intent. playNext advances
 * the index, updates the counter and asks the presenter to resolve the source. The presenter
 * answers with playVideo or showVideoError. Both the end of a video and an error call playNext, so
 * a bad source is skipped. Once the index passes the end, nothing else happens.
 */
package com.t3.adriver.module.maintenance.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 视频播放：按顺序播放一组视频（地址或文件uuid）
 */
public class VideoPlayerActivity extends BaseMvpActivity<VideoPresenter> {

    private static final String EXTRA_VIDEOS = "video_list";

    public static void start(Context context, List<String> videos) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        // The extra must be an ArrayList, so any List is copied into one.
        intent.putStringArrayListExtra(EXTRA_VIDEOS, new ArrayList<>(videos));
        context.startActivity(intent);
    }

    public static void start(Context context, String video) {
        start(context, Collections.singletonList(video));
    }

    /**
     * Same as start for a single video.
     */
    public static void launch(Context context, String video) {
        start(context, video);
    }

    private VideoView mVideoView;
    private TextView mTvIndex;
    private List<String> videos;
    /**
     * Index of the video being played. It starts at -1 so the first playNext lands on 0.
     */
    private int current;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        mVideoView = findViewById(R.id.video_view);
        mTvIndex = findViewById(R.id.tv_video_index);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnCompletionListener(mp -> playNext());
        // A missing extra becomes an empty list, so playNext does nothing and the counter is never
        // set.
        videos = getIntent().getStringArrayListExtra(EXTRA_VIDEOS);
        if (videos == null) {
            videos = new ArrayList<>();
        }
        current = -1;
        playNext();
    }

    private void playNext() {
        current++;
        if (current < videos.size()) {
            // For example, the first of three videos shows "1/3".
            mTvIndex.setText((current + 1) + "/" + videos.size());
            presenter.resolveVideo(videos.get(current));
        }
    }

    public void playVideo(String url) {
        mVideoView.setVideoURI(Uri.parse(url));
        mVideoView.start();
    }

    public void showVideoError(String message) {
        ToastUtil.getInstance().showToast(message);
        // After the toast, the failing source is skipped by moving to the next one.
        playNext();
    }
}
