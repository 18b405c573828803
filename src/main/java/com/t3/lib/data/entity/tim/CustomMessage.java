package com.t3.lib.data.entity.tim;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.t3.lib.adapter.im_conversation.ConversationAdapter;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * Chat message holding a custom element: a JSON signal, not text for the driver. A userAction of
 * 14 says the other side is typing; anything else is INVALID. Neither is shown in the chat.
 */
public class CustomMessage extends MyBaseMessage {

    public enum Type {
        TYPING,
        INVALID,
    }

    private static final int ACTION_TYPING = 14;

    private Type type = Type.INVALID;

    public CustomMessage(TIMMessage message) {
        this.message = message;
        byte[] data = ((TIMCustomElem) message.getElement(0)).getData();
        try {
            JSONObject json = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
            if (json != null && json.getIntValue("userAction") == ACTION_TYPING) {
                type = Type.TYPING;
            }
        } catch (Exception e) {
            type = Type.INVALID;
        }
    }

    public Type getType() {
        return type;
    }

    @Override
    public void showMessage(ConversationAdapter.ViewHolder holder, Context context) {
    }

    @Override
    public String getSummary() {
        return "";
    }

    @Override
    public void save() {
    }
}
