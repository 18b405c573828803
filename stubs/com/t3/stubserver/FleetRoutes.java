// Part of the stand-in for the fleet's API server (see ApiServer): each car's state as the vehicle
// manager reads it (battery and range, kept per car), the co-driver matching (the driver's own
// position, the stored drivers near it, intentions and invitations) and each driver's
// password-free pay signing per pay type, the hubs' queues of cars as the pushes 1020 (the car
// enters a hub's queue) and 1021 (it leaves) sent to their drivers left them, the driver's task
// that a push 7001 gave (home's 司机任务 card), with the controls
// that have a car report its battery or the bank's page sign. Field names in the answers are those
// of the app's entity classes.
package com.t3.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;

final class FleetRoutes {

    /** How far around the driver the co-driver lists look. */
    static final double NEAR_KM = 20;
    /** A full battery's range of the fleet's cars. */
    static final double FULL_RANGE_KM = 400;
    /** The battery (percent) at or below which the fleet tells a driver to charge. */
    static final int LOW_SOC = 20;

    /** By plate number: the battery (percent) and where the car stands, as it last reported them. */
    private final Map<String, JsonObject> cars = new HashMap<>();
    /** "from to" driver uuids: intentions (intention/add), text invitations, numbers asked for. */
    private final Set<String> intentions = new HashSet<>();
    private final Set<String> messages = new HashSet<>();
    private final Set<String> calls = new HashSet<>();
    /** By driver uuid: the pay types (1 Alipay, 2 WeChat, 3 CMB) signed, and those sent to sign. */
    private final Map<String, Set<Integer>> signed = new HashMap<>();
    private final Map<String, Set<Integer>> signing = new HashMap<>();
    /** By driver uuid: the hub queue the driver's car is in, as VehicleFencePositionEntity reads it. */
    private final Map<String, JsonObject> queues = new HashMap<>();
    /** By driver uuid: the task the last push 7001 gave, as HomeTaskEntity reads it. */
    private final Map<String, JsonObject> tasks = new HashMap<>();
    private final Collection<ApiStore.Driver> drivers;
    private final Function<JsonObject, ApiStore.Driver> target;

    FleetRoutes(Map<String, ApiStore.Route> routes, Collection<ApiStore.Driver> drivers,
                Function<JsonObject, ApiStore.Driver> target) {
        this.drivers = drivers;
        this.target = target;
        String r = "resource/driver/api/v1/";
        routes.put(r + "around/driver/self", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("latitude", c.driver.lat);
            d.addProperty("longitude", c.driver.lng);
            return ApiStore.Answer.ok(d);
        });
        // main drivers near: whether this driver has shown them its intention
        routes.put(r + "around/driver", c -> ApiStore.Answer.ok(ApiStore.page(near(c.driver, true), c.p)));
        // co-drivers near: whether they have shown theirs, and what this driver sent them
        routes.put(r + "around/deputyDriver", c -> ApiStore.Answer.ok(ApiStore.page(near(c.driver, false), c.p)));
        routes.put(r + "intention/add", c -> invite(c, "type", intentions, null));
        routes.put(r + "invite/msg/send", c -> invite(c, "deputyDriverUuid", messages, null));
        routes.put(r + "invite/vphone/get", c -> invite(c, "deputyDriverUuid", calls, "phone"));

        // null unless the driver's car is in a hub's queue (home then hides the queue row)
        routes.put("api/common/v1/getDriverQueueRank", c -> {
            JsonObject q = queues.get(c.driver.uuid);
            return ApiStore.Answer.ok(q == null ? null : q.deepCopy());
        });

        // the driver's task while its end has not passed, else no data (home then shows no card)
        routes.put("api/driverTask/v1/entrance", c -> {
            JsonObject t = tasks.get(c.driver.uuid);
            boolean running = t != null && ApiStore.num(t, "endTime", 0) > System.currentTimeMillis();
            return ApiStore.Answer.ok(running ? t.deepCopy() : null);
        });

        // the car's charge against the fleet's low-battery line (lowSocStatus 0: low, as home and
        // the trip's end read it)
        routes.put("api/driver/v1/getDriverPowerNotice", c -> {
            JsonObject n = new JsonObject();
            JsonObject car = cars.get(c.driver.plateNum);
            long soc = Math.round(car == null ? 100 : ApiStore.num(car, "cssEvBattery", 100));
            n.addProperty("soc", soc);
            if (car != null && car.has("vin")) n.addProperty("vin", ApiStore.str(car, "vin"));
            n.addProperty("lowSocThreshold", LOW_SOC);
            n.addProperty("lowSocStatus", soc <= LOW_SOC ? 0 : 1);
            return ApiStore.Answer.ok(n);
        });

        String pay = "api/driver/v1/pay/";
        routes.put(pay + "getSecretFreeStatus", c -> ApiStore.Answer.ok(status(c.driver, 0)));
        routes.put(pay + "getSignStatusByChannel", c -> ApiStore.Answer.ok(status(c.driver, (int) c.num("payType", 0))));
        routes.put(pay + "getSecretFreeString", c -> {
            int type = (int) c.num("payType", 0);
            if (type < 1 || type > 3) return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "不支持的支付方式");
            if (types(signed, c.driver).contains(type)) return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "已开通免密支付");
            types(signing, c.driver).add(type);
            return ApiStore.Answer.ok(signString(c.driver, type));
        });
        routes.put(pay + "closeSecretFree", c -> {
            if (!types(signed, c.driver).remove((int) c.num("payType", 0))) {
                return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "未开通免密支付");
            }
            return ApiStore.Answer.ok("");
        });
    }

    // ---------------------------------------------------------------- the car

    /**
     * Adds the car's battery and range to its car/realInfo answer, and where it stands when it
     * reported that (else it is where its driver is).
     */
    void carInfo(ApiStore.Driver d, JsonObject v) {
        JsonObject car = cars.get(d.plateNum);
        double battery = car == null ? 100 : ApiStore.num(car, "cssEvBattery", 100);   // handed over charged
        if (car != null && car.has("latitude")) {
            v.addProperty("latitude", ApiStore.str(car, "latitude"));
            v.addProperty("longitude", ApiStore.str(car, "longitude"));
        }
        v.addProperty("cssEvBattery", Math.round(battery) + "%");
        v.addProperty("cssEndurance", Math.round(battery * FULL_RANGE_KM / 100) + "km");
    }

    /**
     * A push 1020 puts the driver's car into the hub's queue it names (fenceName, fenceUuid, vin,
     * position; by default the 南京南站 hub, behind the cars there), 1021 takes it out and the cars
     * behind it move up; the push carries the car's entry.
     */
    void queue(int op, ApiStore.Driver d, JsonObject push) {
        JsonObject left = queues.remove(d.uuid);
        if (left != null) {
            for (JsonObject q : queues.values()) {
                int at = (int) ApiStore.num(q, "position", 0);
                if (ApiStore.str(q, "fenceUuid").equals(ApiStore.str(left, "fenceUuid")) && at > ApiStore.num(left, "position", 0)) {
                    q.addProperty("position", at - 1);
                }
            }
        }
        JsonObject car = left;
        if (op == 1020) {
            car = new JsonObject();
            String name = push.has("fenceName") ? ApiStore.str(push, "fenceName") : "南京南站";
            String fence = push.has("fenceUuid") ? ApiStore.str(push, "fenceUuid") : "fence-" + Integer.toHexString(name.hashCode());
            int behind = 1;
            for (JsonObject q : queues.values()) if (ApiStore.str(q, "fenceUuid").equals(fence)) behind++;
            car.addProperty("fenceName", name);
            car.addProperty("fenceUuid", fence);
            car.addProperty("vin", push.has("vin") ? ApiStore.str(push, "vin") : "LT3" + d.driverNo);
            car.addProperty("position", (int) ApiStore.num(push, "position", behind));
            queues.put(d.uuid, car);
        }
        if (car != null) for (Map.Entry<String, JsonElement> e : car.entrySet()) if (!push.has(e.getKey())) push.add(e.getKey(), e.getValue());
    }

    /**
     * A push 7001 gives the driver a task: its report is the task's name; endTime, taskType and
     * taskNoticeStatus come from its extendDetail (the JSON text the app parses, or an object).
     */
    void task(ApiStore.Driver d, JsonObject push) {
        JsonElement e = push.get("extendDetail");
        JsonObject detail = e == null || e.isJsonNull() ? new JsonObject()
                : e.isJsonObject() ? e.getAsJsonObject() : JsonParser.parseString(e.getAsString()).getAsJsonObject();
        push.addProperty("extendDetail", detail.toString());   // the app reads it as text
        JsonObject t = new JsonObject();
        t.addProperty("taskName", ApiStore.str(push, "report"));
        t.addProperty("startTime", System.currentTimeMillis());
        for (String key : new String[]{"endTime", "taskType", "taskNoticeStatus"}) {
            if (detail.has(key)) t.add(key, detail.get(key));
        }
        tasks.put(d.uuid, t);
    }

    // ---------------------------------------------------------------- co-drivers

    private List<JsonElement> near(ApiStore.Driver me, boolean main) {
        List<ApiStore.Driver> found = new ArrayList<>();
        for (ApiStore.Driver d : drivers) {
            if (d != me && ApiStore.distanceKm(me.lat, me.lng, d.lat, d.lng) <= NEAR_KM) found.add(d);
        }
        found.sort(Comparator.comparingDouble(d -> ApiStore.distanceKm(me.lat, me.lng, d.lat, d.lng)));
        List<JsonElement> rows = new ArrayList<>();
        for (ApiStore.Driver d : found) {
            JsonObject e = new JsonObject();
            e.addProperty("resumeId", d.uuid);
            e.addProperty("name", d.name);
            e.addProperty("driverAddress", d.address.isEmpty() ? d.city : d.address);
            e.addProperty("distance", Math.round(ApiStore.distanceKm(me.lat, me.lng, d.lat, d.lng) * 1000));
            e.addProperty("latitude", String.valueOf(d.lat));
            e.addProperty("longitude", String.valueOf(d.lng));
            e.addProperty("driverIntent", intentions.contains(main ? me.uuid + " " + d.uuid : d.uuid + " " + me.uuid) ? 1 : 0);
            e.addProperty("msgStatus", messages.contains(me.uuid + " " + d.uuid) ? 1 : 0);
            e.addProperty("phoneStatus", calls.contains(me.uuid + " " + d.uuid) ? 1 : 0);
            rows.add(e);
        }
        return rows;
    }

    /** Keeps "me other" for the driver named by key; phone: answers the other's number under it. */
    private ApiStore.Answer invite(ApiStore.Call c, String key, Set<String> kept, String phone) {
        ApiStore.Driver other = null;
        for (ApiStore.Driver d : drivers) if (d.uuid.equals(c.str(key)) && d != c.driver) other = d;
        if (other == null) return ApiStore.Answer.error(ApiStore.NOT_FOUND, "司机不存在");
        kept.add(c.driver.uuid + " " + other.uuid);
        if (phone == null) return ApiStore.Answer.ok("");
        JsonObject d = new JsonObject();
        d.addProperty(phone, other.mobile);
        return ApiStore.Answer.ok(d);
    }

    // ---------------------------------------------------------------- password-free pay

    private static Set<Integer> types(Map<String, Set<Integer>> byDriver, ApiStore.Driver d) {
        return byDriver.computeIfAbsent(d.uuid, k -> new TreeSet<>());
    }

    /** The signing state: of one pay type (status 1 signed), or with type 0 of all of them. */
    private JsonObject status(ApiStore.Driver d, int type) {
        Set<Integer> on = types(signed, d);
        JsonObject s = new JsonObject();
        s.addProperty("status", type == 0 ? (on.isEmpty() ? 0 : 1) : (on.contains(type) ? 1 : 0));
        s.addProperty("aliPay", on.contains(1) ? 1 : 0);
        s.addProperty("wxPay", on.contains(2) ? 1 : 0);
        s.addProperty("netcomPay", on.contains(3) ? 1 : 0);
        s.addProperty("unionPay", 0);
        s.addProperty("isFirstFlag", 0);
        return s;
    }

    /** What the pay app's signing page takes: an Alipay sign URL, a WeChat query or CMB's request. */
    private static String signString(ApiStore.Driver d, int type) {
        String agreement = "sign-" + d.uuid + "-" + type;
        if (type == 1) {
            return "alipay.user.agreement.page.sign?app_id=t3-local&method=alipay.user.agreement.page.sign&external_agreement_no="
                    + agreement + "&personal_product_code=CYCLE_PAY_AUTH_P";
        }
        if (type == 2) return "mch_id=t3-local&contract_code=" + agreement + "&openid=" + d.uuid;
        JsonObject req = new JsonObject();
        req.addProperty("merchantSerialNo", agreement);
        req.addProperty("agrNo", agreement);
        req.addProperty("userID", d.uuid);
        req.addProperty("mobile", d.mobile);
        req.addProperty("dateTime", String.format(Locale.ROOT, "%tY%<tm%<td%<tH%<tM%<tS", System.currentTimeMillis()));
        JsonObject body = new JsonObject();
        body.addProperty("version", "1.0");
        body.addProperty("charset", "UTF-8");
        body.add("reqData", req);
        return body.toString();
    }

    // ---------------------------------------------------------------- controls

    static boolean controls(String name) {
        return name.equals("car") || name.equals("secretFree");
    }

    /**
     * POST /stub/car {mobile|driverUuid, cssEvBattery?, latitude?, longitude?}: the driver's car
     * reports its battery (percent) or where it stands.
     * POST /stub/secretFree {mobile|driverUuid, payType}: the pay app's page signs the password-free
     * pay the driver was sent to sign (getSecretFreeString).
     */
    ApiStore.Answer control(String name, JsonObject p) {
        ApiStore.Driver d = target.apply(p);
        if (d == null) return ApiStore.Answer.error(ApiStore.NOT_FOUND, "no such driver");
        if (name.equals("car")) {
            double battery = ApiStore.num(p, "cssEvBattery", 50);
            double lat = ApiStore.num(p, "latitude", 0), lng = ApiStore.num(p, "longitude", 0);
            if (battery < 0 || battery > 100 || p.has("latitude") != p.has("longitude") || lat == 0 && p.has("latitude")
                    || lng == 0 && p.has("longitude")) {
                return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "cssEvBattery 0-100, latitude and longitude wanted");
            }
            JsonObject car = cars.computeIfAbsent(d.plateNum, k -> new JsonObject());
            if (p.has("cssEvBattery")) car.addProperty("cssEvBattery", battery);
            if (p.has("latitude")) {
                car.addProperty("latitude", String.valueOf(lat));
                car.addProperty("longitude", String.valueOf(lng));
            }
            JsonObject v = new JsonObject();
            v.addProperty("plateNum", d.plateNum);
            carInfo(d, v);
            return ApiStore.Answer.ok(v);
        }
        int type = (int) ApiStore.num(p, "payType", 0);
        if (!types(signing, d).remove(type)) return ApiStore.Answer.error(ApiStore.NOT_FOUND, "no signing of pay type " + type + " asked for");
        types(signed, d).add(type);
        return ApiStore.Answer.ok(status(d, type));
    }
}
