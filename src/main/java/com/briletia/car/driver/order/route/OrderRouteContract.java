/*
 * MVP contract shared by the order-route screens. View lists what the presenter can push to the
 * screen, and Presenter lists what the screen can ask for. View covers prices, durations,
 * addresses, a location with its bearing, order state, passenger and fare data, loading indicators
 * and several kinds of error. Most Presenter methods take an order UUID and query one piece of
 * order data; the rest plan routes, report route changes, toggle tracking, update status and
 * handle socket data. Neither interface has any implementation, so call order and threading are
 * decided by the classes that implement them.
 */
package com.briletia.car.driver.order.route;

import com.amap.api.maps.model.LatLng;
import com.t3.lib.data.ReportCalRouteRequestEntity;
import com.t3.lib.data.entity.ConfirmOrderFareEntity;
import com.t3.lib.data.entity.GetonEntity;
import com.t3.lib.data.entity.IntervalOrderDetailEntity;
import com.t3.lib.data.entity.NewGrabOrderEntity;
import com.t3.lib.data.entity.OrderDetailEntity;
import com.t3.lib.data.entity.OrderInfoEntity;
import com.t3.lib.data.entity.RealTimeCostEntity;
import com.t3.lib.data.entity.TelxEntity;
import com.t3.lib.data.entity.TotalFareEntity;
import com.t3.lib.data.entity.WrapperPassengerEntity;
import com.t3.lib.data.vo.OrderBean;
import com.t3.lib.socket.SocketData;

/**
 * 导航拆分逻辑公用的Contract
 */

public interface OrderRouteContract {


    interface View {

        void showPrice(String Price);

        void showDuration(int mDurationSecond);

        void showAddress(String address);

        /**
         * The bearing arrives as a String, not a number.
         */
        void showLocation(LatLng location, String bearing);

        void showState(int currentState);

        void finishPage();

        void showTitle(String title);

        void showTip(String tip);

        void showMessage(String message);

        void showError(Throwable e);

        void showPhone(String phone);

        void showLoading();

        void hideLoading();

        void showSubmitError(Throwable submitFail);

        void showOrderDetail(OrderDetailEntity response, boolean success);

        void showPassenger(WrapperPassengerEntity response);

        void showConfirmFare(ConfirmOrderFareEntity response);

        void showTelx(TelxEntity response, boolean success);

        void showRealTimeCost(RealTimeCostEntity response);

        void showCancelError(Throwable e);

        void showLoadError(Throwable e);

        void showGetOn(GetonEntity response);

        void showTotalFare(TotalFareEntity response);

        void showIntervalDetail(IntervalOrderDetailEntity response);

        void showOrderInfo(OrderInfoEntity data);

        void showErrorDialog(Throwable e, boolean b);

        /**
         * Unlike showGrabOrder, this variant also carries an int status.
         */
        void showNewGrabOrder(NewGrabOrderEntity response, int status, String newServeStatus, SocketData data);

        void showNetworkError(Throwable throwable);

        void showRequestError(Throwable throwable);

        void showStatus(int orderStatus, String extraData, int confirmOrderAward);

        void showGrabOrder(NewGrabOrderEntity response, String newServeStatus, SocketData data);
    }


    interface Presenter {

        /**
         * Takes the driver position as coordinates, but the destination only as a POI id and a
         * city name.
         */
        void planRoute(LatLng driverLatLng, String endPoiId, String endCity);

        void queryDetail(String orderUuid);

        void queryPassenger(String passengerUuid);

        void queryFare(String orderUuid);

        void queryTelx(String localPhone);

        void queryCost(String orderUuid);

        void queryGetOn(String orderUuid);

        void queryTotalFare(String orderUuid);

        void queryInterval(String orderUuid);

        void loadOrder(OrderBean order);

        void start();


        void queryConfirmFare(String orderUUid);


        /**
         * RouteWaiteMapFragment calls this through the activity's presenter to report arrival at
         * the pickup point, with a one-point route path.
         */
        void reportRouteRequest(ReportCalRouteRequestEntity calRouteRequestEntity);


        /**
         * A single method handles both opening and closing, chosen by isOpen.
         */
        void toggleTracking(String orderUuid, boolean isOpen);

        void updateOrderStatus(String orderType, String orderUuid, boolean isInterval);

        void queryNewGrab(String orderUuid);


        void queryWrapper(String orderUuid);

        void queryOrderInfo(String orderUuid);

        /**
         * 处理socket数据
         *
         * @param eventData socket类型数据
         */
        void handleSocketData(SocketData eventData);

        void queryOrder(String orderUuid);

        void reportEvent(String plateNumber, String msg, String dataJson);

        void destroy();

        /**
         * Same socket payload as handleSocketData, plus an int reason.
         */
        void handleSocketEvent(SocketData eventData, int reason);

    }


}
