/*
 * Wraps a chat message whose text sits in one or more text elements. getText joins those elements
 * in order, and showMessage puts the result into the bubble as one view. getSummary gives the same
 * text unless the message was revoked.
 */
package com.t3.lib.data.entity.tim;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.adapter.im_conversation.ConversationAdapter;
import com.t3.lib.base.app.BaseApp;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * Chat message holding text: its TIMTextElem elements joined, shown in the bubble as they are.
 */
public class TextMessage extends MyBaseMessage {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Walks every element rather than only the first. Non-text elements are skipped, so a message
     * with no text elements gives "".
     */
    private String getText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i) instanceof TIMTextElem) {
                text.append(((TIMTextElem) message.getElement(i)).getText());
            }
        }
        return text.toString();
    }

    @Override
    public void showMessage(ConversationAdapter.ViewHolder viewHolder, Context context) {
        if (checkRevoke(viewHolder))
            return;
        // Built on the application context, not the passed one. The colour follows isSelf: white
        // for the driver's own messages, black for the other side's.
        TextView textView = new TextView(BaseApp.getApplication());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(BaseApp.getApplication().getResources().getColor(isSelf() ? R.color.white : R.color.black));
        textView.setText(getText());
        // Clears the bubble first so that a recycled holder ends with only this text view in it.
        clearView(viewHolder);
        getBubbleView(viewHolder).addView(textView);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        // A revoked message shows its revoke summary in place of the text.
        String summary = getRevokeSummary();
        if (summary != null) return summary;
        return getText();
    }

    @Override
    public void save() {
    }
}
