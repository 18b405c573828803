package com.t3.lib.data.entity.tim;

import com.tencent.imsdk.TIMMessage;

/**
 * Wraps a TIM message in the chat message class for its first element: text, voice or custom.
 * Other kinds (and empty messages) are not shown, so they give null.
 */
public class MessageFactory {

    public static MyBaseMessage getMessage(TIMMessage message) {
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        switch (message.getElement(0).getType()) {
            case Text:
                return new TextMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Custom:
                return new CustomMessage(message);
            default:
                return null;
        }
    }
}
