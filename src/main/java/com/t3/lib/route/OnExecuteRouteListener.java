package com.t3.lib.route;

import com.amap.api.navi.model.AMapNaviPath;
import com.t3.lib.data.entity.RouteProfileEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Told of the planned routes: every path by id, the ids to offer and one profile per offered id,
 * in the same order.
 */
public interface OnExecuteRouteListener {

    void OnExecuteRoute(HashMap<Integer, AMapNaviPath> pathMaps, List<Integer> ids, ArrayList<RouteProfileEntity> profiles);
}
