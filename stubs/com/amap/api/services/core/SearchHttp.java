// Stand-in for the AMap search SDK (com.amap.api.services): the search server is not rebuilt; answers come from the HTTP API set in ServiceSettings (a loopback stand-in), else they are empty.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** GETs a JSON answer from the configured API; throws AMapException when unset or failing. */
public final class SearchHttp {
    private SearchHttp() {
    }

    public static JSONObject get(String path, Map<String, String> params) throws AMapException {
        // Unlike the SDK, which queries AMap's own servers, a search here reaches only the base
        // URL set in ServiceSettings. With none set, every search fails with code 1806.
        String base = ServiceSettings.getInstance().getApiUrl();
        if (base == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_NETWORK_EXCEPTION);
        }
        HttpURLConnection conn = null;
        try {
            StringBuilder url = new StringBuilder(base).append(path).append('?');
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    url.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
                }
            }
            conn = (HttpURLConnection) new URL(url.toString()).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != 200) {
                throw new AMapException(AMapException.AMAP_CLIENT_NETWORK_EXCEPTION);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            if (!"1".equals(json.optString("status", "1"))) {
                throw new AMapException(json.optString("info", AMapException.AMAP_CLIENT_UNKNOWN_ERROR));
            }
            return json;
        } catch (AMapException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure, such as a timeout or malformed JSON, is reported as the network
            // error 1806. The SDK can report more specific codes for these.
            throw new AMapException(AMapException.AMAP_CLIENT_NETWORK_EXCEPTION);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** "lng,lat" to a point; null when malformed. */
    public static LatLonPoint point(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new LatLonPoint(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String text(LatLonPoint p) {
        return p == null ? null : p.getLongitude() + "," + p.getLatitude();
    }

    /** "lng,lat;lng,lat" to points. */
    public static List<LatLonPoint> points(String text) {
        List<LatLonPoint> list = new ArrayList<>();
        if (text != null && !text.isEmpty()) {
            for (String part : text.split(";")) {
                LatLonPoint p = point(part);
                if (p != null) {
                    list.add(p);
                }
            }
        }
        return list;
    }

    public static PoiItem poi(JSONObject o) {
        PoiItem item = new PoiItem(o.optString("id"), point(o.optString("location")), o.optString("name"),
                o.optString("address"));
        item.setProvinceName(o.optString("pname"));
        item.setCityName(o.optString("cityname"));
        item.setAdName(o.optString("adname"));
        item.setAdCode(o.optString("adcode"));
        item.setDistance(o.optInt("distance", -1));
        JSONArray subs = o.optJSONArray("children");
        if (subs != null) {
            List<com.amap.api.services.poisearch.SubPoiItem> list = new ArrayList<>();
            for (int i = 0; i < subs.length(); i++) {
                JSONObject s = subs.optJSONObject(i);
                list.add(new com.amap.api.services.poisearch.SubPoiItem(s.optString("id"),
                        point(s.optString("location")), s.optString("name"), s.optString("sname")));
            }
            item.setSubPois(list);
        }
        return item;
    }

    public static int code(Exception e) {
        return e instanceof AMapException ? ((AMapException) e).getErrorCode() : AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
    }
}
