/*
 * Opens the "driverMethodChannel" JSON channel on FlutterBoost's engine and turns each incoming
 * message into an EventBus FlutterMessageChannelEvent tagged with the page on top of pageStack.
 * Activities push their page name when created and pop it when destroyed, so the tag names the
 * most recently opened page still alive. The single instance is made on the first getInstance
 * call, which reads FlutterBoost's engine.
 */
package com.t3.adriver.module.flutter;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.JSONMessageCodec;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FlutterMessageChannel {
    private BasicMessageChannel channel;
    private static FlutterMessageChannel instance;
    private List<String> pageStack = new ArrayList<>();

    public static FlutterMessageChannel getInstance(){
        if(instance == null){
            synchronized (FlutterMessageChannel.class){
                if(instance == null){
                    instance = new FlutterMessageChannel();
                }
            }
        }
        return instance;
    }

    public FlutterMessageChannel(){
        channel = new BasicMessageChannel(FlutterBoost.instance().engineProvider().getDartExecutor(),
                "driverMethodChannel", JSONMessageCodec.INSTANCE);
        channel.setMessageHandler((message, reply) -> onMessage(message,reply));
    }

    private void onMessage(Object message,BasicMessageChannel.Reply reply){
        // The message is sent on as its toString text, which the activity parses as JSON; at least
        // one page must have been pushed before a message arrives.
        EventBus.getDefault().post(new FlutterMessageChannelEvent(reply,message.toString(), pageStack.get(pageStack.size() - 1)));
    }

    public void pushPage(String page) {
        pageStack.add(page);
    }

    public void popPage() {
        // The bottom entry is never removed, so messages arriving after every page has closed are
        // still tagged with the first page pushed.
        if(pageStack.size() > 1){
            pageStack.remove(pageStack.size() - 1);
        }
    }
}
