/*
 * Pairs the order detail screen's display callbacks with the requests that feed them. The
 * presenter's route, detail and virtual number requests end in showRoute, showOrderDetail and
 * showVirtualNumber.
 */
package com.briletia.car.driver.order.detail;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.t3.lib.data.entity.OrderDetailEntity;
import com.t3.lib.data.entity.TelxEntity;

/**
 * 订单详情 contract
 */

public interface OrderDetailContract {

    interface View {

        void showRoute(DriveRouteResult driveRouteResult);

        void showOrderDetail(OrderDetailEntity orderDetailEntity);

        void showVirtualNumber(TelxEntity virtualNumber, boolean isPassenger);
    }


    interface Presenter {
        void planRoute(LatLonPoint start, LatLonPoint end);

        void loadOrderDetail(String orderId);

        void requestVirtualNumber(String orderId, String number, boolean isPassenger);
    }
}
