/*
 * Turns a video source into something VideoView can play. Addresses, absolute paths, file and
 * content URIs are played as given. Any other non-empty value is treated as a file uuid and looked
 * up through the repository. Empty sources and failed lookups report an error to the activity,
 * which then moves on.
 */
package com.t3.adriver.module.maintenance.video;

import android.text.TextUtils;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.FileInfoEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * 把视频的文件uuid换成可播放的地址；地址与本地路径原样播放
 */
public class VideoPresenter extends BasePresenter<VideoPlayerActivity> {

    private final UserRepository userRepository;

    @Inject
    public VideoPresenter(VideoPlayerActivity view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    static boolean isPlayable(String source) {
        return source.startsWith("http://") || source.startsWith("https://") || source.startsWith("/")
                || source.startsWith("file:") || source.startsWith("content:");
    }

    public void resolveVideo(String source) {
        if (TextUtils.isEmpty(source)) {
            // An empty or null source still reports through showVideoError, so the player skips it
            // like any other failure.
            getView().showVideoError("视频不存在");
            return;
        }
        if (isPlayable(source)) {
            getView().playVideo(source);
            return;
        }
        userRepository.getInternalImgUrl(source, getTag(), new NetCallback<FileInfoEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable FileInfoEntity data, String message) {
                if (getView() == null) return;
                // An empty url counts as failure, alongside null data and a code other than 200.
                if (data != null && code == 200 && !TextUtils.isEmpty(data.url)) {
                    getView().playVideo(data.url);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() == null) return;
                // The server message, which may be null, is shown before the player moves on.
                getView().showVideoError(message);
            }
        });
    }
}
