/*
 * Pairs an empty view role with a presenter that reports a route deviation and confirms a route
 * for an order.
 */
package com.briletia.car.driver.order.route.sctx;

public interface SCTXContract {

    interface View {

    }

    interface Presenter {

        /**
         * 上传路线偏移
         */
        void courseDeviation(String orderId, String changeRoute);

        /**
         * 确认路线
         */
        void confirmLine(String orderId, String changeRoute, String locPileId);
    }
}
