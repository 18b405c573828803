// Stand-in for the AMap search SDK (com.amap.api.services): the search server is not rebuilt; answers come from the HTTP API set in ServiceSettings (a loopback stand-in), else they are empty.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchHttp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Address to coordinate (geocode) and coordinate to address (regeocode) through the API's
 * /v3/geocode/geo and /v3/geocode/regeo. The async calls answer on the main looper.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    /**
     * The Context argument is ignored in this stub, whereas the AMap SDK's GeocodeSearch uses the
     * Context it is given.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("location", SearchHttp.text(query.getPoint()));
        params.put("radius", String.valueOf((int) query.getRadius()));
        params.put("coordsys", query.getLatLonType());
        JSONObject json = SearchHttp.get("/v3/geocode/regeo", params);
        JSONObject regeo = json.optJSONObject("regeocode");
        RegeocodeAddress address = new RegeocodeAddress();
        if (regeo == null) {
            return address;
        }
        address.formatAddress = regeo.optString("formatted_address");
        JSONObject c = regeo.optJSONObject("addressComponent");
        if (c != null) {
            address.province = c.optString("province");
            address.city = c.optString("city");
            address.cityCode = c.optString("citycode");
            address.district = c.optString("district");
            address.adCode = c.optString("adcode");
            address.township = c.optString("township");
        }
        JSONArray pois = regeo.optJSONArray("pois");
        if (pois != null) {
            for (int i = 0; i < pois.length(); i++) {
                address.pois.add(SearchHttp.poi(pois.optJSONObject(i)));
            }
        }
        return address;
    }

    public List<GeocodeAddress> getFromLocationName(GeocodeQuery query) throws AMapException {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("address", query.getLocationName());
        params.put("city", query.getCity());
        JSONObject json = SearchHttp.get("/v3/geocode/geo", params);
        List<GeocodeAddress> list = new ArrayList<>();
        JSONArray codes = json.optJSONArray("geocodes");
        if (codes != null) {
            for (int i = 0; i < codes.length(); i++) {
                JSONObject o = codes.optJSONObject(i);
                GeocodeAddress a = new GeocodeAddress();
                a.formatAddress = o.optString("formatted_address");
                a.province = o.optString("province");
                a.city = o.optString("city");
                a.district = o.optString("district");
                a.adCode = o.optString("adcode");
                a.latLonPoint = SearchHttp.point(o.optString("location"));
                list.add(a);
            }
        }
        return list;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RegeocodeAddress address;
                int code;
                try {
                    address = getFromLocation(query);
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (AMapException e) {
                    address = new RegeocodeAddress();
                    code = e.getErrorCode();
                }
                final RegeocodeResult result = new RegeocodeResult(query, address);
                final int rCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRegeocodeSearched(result, rCode);
                        }
                    }
                });
            }
        }, "GeocodeSearch").start();
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<GeocodeAddress> list;
                int code;
                try {
                    list = getFromLocationName(query);
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (AMapException e) {
                    list = new ArrayList<>();
                    code = e.getErrorCode();
                }
                final GeocodeResult result = new GeocodeResult(query, list);
                final int rCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGeocodeSearched(result, rCode);
                        }
                    }
                });
            }
        }, "GeocodeSearch").start();
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
