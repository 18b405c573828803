// Stand-in for the AMap web search service (place search by keyword or around a point, geocode and
// reverse geocode, walking and driving routes), which is not rebuilt: the API stand-in serves it under /amap on its own port
// (set amap.services.url to http://127.0.0.1:PORT/amap), answering in the service's JSON from a
// small table of cities, districts and places in Nanjing and Suzhou.
package com.t3.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

/**
 * GET /amap/v3/place/text {keywords, types, city, page, offset}: places whose name, address or
 * type holds a keyword ("a|b" for either), those in the given city (name, citycode or adcode)
 * first. GET /amap/v3/place/around {location "lng,lat", radius, keywords, types}: places within
 * the radius, nearest first, with their distance. GET /amap/v3/geocode/regeo {location, radius}:
 * the province, city, district and township of the nearest place (else of the nearest district)
 * and the places within the radius. GET /amap/v3/geocode/geo {address, city}: the place, district
 * or city the address names, in the given city when one is given. GET /amap/v3/direction/walking and
 * /amap/v3/direction/driving {origin, destination, waypoints?}: a route of straight steps (route).
 */
public class PlaceSearch implements HttpHandler {

    public static final String BASE = "/amap";

    static final class City {
        final String name, province, cityCode, adCode;
        final double lng, lat;

        City(String name, String province, String cityCode, String adCode, double lng, double lat) {
            this.name = name;
            this.province = province;
            this.cityCode = cityCode;
            this.adCode = adCode;
            this.lng = lng;
            this.lat = lat;
        }

        boolean named(String s) {
            return s.equals(name) || s.equals(name.replace("市", "")) || s.equals(cityCode) || s.equals(adCode);
        }
    }

    static final class District {
        final City city;
        final String name, adCode;
        final double lng, lat;

        District(City city, String name, String adCode, double lng, double lat) {
            this.city = city;
            this.name = name;
            this.adCode = adCode;
            this.lng = lng;
            this.lat = lat;
        }
    }

    static final class Place {
        final String id, name, type, township, address;
        final District district;
        final double lng, lat;

        Place(String id, String name, String type, District district, String township, String address,
              double lng, double lat) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.district = district;
            this.township = township;
            this.address = address;
            this.lng = lng;
            this.lat = lat;
        }
    }

    static final List<City> CITIES = new ArrayList<>();
    static final List<District> DISTRICTS = new ArrayList<>();
    static final List<Place> PLACES = new ArrayList<>();

    static {
        City nj = city("南京市", "江苏省", "025", "320100", 118.767413, 32.041544);
        District xuanwu = district(nj, "玄武区", "320102", 118.797757, 32.048498);
        District qinhuai = district(nj, "秦淮区", "320104", 118.786088, 32.033818);
        District jianye = district(nj, "建邺区", "320105", 118.731688, 32.003464);
        District gulou = district(nj, "鼓楼区", "320106", 118.769739, 32.066966);
        District yuhua = district(nj, "雨花台区", "320114", 118.779051, 31.991347);
        District jiangning = district(nj, "江宁区", "320115", 118.839685, 31.953702);
        City sz = city("苏州市", "江苏省", "0512", "320500", 120.585315, 31.298886);
        District gusu = district(sz, "姑苏区", "320508", 120.617369, 31.335650);
        District wuzhong = district(sz, "吴中区", "320506", 120.632308, 31.263183);
        District park = district(sz, "苏州工业园区", "320571", 120.723343, 31.324036);
        place("B0001", "新街口", "商圈", qinhuai, "新街口街道", "中山南路与汉中路交叉口", 118.783982, 32.041848);
        place("B0002", "德基广场", "购物中心", xuanwu, "梅园新村街道", "中山路18号", 118.784457, 32.044601);
        place("B0003", "夫子庙", "风景名胜", qinhuai, "夫子庙街道", "贡院街152号", 118.788937, 32.020661);
        place("B0004", "南京站", "火车站", xuanwu, "玄武门街道", "龙蟠路111号", 118.797447, 32.087096);
        place("B0005", "南京南站", "火车站", yuhua, "雨花街道", "玉兰路98号", 118.797968, 31.968787);
        place("B0006", "河西万达广场", "购物中心", jianye, "兴隆街道", "江东中路98号", 118.737938, 32.039219);
        place("B0007", "鼓楼公园", "公园", gulou, "宁海路街道", "北京西路1号", 118.778506, 32.060713);
        place("B0008", "江宁万达广场", "购物中心", jiangning, "东山街道", "竹山路68号", 118.840126, 31.946870);
        place("B0101", "苏州站", "火车站", gusu, "平江街道", "苏站路27号", 120.610480, 31.329920);
        place("B0102", "观前街", "商业街", gusu, "观前街道", "观前街", 120.624021, 31.311040);
        place("B0103", "拙政园", "风景名胜", gusu, "平江街道", "东北街178号", 120.629380, 31.324210);
        place("B0104", "金鸡湖", "风景名胜", park, "湖西社区", "星港街", 120.703160, 31.317120);
        place("B0105", "苏州中心", "购物中心", park, "湖西社区", "苏州大道东", 120.676110, 31.318450);
        place("B0106", "吴中万达广场", "购物中心", wuzhong, "长桥街道", "宝带西路1188号", 120.626650, 31.269010);
    }

    private static City city(String name, String province, String cityCode, String adCode, double lng, double lat) {
        City c = new City(name, province, cityCode, adCode, lng, lat);
        CITIES.add(c);
        return c;
    }

    private static District district(City city, String name, String adCode, double lng, double lat) {
        District d = new District(city, name, adCode, lng, lat);
        DISTRICTS.add(d);
        return d;
    }

    private static void place(String id, String name, String type, District district, String township,
                              String address, double lng, double lat) {
        PLACES.add(new Place(id, name, type, district, township, address, lng, lat));
    }

    private final Gson gson = new Gson();
    private final Consumer<String> log;

    public PlaceSearch(Consumer<String> log) {
        this.log = log;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        Map<String, String> p = query(exchange.getRequestURI().getRawQuery());
        JsonObject answer;
        int http = 200;
        // Any key parameter is ignored here and every request is answered, whereas the AMap web
        // service rejects a request that lacks a valid key.
        switch (path) {
            case "/v3/place/text":
                answer = text(p);
                break;
            case "/v3/place/around":
                answer = around(p);
                break;
            case "/v3/geocode/regeo":
                answer = regeo(p);
                break;
            case "/v3/geocode/geo":
                answer = geo(p);
                break;
            case "/v3/direction/walking":
                answer = route(p, false);
                break;
            case "/v3/direction/driving":
                answer = route(p, true);
                break;
            default:
                http = 404;
                answer = failure("UNKNOWN_PATH");
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(http, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        if (log != null) log.accept("[amap] GET " + path + " " + p + " -> " + http + " " + answer.get("info").getAsString());
        exchange.close();
    }

    // ---------------------------------------------------------------- searches

    private JsonObject text(Map<String, String> p) {
        String keywords = p.getOrDefault("keywords", "");
        String types = p.getOrDefault("types", "");
        if (keywords.isEmpty() && types.isEmpty()) return failure("INVALID_PARAMS");
        String city = p.getOrDefault("city", "");
        List<Place> found = new ArrayList<>();
        for (Place place : PLACES) {
            if (matches(place, keywords, types)) found.add(place);
        }
        // places in the named city first, in the table's order otherwise
        found.sort(Comparator.comparingInt(place -> inCity(place, city) ? 0 : 1));
        return pois(found, p, null);
    }

    private JsonObject around(Map<String, String> p) {
        double[] at = point(p.get("location"));
        if (at == null) return failure("INVALID_PARAMS");
        double radius = number(p.get("radius"), 3000);
        radius = radius <= 0 ? 3000 : Math.min(radius, 50000);
        String keywords = p.getOrDefault("keywords", "");
        String types = p.getOrDefault("types", "");
        List<Place> found = new ArrayList<>();
        for (Place place : PLACES) {
            if (meters(at, place) <= radius && (keywords.isEmpty() && types.isEmpty() || matches(place, keywords, types))) {
                found.add(place);
            }
        }
        found.sort(Comparator.comparingDouble(place -> meters(at, place)));
        return pois(found, p, at);
    }

    private JsonObject regeo(Map<String, String> p) {
        double[] at = point(p.get("location"));
        if (at == null) return failure("INVALID_PARAMS");
        double radius = number(p.get("radius"), 1000);
        radius = radius <= 0 ? 1000 : Math.min(radius, 3000);
        Place nearest = null;
        for (Place place : PLACES) {
            if (nearest == null || meters(at, place) < meters(at, nearest)) nearest = place;
        }
        District district = null;
        String township = "";
        if (nearest != null && meters(at, nearest) <= 3000) {
            district = nearest.district;
            township = nearest.township;
        } else {
            for (District d : DISTRICTS) {
                if (distance(at, d.lng, d.lat) <= 30000
                        && (district == null || distance(at, d.lng, d.lat) < distance(at, district.lng, district.lat))) {
                    district = d;
                }
            }
        }
        JsonObject component = new JsonObject();
        component.addProperty("province", district == null ? "" : district.city.province);
        component.addProperty("city", district == null ? "" : district.city.name);
        component.addProperty("citycode", district == null ? "" : district.city.cityCode);
        component.addProperty("district", district == null ? "" : district.name);
        component.addProperty("adcode", district == null ? "" : district.adCode);
        component.addProperty("township", township);
        // Nearby places are always listed here, whatever the extensions parameter says; the AMap
        // regeo service lists pois only when extensions=all is asked for and otherwise returns the
        // address alone.
        JsonArray pois = new JsonArray();
        List<Place> near = new ArrayList<>();
        for (Place place : PLACES) if (meters(at, place) <= radius) near.add(place);
        near.sort(Comparator.comparingDouble(place -> meters(at, place)));
        for (Place place : near) pois.add(poi(place, at));
        JsonObject regeocode = new JsonObject();
        String formatted = district == null ? "" : district.city.province + district.city.name + district.name + township;
        if (nearest != null && nearest.district == district && meters(at, nearest) <= 1000) formatted += nearest.address;
        regeocode.addProperty("formatted_address", formatted);
        regeocode.add("addressComponent", component);
        regeocode.add("pois", pois);
        JsonObject answer = success();
        answer.add("regeocode", regeocode);
        return answer;
    }

    private JsonObject geo(Map<String, String> p) {
        String address = p.getOrDefault("address", "").replaceAll("\\s", "");
        if (address.isEmpty()) return failure("INVALID_PARAMS");
        String cityName = p.getOrDefault("city", "");
        City city = null;
        for (City c : CITIES) if (c.named(cityName)) city = c;
        JsonObject code = null;
        Place place = null;
        for (Place pl : PLACES) {
            if (address.contains(pl.name) && (city == null || pl.district.city == city)
                    && (place == null || pl.name.length() > place.name.length())) {
                place = pl;
            }
        }
        if (place != null) {
            code = geocode(place.district.city, place.district, place.name, place.lng, place.lat, "兴趣点");
        } else {
            for (District d : DISTRICTS) {
                if (address.contains(d.name) && (city == null || d.city == city)) {
                    code = geocode(d.city, d, "", d.lng, d.lat, "区县");
                    break;
                }
            }
        }
        if (code == null) {
            for (City c : CITIES) {
                if (address.contains(c.name.replace("市", "")) && (city == null || c == city)) {
                    code = geocode(c, null, "", c.lng, c.lat, "市");
                    break;
                }
            }
        }
        JsonArray codes = new JsonArray();
        if (code != null) codes.add(code);
        JsonObject answer = success();
        answer.addProperty("count", String.valueOf(codes.size()));
        answer.add("geocodes", codes);
        return answer;
    }

    /**
     * A route from origin through the waypoints (driving only) to destination, one straight step a
     * leg: its length, and its time at 30 km/h driving or 1.2 m/s walking; a walk over 100 km fails
     * as the service's does.
     */
    private static JsonObject route(Map<String, String> p, boolean driving) {
        List<double[]> stops = new ArrayList<>();
        stops.add(point(p.get("origin")));
        if (driving && !p.getOrDefault("waypoints", "").isEmpty()) {
            for (String w : p.get("waypoints").split(";")) stops.add(point(w));
        }
        stops.add(point(p.get("destination")));
        if (stops.contains(null)) return failure("INVALID_PARAMS");
        JsonArray steps = new JsonArray();
        double total = 0;
        for (int i = 1; i < stops.size(); i++) {
            double[] a = stops.get(i - 1), b = stops.get(i);
            double m = Math.round(distance(a, b[0], b[1]));
            total += m;
            JsonObject step = new JsonObject();
            step.addProperty("instruction", (driving ? "行驶" : "步行") + (long) m + "米");
            step.addProperty("road", "");
            step.addProperty("distance", String.valueOf((long) m));
            step.addProperty("duration", String.valueOf(Math.round(m / (driving ? 30 / 3.6 : 1.2))));
            step.addProperty("polyline", a[0] + "," + a[1] + ";" + b[0] + "," + b[1]);
            steps.add(step);
        }
        if (!driving && total > 100000) return failure("OVER_DIRECTION_RANGE");
        JsonObject path = new JsonObject();
        path.addProperty("distance", String.valueOf((long) total));
        path.addProperty("duration", String.valueOf(Math.round(total / (driving ? 30 / 3.6 : 1.2))));
        // Tolls are always "0" here, whereas the AMap driving service reports the toll cost of the
        // route it found.
        if (driving) path.addProperty("tolls", "0");
        path.add("steps", steps);
        JsonArray paths = new JsonArray();
        paths.add(path);
        JsonObject route = new JsonObject();
        route.addProperty("origin", p.get("origin"));
        route.addProperty("destination", p.get("destination"));
        route.add("paths", paths);
        JsonObject answer = success();
        answer.addProperty("count", "1");
        answer.add("route", route);
        return answer;
    }

    // ---------------------------------------------------------------- answers

    private static JsonObject pois(List<Place> found, Map<String, String> p, double[] from) {
        int page = (int) Math.max(1, number(p.get("page"), 1));
        int size = (int) Math.max(1, Math.min(25, number(p.get("offset"), 20)));
        JsonArray pois = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) pois.add(poi(found.get(i), from));
        JsonObject answer = success();
        answer.addProperty("count", String.valueOf(found.size()));
        answer.add("pois", pois);
        return answer;
    }

    private static JsonObject poi(Place place, double[] from) {
        JsonObject o = new JsonObject();
        o.addProperty("id", place.id);
        o.addProperty("name", place.name);
        o.addProperty("type", place.type);
        o.addProperty("address", place.address);
        o.addProperty("location", place.lng + "," + place.lat);
        o.addProperty("pname", place.district.city.province);
        o.addProperty("cityname", place.district.city.name);
        o.addProperty("citycode", place.district.city.cityCode);
        o.addProperty("adname", place.district.name);
        o.addProperty("adcode", place.district.adCode);
        o.addProperty("distance", from == null ? "" : String.valueOf(Math.round(meters(from, place))));
        return o;
    }

    private static JsonObject geocode(City city, District district, String name, double lng, double lat, String level) {
        JsonObject o = new JsonObject();
        o.addProperty("formatted_address", city.province + city.name + (district == null ? "" : district.name) + name);
        o.addProperty("province", city.province);
        o.addProperty("city", city.name);
        o.addProperty("citycode", city.cityCode);
        o.addProperty("district", district == null ? "" : district.name);
        o.addProperty("adcode", district == null ? city.adCode : district.adCode);
        o.addProperty("location", lng + "," + lat);
        o.addProperty("level", level);
        return o;
    }

    private static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("info", "OK");
        o.addProperty("infocode", "10000");
        return o;
    }

    private static JsonObject failure(String info) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("info", info);
        // Every failure gets infocode 20000 here, whatever its info, including
        // OVER_DIRECTION_RANGE and UNKNOWN_PATH; the AMap service gives each error its own
        // infocode.
        o.addProperty("infocode", "20000");
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static boolean matches(Place place, String keywords, String types) {
        String text = (place.name + " " + place.address + " " + place.type).toLowerCase(Locale.ROOT);
        boolean byKeyword = keywords.isEmpty();
        for (String k : keywords.split("\\|")) {
            if (!k.trim().isEmpty() && text.contains(k.trim().toLowerCase(Locale.ROOT))) byKeyword = true;
        }
        boolean byType = types.isEmpty();
        for (String t : types.split("\\|")) {
            if (!t.trim().isEmpty() && place.type.contains(t.trim())) byType = true;
        }
        return byKeyword && byType;
    }

    private static boolean inCity(Place place, String city) {
        return !city.isEmpty() && (place.district.city.named(city) || place.district.adCode.equals(city));
    }

    /** Straight-line metres between two points (haversine). */
    static double distance(double[] from, double lng, double lat) {
        double r = 6371000;
        double dLat = Math.toRadians(lat - from[1]);
        double dLng = Math.toRadians(lng - from[0]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(from[1]))
                * Math.cos(Math.toRadians(lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static double meters(double[] from, Place place) {
        return distance(from, place.lng, place.lat);
    }

    /** "lng,lat" to {lng, lat}; null when malformed. */
    private static double[] point(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double number(String text, double otherwise) {
        try {
            return text == null || text.isEmpty() ? otherwise : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> p = new LinkedHashMap<>();
        if (raw == null) return p;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                p.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return p;
    }
}
