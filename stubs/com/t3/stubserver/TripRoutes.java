// Part of the stand-in for the fleet's API server (see ApiServer): the back office's strategy per
// city (the trip's voice texts and the IM quick replies), the order notices filed with each push
// about a driver's order, the message centre's summary, violation records, the heat map from the
// stored orders' positions, and the controls that change the strategy or have a passenger send
// the driver an IM message (through the IM stand-in, com.tencent.imsdk). Field names in the
// answers are those of the app's entity classes.
package com.t3.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import static com.t3.stubserver.ApiStore.num;
import static com.t3.stubserver.ApiStore.page;
import static com.t3.stubserver.ApiStore.str;

final class TripRoutes {

    /** The heat map's cell: about a kilometre. */
    private static final double CELL = 0.01;

    private final Map<String, ApiStore.Order> orders;
    private final List<JsonObject> notices;
    private final List<JsonObject> violations;
    /** By city code: the voice texts (VoiceConfigEntity) and "quickReplies". */
    private final Map<String, JsonObject> strategies = new HashMap<>();
    private final List<JsonObject> orderNotices = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong();
    /**
     * The IM host a passenger's message {from, nick, to, text} goes to, answering whether the peer
     * is logged in there: the IM stand-in of the app's process (see ApiStore.setIm).
     */
    java.util.function.Predicate<String[]> im = m -> TIMManager.getInstance().deliver(m[0], m[1], m[2], m[3]);

    TripRoutes(Map<String, ApiStore.Route> routes, Map<String, ApiStore.Order> orders, List<JsonObject> notices,
               List<JsonObject> violations) {
        this.orders = orders;
        this.notices = notices;
        this.violations = violations;

        routes.put("api/driver/v1/voice/queryStrategyVoiceConfig", c -> {
            JsonObject v = strategy(c.driver.cityCode, c.driver.city).deepCopy();
            v.remove("quickReplies");
            return ApiStore.Answer.ok(v);
        });
        routes.put("api/im/v1/selectDriverIm", c -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement t : strategy(c.driver.cityCode, c.driver.city).getAsJsonArray("quickReplies")) {
                JsonObject r = new JsonObject();
                r.add("imContent", t);
                rows.add(r);
            }
            return ApiStore.Answer.ok(page(rows, c.p));
        });

        // the message centre: the newest notice of each type, unread while any of that type is;
        // each type the centre shows (1 policy, 2 training, 3 other) with no text when none is left
        routes.put("api/driver/v1/message/getLastUnReadMsg", c -> {
            Map<Integer, JsonObject> newest = new LinkedHashMap<>();
            for (int type = 1; type <= 3; type++) newest.put(type, new JsonObject());
            Set<Integer> unread = new HashSet<>();
            for (int i = notices.size() - 1; i >= 0; i--) {
                JsonObject n = notices.get(i);
                if (!mine(n, c.driver)) continue;
                int type = (int) num(n, "noticeType", 0);
                if (!newest.containsKey(type) || newest.get(type).size() == 0) newest.put(type, n);
                if (!n.get("read").getAsBoolean()) unread.add(type);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, JsonObject> e : newest.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("uuid", str(e.getValue(), "uuid"));
                item.addProperty("noticeType", e.getKey());
                item.addProperty("noticeTitle", str(e.getValue(), "noticeTitle"));
                item.addProperty("noticeSubTitle", str(e.getValue(), "noticeSubTitle"));
                item.addProperty("city", c.driver.city);
                item.addProperty("readStatus", unread.contains(e.getKey()) ? 0 : 1);
                list.add(item);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return ApiStore.Answer.ok(d);
        });
        routes.put("api/driver/v1/message/searchOrderNoticePage", c -> {
            List<JsonElement> rows = new ArrayList<>();
            for (int i = orderNotices.size() - 1; i >= 0; i--) {
                JsonObject n = orderNotices.get(i);
                if (mine(n, c.driver)) rows.add(pick(n, "uuid", "noticeTitle", "noticeTextContent", "readStatus", "sendTime", "orderUuid"));
            }
            return ApiStore.Answer.ok(page(rows, c.p));
        });
        routes.put("api/driver/v1/token/system/updateOrderNoticeReadStatus", c -> {
            for (JsonObject n : orderNotices) if (mine(n, c.driver)) n.addProperty("readStatus", 1);
            return ApiStore.Answer.ok("");
        });
        routes.put("api/driver/v1/message/deleteOrderNotice", c -> {
            Set<String> gone = new HashSet<>(Arrays.asList(c.str("uuidArray").split("\\s*,\\s*")));
            orderNotices.removeIf(n -> mine(n, c.driver) && gone.contains(str(n, "uuid")));
            return ApiStore.Answer.ok("");
        });

        // the vehicle's violation record: the violations the back office filed (control "violation")
        routes.put("api/driver/v1/violation/record", c -> {
            List<JsonElement> rows = new ArrayList<>();
            for (int i = violations.size() - 1; i >= 0; i--) {
                JsonObject v = violations.get(i);
                if (mine(v, c.driver)) rows.add(violationRecord(v, c.driver));
            }
            return ApiStore.Answer.ok(page(rows, c.p));
        });

        // the heat map: where the stored orders were called, by cell
        routes.put("api/driver/hot/v1/route/forecast", c -> {
            List<JsonElement> rows = new ArrayList<>();
            for (Map.Entry<String, List<ApiStore.Order>> cell : cells(c.str("text")).entrySet()) {
                double lat = 0, lng = 0;
                for (ApiStore.Order o : cell.getValue()) {
                    lat += o.originLat;
                    lng += o.originLng;
                }
                JsonObject h = new JsonObject();
                h.addProperty("callLat", lat / cell.getValue().size());
                h.addProperty("callLng", lng / cell.getValue().size());
                h.addProperty("routeCount", cell.getValue().size());
                rows.add(h);
            }
            JsonObject p = c.p.deepCopy();
            p.addProperty("pageSize", Math.max(1, rows.size()));
            return ApiStore.Answer.ok(page(rows, p));
        });
        routes.put("api/driver/hot/v1/map/record", c -> {
            JsonArray scopes = new JsonArray();
            for (List<ApiStore.Order> cell : cells("").values()) {
                double south = Math.floor(cell.get(0).originLat / CELL) * CELL;
                double west = Math.floor(cell.get(0).originLng / CELL) * CELL;
                JsonArray area = new JsonArray();
                double[][] corners = {{south, west}, {south + CELL, west}, {south + CELL, west + CELL}, {south, west + CELL}};
                for (double[] corner : corners) {
                    JsonObject point = new JsonObject();
                    point.addProperty("latitude", ApiStore.round(corner[0]));
                    point.addProperty("longitude", ApiStore.round(corner[1]));
                    area.add(point);
                }
                JsonObject scope = new JsonObject();
                scope.add("areaList", area);
                scopes.add(scope);
            }
            JsonObject entity = new JsonObject();
            entity.add("scopeList", scopes);
            JsonArray d = new JsonArray();
            d.add(entity);
            return ApiStore.Answer.ok(d);
        });
    }

    /**
     * The orders by the cell of their origin; with a time "yyyyMMddHHmm", only those whose
     * departure lies within an hour of that time of day.
     */
    private Map<String, List<ApiStore.Order>> cells(String time) {
        int minute = -1;
        if (time.matches("\\d{12}")) minute = Integer.parseInt(time.substring(8, 10)) * 60 + Integer.parseInt(time.substring(10));
        Map<String, List<ApiStore.Order>> cells = new LinkedHashMap<>();
        for (ApiStore.Order o : orders.values()) {
            if (minute >= 0) {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(o.deparTime);
                int apart = Math.abs(at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE) - minute);
                if (Math.min(apart, 24 * 60 - apart) > 60) continue;
            }
            String key = (long) Math.floor(o.originLat / CELL) + "/" + (long) Math.floor(o.originLng / CELL);
            List<ApiStore.Order> cell = cells.get(key);
            if (cell == null) {
                cell = new ArrayList<>();
                cells.put(key, cell);
            }
            cell.add(o);
        }
        return cells;
    }

    /** The city's strategy, made the first time a driver of the city asks. */
    private JsonObject strategy(String cityCode, String city) {
        JsonObject s = strategies.get(cityCode);
        if (s != null) return s;
        s = new JsonObject();
        s.addProperty("uuid", "strategy-" + cityCode);
        s.addProperty("businessType", 1);
        s.addProperty("businessName", "快车");
        s.addProperty("strategyName", city + "播报策略");
        s.addProperty("version", "1");
        s.addProperty("appStartType", 0);
        s.addProperty("appStartContent", "欢迎使用司机端，" + city + "祝您出车顺利");
        s.addProperty("driverOnlineType", 0);
        s.addProperty("driverOnlineContent", "您已出车，开始听单，请注意行车安全");
        s.addProperty("passengerBoardedType", 1);
        s.addProperty("amPassengerBoardedContent", "早上好，请系好安全带，我们出发了");
        s.addProperty("pmPassengerBoardedContent", "您好，请系好安全带，我们出发了");
        s.addProperty("passengerBoardedContent", "乘客已上车，请系好安全带");
        s.addProperty("arriveDestination", 2);
        s.addProperty("arriveDestinationMiles", 500);
        s.addProperty("arriveDestinationContext", "即将到达目的地，请提醒乘客带好随身物品");
        s.addProperty("routeEndType", 1);
        s.addProperty("routeEndContent", "行程已结束，请提醒乘客带好随身物品");
        s.addProperty("travelSurchargeContent", "本单附加费%.2f元，请提醒乘客确认");
        s.addProperty("cashSpeechTips", "师傅您好，请与乘客确认收现金额，并收取现金。");
        s.addProperty("cashDialogTips", "请与乘客协商确认并收取现金，收现确认后本单行程费将从您的工资中扣除。如不收现，请点击取消。");
        s.addProperty("nearPassengerDestDrinkContent", "即将到达乘客终点，乘客如有饮酒请提醒带好随身物品");
        s.addProperty("surePassengerOnBoardDrinkContent", "乘客如有饮酒，请注意车内安全");
        s.addProperty("fixedBroadcastStatus", 1);
        s.addProperty("fixedBroadcastContent", "");
        JsonArray replies = new JsonArray();
        for (String r : new String[]{"我已到达上车点，请尽快上车", "我正在赶来，请稍等", "路上有点堵，请耐心等待", "请在路边等候，方便上车"}) {
            replies.add(r);
        }
        s.add("quickReplies", replies);
        strategies.put(cityCode, s);
        return s;
    }

    /**
     * A push about an order: the report to speak, the title and content to show, unless the
     * control's request gave them; a push about the driver's own order is also filed as an order
     * notice.
     */
    void pushed(int op, ApiStore.Driver d, ApiStore.Order o, JsonObject data) {
        String fare = String.format(Locale.ROOT, "%.2f", ApiStore.round(o.totalFare + o.extraFee));
        String title, report;
        switch (op) {
            case 2000:
                title = o.typeTime == 2 ? "预约单" : "实时单";
                report = "新订单，" + (o.typeTime == 2 ? time(o.deparTime) + "出发，" : "") + "从" + o.originAddress + "到" + o.destAddress;
                break;
            case 2001:
            case 2005:
                title = op == 2001 ? "新的派单" : "改派订单";
                report = "您有" + title + "，请前往" + o.originAddress + "接乘客";
                break;
            case 2002:
                title = "订单被取消";
                report = "师傅您好，乘客已取消从" + o.originAddress + "出发的订单";
                break;
            case 3004:
                title = "订单已关闭";
                report = "师傅您好，从" + o.originAddress + "出发的订单已被关闭";
                break;
            case 2003:
                title = "乘客已支付";
                report = "乘客已支付车费" + fare + "元";
                break;
            case 3007:
                title = "车费已调整";
                report = "本单车费已调整为" + fare + "元";
                break;
            case 3001:
                title = "预约单提醒";
                report = "您有预约单将于" + time(o.deparTime) + "从" + o.originAddress + "出发，请提前前往";
                break;
            default:
                title = "订单消息";
                report = "订单从" + o.originAddress + "到" + o.destAddress + "有新的消息";
                break;
        }
        if (!data.has("title")) data.addProperty("title", title);
        if (!data.has("report")) data.addProperty("report", report);
        if (!data.has("content")) data.addProperty("content", str(data, "report"));
        if (!d.uuid.equals(o.driverUuid)) return;
        JsonObject n = new JsonObject();
        n.addProperty("uuid", "order-notice-" + ids.incrementAndGet());
        n.addProperty("driverUuid", d.uuid);
        n.addProperty("orderUuid", o.uuid);
        n.addProperty("noticeTitle", str(data, "title"));
        n.addProperty("noticeTextContent", str(data, "content"));
        n.addProperty("readStatus", 0);
        n.addProperty("sendTime", System.currentTimeMillis());
        orderNotices.add(n);
    }

    /**
     * POST /stub/strategy {mobile|driverUuid, VoiceConfigEntity fields, quickReplies: [...]} sets
     * the driver's city's strategy; POST /stub/im {mobile|driverUuid, orderUuid?, text} has the
     * passenger of the order (the driver's current or last one) send the driver an IM message.
     */
    ApiStore.Answer control(String name, ApiStore.Driver d, JsonObject p) {
        if (!name.equals("strategy") && !name.equals("im")) return ApiStore.Answer.error(ApiStore.NOT_FOUND, "no such control: " + name);
        if (d == null) return ApiStore.Answer.error(ApiStore.NOT_FOUND, "no such driver");
        if (name.equals("strategy")) {
            JsonObject s = strategy(d.cityCode, d.city);
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                if (!e.getKey().equals("mobile") && !e.getKey().equals("driverUuid")) s.add(e.getKey(), e.getValue());
            }
            s.addProperty("version", String.valueOf((int) num(s, "version", 0) + 1));
            return ApiStore.Answer.ok(s.deepCopy());
        }
        if (str(p, "text").isEmpty()) return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "text wanted");
        ApiStore.Order o = p.has("orderUuid") ? orders.get(str(p, "orderUuid")) : null;
        if (o == null) {
            for (ApiStore.Order each : orders.values()) {
                if (d.uuid.equals(each.driverUuid) && (o == null || each.unfinished() || !o.unfinished())) o = each;
            }
        }
        if (o == null || !d.uuid.equals(o.driverUuid)) return ApiStore.Answer.error(ApiStore.NOT_FOUND, "no order of the driver's");
        // the passenger's IM nickname: the last four digits of the mobile (尾号 on the chat page)
        String nick = o.passengerMobile.substring(Math.max(0, o.passengerMobile.length() - 4));
        boolean online = im.test(new String[]{o.passengerUuid, nick, d.uuid, str(p, "text")});
        JsonObject r = new JsonObject();
        r.addProperty("from", o.passengerUuid);
        r.addProperty("to", d.uuid);
        r.addProperty("orderUuid", o.uuid);
        r.addProperty("delivered", online);
        return ApiStore.Answer.ok(r);
    }

    /**
     * The order's status as the order list and detail show it: 1 to serve, 2 in the trip, 3 to
     * pay, 4 to rate, 5 cancelled, 6 done.
     */
    static int status(ApiStore.Order o) {
        if (o.subStatus == ApiStore.CANCELLED) return 5;
        if (o.subStatus == ApiStore.PAID) return o.appraisalProperty == 0 ? 4 : 6;
        if (o.subStatus == ApiStore.TO_PAY) return 3;
        return o.subStatus >= ApiStore.IN_TRIP ? 2 : 1;
    }

    private static JsonObject violationRecord(JsonObject v, ApiStore.Driver d) {
        JsonObject r = new JsonObject();
        r.addProperty("uuid", str(v, "orderId"));
        r.addProperty("violationNo", str(v, "orderId"));
        r.addProperty("driverUuid", d.uuid);
        r.addProperty("driverName", d.name);
        r.addProperty("mobile", d.mobile);
        r.addProperty("carNumber", d.plateNum);
        r.addProperty("reason", str(v, "violationContent"));
        r.addProperty("fines", (int) num(v, "forfeit", 0));
        r.addProperty("createTime", (long) num(v, "createTime", 0));
        r.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date((long) num(v, "violationTime", 0))));
        r.addProperty("locationName", d.city);
        r.addProperty("status", num(v, "appealStatus", 0) >= 2 ? 1 : 0);
        return r;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("MM月dd日HH:mm", Locale.ROOT).format(new Date(millis));
    }

    private static boolean mine(JsonObject o, ApiStore.Driver d) {
        return d != null && d.uuid.equals(str(o, "driverUuid"));
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (from.has(k)) r.add(k, from.get(k).deepCopy());
        return r;
    }
}
