// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), a push service not rebuilt here:
// a message as the app's receiver gets it.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private final String title;
    private final String content;
    private final String topic;

    public MiPushMessage(String title, String content, String topic) {
        this.title = title;
        this.content = content;
        this.topic = topic;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    @Override
    public String toString() {
        return "MiPushMessage{title=" + title + ", content=" + content + ", topic=" + topic + "}";
    }
}
