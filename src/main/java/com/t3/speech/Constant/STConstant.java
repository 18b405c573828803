/*
 * Groups the integer codes for how a new utterance joins the speech queue: appended, replacing
 * everything queued, or the deprecated variant that flushes and then holds later additions.
 */
package com.t3.speech.Constant;

public class STConstant {

    /**
     * 播放队列类型
     */
    public static class QueueMode {
        /**
         * 将当前播放语音的队列追加进去（如果当前没有正在播放的语音，则开始播放，如果正在播放语音，则按顺序放在队列后面）
         */
        public static final int ADD = 0;
        /**
         * 停止所有正在播放的语音，清空已存在的播放队列，将此条语音进行播放
         */
        public static final int FLUSH = 1;

        /**
         * 追加当前播放队列，先播放当前文本内容，再根据追加顺序依次播放（此时不能追加新内容）
         */
        @Deprecated()
        public static final int ADD_FLUSH = 2;
    }
}
