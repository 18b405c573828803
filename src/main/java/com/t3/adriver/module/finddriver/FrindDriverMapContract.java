/*
 * Pairs the map screen's view and presenter interfaces. The presenter side loads drivers,
 * optionally by type, selects or calls a driver by id, and starts or stops locating. The view side
 * receives the driver list, a phone entity, camera moves, messages, and the loading and locating
 * states.
 */
package com.t3.adriver.module.finddriver;

import com.amap.api.maps.model.LatLng;
import com.t3.lib.data.entity.MainDriverEntity;
import com.t3.lib.data.entity.PhoneEntity;

import java.util.List;

/**
 * 找副驾（主驾 / 副驾匹配）地图页的契约
 */
public interface FrindDriverMapContract {

    interface View {
        void hideLoading();

        void showDrivers(List<MainDriverEntity> drivers);

        void showDriverPhone(PhoneEntity entity);

        void showLocating();

        void showMessage(String message);

        void moveCamera(LatLng latLng);

        void hideLocating();
    }

    interface Presenter {
        void loadDriversByType(String type);

        void loadDrivers();

        void selectDriver(String id);

        void callDriver(String id);

        void stopLocating();

        void startLocating();
    }
}
