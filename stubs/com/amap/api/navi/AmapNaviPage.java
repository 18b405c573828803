// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviPoi;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation page. No page is drawn: opening it calculates the route to the params' end
 * through its way points (when asked to) and navigates it by GPS, reporting to the callback.
 */
public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, final AmapNaviParams params, final INaviInfoCallback callback) {
        final AMapNavi navi = AMapNavi.getInstance(context);
        navi.setMultipleRouteNaviMode(params.isMultipleRouteNaviMode());
        navi.setUseInnerVoice(params.isUseInnerVoice());
        navi.addAMapNaviListener(new PageListener(navi, callback));
        if (!params.isNeedCalculateRouteWhenPresent()) {
            if (!navi.startNavi(AMapNavi.GPS) && callback != null) {
                callback.onInitNaviFailure();
            }
            return;
        }
        List<NaviPoi> ways = new ArrayList<>();
        if (params.getWays() != null) {
            for (Poi p : params.getWays()) {
                ways.add(toNaviPoi(p));
            }
        }
        boolean started = navi.calculateDriveRoute(toNaviPoi(params.getStart()), toNaviPoi(params.getEnd()), ways,
                Math.max(0, params.getRouteStrategy()));
        if (!started && callback != null) {
            callback.onInitNaviFailure();
        }
    }

    private static NaviPoi toNaviPoi(Poi p) {
        return p == null ? null : new NaviPoi(p.getName(), p.getCoordinate(), p.getPoiId());
    }

    /** Starts navigation on the page's route and passes events on to the page's callback. */
    private static final class PageListener extends SimpleNaviListener {
        private final AMapNavi navi;
        private final INaviInfoCallback callback;
        private boolean started;

        PageListener(AMapNavi navi, INaviInfoCallback callback) {
            this.navi = navi;
            this.callback = callback;
        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
            if (callback != null) {
                callback.onCalculateRouteSuccess(result.getRouteid());
                if (result.getCalcRouteType() == 1) {
                    callback.onReCalculateRoute(1);
                }
            }
            if (!started) {
                started = true;
                navi.startNavi(AMapNavi.GPS);
            }
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult result) {
            if (callback != null) {
                callback.onCalculateRouteFailure(result.getErrorCode());
            }
            navi.removeAMapNaviListener(this);
        }

        @Override
        public void onStartNavi(int type) {
            if (callback != null) {
                callback.onStartNavi(type);
            }
        }

        @Override
        public void onArrivedWayPoint(int index) {
            if (callback != null) {
                callback.onArrivedWayPoint(index);
            }
        }

        @Override
        public void onArriveDestination() {
            if (callback != null) {
                callback.onArriveDestination(false);
            }
            navi.removeAMapNaviListener(this);
        }
    }
}
