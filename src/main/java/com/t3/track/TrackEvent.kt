package com.t3.track

/**
 * 埋点事件类型
 */
enum class TrackEvent {
    /**
     * parseEvent matches these names ignoring case, so renaming one changes parsing.
     */
    ENTER, //切回前台
    QUIT, //切到后台
    SLEEP, //锁屏
    WAKEUP, //解锁
    CLICK, //点击事件
    EXPOSURE, //曝光事件
    HIDE// 隐藏事件
}
