// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

/** What the navigation page is opened with: start (null = here), way points, end, and options. */
public class AmapNaviParams {
    private final Poi start;
    private final List<Poi> ways;
    private final Poi end;
    private final AmapNaviType naviType;
    private final AmapPageType pageType;
    private boolean needCalculateRouteWhenPresent = true;
    /**
     * In this stub, trafficEnabled, showRouteStrategyPreferenceView, showExitNaviDialog,
     * drawBackUpOverlay and needDestroyDriveManagerInstanceWhenNaviExit are stored but have no
     * getter and no effect, whereas the SDK's navigation page uses them to set up its screen and
     * exit behaviour.
     */
    private boolean trafficEnabled;
    private boolean useInnerVoice;
    private boolean showRouteStrategyPreferenceView = true;
    private boolean showExitNaviDialog;
    private boolean drawBackUpOverlay = true;
    private boolean multipleRouteNaviMode;
    private boolean needDestroyDriveManagerInstanceWhenNaviExit = true;
    /**
     * The stub's page turns the unset value -1 into strategy 0 through Math.max before calculating
     * the route.
     */
    private int routeStrategy = -1;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }

    public Poi getStart() {
        return start;
    }

    public List<Poi> getWays() {
        return ways;
    }

    public Poi getEnd() {
        return end;
    }

    public AmapNaviParams setNeedCalculateRouteWhenPresent(boolean need) {
        this.needCalculateRouteWhenPresent = need;
        return this;
    }

    public boolean isNeedCalculateRouteWhenPresent() {
        return needCalculateRouteWhenPresent;
    }

    public AmapNaviParams setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
        return this;
    }

    public AmapNaviParams setUseInnerVoice(boolean use) {
        this.useInnerVoice = use;
        return this;
    }

    public boolean isUseInnerVoice() {
        return useInnerVoice;
    }

    public AmapNaviParams setShowRouteStrategyPreferenceView(boolean show) {
        this.showRouteStrategyPreferenceView = show;
        return this;
    }

    public AmapNaviParams setShowExitNaviDialog(boolean show) {
        this.showExitNaviDialog = show;
        return this;
    }

    public AmapNaviParams setDrawBackUpOverlay(boolean draw) {
        this.drawBackUpOverlay = draw;
        return this;
    }

    public AmapNaviParams setMultipleRouteNaviMode(boolean multiple) {
        this.multipleRouteNaviMode = multiple;
        return this;
    }

    public boolean isMultipleRouteNaviMode() {
        return multipleRouteNaviMode;
    }

    public AmapNaviParams setNeedDestroyDriveManagerInstanceWhenNaviExit(boolean destroy) {
        this.needDestroyDriveManagerInstanceWhenNaviExit = destroy;
        return this;
    }

    public AmapNaviParams setRouteStrategy(int strategy) {
        this.routeStrategy = strategy;
        return this;
    }

    public int getRouteStrategy() {
        return routeStrategy;
    }
}
