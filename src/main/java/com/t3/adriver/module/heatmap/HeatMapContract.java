/*
 * Pairs the heat map screen's presenter and view. The presenter loads heat points and a scope list
 * for a city and an address for an AMap LatLng, and the view receives each result as a list or
 * entity, plus an error message through showError.
 */
package com.t3.adriver.module.heatmap;

import com.amap.api.maps.model.LatLng;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.data.entity.HeatMapEntity;
import com.t3.lib.data.entity.ScopeListEntity;

import java.util.List;

public interface HeatMapContract {

    interface Presenter {

        void loadHeatMap(String city);

        void loadAddress(LatLng latLng);

        void loadScopeList(String city);

        /**
         * Reports the page's state (entered or left) with the network it is on.
         */
        void loadHeatMapData(String eventKey, String pageState, String networkType, String networkSubtype, String ipAddress, String simOperatorName);

    }

    interface View {

        void showHeatMap(List<HeatMapEntity> heatMapEntities);

        void showAddress(AddressEntity addressEntity);

        void showScopeList(List<ScopeListEntity> scopeListEntities);

        void showError(String errorMsg);
    }
}
