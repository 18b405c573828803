/*
 * Rejects a missing order: a null bean returns false and, when the host is an OrderRouteActivity,
 * first makes it re-query the order status.
 */
package com.briletia.car.driver.order.route;

import com.t3.lib.base.BaseFragment;
import com.t3.lib.data.vo.OrderBean;

public class BaseMapFragment extends BaseFragment {

    public boolean validateOrderBean(OrderBean bean) {
        if (bean == null) {
            if (activity instanceof OrderRouteActivity) {
                ((OrderRouteActivity)activity).queryOrderStatus();
            }
            return false;
        }
        return true;
    }
}
