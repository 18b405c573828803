/*
 * Pairs an order uuid with an AMap navigation path. The constructor stores both as given, with no
 * checks.
 */
package com.t3.lib.data.entity;

import com.amap.api.navi.model.AMapNaviPath;

/*
 *类的功能描述：乘客起点到终点的路线
 */

public class PassengerRouteEntity {

    public PassengerRouteEntity(String orderUuid, AMapNaviPath path) {
        this.orderUuid = orderUuid;
        this.path = path;
    }

    public String orderUuid;
    public AMapNaviPath path;
}
