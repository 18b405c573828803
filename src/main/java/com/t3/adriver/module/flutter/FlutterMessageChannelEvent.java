/*
 * Carries one Flutter channel message to EventBus subscribers: the raw JSON text, the page it was
 * routed to, and its reply handle.
 */
package com.t3.adriver.module.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

public class FlutterMessageChannelEvent {
    public String data;
    public String page;
    public BasicMessageChannel.Reply reply;

    public FlutterMessageChannelEvent(BasicMessageChannel.Reply reply,String data,String page){
        this.reply = reply;
        this.data = data;
        this.page = page;
    }
}
