package com.briletia.car.driver.msglib.conversation;

import com.t3.lib.data.entity.ConversationMsgModelEntity;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * MVP contract for one IM conversation. The fragment also calls refreshMessages, startConversation
 * and unregisterMessageListener on the presenter.
 */
public interface ConversationContract {
  interface Presenter {
    void loadHistory();

    void sendMessage(String message);

    void onBackPressed();
  }

  interface View {
    void showNewMessage(TIMMessage message);

    void showHistory(List<TIMMessage> messages);

    void setSendEnabled(boolean isEnable);

    void showSentMessage(TIMMessage message);

    void setQuickReplies(List<ConversationMsgModelEntity> quickReplies);

    void showLoading(boolean isLoading);

    void showMessageUpdate(TIMMessage message);

    void showMessageSent(TIMMessage message);
  }
}
