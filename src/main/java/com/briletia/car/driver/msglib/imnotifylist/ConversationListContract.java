/*
 * Pairs the list view with its presenter: the presenter deletes a batch of conversations and
 * reports back through onDeleteSucceeded, and showNoData passes the empty state to the view.
 */
package com.briletia.car.driver.msglib.imnotifylist;

import com.t3.lib.data.entity.ConversationEntity;

import java.util.List;

public interface ConversationListContract {
    interface View {
        void onDeleteSucceeded(List<ConversationEntity> deletedConversations);

        void showNoData(boolean isEmpty);
    }

    interface Presenter {
        void deleteConversations(List<ConversationEntity> removeConversationEntitys);
    }
}
