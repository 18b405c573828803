/*
 * Wraps an instant-messaging sound message and shows it in a conversation row as a duration label
 * beside a frame-animated speaker icon. A message is either built from a recorded file path and
 * duration or wraps a received message. Tapping the bubble toggles playback. If audio is playing,
 * it stops the shared media player and resets the icon. Otherwise playAudio fetches the sound into
 * a temp file and, on success, plays it and starts the animation. The isRunning flag ties these
 * paths together: the click handler reads it, and both the click handler and the player's stop
 * listener write it.
 */
package com.t3.lib.data.entity.tim;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.socks.library.KLog;
import com.t3.car.driver.base.lib.R;
import com.t3.lib.adapter.im_conversation.ConversationAdapter;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.utils.FileUtil;
import com.t3.lib.utils.MediaUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class VoiceMessage extends MyBaseMessage {
    /**
     * True from a successful playback start until a manual or listener-driven stop. It is volatile
     * because it is written from SDK and player callbacks as well as from the click handler.
     */
    volatile boolean isRunning = false;

    /**
     * Builds a message with exactly one sound element. showMessage and playAudio both read element
     * 0 and cast it to TIMSoundElem, so a message wrapped through the other constructor must also
     * carry its sound element first.
     */
    public VoiceMessage(long duration, String path) {
        this.message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        elem.setDuration(duration);
        this.message.addElement(elem);
    }

    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void showMessage(ConversationAdapter.ViewHolder viewHolder, Context context) {
        // A revoked message is rendered by checkRevoke, and the voice layout is skipped entirely.
        if(checkRevoke(viewHolder))
            return;
        LinearLayout layout = new LinearLayout(BaseApp.getApplication());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(BaseApp.getApplication());
        imageView.setBackgroundResource(message.isSelf() ? R.drawable.anim_right_voice : R.drawable.anim_left_voice);

        // The cast relies on the chosen drawable resource being a frame animation. This same
        // instance is captured by the click handler, so start and stop there act on the icon
        // actually shown.
        AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getBackground();

        TextView textView = new TextView(BaseApp.getApplication());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(BaseApp.getApplication().getResources().getColor(isSelf() ? R.color.white : R.color.black));
        // Shows the element's raw duration number with no unit appended.
        textView.setText(String.valueOf(((TIMSoundElem) message.getElement(0)).getDuration()));

        // Converts 18dp by 14dp into pixels for the icon; at a density of 2.0 this gives 36 by 28
        // px.
        int imageHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());
        int imageWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        // Both branches place the text before the icon. Sent messages give the icon a 10 px left
        // gap, while received messages give the text 15 px side margins.
        if (message.isSelf()) {
            layout.addView(textView);
            imageParams.setMargins(10, 0, 0, 0);
            imageView.setLayoutParams(imageParams);
            layout.addView(imageView);
        } else {
            layout.addView(textView);
            textParams.setMargins(15, 0, 15, 0);
            textView.setLayoutParams(textParams);
            imageView.setLayoutParams(imageParams);
            layout.addView(imageView);
            textParams.setMargins(0, 0, 15, 0);
        }
        // Clears the bubble first so that a recycled view holder does not keep views from a
        // previous message.
        clearView(viewHolder);
        getBubbleView(viewHolder).addView(layout);
        getBubbleView(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping also selects frame 0, which returns the icon to its resting frame
                // rather than leaving it mid-animation.
                if(isRunning){
                    MediaUtil.getInstance().stop();
                    frameAnimation.stop();
                    frameAnimation.selectDrawable(0);
                    isRunning = false;
                }else {
                    playAudio(frameAnimation);
                }
            }
        });
        showStatus(viewHolder);
    }

    /**
     * A revoke summary takes precedence; otherwise the localized voice summary string is returned.
     */
    @Override
    public String getSummary() {
        String summary = getRevokeSummary();
        if (summary != null) return summary;
        return BaseApp.getApplication().getString(R.string.chat_summary_voice);
    }

    @Override
    public void save() {
        KLog.d("save");
    }

    /**
     * Downloads the sound to a fresh temp audio file before playing. If the download fails, the
     * error callback does nothing: no animation starts and isRunning stays false, so the next tap
     * simply tries again.
     */
    void playAudio(AnimationDrawable frameAnimation){
        TIMSoundElem e = (TIMSoundElem) message.getElement(0);
        File audioFile = FileUtil.getTempFile(FileUtil.FileType.AUDIO);
        e.getSoundToFile(audioFile.getAbsolutePath(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(audioFile);
                    MediaUtil.getInstance().play(fis);
                    frameAnimation.start();
                    isRunning = true;
                    // When playback ends, the listener performs the same reset as the manual stop
                    // branch: it stops the animation, returns to frame 0 and clears the flag.
                    MediaUtil.getInstance().setOnStopListener(() -> {
                        frameAnimation.stop();
                        frameAnimation.selectDrawable(0);
                        isRunning = false;
                    });
                } catch (Exception exe) {
                    exe.printStackTrace();
                } finally {
                    // The stream is closed in the finally block whether play returned normally or
                    // threw.
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
