/*
 * Contract for picking a point on the map: the presenter is told each map coordinate change, and
 * the view displays the resolved address.
 */
package com.briletia.car.driver.order.point;

import com.amap.api.maps.model.LatLng;
import com.t3.lib.data.entity.AddressEntity;

public interface SelectFromMapContract {
    interface View {
        void showAddress(AddressEntity addressEntity);
    }

    interface Presenter {
        void onLatLngChanged(LatLng latLng);
    }
}
