package com.t3.lib.socket.message.base;

/**
 * 描述: 消息基类. Every socket message carries its type, the client's uuid and the session token.
 */
public class Message {

    private MessageType type;
    private String clientUuid;
    private String token;

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
