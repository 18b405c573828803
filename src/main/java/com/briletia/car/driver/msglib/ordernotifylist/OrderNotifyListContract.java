/*
 * Declares the two roles of the order notification screen: the presenter loads and deletes
 * notifications, while the view shows progress, notification lists, an order detail and deleted
 * ids.
 */
package com.briletia.car.driver.msglib.ordernotifylist;

import com.t3.lib.data.entity.OrderDetailEntity;

import java.util.List;

public interface OrderNotifyListContract {

    interface View {
        //显示进度条
        void showProgress();

        //显示消息列表
        void showNotifications(List<String> list);

        //显示订单详情
        void showOrderDetail(OrderDetailEntity orderDetailEntity);

        //显示已经删除的消息
        void showDeletedNotifications(List<String> idList);
    }

    interface Presenter {
        //加载通知消息
        void loadNotifyList();

        //删除通知消息
        void deleteNotifications(List<String> list);

    }
}
