// Stand-in for the AMap search SDK (com.amap.api.services): the search server is not rebuilt; answers come from the HTTP API set in ServiceSettings (a loopback stand-in), else they are empty.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchHttp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Place search: /v3/place/around with a bound, else /v3/place/text; answers on the main looper. */
public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The Context argument is ignored in this stub, whereas the AMap SDK's PoiSearch uses the
     * Context it is given.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public PoiResult searchPOI() throws AMapException {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keywords", query.getQueryString());
        params.put("types", query.getCategory());
        params.put("city", query.getCity());
        params.put("page", String.valueOf(query.getPageNum()));
        params.put("offset", String.valueOf(query.getPageSize()));
        String path = "/v3/place/text";
        if (bound != null) {
            path = "/v3/place/around";
            params.put("location", SearchHttp.text(bound.getCenter()));
            // The bound's distance-sort flag is stored in SearchBound but never sent, so in this
            // stub it has no effect on the order of results; in the AMap SDK, a bound built with
            // isDistanceSort true orders an around search by distance.
            params.put("radius", String.valueOf(bound.getRange()));
        }
        JSONObject json = SearchHttp.get(path, params);
        ArrayList<PoiItem> items = new ArrayList<>();
        JSONArray pois = json.optJSONArray("pois");
        for (int i = 0; pois != null && i < pois.length(); i++) {
            items.add(SearchHttp.poi(pois.optJSONObject(i)));
        }
        int count = json.optInt("count", items.size());
        int size = Math.max(1, query.getPageSize());
        return new PoiResult(query, items, (count + size - 1) / size);
    }

    public void searchPOIAsyn() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PoiResult r;
                int code;
                try {
                    r = searchPOI();
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (AMapException e) {
                    r = new PoiResult(query, new ArrayList<PoiItem>(), 0);
                    code = e.getErrorCode();
                }
                final PoiResult result = r;
                final int rCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPoiSearched(result, rCode);
                        }
                    }
                });
            }
        }, "PoiSearch").start();
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String queryString, String category) {
            this(queryString, category, null);
        }

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int size) {
            this.pageSize = size;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int num) {
            this.pageNum = num;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }
}
