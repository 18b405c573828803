/*
 * Holds one tracking record: its page, its event name as plain text, optional pass-through and
 * custom data, and whether to report it at once.
 */
package com.t3.track

import java.util.Locale

data class TrackEntity(
    var page: String, //页面
    var event: String, //事件类型
    var tag: String? = null, //需要透传的数据
    var param: Map<String, Any>? = null, //事件参数：页面参数
    var customInfo: Map<String, Any>? = null, //用于自定义内容
    var uploadImmediately: Boolean = false //立即上报
) {

    fun parseEvent(): TrackEvent {
        if(event.isNotEmpty()) {
            for (ev in TrackEvent.values()) {
                // Both sides are lowercased, so "Click" and "CLICK" both match CLICK.
                val eventStr = ev.name.lowercase(Locale.getDefault())
                if(eventStr == event.lowercase(Locale.getDefault())) {
                    return ev
                }
            }
        }
        // An empty or unmatched name, such as "scroll", falls back to CLICK instead of failing.
        return TrackEvent.CLICK
    }

    override fun toString(): String {
        return "TrackEntity{page='$page', event='$event', tag='$tag', param=$param, customInfo=$customInfo, uploadImmediately=$uploadImmediately}"
    }
}
