package com.briletia.car.driver.msglib.center;

import com.t3.lib.data.entity.MsgCenterEntity;
import com.t3.lib.data.entity.OrderNotifyEntity;

/**
 * View and presenter contract for the message center. Each load method on Presenter pairs by name
 * with a show method on View.
 */
public interface MsgCenterContract {
    interface View {
        void showMsgCenter(MsgCenterEntity msgCenterEntity);

        void showOrderNotify(OrderNotifyEntity orderNotifyEntity);

        void showChatSummary(String summary);

        void showChatRedPoint(boolean isShow);
    }

    interface Presenter {
        void loadMsgCenter();

        void loadOrderNotify();

        void loadChatSummary();

        void loadChatRedPoint();
    }
}
