/*
 * Pairs the order list presenter with its view. The fragment calls Presenter methods for the type,
 * count, paged loading, detail lookup and reassignment. Results come back through View callbacks,
 * including onReloadRequested, which makes the view restart the list.
 */
package com.briletia.car.driver.order.list;

import com.t3.lib.data.entity.OrderDetailEntity;

import java.util.List;

public interface OrderListContract {
    interface Presenter {
        void setOrderType(int orderType);

        void refreshCount();

        void loadOrderList(int pageNo, int pageSize, String pageCursor);

        void requestOrderDetail(String orderUuid);

        void applyReassignment(String orderUuid);
    }

    interface View {
        void showCount(int count);

        /**
         * cursor is kept by the view and sent back with the next page request.
         */
        void onGetListSuccess(int pageNo, int pageSize, List items, boolean isFirstPage, boolean hasMore, String cursor);

        void onGetListFail(int requestType, Throwable error);

        void navigateToOrderRoute(OrderDetailEntity entity);

        void showNoticeDialog(String message);

        void onReloadRequested();
    }
}
