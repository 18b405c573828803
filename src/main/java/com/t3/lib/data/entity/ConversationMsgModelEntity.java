package com.t3.lib.data.entity;

/**
 * A quick-reply text the driver can send in a chat.
 */
public class ConversationMsgModelEntity {
    private String imContent;

    public ConversationMsgModelEntity() {
    }

    public ConversationMsgModelEntity(String imContent) {
        this.imContent = imContent;
    }

    public String getImContent() {
        return imContent;
    }

    public void setImContent(String imContent) {
        this.imContent = imContent;
    }
}
