// Part of the stand-in for the fleet's API server (see ApiServer): the charging routes
// (api/charger/...): the cities and areas with stations, the stations with their piles and brands
// (seed data in Nanjing and Suzhou, on the places of PlaceSearch's table), the driver's charging
// orders, balance and recharges, and the deposit payments the driver asks for (payBond). Nothing
// is paid unless a test's own call (control "recharge") pays it or the driver's balance covers an
// order.
package com.t3.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

final class ChargeRoutes {

    static final class Brand {
        final String supplierUuid, name;

        Brand(String supplierUuid, String name) {
            this.supplierUuid = supplierUuid;
            this.name = name;
        }
    }

    static final class Station {
        final String uuid, name, address;
        final PlaceSearch.District area;
        final Brand brand;
        final double price, lng, lat;
        /** 1 parking is free, 2 it is paid. */
        final int parkFeeStatus;
        final List<Pile> piles = new ArrayList<>();

        Station(String uuid, String name, String address, PlaceSearch.District area, Brand brand, double price,
                int parkFeeStatus, double lng, double lat) {
            this.uuid = uuid;
            this.name = name;
            this.address = address;
            this.area = area;
            this.brand = brand;
            this.price = price;
            this.parkFeeStatus = parkFeeStatus;
            this.lng = lng;
            this.lat = lat;
        }

        int count(boolean fast, boolean freeOnly) {
            int n = 0;
            for (Pile p : piles) if (p.fast == fast && (!freeOnly || !p.busy)) n++;
            return n;
        }
    }

    static final class Pile {
        final String no;
        final Station station;
        final boolean fast;
        boolean busy;

        Pile(String no, Station station, boolean fast, boolean busy) {
            this.no = no;
            this.station = station;
            this.fast = fast;
            this.busy = busy;
        }
    }

    /** A recharge of the balance, or a charging order: what is owed and whether it is paid. */
    static final class Bill {
        final String uuid, driverUuid;
        final double amount;
        final Pile pile;
        final double kwh;
        final long createTime = System.currentTimeMillis();
        boolean paid;
        /** A charging order's undone state as the charging map reads it: 3 charging, 6 stopping, 4 to pay. */
        int status = 4;

        Bill(String uuid, String driverUuid, double amount, Pile pile, double kwh) {
            this.uuid = uuid;
            this.driverUuid = driverUuid;
            this.amount = amount;
            this.pile = pile;
            this.kwh = kwh;
        }
    }

    final List<Brand> brands = new ArrayList<>();
    final List<Station> stations = new ArrayList<>();
    private final Map<String, Double> balances = new HashMap<>();              // by driver uuid
    private final Map<String, Bill> recharges = new LinkedHashMap<>();         // by settlement uuid
    private final Map<String, Bill> orders = new LinkedHashMap<>();            // by order uuid
    private final Map<String, Bill> bonds = new LinkedHashMap<>();             // deposit payments asked for, by uuid
    private final AtomicLong ids = new AtomicLong(1000);
    private final Function<JsonObject, ApiStore.Driver> drivers;

    /** Puts the charging routes into routes; drivers finds the driver a control names. */
    ChargeRoutes(Map<String, ApiStore.Route> routes, Function<JsonObject, ApiStore.Driver> drivers) {
        this.drivers = drivers;
        seed();
        routes.put("api/charger/home/cityList", c -> ApiStore.Answer.ok(ApiStore.page(cities(), c.p)));
        routes.put("api/charger/home/areaList", c -> ApiStore.Answer.ok(ApiStore.page(areas(c.str("cityCode")), c.p)));
        routes.put("api/charger/station/brandList", c -> ApiStore.Answer.ok(ApiStore.page(brands(c.str("cityCode")), c.p)));
        routes.put("api/charger/home/chargingStationList", c -> ApiStore.Answer.ok(ApiStore.page(stations(c.p), c.p)));
        routes.put("api/charger/home/unPayOrderList", c -> {
            List<JsonElement> rows = new ArrayList<>();
            for (Bill o : orders.values()) if (o.driverUuid.equals(c.driver.uuid) && !o.paid && o.status == 4) rows.add(order(o, 0));
            return ApiStore.Answer.ok(ApiStore.page(rows, c.p));
        });
        // the latest unpaid order in its state (charging, stopping, to pay); none: an empty answer
        routes.put("api/charger/home/undoneOrder", c -> {
            Bill last = undone(c.driver.uuid);
            return ApiStore.Answer.ok(last == null ? new JsonObject() : order(last, last.status));
        });
        routes.put("api/charger/account/balance", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("balance", balance(c.driver.uuid));
            return ApiStore.Answer.ok(d);
        });
        routes.put("api/charger/account/recharge", c -> {
            double money = c.num("money", 0);
            if (money <= 0) return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "充值金额不正确");
            Bill r = new Bill("settlement-" + ids.incrementAndGet(), c.driver.uuid, ApiStore.round(money), null, 0);
            recharges.put(r.uuid, r);
            JsonObject d = new JsonObject();
            d.addProperty("settlementUuid", r.uuid);
            return ApiStore.Answer.ok(d);
        });
        routes.put("api/charger/account/rechargePay", c -> {
            Bill r = recharges.get(c.str("settlementUuid"));
            if (r == null || !r.driverUuid.equals(c.driver.uuid)) return ApiStore.Answer.error(ApiStore.NOT_FOUND, "充值单不存在");
            return pay(r, channel(c.str("payWay")));
        });
        routes.put("api/charger/order/pay", c -> {
            Bill o = orders.get(c.str("orderInfoUuid"));
            if (o == null || !o.driverUuid.equals(c.driver.uuid)) return ApiStore.Answer.error(ApiStore.NOT_FOUND, "订单不存在");
            if (o.status != 4) return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "充电未结束，请结束后支付");
            int channel = channel(c.str("payWay"));
            if (!o.paid && "true".equals(c.str("useBalance")) && balance(o.driverUuid) >= o.amount) {
                balances.put(o.driverUuid, ApiStore.round(balance(o.driverUuid) - o.amount));
                o.paid = true;
                JsonObject d = new JsonObject();
                d.addProperty("payWay", channel);
                d.addProperty("data", o.uuid);
                d.addProperty("payString", "");
                return ApiStore.Answer.ok(d);
            }
            return pay(o, channel);
        });
    }

    // ---------------------------------------------------------------- seed data

    private void seed() {
        Brand a = brand("supplier-1", "绿能充电");
        Brand b = brand("supplier-2", "快电");
        Brand c = brand("supplier-3", "蓝桩");
        station("新街口充电站", "中山南路8号", "320104", a, 1.20, 2, 118.7830, 32.0395, "NJ0001F", "NJ0002F*", "NJ0003S");
        station("德基广场充电站", "中山路18号地下二层", "320102", b, 1.35, 2, 118.7846, 32.0447, "NJ0101F", "NJ0102F", "NJ0103F*");
        station("夫子庙充电站", "贡院街2号", "320104", c, 1.05, 1, 118.7880, 32.0215, "NJ0201S", "NJ0202S");
        station("南京站北广场充电站", "龙蟠路111号", "320102", a, 1.10, 1, 118.7975, 32.0880, "NJ0301F", "NJ0302S*");
        station("河西万达充电站", "江东中路98号", "320105", b, 0.98, 2, 118.7375, 32.0395, "NJ0401F", "NJ0402F", "NJ0403S", "NJ0404S");
        station("南京南站充电站", "玉兰路98号", "320114", c, 1.15, 1, 118.7985, 31.9690, "NJ0501F*", "NJ0502F");
        station("观前街充电站", "观前街1号", "320508", a, 1.25, 2, 120.6235, 31.3110, "SZ0001F", "SZ0002S");
        station("苏州站充电站", "苏站路27号", "320508", a, 1.10, 1, 120.6105, 31.3295, "SZ0101F", "SZ0102S");
        station("金鸡湖充电站", "星港街1号", "320571", b, 1.00, 1, 120.7030, 31.3170, "SZ0201F", "SZ0202F*");
    }

    private Brand brand(String uuid, String name) {
        Brand b = new Brand(uuid, name);
        brands.add(b);
        return b;
    }

    /** Piles as NUMBER + F (fast) or S (slow), with * when one is in use. */
    private void station(String name, String address, String areaCode, Brand brand, double price, int park,
                         double lng, double lat, String... piles) {
        PlaceSearch.District area = null;
        for (PlaceSearch.District d : PlaceSearch.DISTRICTS) if (d.adCode.equals(areaCode)) area = d;
        Station s = new Station("station-" + (stations.size() + 1), name, address, area, brand, price, park, lng, lat);
        for (String p : piles) {
            s.piles.add(new Pile(p.substring(0, 6), s, p.charAt(6) == 'F', p.endsWith("*")));
        }
        stations.add(s);
    }

    // ---------------------------------------------------------------- answers

    private List<JsonElement> cities() {
        Set<PlaceSearch.City> with = new LinkedHashSet<>();
        for (Station s : stations) with.add(s.area.city);
        List<JsonElement> rows = new ArrayList<>();
        for (PlaceSearch.City city : with) {
            JsonObject o = new JsonObject();
            o.addProperty("cityName", city.name);
            o.addProperty("cityCode", city.adCode);
            o.addProperty("cityUuid", "city-" + city.adCode);
            o.addProperty("longitude", city.lng);
            o.addProperty("latitude", city.lat);
            rows.add(o);
        }
        return rows;
    }

    private static List<JsonElement> areas(String cityCode) {
        List<JsonElement> rows = new ArrayList<>();
        for (PlaceSearch.District d : PlaceSearch.DISTRICTS) {
            if (!d.city.adCode.equals(cityCode)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("areaName", d.name);
            o.addProperty("areaUuid", "area-" + d.adCode);
            rows.add(o);
        }
        return rows;
    }

    /** The brands with stations in the city; every brand when no city is named. */
    private List<JsonElement> brands(String cityCode) {
        List<JsonElement> rows = new ArrayList<>();
        for (Brand b : brands) {
            boolean there = cityCode.isEmpty();
            for (Station s : stations) there |= s.brand == b && s.area.city.adCode.equals(cityCode);
            if (!there) continue;
            JsonObject o = new JsonObject();
            o.addProperty("brandName", b.name);
            o.addProperty("supplierUuid", b.supplierUuid);
            o.addProperty("brandImg", "");
            rows.add(o);
        }
        return rows;
    }

    /**
     * The stations within distance km of (longitude, latitude) that pass the filters sent: name
     * (a part of it), areas, charge kinds ("1" fast, "2" slow piles), parking ("1" free, "2" paid)
     * and brands; sorted by sort: 1 nearest, 2 cheapest, 3 most free piles.
     */
    private List<JsonElement> stations(JsonObject p) {
        double[] at = {ApiStore.num(p, "longitude", 0), ApiStore.num(p, "latitude", 0)};
        double km = ApiStore.num(p, "distance", 0);
        String name = ApiStore.str(p, "stationName");
        Set<String> areas = set(p, "areaUuidList");
        Set<String> kinds = set(p, "fastChargeStatus");
        Set<String> parks = set(p, "parkFeeStatus");
        Set<String> suppliers = set(p, "supplierUuidList");
        List<Station> found = new ArrayList<>();
        for (Station s : stations) {
            if (km > 0 && PlaceSearch.distance(at, s.lng, s.lat) > km * 1000) continue;
            if (!name.isEmpty() && !s.name.contains(name)) continue;
            if (!areas.isEmpty() && !areas.contains("area-" + s.area.adCode)) continue;
            if (!kinds.isEmpty() && !(kinds.contains("1") && s.count(true, false) > 0
                    || kinds.contains("2") && s.count(false, false) > 0)) continue;
            if (!parks.isEmpty() && !parks.contains(String.valueOf(s.parkFeeStatus))) continue;
            if (!suppliers.isEmpty() && !suppliers.contains(s.brand.supplierUuid)) continue;
            found.add(s);
        }
        Comparator<Station> nearest = Comparator.comparingDouble(s -> PlaceSearch.distance(at, s.lng, s.lat));
        int sort = (int) ApiStore.num(p, "sort", 1);
        if (sort == 2) {
            found.sort(Comparator.<Station>comparingDouble(s -> s.price).thenComparing(nearest));
        } else if (sort == 3) {
            found.sort(Comparator.<Station>comparingInt(s -> -(s.count(true, true) + s.count(false, true))).thenComparing(nearest));
        } else {
            found.sort(nearest);
        }
        List<JsonElement> rows = new ArrayList<>();
        for (Station s : found) {
            JsonObject o = new JsonObject();
            o.addProperty("chargingStationUuid", s.uuid);
            o.addProperty("stationName", s.name);
            o.addProperty("address", s.area.city.name + s.area.name + s.address);
            o.addProperty("distance", ApiStore.round(PlaceSearch.distance(at, s.lng, s.lat) / 1000));
            o.addProperty("price", s.price);
            o.addProperty("fastChargesEnableNum", s.count(true, true));
            o.addProperty("fastChargesNum", s.count(true, false));
            o.addProperty("slowChargesEnableNum", s.count(false, true));
            o.addProperty("slowChargesNum", s.count(false, false));
            o.addProperty("latitude", s.lat);
            o.addProperty("longitude", s.lng);
            o.addProperty("parkFeeStatus", s.parkFeeStatus);
            o.addProperty("supplierUuid", s.brand.supplierUuid);
            rows.add(o);
        }
        return rows;
    }

    private static JsonObject order(Bill o, int status) {
        JsonObject d = new JsonObject();
        d.addProperty("orderInfoUuid", o.uuid);
        d.addProperty("status", status);
        d.addProperty("stationName", o.pile.station.name);
        d.addProperty("chargingPileNo", o.pile.no);
        d.addProperty("power", o.kwh);
        d.addProperty("total", o.amount);
        d.addProperty("createTime", o.createTime);
        return d;
    }

    /** A deposit payment the driver asked for (payBond): kept unpaid and answered with its pay string. */
    ApiStore.Answer payBond(String driverUuid, double amount, int channel) {
        Bill b = new Bill("bond-" + ids.incrementAndGet(), driverUuid, ApiStore.round(amount), null, 0);
        bonds.put(b.uuid, b);
        return pay(b, channel);
    }

    /**
     * The pay string for a bill on a channel (1 Alipay, 2 WeChat, 3 CMB), for the driver to pay
     * in that app: the bill stays unpaid until the payment platform says otherwise.
     */
    private ApiStore.Answer pay(Bill bill, int channel) {
        if (bill.paid) return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "已支付，请勿重复支付");
        if (channel < 1 || channel > 3) return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "不支持的支付方式");
        String amount = String.format(Locale.ROOT, "%.2f", bill.amount);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject pay = new JsonObject();
        String text;
        if (channel == 1) {
            text = "app_id=t3-local&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + time
                    + "&biz_content={\"out_trade_no\":\"" + bill.uuid + "\",\"total_amount\":\"" + amount + "\"}";
        } else if (channel == 2) {
            // the fields of a WeChat app pay request; no merchant key here, so the sign is a plain digest
            pay.addProperty("appid", "wx-local");
            pay.addProperty("mch_id", "t3-local");
            pay.addProperty("prepay_id", bill.uuid);
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("nonce_str", Long.toHexString(ids.incrementAndGet() * 2654435761L));
            pay.addProperty("timestamp", time);
            pay.addProperty("sign", Integer.toHexString(pay.toString().hashCode()));
            text = pay.toString();
        } else {
            pay.addProperty("orderNo", bill.uuid);
            pay.addProperty("amount", amount);
            pay.addProperty("date", time);
            text = pay.toString();
        }
        JsonObject d = new JsonObject();
        d.addProperty("payWay", channel);
        d.addProperty("data", bill.uuid);
        d.addProperty("payString", text);
        return ApiStore.Answer.ok(d);
    }

    /** The pay string alone of a bill kept elsewhere (a repair order's, penalty/payOrder) on a pay way. */
    ApiStore.Answer payString(String uuid, String driverUuid, double amount, String payWay) {
        ApiStore.Answer a = pay(new Bill(uuid, driverUuid, amount, null, 0), channel(payWay));
        return a.code != ApiStore.OK ? a : ApiStore.Answer.ok(a.data.getAsJsonObject().get("payString").getAsString());
    }

    /** A pay way sent as 1, 2, 3 or as a channel name (ALI... or ZFB..., WX..., CMB...); 0 when neither. */
    private static int channel(String payWay) {
        String w = payWay.toUpperCase(Locale.ROOT);
        if (w.matches("[123]")) return Integer.parseInt(w);
        return w.contains("ALI") || w.startsWith("ZFB") ? 1 : w.contains("WX") ? 2 : w.contains("CMB") ? 3 : 0;
    }

    private Bill undone(String driverUuid) {
        Bill last = null;
        for (Bill o : orders.values()) if (o.driverUuid.equals(driverUuid) && !o.paid) last = o;
        return last;
    }

    private double balance(String driverUuid) {
        Double b = balances.get(driverUuid);
        return b == null ? 0 : b;
    }

    private static Set<String> set(JsonObject p, String key) {
        Set<String> s = new LinkedHashSet<>();
        JsonElement e = p.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) s.add(x.getAsString());
        return s;
    }

    // ---------------------------------------------------------------- controls

    /**
     * POST /stub/recharge: the payment platform reports a recharge paid, and the balance grows:
     * {settlementUuid}, or {mobile|driverUuid} (the driver's latest unpaid recharge), or
     * {mobile|driverUuid, money} (a recharge of that much, paid at once).
     */
    ApiStore.Answer recharge(JsonObject p) {
        Bill r = null;
        if (p.has("settlementUuid")) {
            r = recharges.get(ApiStore.str(p, "settlementUuid"));
        } else {
            ApiStore.Driver d = drivers.apply(p);
            if (d == null) return ApiStore.Answer.error(ApiStore.NOT_FOUND, "no such driver");
            double money = ApiStore.num(p, "money", 0);
            if (p.has("money") && money <= 0) return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "money wanted");
            if (p.has("money")) {
                r = new Bill("settlement-" + ids.incrementAndGet(), d.uuid, ApiStore.round(money), null, 0);
                recharges.put(r.uuid, r);
            } else {
                for (Bill x : recharges.values()) if (!x.paid && x.driverUuid.equals(d.uuid)) r = x;
            }
        }
        if (r == null) return ApiStore.Answer.error(ApiStore.NOT_FOUND, "no such recharge");
        if (r.paid) return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "already paid");
        r.paid = true;
        balances.put(r.driverUuid, ApiStore.round(balance(r.driverUuid) + r.amount));
        JsonObject d = new JsonObject();
        d.addProperty("settlementUuid", r.uuid);
        d.addProperty("balance", balance(r.driverUuid));
        return ApiStore.Answer.ok(d);
    }

    /**
     * POST /stub/charge {mobile|driverUuid, pileNo, kwh, status?}: the driver charges kwh at a free
     * pile; the order (kwh × the station's price) waits for payment (status 4), or with status 3 is
     * still charging (the pile in use). {mobile|driverUuid, status} moves the driver's charge going
     * on to 6 (stopping) or 4 (stopped, to pay; the pile free again).
     */
    ApiStore.Answer charge(JsonObject p) {
        ApiStore.Driver d = drivers.apply(p);
        int status = (int) ApiStore.num(p, "status", 4);
        if (status != 3 && status != 4 && status != 6) return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "status 3, 4 or 6 wanted");
        if (d != null && !p.has("pileNo")) {
            Bill going = undone(d.uuid);
            if (going == null || going.status == 4) return ApiStore.Answer.error(ApiStore.NOT_FOUND, "no charge going on");
            going.status = status;
            going.pile.busy = status != 4;
            return ApiStore.Answer.ok(order(going, status));
        }
        Pile pile = null;
        for (Station s : stations) for (Pile x : s.piles) if (x.no.equals(ApiStore.str(p, "pileNo"))) pile = x;
        double kwh = ApiStore.num(p, "kwh", 0);
        if (d == null || pile == null || kwh <= 0) return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "a driver, a pileNo and kwh wanted");
        if (pile.busy) return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "pile " + pile.no + " is in use");
        Bill o = new Bill("charge-order-" + ids.incrementAndGet(), d.uuid, ApiStore.round(kwh * pile.station.price), pile, kwh);
        o.status = status;
        pile.busy = status != 4;
        orders.put(o.uuid, o);
        return ApiStore.Answer.ok(order(o, 0));
    }
}
