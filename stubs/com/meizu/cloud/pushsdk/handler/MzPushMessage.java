// Stand-in for the Meizu (Flyme) push SDK (com.meizu.cloud.pushsdk), a push service not rebuilt here:
// a notification message: its text, the sender's push type and the task it belongs to.
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
    private final String title;
    private final String content;
    private final int pushType;
    private final String taskId;

    public MzPushMessage(String title, String content, int pushType, String taskId) {
        this.title = title;
        this.content = content;
        this.pushType = pushType;
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getPushType() {
        return pushType;
    }

    public String getTaskId() {
        return taskId;
    }
}
