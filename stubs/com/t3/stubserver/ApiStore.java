// Part of the stand-in for the fleet's API server (see ApiServer): what the server keeps (drivers,
// SMS codes, tokens, online status, orders and their states, leave requests, feedback, addresses,
// notices, uploaded files, deposits, signed agreements, rest days, time compensation, maintenance
// bookings, accidents and their repair orders, health reports, violations and appeals, IM user sigs) and the answers it builds from requests and that store. Field names in
// the answers are those of the app's entity classes.
package com.t3.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiStore {

    // ------------------------------------------------------------------ codes the app handles
    public static final int OK = 200;
    /** Login failed: wrong or used-up SMS code, wrong password (ErrorCode.LOGIN_OVERTIME). */
    public static final int LOGIN_FAILED = 10011;
    /** No token, or one the server never issued or has revoked (ErrorCode.EXIT_LOGIN). */
    public static final int NOT_LOGGED_IN = 4018;
    /** The access token has expired; the app refreshes it (ExceptionUtil: 4012 -> refresh). */
    public static final int TOKEN_EXPIRED = 4012;
    /** The mobile number is not a driver's (LoginPresenter: 20007 -> register). */
    public static final int NOT_REGISTERED = 20007;
    /** The order is not in a state that allows the step (ErrorCode.REFRESH_ORDER_STATUS). */
    public static final int ORDER_STATE_CHANGED = 20003;
    /** Grabbing failed (the order went to another driver); the app may retry. */
    public static final int GRAB_FAILED = 20004;
    public static final int NOT_FOUND = 404;
    public static final int BAD_REQUEST = 400;

    // ------------------------------------------------------------------ order states (subStatus)
    public static final int WAITING = 100;       // dispatched, no driver yet
    public static final int ASSIGNED = 200;      // 待服务
    public static final int PICKING_UP = 210;    // 去接乘客
    public static final int AT_PICKUP = 220;     // 等待乘客
    public static final int IN_TRIP = 300;       // 行程中
    public static final int ARRIVED = 400;       // 行程结束, fare to confirm
    public static final int TO_PAY = 500;        // fare confirmed, passenger to pay
    public static final int PAID = 600;
    public static final int CANCELLED = 700;
    /** Product lines from here on are charters, whose orders the driver may not cancel. */
    static final int CHARTER_LINE = 10;

    /** The answer: code, msg and data (JsonNull for none). */
    public static final class Answer {
        public final int code;
        public final String msg;
        public final JsonElement data;

        Answer(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data == null ? JsonNull.INSTANCE : data;
        }

        static Answer ok(JsonElement data) {
            return new Answer(OK, "success", data);
        }

        static Answer ok(String data) {
            return ok(data == null ? JsonNull.INSTANCE : new JsonPrimitive(data));
        }

        static Answer error(int code, String msg) {
            return new Answer(code, msg, null);
        }
    }

    /** Sends pushes over the push socket stand-in. */
    public interface Pusher {
        String push(String clientId, String data);

        String kickOut(String clientId, String reason);

        boolean isConnected(String clientId);
    }

    public static final class Driver {
        public final String uuid;
        public final String mobile;
        public final String driverNo;
        public String name;
        public String plateNum;
        public String cityCode = "320100";
        public String city = "南京市";
        public String cityUuid = "city-320100";
        public boolean online;
        public long onlineSince;
        public long onlineMillisToday;
        public double lat = 32.0415;
        public double lng = 118.7784;
        public String address = "";
        public final JsonObject settings = new JsonObject();
        public JsonObject homeAddress;
        /** The deposit paid so far; only a test's own call (control "deposit") pays. */
        public double depositPaid;
        public final List<String> signedAgreements = new ArrayList<>();
        public final List<JsonObject> pendingAgreements = new ArrayList<>();

        Driver(String uuid, String mobile, String driverNo) {
            this.uuid = uuid;
            this.mobile = mobile;
            this.driverNo = driverNo;
            this.name = "司机" + mobile.substring(mobile.length() - 4);
            this.plateNum = "苏A" + mobile.substring(mobile.length() - 5);
        }
    }

    static final class Session {
        final String accessToken;
        final String refreshToken;
        final Driver driver;
        final long issued;
        volatile boolean revoked;

        Session(String accessToken, String refreshToken, Driver driver, long issued) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.driver = driver;
            this.issued = issued;
        }
    }

    public static final class Order {
        public final String uuid;
        public final String orderNo;
        public String driverUuid;
        public int subStatus = WAITING;
        public int typeTime = 1;          // 1 real time, 2 reservation
        public int typeTrip = 1;
        public int typeEnt = 1;
        public int productLine = 1;
        public int vehicleLevel = 1;
        public int source = 1;
        public int processStatus;
        public final long createTime;
        public long deparTime;
        public String originAddress;
        public double originLat;
        public double originLng;
        public String destAddress;
        public double destLat;
        public double destLng;
        public String originCity = "南京市";
        public String destCity = "南京市";
        public final String passengerUuid;
        public final String passengerMobile;
        public String passengerName = "乘客";
        public final List<JsonObject> passingPoints = new ArrayList<>();
        public long getOnTime;
        public long arriveTime;
        public long driArrTime;
        public double totalFare;
        public double extraFee;
        public final JsonObject extras = new JsonObject();
        public boolean onePriceFlag;
        public String route;
        public int appraisalProperty;
        public String appraisalTag;
        public String cancelReason;
        /** 1: the passenger may be messaged (ExpressRouteView shows IM); 0 hides it. */
        public int imShow = 1;

        Order(String uuid, String orderNo, long createTime, String passengerUuid, String passengerMobile) {
            this.uuid = uuid;
            this.orderNo = orderNo;
            this.createTime = createTime;
            this.deparTime = createTime;
            this.passengerUuid = passengerUuid;
            this.passengerMobile = passengerMobile;
        }

        public int mainStatus() {
            if (subStatus == CANCELLED) return 4;
            if (subStatus >= TO_PAY) return 3;
            if (subStatus >= PICKING_UP) return 2;
            return 1;
        }

        boolean unfinished() {
            return subStatus >= ASSIGNED && subStatus <= ARRIVED;
        }
    }

    public static final class StoredFile {
        public final String uuid;
        public final String name;
        public final String contentType;
        public final byte[] bytes;
        public final String driverUuid;

        StoredFile(String uuid, String name, String contentType, byte[] bytes, String driverUuid) {
            this.uuid = uuid;
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
            this.driverUuid = driverUuid;
        }
    }

    /** One request as the routes see it. */
    static final class Call {
        final String path;
        final JsonObject p;
        final Driver driver;
        final String token;
        final ApiFiles.Part file;

        Call(String path, JsonObject p, Driver driver, String token, ApiFiles.Part file) {
            this.path = path;
            this.p = p;
            this.driver = driver;
            this.token = token;
            this.file = file;
        }

        String str(String key) {
            return ApiStore.str(p, key);
        }

        double num(String key, double otherwise) {
            return ApiStore.num(p, key, otherwise);
        }
    }

    interface Route {
        Answer apply(Call c);
    }

    // ------------------------------------------------------------------ the store
    /** Access tokens in force; the push socket stand-in accepts these. */
    public final Set<String> liveTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Driver> drivers = new LinkedHashMap<>();          // by mobile
    private final Map<String, Session> sessions = new HashMap<>();               // by access token
    private final Map<String, Session> refreshes = new HashMap<>();              // by refresh token
    /** The driver of the last log-in through the payment platform (see driverSign). */
    private Driver bondDriver;
    private final Map<String, String[]> smsCodes = new HashMap<>();              // mobile -> {code, time}
    /** The systemId each SMS answer handed out, by the number it went to (see platformSession). */
    private final Map<String, String> systemIds = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<JsonObject> leaves = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Map<String, JsonObject> pathState = new HashMap<>();
    private final Map<String, JsonObject> contracts = new HashMap<>();          // by driver uuid
    private final Map<String, Route> routes = new HashMap<>();
    /** The charging routes (api/charger/...) and their controls. */
    final ChargeRoutes charge = new ChargeRoutes(routes, this::target);
    /** The car, co-driver and password-free pay routes (FleetRoutes) and their controls. */
    final FleetRoutes fleet = new FleetRoutes(routes, drivers.values(), this::target);
    private final Set<String> open = new HashSet<>();
    private final AtomicLong ids = new AtomicLong(1000);
    final AccountRoutes account = new AccountRoutes(this);
    private final SecureRandom random = new SecureRandom();
    private volatile Pusher pusher;
    /** How long an access token lasts; tests may shorten it. */
    public volatile long tokenLifeMillis = 2 * 60 * 60 * 1000L;
    /** How long an SMS code lasts. */
    public volatile long smsLifeMillis = 5 * 60 * 1000L;

    private static final Pattern ROUTE_STEP =
            Pattern.compile("api/driver/v1/route/(.+)/(grab|pickUpPas|depart|geton|confirmLine|getRealtimeFare|arrive|confirmFare)");

    public ApiStore() {
        defineRoutes();
        defineMoreRoutes();
        account.define(this::route);
    }

    void setPusher(Pusher pusher) {
        this.pusher = pusher;
    }

    /**
     * The IM stand-in /stub/im hands a message {from, nick, to, text} to, answering whether the
     * peer is logged in there: that of the process now running the app (a start run's later
     * process, whose classes load anew, hands over its own).
     */
    public void setIm(java.util.function.Predicate<String[]> im) {
        trip.im = im;
    }

    private String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    /** Answers an API request; path is the part under the API base, e.g. "api/driver/v1/work/on". */
    public Answer handle(String path, JsonObject params, String token) {
        return handle(path, params, token, null, null);
    }

    public Answer handle(String path, JsonObject params, String token, ApiFiles.Part file) {
        return handle(path, params, token, file, null);
    }

    /**
     * systemId: the header the payment platform's calls (deposit and its payments, online contract) carry beside
     * the platform token; a driver who logged in by SMS has no platform token, and these calls
     * then name the session by the systemId of that log-in's SMS.
     */
    public synchronized Answer handle(String path, JsonObject params, String token, ApiFiles.Part file, String systemId) {
        Driver driver = null;
        Session s = token == null ? null : sessions.get(token);
        if (s == null && (path.startsWith("resource/driver/api/v1/deposit/") || path.startsWith("resource/driver/api/v1/onlineContract/")
                || path.startsWith("api/driver/v1/bond/"))) {
            s = platformSession(systemId);
        }
        if (!open.contains(path)) {
            if (s == null || s.revoked) {
                return Answer.error(NOT_LOGGED_IN, "当前司机未登录或登录过期，请您重新登录");
            }
            if (System.currentTimeMillis() - s.issued > tokenLifeMillis) {
                liveTokens.remove(s.accessToken);
                return Answer.error(TOKEN_EXPIRED, "登录已过期");
            }
            driver = s.driver;
        } else if (s != null) {
            driver = s.driver;
        }
        Call call = new Call(path, params, driver, token, file);
        Matcher step = ROUTE_STEP.matcher(path);
        Route route = routes.get(path);
        if (route == null && step.matches()) route = routes.get("route/*/" + step.group(2));
        if (route == null) route = this::generic;
        return route.apply(call);
    }

    /**
     * Paths no route names: a list (paging fields, or a name that says list) answers an empty
     * page; any other path stores the request's fields under the path and answers them.
     */
    private Answer generic(Call c) {
        String leaf = c.path.substring(c.path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        boolean paged = c.p.has("currPage") || c.p.has("curPage") || c.p.has("pageIndex") || c.p.has("pageNo")
                || c.p.has("pageSize") || leaf.endsWith("list") || leaf.endsWith("page") || leaf.endsWith("record");
        if (paged) return Answer.ok(page(Collections.<JsonElement>emptyList(), c.p));
        String key = (c.driver == null ? "-" : c.driver.uuid) + " " + c.path;
        JsonObject state = pathState.get(key);
        if (state == null) {
            state = new JsonObject();
            pathState.put(key, state);
        }
        for (Map.Entry<String, JsonElement> e : c.p.entrySet()) state.add(e.getKey(), e.getValue());
        return Answer.ok(state.deepCopy());
    }

    // ------------------------------------------------------------------ routes
    private void route(String path, Route route) {
        routes.put(path, route);
    }

    private void openRoute(String path, Route route) {
        open.add(path);
        routes.put(path, route);
    }

    private void defineRoutes() {
        // session
        openRoute("api/common/v1/identifyCode/send", this::sendSms);
        openRoute("api/common/v1/getVerify", c -> Answer.ok(account.newCaptcha(newId("r"), c.str("mobile"))));
        openRoute("api/driver/v1/login/login", c -> account.onPayPlatform(c.str("mobile"))
                ? Answer.error(AccountRoutes.USE_PAY_LOGIN, "该账号为支付平台账号，请用支付平台登录") : login(c.str("mobile"), c.str("identifyCode")));
        openRoute("api/driver/v1/bond/bondLogin", c -> {
            Answer a = login(c.str("mobile"), c.str("password"));
            if (a.code == OK) bondDriver = drivers.get(c.str("mobile"));
            return a;
        });
        // A driver logged in through the payment platform has no app token yet: the launcher asks
        // how to sign the driver of that log-in. Operation 1 of a plain driver: the deposit to pay.
        openRoute("resource/driver/api/v1/deposit/driverSign", c -> {
            Driver d = c.driver != null ? c.driver : bondDriver;
            if (d == null) return Answer.error(NOT_LOGGED_IN, "当前司机未登录或登录过期，请您重新登录");
            JsonObject k = new JsonObject();
            k.addProperty("operationType", 1);
            k.addProperty("driverType", 0);
            k.addProperty("bindFlag", 0);
            return Answer.ok(k);
        });
        openRoute("api/driver/v1/bond/finishLogin", c -> {
            Session s = sessions.get(c.str("driverToken"));
            if (s == null || s.revoked || !s.driver.mobile.equals(c.str("mobile"))) {
                return Answer.error(LOGIN_FAILED, "登录信息已失效，请重新登录");
            }
            return Answer.ok(driverEntity(s.driver, issue(s.driver)));
        });
        openRoute("api/driver/v1/refreshToken", c -> {
            Session old = refreshes.remove(c.str("refreshToken"));
            if (old == null || old.revoked) return Answer.error(NOT_LOGGED_IN, "登录已失效，请重新登录");
            revoke(old);
            Session s = issue(old.driver);
            JsonObject d = new JsonObject();
            d.addProperty("accessToken", s.accessToken);
            d.addProperty("refreshToken", s.refreshToken);
            return Answer.ok(d);
        });
        openRoute("api/driver/v1/login/logout", c -> {
            Session s = c.token == null ? null : sessions.get(c.token);
            if (s != null) {
                setOnline(s.driver, false);
                revoke(s);
            }
            return Answer.ok((JsonElement) null);
        });
        route("api/driver/v1/loginInfo", c -> Answer.ok(driverEntity(c.driver, sessions.get(c.token))));
        route("api/driver/v1/account/info", c -> Answer.ok(driverInfo(c.driver)));
        route("api/driver/v1/bond/getToken", this::uploadToken);
        route("resource/driver/api/v1/vigen/getToken", this::uploadToken);
        route("resource/driver/api/v1/exam/getToken", this::uploadToken);

        // online status
        route("api/driver/v1/work/on", c -> {
            c.driver.lat = c.num("lat", c.driver.lat);
            c.driver.lng = c.num("lng", c.driver.lng);
            c.driver.address = c.str("address");
            setOnline(c.driver, true);
            JsonObject d = new JsonObject();
            d.addProperty("appointHomeOn", intSetting(c.driver, "appointHomeOn"));
            return Answer.ok(d);
        });
        route("api/driver/v1/work/off", c -> {
            Order current = currentOrder(c.driver);
            if (current != null && current.subStatus >= PICKING_UP) {
                return Answer.error(ORDER_STATE_CHANGED, "服务中的订单未完成，不能收车");
            }
            setOnline(c.driver, false);
            return Answer.ok("");
        });
        route("api/driver/v1/photo/check", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("result", 3);
            d.addProperty("businessType", 1);
            d.addProperty("isWork", c.driver.online ? 2 : 1);
            d.addProperty("orderingDevice", 1);
            d.addProperty("pollTime", 10);
            d.addProperty("appointHomeOn", intSetting(c.driver, "appointHomeOn"));
            // the product lines the driver may cancel an order of before the passenger gets on
            JsonArray flags = new JsonArray();
            for (int line : new int[]{1, 2, 10, 11, 12}) {
                JsonObject f = new JsonObject();
                f.addProperty("productLine", line);
                f.addProperty("cancelFlag", line < CHARTER_LINE);
                flags.add(f);
            }
            d.add("cancelOrderFlag", flags);
            return Answer.ok(d);
        });
        route("api/driver/v1/stat/new/todayStat", c -> Answer.ok(todayStat(c.driver)));

        // settings and addresses
        route("api/driver/v1/account/setting/info", c -> Answer.ok(settingInfo(c.driver)));
        route("api/driver/v1/account/appointSetting", c -> {
            for (Map.Entry<String, JsonElement> e : c.p.entrySet()) c.driver.settings.add(e.getKey(), e.getValue());
            // kept under the names the settings screen reads, in the order the app sends them
            String[][] names = {{"confirmBackHomeOrder", "appointOn"}, {"yueDriver", "appointServiceOn"},
                    {"yueDriverProcessing", "appointHomeOn"}, {"backHomeNotification", "relayOn"}};
            for (String[] n : names) if (c.p.has(n[0])) c.driver.settings.add(n[1], c.p.get(n[0]));
            return Answer.ok("");
        });
        route("api/driver/v1/account/address/add", this::saveAddress);
        route("api/driver/v1/account/address/edit", this::saveAddress);

        // feedback
        route("api/common/v1/feedback/getProblemtagList", c -> {
            List<JsonElement> tags = new ArrayList<>();
            for (String label : new String[]{"派单问题", "计费问题", "导航问题", "App问题", "其他"}) {
                JsonObject t = new JsonObject();
                t.addProperty("tagLabel", label);
                tags.add(t);
            }
            return Answer.ok(page(tags, c.p));
        });
        route("api/driver/v1/account/feedback/add", c -> {
            if (str(c.p, "content").isEmpty()) return Answer.error(BAD_REQUEST, "反馈内容不能为空");
            JsonObject f = c.p.deepCopy();
            f.addProperty("uuid", newId("fb"));
            f.addProperty("driverUuid", c.driver.uuid);
            f.addProperty("createTime", System.currentTimeMillis());
            feedback.add(f);
            return Answer.ok(str(f, "uuid"));
        });

        // leave requests
        route("api/driver/v1/account/leave/apply", c -> {
            long start = millis(c.str("startTime")), end = millis(c.str("endTime"));
            if (start <= 0 || end < start) return Answer.error(BAD_REQUEST, "请假时间不正确");
            JsonObject l = newLeave(c.driver, "leave", (int) c.num("leaveType", 1));
            l.addProperty("startTime", start);
            l.addProperty("endTime", end);
            l.addProperty("reason", c.str("content"));
            l.addProperty("days", (int) c.num("daysNumber", 1));
            return Answer.ok(str(l, "uuid"));
        });
        route("api/driver/v1/account/leave/record", c -> Answer.ok(page(leaveHistory(c.driver), c.p)));
        route("resource/driver/api/v1/vigen/queryLeaveType", c -> Answer.ok(types("leaveType", "leaveTypeName",
                "事假", "病假", "年假", "婚假")));
        route("resource/driver/api/v1/vigen/querySupplementLeaveType", c -> Answer.ok(types("supplementLeaveType",
                "supplementLeaveTypeName", "补事假", "补病假")));
        route("resource/driver/api/v1/vigen/applyForLeave", c -> {
            JsonObject l = newLeave(c.driver, "leave", (int) c.num("leaveType", 1));
            l.addProperty("beginDateForLeave", c.str("leaveDate").isEmpty() ? c.str("startTime") : c.str("leaveDate"));
            l.addProperty("endDateForLeave", c.str("startTime"));
            l.addProperty("leaveTotalDays", c.str("totalDays"));
            l.addProperty("excuseForLeave", c.str("remark"));
            l.add("pics", arrayOf(c.p, "affiliatedImgUuids"));
            return Answer.ok(str(l, "uuid"));
        });
        route("resource/driver/api/v1/vigen/applyForSupplementLeave", c -> {
            JsonObject l = newLeave(c.driver, "supplement", (int) c.num("leaveType", 1));
            l.addProperty("beginDateForLeave", c.str("startTime"));
            l.addProperty("endDateForLeave", c.str("endTime"));
            l.addProperty("leaveTotalDays", c.str("totalDays"));
            l.addProperty("excuseForLeave", c.str("remark"));
            l.add("pics", arrayOf(c.p, "affiliatedImgUuids"));
            return Answer.ok(str(l, "uuid"));
        });
        route("resource/driver/api/v1/vigen/applyForOffsetLeave", c -> {
            JsonObject l = leave(c.driver, c.str("leaveUuid"), "leave");
            if (l == null) return Answer.error(NOT_FOUND, "请假记录不存在");
            l.addProperty("offsetLeaveStatus", 1);
            l.addProperty("offsetLeaveReason", c.str("remark"));
            l.add("offsetPics", arrayOf(c.p, "affiliatedImgUuids"));
            return Answer.ok("");
        });
        route("resource/driver/api/v1/vigen/queryLeaves", c -> Answer.ok(page(leaveList(c.driver, "leave"), c.p)));
        route("resource/driver/api/v1/vigen/querySupplementLeaves", c -> Answer.ok(page(leaveList(c.driver, "supplement"), c.p)));
        route("resource/driver/api/v1/vigen/queryLeaveDetail", c -> {
            JsonObject l = leave(c.driver, c.str("uuid"), "leave");
            return l == null ? Answer.error(NOT_FOUND, "请假记录不存在") : Answer.ok(leaveDetail(l));
        });
        route("resource/driver/api/v1/vigen/querySupplementLeaveDetail", c -> {
            JsonObject l = leave(c.driver, c.str("uuid"), "supplement");
            return l == null ? Answer.error(NOT_FOUND, "补假记录不存在") : Answer.ok(supplementDetail(l));
        });
        route("resource/driver/api/v1/vigen/cancelForLevel", c -> cancelLeave(c, "leave"));
        route("resource/driver/api/v1/vigen/cancelForSupplementLevel", c -> cancelLeave(c, "supplement"));
        route("resource/driver/api/v1/vigen/checkDriverShift", c -> Answer.ok(new JsonPrimitive(currentOrder(c.driver) == null)));

        // agreements and contracts
        // asked by the launcher before the driver logs in too: nothing pending without a driver
        openRoute("api/driver/v1/agreement/queryNeedSignAgreements", c -> {
            JsonObject detail = new JsonObject();
            JsonArray list = new JsonArray();
            if (c.driver != null) for (JsonObject a : c.driver.pendingAgreements) list.add(a.deepCopy());
            detail.add("agreements", list);
            JsonObject d = new JsonObject();
            d.add("detail", detail);
            return Answer.ok(d);
        });
        route("api/driver/v1/agreement/signAgreement", c -> {
            for (JsonObject a : c.driver.pendingAgreements) c.driver.signedAgreements.add(str(a, "uuid"));
            c.driver.pendingAgreements.clear();
            return Answer.ok("");
        });
        route("resource/driver/api/v1/onlineContract/isSigned", c -> Answer.ok(new JsonPrimitive(contracts.containsKey(c.driver.uuid))));
        route("resource/driver/api/v1/onlineContract/create", c -> {
            JsonObject k = new JsonObject();
            k.addProperty("id", (int) (ids.incrementAndGet() % 100000));
            k.addProperty("signType", (int) c.num("signType", 1));
            k.addProperty("cityName", c.driver.city);
            k.addProperty("nameB", c.driver.name);
            k.addProperty("phoneB", c.driver.mobile);
            k.addProperty("signTimeB", day(System.currentTimeMillis()));
            k.addProperty("endTime", day(System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
            k.addProperty("status", 1);
            contractPdf(c.driver, k);
            contracts.put(c.driver.uuid, k);
            // the signing page is where a driver with agreements pending is sent: signing signs them
            for (JsonObject a : c.driver.pendingAgreements) c.driver.signedAgreements.add(str(a, "uuid"));
            c.driver.pendingAgreements.clear();
            return Answer.ok(k.deepCopy());
        });
        Route contract = c -> {
            JsonObject k = contracts.get(c.driver.uuid);
            if (k == null) {
                k = new JsonObject();
                k.addProperty("status", 0);
            }
            return Answer.ok(k.deepCopy());
        };
        route("resource/driver/api/v1/onlineContract/queryInfo", contract);
        route("resource/driver/api/v1/onlineContract/queryStatus", contract);
        route("resource/driver/api/v1/onlineContract/queryCurrentContract", contract);
        // the Mine page's notice: only a driver without a contract is told to sign
        route("resource/driver/api/v1/onlineContract/checkingDriverContractStatus", c -> {
            if (contracts.containsKey(c.driver.uuid)) return Answer.ok((JsonElement) null);
            JsonObject n = new JsonObject();
            n.addProperty("notification", "您的电子合同尚未签署，请尽快签署");
            return Answer.ok(n);
        });
        // signing window: a driver without a contract may sign at once; a signed one may renew
        // in the last RENEW_DAYS before the contract ends (ExpiredTimeEntity, signType 0 unsigned)
        route("resource/driver/api/v1/onlineContract/getExpiredTime", c -> {
            JsonObject k = contracts.get(c.driver.uuid), e = new JsonObject();
            long left = k == null ? 0 : millis(str(k, "endTime")) - dayStart(System.currentTimeMillis());
            e.addProperty("signType", k == null ? 0 : 1);
            e.addProperty("expireLimitDays", RENEW_DAYS);
            e.addProperty("needPopup", k == null || left <= RENEW_DAYS * 24 * 3600 * 1000L);
            e.addProperty("message", k == null ? "您的电子合同尚未签署，请尽快签署" : "合同到期日 " + str(k, "endTime"));
            e.addProperty("reNewMessage", k == null ? "您的电子合同尚未签署，请尽快签署"
                    : "合同到期日 " + str(k, "endTime") + (e.get("needPopup").getAsBoolean() ? "，请及时续签" : ""));
            e.addProperty("showCancelButton", true);   // home's reminder may be put off (暂不续签)
            return Answer.ok(e);
        });
        route("resource/driver/api/v1/onlineContract/renew", c -> {
            JsonObject k = contracts.get(c.driver.uuid);
            if (k == null) return Answer.error(BAD_REQUEST, "尚未签署合同");
            if (millis(str(k, "endTime")) - dayStart(System.currentTimeMillis()) > RENEW_DAYS * 24 * 3600 * 1000L) {
                return Answer.error(BAD_REQUEST, "未到续签时间");
            }
            k.addProperty("signTimeB", day(System.currentTimeMillis()));
            k.addProperty("endTime", day(millis(str(k, "endTime")) + 365L * 24 * 3600 * 1000));
            contractPdf(c.driver, k);
            JsonObject r = new JsonObject();
            r.add("url", k.get("url"));
            return Answer.ok(r);
        });
        // the contract's file: its uuid and address, which the app downloads as a PDF
        route("resource/driver/api/v1/onlineContract/queryUrlById", c -> {
            JsonObject k = contracts.get(c.driver.uuid);
            if (k == null || !str(k, "id").equals(c.str("id"))) return Answer.error(NOT_FOUND, "合同不存在");
            JsonObject f = new JsonObject();
            f.add("fileUuid", k.get("fileUuid"));
            f.addProperty("token", c.token);
            f.add("url", k.get("url"));
            return Answer.ok(f);
        });
        route("resource/driver/api/v1/onlineContract/cancel", c -> {
            contracts.remove(c.driver.uuid);
            return Answer.ok("");
        });

        // orders
        route("api/driver/v1/route/realInfo", c -> Answer.ok(orderInfo(c.driver, currentOrder(c.driver))));
        route("api/driver/v1/route/detail", c -> {
            Order o = ownOrder(c);
            return o == null ? missingOrder() : Answer.ok(orderDetail(o));
        });
        route("api/driver/v1/route/baseinfo", c -> {
            Order o = ownOrder(c);
            if (o == null) return missingOrder();
            JsonObject d = new JsonObject();
            d.addProperty("uuid", o.uuid);
            d.addProperty("deparTime", String.valueOf(o.deparTime));
            d.addProperty("processStatus", String.valueOf(o.processStatus));
            d.addProperty("status", o.subStatus);
            d.addProperty("routeStatus", o.subStatus);
            d.addProperty("typeTrip", o.typeTrip);
            d.addProperty("canReassign", o.subStatus <= PICKING_UP ? 1 : 0);
            return Answer.ok(d);
        });
        route("api/driver/v2/route/grab", this::grab);
        route("route/*/grab", this::grab);
        route("route/*/pickUpPas", c -> step(c, ownOrder(c) != null && ownOrder(c).subStatus == PICKING_UP ? PICKING_UP : ASSIGNED, PICKING_UP, o -> {
            JsonObject w = new JsonObject();
            w.add("passenger", passenger(o));
            return w;
        }));
        route("route/*/depart", c -> step(c, PICKING_UP, AT_PICKUP, o -> {
            o.driArrTime = System.currentTimeMillis();
            return new JsonPrimitive("");
        }));
        route("route/*/geton", c -> step(c, AT_PICKUP, IN_TRIP, o -> {
            o.getOnTime = System.currentTimeMillis();
            JsonObject g = new JsonObject();
            g.addProperty("mainStatus", o.mainStatus());
            g.addProperty("originLat", o.originLat);
            g.addProperty("originLng", o.originLng);
            g.addProperty("originAddress", o.originAddress);
            g.addProperty("originDetailAddress", o.originAddress);
            g.addProperty("originCity", o.originCity);
            g.addProperty("destLat", o.destLat);
            g.addProperty("destLng", o.destLng);
            g.addProperty("destAddress", o.destAddress);
            g.addProperty("destDetailAddress", o.destAddress);
            g.addProperty("destCity", o.destCity);
            g.addProperty("destCityUuid", "city-320100");
            g.add("passingPoints", passingPoints(o));
            return g;
        }));
        route("route/*/confirmLine", c -> {
            Order o = ownOrder(c);
            if (o == null) return missingOrder();
            o.route = c.str("route");
            return Answer.ok("");
        });
        route("api/driver/v1/route/arrivePoint", c -> {
            Order o = own(c.driver, c.str("orderId"));
            if (o == null) return missingOrder();
            for (JsonObject point : o.passingPoints) {
                if (str(point, "id").equals(c.str("id"))) {
                    point.addProperty("status", 1);
                    return Answer.ok("");
                }
            }
            return Answer.error(NOT_FOUND, "途经点不存在");
        });
        route("route/*/getRealtimeFare", c -> {
            Order o = ownOrder(c);
            if (o == null) return missingOrder();
            JsonObject d = new JsonObject();
            long end = o.arriveTime > 0 ? o.arriveTime : System.currentTimeMillis();
            int minutes = o.getOnTime > 0 ? (int) ((end - o.getOnTime) / 60000) : 0;
            double fare = o.subStatus >= ARRIVED ? o.totalFare : fare(o, end);
            d.addProperty("totalFare", fare);
            d.addProperty("actPaid", fare);
            d.addProperty("doingTime", minutes);
            d.addProperty("onePriceFlag", o.onePriceFlag);
            return Answer.ok(d);
        });
        route("route/*/arrive", c -> step(c, IN_TRIP, ARRIVED, o -> {
            o.arriveTime = System.currentTimeMillis();
            o.totalFare = fare(o, o.arriveTime);
            JsonObject t = new JsonObject();
            t.addProperty("totalFare", o.totalFare);
            t.addProperty("onePriceFlag", o.onePriceFlag);
            t.addProperty("otherFarePreset", false);
            return t;
        }));
        route("route/*/confirmFare", c -> step(c, ARRIVED, TO_PAY, o -> {
            double extra = 0;
            for (String k : new String[]{"highwayFare", "roadBridgeFare", "parkingFare", "otherFare"}) {
                double v = c.num(k, 0);
                o.extras.addProperty(k, v);
                extra += v;
            }
            double relief = c.num("driverReliefFare", 0);
            o.extras.addProperty("driverReliefFare", relief);
            o.extraFee = round(extra - relief);
            JsonObject f = new JsonObject();
            f.addProperty("confirmOrderFare", round(o.totalFare + o.extraFee));
            f.addProperty("extraFee", o.extraFee);
            f.addProperty("cashiering", 0);
            f.addProperty("delayOrderFlag", 0);
            return f;
        }));
        route("api/driver/v1/route/getRouteFareDetail", c -> {
            Order o = ownOrder(c);
            return o == null ? missingOrder() : Answer.ok(fareDetail(o));
        });
        route("api/driver/v1/route/record", c -> {
            List<JsonElement> rows = new ArrayList<>();
            String month = c.str("queryMonth");
            List<Order> mine = new ArrayList<>();
            for (Order o : orders.values()) if (c.driver.uuid.equals(o.driverUuid)) mine.add(o);
            Collections.reverse(mine);
            for (Order o : mine) {
                if (!month.isEmpty() && !month(o.createTime).equals(month)) continue;
                if (c.num("type", 0) > 0 && o.typeTime != (int) c.num("type", 0)) continue; // 1 real time, 2 reservations
                rows.add(orderListItem(o));
            }
            JsonObject page = page(rows, c.p);
            page.addProperty("isEnd", !page.get("hasMore").getAsBoolean());
            page.addProperty("queryMonth", month.isEmpty() ? month(System.currentTimeMillis()) : month);
            return Answer.ok(page);
        });
        route("api/driver/v1/route/cancel/check", c -> {
            Order o = ownOrder(c);
            if (o == null) return missingOrder();
            if (o.subStatus >= IN_TRIP || o.subStatus == CANCELLED) return stateChanged(o);
            return Answer.ok("");
        });
        route("api/driver/v1/route/cancel/confirm", c -> {
            Order o = ownOrder(c);
            if (o == null) return missingOrder();
            if (o.subStatus >= IN_TRIP || o.subStatus == CANCELLED) return stateChanged(o);
            o.subStatus = CANCELLED;
            o.cancelReason = "司机取消";
            return Answer.ok("");
        });
        route("api/driver/v1/route/reassign", c -> {
            Order o = ownOrder(c);
            if (o == null) return missingOrder();
            if (o.subStatus > PICKING_UP) return stateChanged(o);
            o.processStatus = 1;
            return Answer.ok("");
        });
        route("api/driver/v1/route/notFinishReservationCount", c -> {
            int count = 0;
            for (Order o : orders.values()) {
                if (c.driver.uuid.equals(o.driverUuid) && o.typeTime == 2 && o.unfinished()) count++;
            }
            return Answer.ok(new JsonPrimitive(count));
        });
        route("api/common/v1/appraisal/getAppraisalTag", c -> {
            List<JsonElement> rows = new ArrayList<>();
            rows.add(tags(1, "乘客很友好", "准时上车", "文明乘车"));
            rows.add(tags(2, "上车较慢", "沟通一般"));
            rows.add(tags(3, "迟到", "态度差", "弄脏车辆"));
            return Answer.ok(page(rows, c.p));
        });
        route("api/driver/v1/appraisal/addAppraisal", c -> {
            Order o = ownOrder(c);
            if (o == null) return missingOrder();
            if (o.subStatus < TO_PAY || o.subStatus == CANCELLED) return stateChanged(o);
            if (o.appraisalProperty != 0) return Answer.error(ORDER_STATE_CHANGED, "该订单已评价");
            o.appraisalProperty = (int) c.num("property", 1);
            o.appraisalTag = c.str("tag");
            return Answer.ok("");
        });
        route("api/im/v1/getVirtualNumber", c -> {
            Order o = own(c.driver, c.str("orderId"));
            if (o == null) return missingOrder();
            JsonObject d = new JsonObject();
            d.addProperty("telX", "170" + o.passengerMobile.substring(o.passengerMobile.length() - 8));
            return Answer.ok(d);
        });
        route("api/driver/v1/drinkSelectInfo", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("drinkFlag", 0);
            return Answer.ok(d);
        });

        // notices
        route("api/driver/v1/message/getDriverNoticeListByType", c -> {
            List<JsonElement> rows = new ArrayList<>();
            int type = (int) c.num("notifyType", 0);
            for (int i = notices.size() - 1; i >= 0; i--) {
                JsonObject n = notices.get(i);
                if (mine(n, c.driver) && (type == 0 || num(n, "noticeType", 0) == type)) rows.add(n.deepCopy());
            }
            return Answer.ok(page(rows, c.p));
        });
        route("api/driver/v1/message/getDriverNoticeState", c -> {
            boolean unread = false;
            for (JsonObject n : notices) unread |= mine(n, c.driver) && !n.get("read").getAsBoolean();
            JsonObject d = new JsonObject();
            d.addProperty("all", unread);
            return Answer.ok(d);
        });
        route("api/driver/v1/message/haveRead", c -> {
            for (JsonObject n : notices) {
                if (mine(n, c.driver) && str(n, "uuid").equals(c.str("uuid"))) n.addProperty("read", true);
            }
            return Answer.ok((JsonElement) null);
        });
        route("api/driver/v1/message/delUpdateDriverNotice", c -> {
            Set<String> gone = new HashSet<>(Arrays.asList(c.str("ids").replace("[", "").replace("]", "")
                    .replace("\"", "").split("\\s*,\\s*")));
            notices.removeIf(n -> mine(n, c.driver) && gone.contains(str(n, "uuid")));
            return Answer.ok("");
        });
        route("api/driver/v1/message/getDriverLastUnreadNotice", c -> {
            for (int i = notices.size() - 1; i >= 0; i--) {
                JsonObject n = notices.get(i);
                if (mine(n, c.driver) && !n.get("read").getAsBoolean()) return Answer.ok(n.deepCopy());
            }
            return Answer.ok((JsonElement) null);
        });

        route("api/driver/v1/message/getDriverLastNoticeList", c -> {
            List<JsonElement> rows = new ArrayList<>();
            for (int i = notices.size() - 1; i >= 0; i--) {
                JsonObject n = notices.get(i);
                if (mine(n, c.driver) && !n.get("read").getAsBoolean()) rows.add(n.deepCopy());
            }
            return Answer.ok(page(rows, c.p));
        });
        route("api/driver/v1/car/realInfo", c -> {
            JsonObject v = new JsonObject();
            v.addProperty("plateNum", c.driver.plateNum);
            v.addProperty("businessType", "1");
            v.addProperty("fuelType", 2);
            v.addProperty("vehicleLevel", 1);
            v.addProperty("latitude", String.valueOf(c.driver.lat));
            v.addProperty("longitude", String.valueOf(c.driver.lng));
            fleet.carInfo(c.driver, v);
            return Answer.ok(v);
        });

        // money: nothing is paid unless a test's own call pays it
        route("api/driver/v1/bond/getPaymentInfo", c -> {
            return Answer.ok(driverEntity(c.driver, null));
        });
        // status: the deposit is paid in full (the driver has entered); canPayDeposit: some is
        // still to pay. Asked with the platform token, or right after the payment platform's
        // log-in with that driver's userId and mobile.
        openRoute("resource/driver/api/v1/deposit/canPay", c -> {
            Driver driver = c.driver != null ? c.driver : bondDriver;
            if (driver != null && (c.p.has("userId") && !driver.uuid.equals(c.str("userId"))
                    || c.p.has("mobile") && !driver.mobile.equals(c.str("mobile")))) driver = null;
            if (driver == null) return Answer.error(NOT_LOGGED_IN, "当前司机未登录或登录过期，请您重新登录");
            boolean paid = driver.depositPaid >= DEPOSIT_STANDARD;
            JsonObject d = new JsonObject();
            d.addProperty("status", paid);
            d.addProperty("canPayDeposit", !paid);
            if (paid) d.addProperty("reason", "押金已缴清");
            return Answer.ok(d);
        });
        // the deposit's pay: an unpaid bill's pay string, as the charging routes answer a recharge
        route("api/driver/v1/bond/payBond", c -> {
            double amount = c.num("depositAmount", 0);
            if (amount <= 0 || amount > DEPOSIT_STANDARD - c.driver.depositPaid) return Answer.error(BAD_REQUEST, "缴纳金额不正确");
            Answer a = charge.payBond(c.driver.uuid, amount, (int) c.num("channel", 0));
            // the deposit pages pay with the pay string in data (PayDepositActivity.showPayResult)
            if (a.code == OK) a.data.getAsJsonObject().add("data", a.data.getAsJsonObject().get("payString"));
            return a;
        });

        // uploads through the API bases
        route("api/driver/v1/account/oss/uploadPics", c -> {
            if (c.file == null) return Answer.error(BAD_REQUEST, "没有文件");
            StoredFile f = keep(c.file, c.driver);
            JsonObject d = new JsonObject();
            d.addProperty("fileUrl", "file/download/" + f.uuid);
            return Answer.ok(d);
        });
    }

    /** The days before a contract ends in which the driver may renew it. */
    private static final int RENEW_DAYS = 30;

    /** Keeps the contract's one-page PDF as a file and puts its uuid and address in the contract. */
    private void contractPdf(Driver d, JsonObject k) {
        StoredFile f = new StoredFile(newId("file-"), "contract-" + str(k, "id") + ".pdf", "application/pdf",
                ApiFiles.pdf("T3 vehicle use contract No. " + str(k, "id"), "Driver: " + d.driverNo + ", mobile " + d.mobile,
                        "Signed: " + str(k, "signTimeB"), "Valid until: " + str(k, "endTime")), d.uuid);
        files.put(f.uuid, f);
        k.addProperty("fileUuid", f.uuid);
        k.addProperty("url", account.base + "file/download/" + f.uuid);
    }

    // ------------------------------------------------------------------ session helpers
    private Answer sendSms(Call c) {
        String mobile = c.str("mobile");
        if (!mobile.matches("1\\d{10}")) return Answer.error(NOT_REGISTERED, "该手机号未注册");
        if (!account.captchaMatches(c.str("random"), c.str("imageCode"))) return Answer.error(BAD_REQUEST, "图形验证码错误");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[api] SMS to " + mobile + ": " + code);
        JsonObject d = new JsonObject();
        d.addProperty("systemId", account.onPayPlatform(mobile) ? AccountRoutes.PAY_PLATFORM : newId("sms"));
        systemIds.put(str(d, "systemId"), mobile);
        return Answer.ok(d);
    }

    private Answer login(String mobile, String code) {
        String[] sent = smsCodes.get(mobile);
        // a payment-platform account logs in with its password too (bondLogin)
        boolean password = account.payPassword(mobile, code);
        if (!password && (sent == null || code.isEmpty() || !sent[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > smsLifeMillis)) {
            return Answer.error(LOGIN_FAILED, "验证码错误或已过期");
        }
        if (!password) smsCodes.remove(mobile);
        Driver d = drivers.get(mobile);
        if (d == null) {
            d = new Driver(newId("driver-"), mobile, "T3" + mobile.substring(mobile.length() - 6));
            drivers.put(mobile, d);
        }
        return Answer.ok(driverEntity(d, issue(d)));
    }

    /** The newest live session of the driver whose SMS log-in handed out this systemId. */
    private Session platformSession(String systemId) {
        String mobile = systemId == null ? null : systemIds.get(systemId);
        Session found = null;
        for (Session s : sessions.values()) {
            if (!s.revoked && s.driver.mobile.equals(mobile) && (found == null || s.issued >= found.issued)) found = s;
        }
        return found;
    }

    private Session issue(Driver d) {
        Session s = new Session(newId("at-") + "-" + Long.toHexString(random.nextLong()),
                newId("rt-") + "-" + Long.toHexString(random.nextLong()), d, System.currentTimeMillis());
        sessions.put(s.accessToken, s);
        refreshes.put(s.refreshToken, s);
        liveTokens.add(s.accessToken);
        return s;
    }

    private void revoke(Session s) {
        s.revoked = true;
        liveTokens.remove(s.accessToken);
        refreshes.remove(s.refreshToken);
    }

    private Answer uploadToken(Call c) {
        String t = newId("upload-");
        uploadTokens.add(t);
        return Answer.ok(t);
    }

    private JsonObject driverEntity(Driver d, Session s) {
        JsonObject e = new JsonObject();
        e.addProperty("uuid", d.uuid);
        e.addProperty("userId", d.uuid);
        e.addProperty("name", d.name);
        e.addProperty("driverNO", d.driverNo);
        e.addProperty("mobile", d.mobile);
        e.addProperty("plateNum", d.plateNum);
        e.addProperty("cityCode", d.cityCode);
        e.addProperty("city", d.city);
        e.addProperty("cityUuid", d.cityUuid);
        e.addProperty("type", 1);
        e.addProperty("status", AccountRoutes.depositStatus(d));
        e.addProperty("paid", d.depositPaid);
        e.addProperty("notPaid", Math.max(0, DEPOSIT_STANDARD - d.depositPaid));
        e.addProperty("paymentStandard", DEPOSIT_STANDARD);
        e.addProperty("driverAuthState", account.authState(d));
        e.addProperty("driverAuthStateStr", String.valueOf(account.authState(d)));
        e.addProperty("chiefDeputyDriver", 1);
        e.addProperty("roadRescueMobile", "4000000000");
        if (s != null) {
            e.addProperty("accessToken", s.accessToken);
            e.addProperty("refreshToken", s.refreshToken);
        }
        return e;
    }

    private JsonObject driverInfo(Driver d) {
        JsonObject e = new JsonObject();
        e.addProperty("uuid", d.uuid);
        e.addProperty("name", d.name);
        e.addProperty("mobile", d.mobile);
        e.addProperty("plateNum", d.plateNum);
        e.addProperty("driverNo", d.driverNo);
        e.addProperty("driverAuthState", account.authState(d));
        e.addProperty("carModel", "纯电动轿车");
        return e;
    }

    private void setOnline(Driver d, boolean online) {
        long now = System.currentTimeMillis();
        if (d.online && !online) d.onlineMillisToday += now - d.onlineSince;
        if (!d.online && online) d.onlineSince = now;
        d.online = online;
    }

    private static int intSetting(Driver d, String key) {
        return (int) num(d.settings, key, 0);
    }

    private JsonObject todayStat(Driver d) {
        long dayStart = dayStart(System.currentTimeMillis());
        int count = 0;
        double flow = 0;
        for (Order o : orders.values()) {
            if (d.uuid.equals(o.driverUuid) && o.subStatus >= TO_PAY && o.subStatus != CANCELLED && o.arriveTime >= dayStart) {
                count++;
                flow += o.totalFare + o.extraFee;
            }
        }
        long online = d.onlineMillisToday + (d.online ? System.currentTimeMillis() - d.onlineSince : 0);
        JsonObject s = new JsonObject();
        s.addProperty("orderNumber", count);
        s.addProperty("flow", round(flow));
        s.addProperty("onlineDuration", round(online / 60000.0));
        s.addProperty("statsDate", day(System.currentTimeMillis()));
        AccountRoutes.restFields(d, s);
        return s;
    }

    private JsonObject settingInfo(Driver d) {
        JsonObject s = new JsonObject();
        s.addProperty("cityID", d.cityCode);
        s.addProperty("cityName", d.city);
        s.addProperty("status", 1);
        s.addProperty("canSetBackHome", true);
        for (String k : new String[]{"appointOn", "appointServiceOn", "appointHomeOn", "relayOn", "facePhoneOn"}) {
            s.addProperty(k, intSetting(d, k));
        }
        if (d.homeAddress != null) s.add("driverAddress", d.homeAddress.deepCopy());
        return s;
    }

    private Answer saveAddress(Call c) {
        if (c.str("address").isEmpty()) return Answer.error(BAD_REQUEST, "地址不能为空");
        JsonObject a = new JsonObject();
        a.addProperty("addressTitle", c.str("addressTitle"));
        a.addProperty("address", c.str("address"));
        a.addProperty("lat", c.num("lat", 0));
        a.addProperty("lng", c.num("lng", 0));
        a.addProperty("latitude", c.num("lat", 0));
        a.addProperty("longitude", c.num("lng", 0));
        a.addProperty("adCode", c.str("adCode"));
        a.addProperty("changeDate", System.currentTimeMillis());
        c.driver.homeAddress = a;
        return Answer.ok(a.deepCopy());
    }

    // ------------------------------------------------------------------ leave helpers
    private JsonObject newLeave(Driver d, String kind, int type) {
        JsonObject l = new JsonObject();
        l.addProperty("uuid", newId("leave-"));
        l.addProperty("kind", kind);
        l.addProperty("driverUuid", d.uuid);
        l.addProperty("leaveType", type);
        l.addProperty("status", 1);          // as the app reads it: 1 pending, 2 approved, 3 refused, 4 withdrawn
        l.addProperty("offsetLeaveStatus", 0);
        l.addProperty("createTime", System.currentTimeMillis());
        leaves.add(l);
        return l;
    }

    private JsonObject leave(Driver d, String uuid, String kind) {
        for (JsonObject l : leaves) {
            if (str(l, "uuid").equals(uuid) && str(l, "kind").equals(kind) && mine(l, d)) return l;
        }
        return null;
    }

    private Answer cancelLeave(Call c, String kind) {
        JsonObject l = leave(c.driver, c.str("uuid"), kind);
        if (l == null) return Answer.error(NOT_FOUND, "请假记录不存在");
        if (num(l, "status", 0) != 1) return Answer.error(ORDER_STATE_CHANGED, "当前状态不能撤销");
        l.addProperty("status", 4);
        return Answer.ok("");
    }

    private List<JsonElement> leaveHistory(Driver d) {
        List<JsonElement> rows = new ArrayList<>();
        for (int i = leaves.size() - 1; i >= 0; i--) {
            JsonObject l = leaves.get(i);
            if (!mine(l, d) || !l.has("startTime")) continue;
            JsonObject h = new JsonObject();
            h.addProperty("uuid", str(l, "uuid"));
            h.addProperty("driverUuid", d.uuid);
            h.add("startTime", l.get("startTime"));
            h.add("endTime", l.get("endTime"));
            h.add("reason", l.get("reason"));
            h.add("days", l.get("days"));
            h.add("type", l.get("leaveType"));
            h.add("status", l.get("status"));
            h.addProperty("createTime", day(l.get("createTime").getAsLong()));
            rows.add(h);
        }
        return rows;
    }

    private static final String[] LEAVE_NAMES = {"", "事假", "病假", "年假", "婚假"};
    /** The names of states 1 to 4, as the entities index them (status - 1). */
    private static final String[] STATUS_NAMES = {"审核中", "已通过", "已驳回", "已撤销"};

    private List<JsonElement> leaveList(Driver d, String kind) {
        List<JsonElement> rows = new ArrayList<>();
        for (int i = leaves.size() - 1; i >= 0; i--) {
            JsonObject l = leaves.get(i);
            if (!mine(l, d) || !str(l, "kind").equals(kind) || l.has("startTime")) continue;
            JsonObject r = new JsonObject();
            r.addProperty("uuid", str(l, "uuid"));
            r.add("createTime", l.get("createTime"));
            if (kind.equals("leave")) {
                r.add("leaveType", l.get("leaveType"));
                r.addProperty("leaveTypeName", leaveName(l));
                r.add("leaveStatus", l.get("status"));
                r.add("leaveTotalDays", l.get("leaveTotalDays"));
                r.add("offsetLeaveStatus", l.get("offsetLeaveStatus"));
                r.add("leaveStatusNames", names(STATUS_NAMES));
            } else {
                r.add("supplementLeaveType", l.get("leaveType"));
                r.add("supplementLeaveStatus", l.get("status"));
                r.add("supplementLeaveTotalDays", l.get("leaveTotalDays"));
                r.add("leaveNames", names(LEAVE_NAMES));
                r.add("leaveStatusNames", names(STATUS_NAMES));
            }
            rows.add(r);
        }
        return rows;
    }

    private JsonObject leaveDetail(JsonObject l) {
        JsonObject r = new JsonObject();
        r.addProperty("uuid", str(l, "uuid"));
        r.add("leaveType", l.get("leaveType"));
        r.addProperty("leaveTypeName", leaveName(l));
        r.add("leaveStatus", l.get("status"));
        r.add("leaveTotalDays", l.get("leaveTotalDays"));
        r.add("excuseForLeave", l.get("excuseForLeave"));
        r.add("beginDateForLeave", l.get("beginDateForLeave"));
        r.add("endDateForLeave", l.get("endDateForLeave"));
        r.add("picsForLeaveUrls", urls(l.getAsJsonArray("pics")));
        r.add("offsetLeaveStatus", l.get("offsetLeaveStatus"));
        r.add("offsetLeaveReason", l.get("offsetLeaveReason"));
        r.add("picsForOffsetUrls", urls(l.getAsJsonArray("offsetPics")));
        r.addProperty("canOffsetLeave", num(l, "status", 0) == 2 && num(l, "offsetLeaveStatus", 0) == 0);
        r.add("createTime", l.get("createTime"));
        r.add("leaveStatusNames", names(STATUS_NAMES));
        return r;
    }

    private JsonObject supplementDetail(JsonObject l) {
        JsonObject r = new JsonObject();
        r.addProperty("uuid", str(l, "uuid"));
        r.add("supplementLeaveType", l.get("leaveType"));
        r.add("supplementLeaveStatus", l.get("status"));
        r.add("supplementLeaveTotalDays", l.get("leaveTotalDays"));
        r.add("excuseForSupplementLeave", l.get("excuseForLeave"));
        r.add("beginDateForSupplementLeave", l.get("beginDateForLeave"));
        r.add("endDateForSupplementLeave", l.get("endDateForLeave"));
        r.add("picsForSupplementLeaveUrls", urls(l.getAsJsonArray("pics")));
        r.add("createTime", l.get("createTime"));
        r.add("leaveNames", names(LEAVE_NAMES));
        r.add("leaveStatusNames", names(STATUS_NAMES));
        return r;
    }

    private static String leaveName(JsonObject l) {
        int t = (int) num(l, "leaveType", 0);
        return t > 0 && t < LEAVE_NAMES.length ? LEAVE_NAMES[t] : "其他";
    }

    private JsonArray urls(JsonArray fileIds) {
        JsonArray out = new JsonArray();
        if (fileIds == null) return out;
        for (JsonElement id : fileIds) out.add("file/download/" + id.getAsString());
        return out;
    }

    private static JsonArray types(String typeKey, String nameKey, String... names) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty(typeKey, i + 1);
            t.addProperty(nameKey, names[i]);
            a.add(t);
        }
        return a;
    }

    private static JsonArray names(String[] names) {
        JsonArray a = new JsonArray();
        for (String n : names) a.add(n);
        return a;
    }

    // ------------------------------------------------------------------ order helpers
    private Order own(Driver d, String uuid) {
        Order o = orders.get(uuid);
        return o != null && d.uuid.equals(o.driverUuid) ? o : null;
    }

    private Order ownOrder(Call c) {
        return own(c.driver, c.str("orderUuid"));
    }

    private Order currentOrder(Driver d) {
        Order found = null;
        for (Order o : orders.values()) {
            if (d.uuid.equals(o.driverUuid) && o.unfinished()) found = o;
        }
        return found;
    }

    private static Answer missingOrder() {
        return Answer.error(NOT_FOUND, "订单不存在");
    }

    private static Answer stateChanged(Order o) {
        return Answer.error(ORDER_STATE_CHANGED, "状态错误，订单状态已变更成" + o.subStatus + "，请刷新订单信息");
    }

    interface Step {
        JsonElement apply(Order o);
    }

    /** Moves the driver's order from one state to the next and answers what the step returns. */
    private Answer step(Call c, int from, int to, Step body) {
        Order o = ownOrder(c);
        if (o == null) return missingOrder();
        if (o.subStatus != from) return stateChanged(o);
        o.subStatus = to;
        return Answer.ok(body.apply(o));
    }

    private Answer grab(Call c) {
        Order o = orders.get(c.str("orderUuid"));
        if (o == null) return missingOrder();
        if (!c.driver.online) return Answer.error(ORDER_STATE_CHANGED, "请先出车再抢单");
        if (o.subStatus == CANCELLED) return stateChanged(o);
        if (o.driverUuid != null && !o.driverUuid.equals(c.driver.uuid)) return Answer.error(GRAB_FAILED, "订单已被抢");
        if (o.subStatus != WAITING && !c.driver.uuid.equals(o.driverUuid)) return stateChanged(o);
        o.driverUuid = c.driver.uuid;
        if (o.subStatus == WAITING) o.subStatus = o.typeTime == 1 ? PICKING_UP : ASSIGNED; // a real-time order: off to the passenger
        JsonObject g = new JsonObject();
        g.addProperty("uuid", o.uuid);
        g.addProperty("orderNo", o.orderNo);
        g.addProperty("typeTrip", o.typeTrip);
        g.addProperty("typeSelf", 1);
        g.addProperty("typeEnt", o.typeEnt);
        g.addProperty("typeTime", o.typeTime);
        g.addProperty("deparTime", o.deparTime);
        g.addProperty("mobile", o.passengerMobile);
        g.addProperty("vehicleLevel", o.vehicleLevel);
        g.addProperty("source", o.source);
        g.addProperty("productLine", o.productLine);
        g.addProperty("originCity", o.originCity);
        g.addProperty("originCityUuid", "city-320100");
        g.addProperty("originLat", o.originLat);
        g.addProperty("originLng", o.originLng);
        g.addProperty("originAddress", o.originAddress);
        g.addProperty("originDetailAddress", o.originAddress);
        g.addProperty("actualPasNam", o.passengerName);
        g.addProperty("actualPasMob", o.passengerMobile);
        g.addProperty("imShow", o.imShow);
        g.add("passenger", passenger(o));
        return Answer.ok(g);
    }

    private JsonObject passenger(Order o) {
        JsonObject p = new JsonObject();
        p.addProperty("uuid", o.passengerUuid);
        p.addProperty("mobile", o.passengerMobile);
        p.addProperty("nickname", o.passengerName);
        p.addProperty("actualPasNam", o.passengerName);
        p.addProperty("actualPasMob", o.passengerMobile);
        p.addProperty("typeSelf", 1);
        return p;
    }

    private JsonArray passingPoints(Order o) {
        JsonArray a = new JsonArray();
        for (JsonObject p : o.passingPoints) a.add(p.deepCopy());
        return a;
    }

    /** 10 yuan start, 2.5 a km of the planned line and 0.5 a minute in the car. */
    static double fare(Order o, long until) {
        double km = distanceKm(o.originLat, o.originLng, o.destLat, o.destLng);
        double minutes = o.getOnTime > 0 ? Math.max(0, until - o.getOnTime) / 60000.0 : 0;
        return round(10 + 2.5 * km + 0.5 * minutes);
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject orderInfo(Driver d, Order o) {
        JsonObject i = new JsonObject();
        i.addProperty("isWork", d.online ? 2 : 1);
        i.addProperty("orderingDevice", 1);
        if (o == null) return i;
        i.addProperty("orderUuid", o.uuid);
        i.addProperty("orderStatus", o.subStatus);
        i.addProperty("passengerUuid", o.passengerUuid);
        i.addProperty("actualPasNam", o.passengerName);
        i.addProperty("actualPasMob", o.passengerMobile);
        i.addProperty("pasMobile", o.passengerMobile);
        i.addProperty("nickName", o.passengerName);
        i.addProperty("originAddress", o.originAddress);
        i.addProperty("originDetailAddress", o.originAddress);
        i.addProperty("originLat", o.originLat);
        i.addProperty("originLng", o.originLng);
        i.addProperty("destAddress", o.destAddress);
        i.addProperty("destDetailAddress", o.destAddress);
        i.addProperty("destLat", o.destLat);
        i.addProperty("destLng", o.destLng);
        i.addProperty("orderFare", o.subStatus >= ARRIVED ? o.totalFare : fare(o, System.currentTimeMillis()));
        i.addProperty("typeTime", o.typeTime);
        i.addProperty("typeTrip", o.typeTrip);
        i.addProperty("typeEnt", o.typeEnt);
        i.addProperty("source", o.source);
        i.addProperty("productLine", o.productLine);
        i.addProperty("vehicleLevel", o.vehicleLevel);
        i.addProperty("processStatus", o.processStatus);
        i.addProperty("canReassign", o.subStatus <= PICKING_UP ? 1 : 0);
        i.addProperty("driArrTime", o.driArrTime);
        i.addProperty("arrTimestamp", o.deparTime);
        i.addProperty("onePriceFlag", o.onePriceFlag);
        i.addProperty("typeSelf", 1);
        i.addProperty("route", o.route);
        i.addProperty("imShow", o.imShow);
        i.add("passengerBean", passenger(o));
        i.add("passingPoints", passingPoints(o));
        return i;
    }

    private JsonObject orderDetail(Order o) {
        JsonObject e = new JsonObject();
        e.addProperty("orderUuid", o.uuid);
        e.addProperty("deparTime", o.deparTime);
        e.addProperty("originAddress", o.originAddress);
        e.addProperty("originLat", o.originLat);
        e.addProperty("originLng", o.originLng);
        e.addProperty("destAddress", o.destAddress);
        e.addProperty("destLat", o.destLat);
        e.addProperty("destLng", o.destLng);
        double plan = fare(o, o.getOnTime);
        e.addProperty("planFare", plan);
        e.addProperty("planTripFare", plan);
        e.addProperty("totalFare", o.subStatus >= ARRIVED ? round(o.totalFare + o.extraFee) : 0);
        e.addProperty("passengerUuid", o.passengerUuid);
        e.addProperty("mobile", o.passengerMobile);
        e.addProperty("actualPasMob", o.passengerMobile);
        e.addProperty("actualPasNam", o.passengerName);
        e.addProperty("mainStatus", o.mainStatus());
        e.addProperty("status", TripRoutes.status(o));
        e.addProperty("subStatus", o.subStatus);
        e.addProperty("typeTime", o.typeTime);
        e.addProperty("typeTrip", o.typeTrip);
        e.addProperty("typeEnt", o.typeEnt);
        e.addProperty("source", o.source);
        e.addProperty("productLine", o.productLine);
        e.addProperty("vehicleLevel", o.vehicleLevel);
        e.addProperty("processStatus", o.processStatus);
        e.addProperty("canReassign", o.subStatus <= PICKING_UP ? 1 : 0);
        e.addProperty("typeSelf", 1);
        e.addProperty("cancelType", o.subStatus == CANCELLED ? 1 : 0);
        e.addProperty("imShow", o.imShow);
        e.add("passingPoint", passingPoints(o));
        return e;
    }

    private JsonObject orderListItem(Order o) {
        JsonObject e = new JsonObject();
        e.addProperty("uuid", o.uuid);
        e.addProperty("originAddress", o.originAddress);
        e.addProperty("destAddress", o.destAddress);
        e.addProperty("typeTime", o.typeTime);
        e.addProperty("typeTrip", o.typeTrip);
        e.addProperty("typeEnt", o.typeEnt);
        e.addProperty("productLine", o.productLine);
        e.addProperty("planFare", fare(o, o.getOnTime));
        e.addProperty("totalFare", String.valueOf(round(o.totalFare + o.extraFee)));
        e.addProperty("deparTime", o.deparTime);
        e.addProperty("createTime", o.createTime);
        e.addProperty("mainStatus", o.mainStatus());
        e.addProperty("subStatus", o.subStatus);
        e.addProperty("status", TripRoutes.status(o));
        e.addProperty("actualPasMob", o.passengerMobile);
        e.addProperty("actualPasNum", 1);
        e.addProperty("passingPointCount", o.passingPoints.size());
        e.addProperty("processStatus", o.processStatus);
        return e;
    }

    private JsonObject fareDetail(Order o) {
        JsonObject f = new JsonObject();
        double km = distanceKm(o.originLat, o.originLng, o.destLat, o.destLng);
        long minutes = o.getOnTime > 0 && o.arriveTime > 0 ? (o.arriveTime - o.getOnTime) / 60000 : 0;
        double total = round(o.totalFare + o.extraFee);
        f.addProperty("totalFare", total);
        f.addProperty("actualFare", String.valueOf(total));
        f.addProperty("actPaid", o.subStatus == PAID ? total : 0);
        f.addProperty("beyondTrip", String.valueOf(round(km)));
        f.addProperty("doingTime", String.valueOf(minutes));
        f.addProperty("payType", o.subStatus == PAID ? "1" : "0");
        f.addProperty("cityUuid", "city-320100");
        JsonArray items = new JsonArray();
        double distanceFare = round(2.5 * km);
        items.add(cost(items, "起步价", 10));
        items.add(cost(items, "里程费", distanceFare));
        items.add(cost(items, "时长费", round(o.totalFare - 10 - distanceFare)));
        String[][] extras = {{"highwayFare", "高速费"}, {"roadBridgeFare", "路桥费"}, {"parkingFare", "停车费"},
                {"otherFare", "其他费用"}, {"driverReliefFare", "司机减免"}};
        for (String[] extra : extras) {
            double v = num(o.extras, extra[0], 0);
            if (v != 0) items.add(cost(items, extra[1], extra[0].equals("driverReliefFare") ? -v : v));
        }
        f.add("costItems", items);
        return f;
    }

    /** A CostItemsBean: item, cost and sort. */
    private static JsonObject cost(JsonArray items, String item, double fare) {
        JsonObject c = new JsonObject();
        c.addProperty("item", item);
        c.addProperty("cost", String.valueOf(fare));
        c.addProperty("sort", items.size() + 1);
        return c;
    }

    private static JsonObject tags(int property, String... labels) {
        JsonObject t = new JsonObject();
        t.addProperty("property", property);
        JsonArray list = new JsonArray();
        for (String l : labels) list.add(l);
        t.add("list", list);
        return t;
    }

    // ------------------------------------------------------------------ files
    StoredFile keep(ApiFiles.Part part, Driver d) {
        String uuid = newId("file-");
        String name = part.fileName == null || part.fileName.isEmpty() ? uuid : part.fileName;
        StoredFile f = new StoredFile(uuid, name, part.contentType, part.bytes, d == null ? null : d.uuid);
        files.put(uuid, f);
        return f;
    }

    /** A multipart upload to file/upload/...; the token header is an access or upload token. */
    public synchronized Answer upload(String path, JsonObject params, ApiFiles.Part part, String token, String base) {
        Session s = token == null ? null : sessions.get(token);
        boolean allowed = (s != null && !s.revoked) || (token != null && uploadTokens.contains(token))
                || (params.has("token") && (uploadTokens.contains(str(params, "token")) || sessions.containsKey(str(params, "token"))));
        if (!allowed) return Answer.error(NOT_LOGGED_IN, "上传凭证无效");
        if (part == null || part.bytes.length == 0) return Answer.error(BAD_REQUEST, "没有文件");
        StoredFile f = keep(part, s == null ? null : s.driver);
        String url = base + "file/download/" + f.uuid;
        JsonObject d = new JsonObject();
        d.addProperty("uuid", f.uuid);
        d.addProperty("fileName", f.name);
        d.addProperty("fileSize", f.bytes.length);
        d.addProperty("status", 1);
        d.addProperty("createTime", day(System.currentTimeMillis()));
        d.addProperty("path", path);
        d.addProperty("fileUrl", url);
        d.addProperty("publicUrl", url);
        d.addProperty("privateUrl", url);
        d.addProperty("faceUrl", url);
        d.addProperty("token", token);
        if (params.has("imageType")) d.addProperty("imageType", (int) num(params, "imageType", 0));
        if (params.has("backOrFont")) d.addProperty("backOrFont", (int) num(params, "backOrFont", 0));
        return Answer.ok(d);
    }

    public synchronized StoredFile file(String uuid) {
        return files.get(uuid);
    }

    public synchronized Answer fileUrl(String uuid, String base) {
        if (!files.containsKey(uuid)) return Answer.error(NOT_FOUND, "文件不存在");
        return Answer.ok(base + "file/download/" + uuid);
    }

    /** The tracking and upgrade hosts, when the app's settings point them here too. */
    public synchronized Answer outside(String path, JsonObject params) {
        if (path.endsWith("/checkVersion")) return account.checkVersion(params);
        if (path.endsWith("/log/getToken")) {
            String t = newId("upload-");
            uploadTokens.add(t);
            return Answer.ok(t);
        }
        if (path.endsWith("/config/getAllDic")) {
            JsonObject d = new JsonObject();
            d.add("dictionaryList", new JsonObject());
            return Answer.ok(d);
        }
        return Answer.ok((JsonElement) null);
    }

    // ------------------------------------------------------------------ more routes
    // IM log-in, deposit state, rest days, time compensation, the attendance calendar, health
    // reports and maintenance bookings: kept per driver and read back.
    private static final String RES = "resource/driver/api/v1/vigen/";
    private static final String MAINTAIN = "api/driver/app/v1/driver/maintain/";
    /** The deposit a driver pays before entering (PayDepositPresenter, getPaymentInfo). */
    static final double DEPOSIT_STANDARD = 2000;
    private static final String[][] COMPENSATION_TYPES = {
            {"ct-1", "车辆故障", ""}, {"ct-11", "车辆维修", "ct-1"}, {"ct-12", "充电排队", "ct-1"},
            {"ct-2", "系统故障", ""}, {"ct-21", "App故障", "ct-2"}};
    /** The longest time compensation a type allows, in minutes (ApplyCompensationFragment compares minutes). */
    private static final int RECOUP_MINUTES = 120;
    private static final String[][] GARAGES = {{"1", "城南维修中心", "雨花台区软件大道1号"},
            {"2", "江宁维修中心", "江宁区双龙大道2号"}};
    /** A garage's daily periods: begin, end, timeType. */
    private static final String[][] PERIODS = {{"09:00", "12:00", "1"}, {"13:00", "17:00", "2"}};
    private static final String[] MAINTAIN_STATUS = {"待预约", "待进店", "需确认进店", "车辆进店已确认", "维修中", "待出库", "维修完成", "已过保养时间"};
    private static final String ACCIDENT = "api/driver/app/v1/driver/accident/";
    /** A repair order's states as FixAdapter and FixDetailFragment read them (0 to book, 2 to enter, 6 to leave). */
    private static final String[] REPAIR_STATUS = {"待预约", "待进店", "需确认进店", "已进店", "定损中", "维修中", "待离厂", "已离厂", "已完成"};
    /** A repair state as the maintenance home's card reads it (MaintainInfoEntity.type, MaintenanceEntity's codes). */
    private static final int[] REPAIR_TYPE = {0, 1, 2, 3, 4, 4, 5, 6, 6};

    private final List<JsonObject> rests = new ArrayList<>();
    private final List<JsonObject> compensations = new ArrayList<>();
    private final List<JsonObject> maintenances = new ArrayList<>();
    private final List<JsonObject> accidents = new ArrayList<>();
    private final Map<String, JsonObject> healthReports = new HashMap<>();     // by driver uuid
    private final Map<String, String> imSigs = new HashMap<>();                // identifier/userType -> sig

    private void defineMoreRoutes() {
        // IM: a known driver may use IM; the user sig is issued once per identifier and type
        route("api/im/v1/checkIM", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("bool", c.driver.uuid.equals(c.str("driverUuid")));
            return Answer.ok(d);
        });
        route("api/im/v1/register", c -> {
            if (!c.driver.uuid.equals(c.str("identifier"))) return Answer.error(BAD_REQUEST, "identifier不是当前司机");
            String key = c.str("identifier") + "/" + c.str("userType");
            String sig = imSigs.get(key);
            if (sig == null) {
                byte[] b = new byte[24];
                random.nextBytes(b);
                sig = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
                imSigs.put(key, sig);
            }
            JsonObject d = new JsonObject();
            d.addProperty("sig", sig);
            return Answer.ok(d);
        });

        // rest days
        route(RES + "applyRest", c -> {
            long start = millis(c.str("startDate")), end = millis(c.str("endDate"));
            if (start <= 0 || end < start) return Answer.error(BAD_REQUEST, "休息日期不正确");
            JsonObject r = owned(rests, "rest-", c.driver);
            r.addProperty("status", 1);
            r.addProperty("startDate", c.str("startDate"));
            r.addProperty("endDate", c.str("endDate"));
            r.addProperty("start", start);
            r.addProperty("end", end);
            r.addProperty("type", (int) c.num("type", 1));
            r.add("annex", arrayOf(c.p, "annex"));
            r.addProperty("restTime", start == end ? c.str("startDate") : c.str("startDate") + "~" + c.str("endDate"));
            return Answer.ok(str(r, "uuid"));
        });
        route(RES + "queryRests", c -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject r : newestFirst(rests, c.driver)) rows.add(pick(r, "uuid", "createTime", "restTime", "status"));
            return Answer.ok(page(rows, c.p));
        });
        route(RES + "restDetail", c -> {
            JsonObject r = find(rests, c.driver, c.str("uuid"));
            return r == null ? Answer.error(NOT_FOUND, "休息申请不存在")
                    : Answer.ok(pick(r, "uuid", "createTime", "restTime", "status", "applyRemark"));
        });
        route(RES + "cancelRest", c -> {
            // a pending rest is withdrawn (4); an approved one is called off (9)
            JsonObject r = find(rests, c.driver, c.str("uuid"));
            if (r != null && num(r, "status", 0) == 2) {
                r.addProperty("status", 9);
                return Answer.ok("");
            }
            return cancelPending(r, "status");
        });

        // time compensation
        route(RES + "queryCompensationType", c -> {
            JsonArray types = new JsonArray();
            for (String[] t : COMPENSATION_TYPES) {
                if (!t[2].isEmpty()) continue;
                JsonObject first = compensationType(t);
                JsonArray seconds = new JsonArray();
                for (String[] s : COMPENSATION_TYPES) if (s[2].equals(t[0])) seconds.add(compensationType(s));
                first.add("secondOutageCategories", seconds);
                types.add(first);
            }
            return Answer.ok(types);
        });
        route(RES + "applyForTimeCompensation", c -> {
            String[] type = compensationType(c.str("compensationTypeUuid"));
            long start = millis(c.str("startTime")), end = millis(c.str("endTime"));
            if (type == null) return Answer.error(BAD_REQUEST, "补偿类型不存在");
            if (start <= 0 || end <= start) return Answer.error(BAD_REQUEST, "补偿时间不正确");
            if ((end - start) / 60000 > RECOUP_MINUTES) return Answer.error(BAD_REQUEST, "所选时长超出可补时长范围");
            String[] parent = type[2].isEmpty() ? type : compensationType(type[2]);
            JsonObject k = owned(compensations, "compensation-", c.driver);
            k.addProperty("status", 1);
            k.addProperty("start", start);
            k.addProperty("end", end);
            k.addProperty("beginDateForCompensation", c.str("startTime"));
            k.addProperty("endDateForCompensation", c.str("endTime"));
            k.addProperty("compensationTypeName", type[1]);
            k.addProperty("oneLevelCompensationTypeName", parent[1]);
            k.addProperty("secondLevelCompensationTypeName", type == parent ? "" : type[1]);
            k.addProperty("compensationTime", round((end - start) / 3600000.0) + "小时");
            k.addProperty("remark", c.str("remark"));
            k.add("picsForCompensationUrls", urls(arrayOf(c.p, "affiliatedImgUuids")));
            k.add("videoForCompensationUrls", urls(arrayOf(c.p, "affiliatedVideoUuids")));
            k.addProperty("createTime", k.get("created").getAsLong());
            return Answer.ok(str(k, "uuid"));
        });
        route(RES + "queryTimeCompensations", c -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject k : newestFirst(compensations, c.driver)) {
                JsonObject row = pick(k, "uuid", "compensationTypeName", "oneLevelCompensationTypeName",
                        "secondLevelCompensationTypeName", "compensationTime", "createTime");
                row.add("compensationStatus", k.get("status"));
                rows.add(row);
            }
            return Answer.ok(page(rows, c.p));
        });
        route(RES + "queryTimeCompensationDetail", c -> {
            JsonObject k = find(compensations, c.driver, c.str("uuid"));
            if (k == null) return Answer.error(NOT_FOUND, "补偿申请不存在");
            JsonObject d = pick(k, "uuid", "oneLevelCompensationTypeName", "secondLevelCompensationTypeName", "compensationTime",
                    "beginDateForCompensation", "endDateForCompensation", "picsForCompensationUrls", "videoForCompensationUrls",
                    "remark", "applyRemark", "createTime");
            d.add("compensationStatus", k.get("status"));
            return Answer.ok(d);
        });
        route(RES + "cancelForTimeCompensation", c -> cancelPending(find(compensations, c.driver, c.str("uuid")), "status"));

        // the month's attendance: rest 2, leave 3, time compensation 4, on duty 1
        route(RES + "queryDriverAttendanceCalendar", c -> {
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.clear();
            day.set((int) c.num("year", 0), (int) c.num("month", 1) - 1, 1);
            int days = day.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            JsonArray list = new JsonArray();
            for (int i = 1; i <= days; i++) {
                day.set(java.util.Calendar.DAY_OF_MONTH, i);
                long from = day.getTimeInMillis(), to = from + 24 * 3600 * 1000L - 1;
                int duty = covers(rests, c.driver, from, to) ? 2 : coversLeave(c.driver, from, to) ? 3
                        : covers(compensations, c.driver, from, to) ? 4 : 1;
                JsonObject d = new JsonObject();
                d.addProperty("dayOfMonth", i);
                d.addProperty("dutyType", duty);
                d.addProperty("festival", false);
                list.add(d);
            }
            JsonObject r = new JsonObject();
            r.add("dateList", list);
            return Answer.ok(r);
        });

        // health report
        // kept under DriverHealthyInfoEntity's names: the app sends the temperature as cardNum and
        // the uploads' ids of the thermometer, disinfection and selfie pictures
        route("api/driver/v1/health/reportDriverCardInfo", c -> {
            float temperature;
            try {
                temperature = Float.parseFloat(c.str("cardNum"));
            } catch (NumberFormatException e) {
                return Answer.error(BAD_REQUEST, "体温不正确");
            }
            JsonObject h = new JsonObject();
            h.addProperty("status", temperature >= 37.3f ? 1 : 0);   // 0 normal, 1 fever
            h.addProperty("temperature", temperature);
            String[][] pictures = {{"professionalCertificatePhoto", "thermometerImage"},
                    {"healthCertificatePhoto", "disinfectionImage"}, {"identityPhotoUrl", "selfieImage"}};
            for (String[] pic : pictures) {
                JsonArray ids = arrayOf(c.p, pic[0]), urls = new JsonArray();
                for (JsonElement id : ids) urls.add(account.base + "file/download/" + id.getAsString());
                h.add(pic[1] + "Id", ids);
                h.add(pic[1], urls);
            }
            h.addProperty("reportTime", System.currentTimeMillis());
            healthReports.put(c.driver.uuid, h);
            return Answer.ok("");
        });
        // a stored file's address and the token to fetch it with (the players, the PDF viewer)
        route("api/driver/app/v1/common/getInternalImgUrl", c -> {
            StoredFile f = files.get(c.str("fileId"));
            if (f == null) return Answer.error(NOT_FOUND, "文件不存在");
            JsonObject d = new JsonObject();
            d.addProperty("fileUuid", f.uuid);
            d.addProperty("url", account.base + "file/download/" + f.uuid);
            d.addProperty("token", c.token);
            return Answer.ok(d);
        });
        // null before the driver's first report (VehcleHealthyActivity then shows the 报备 entry)
        route("api/driver/v1/health/getDriverCardInfo", c -> {
            JsonObject h = healthReports.get(c.driver.uuid);
            return Answer.ok(h == null ? null : h.deepCopy());
        });

        // maintenance: the car's due service, garages and their free periods, booking and history
        route(MAINTAIN + "lastMaintainInfo", c -> {
            JsonObject due = dueMaintenance(c.driver);
            JsonObject last = null;
            for (JsonObject m : newestFirst(maintenances, c.driver)) {
                if (num(m, "status", 0) == 6 && last == null) last = m;
            }
            JsonObject info = new JsonObject();
            info.addProperty("category", 1);
            // the due record's state (MaintenanceEntity: 0 WAIT_APPOINT opens the booking)
            info.addProperty("type", (int) num(due, "status", 0));
            info.addProperty("name", "常规保养");
            info.addProperty("orderNum", str(due, "orderNum"));
            info.addProperty("noMaintaining", false);
            info.addProperty("msg", num(due, "status", 0) == 0 ? "车辆已到保养时间，请预约" : "已预约 " + str(due, "storeName"));
            info.addProperty("subscribOutShopTime", str(due, "subscribeDate"));
            info.addProperty("storeName", str(due, "storeName"));
            if (last != null) {
                JsonObject vo = new JsonObject();
                vo.addProperty("maintainTime", str(last, "finishTime"));
                vo.addProperty("storeName", str(last, "storeName"));
                info.add("lastInfoMaintainVo", vo);
                info.addProperty("maintainTime", str(last, "finishTime"));
            }
            // category 6: repairs and accidents (事故提报, the repair and accident histories): the newest
            // repair order not yet out of the garage, if any
            JsonObject open = null;
            for (JsonObject a : newestFirst(accidents, c.driver)) {
                if (num(a, "state", 0) < 7) {
                    open = a;
                    break;
                }
            }
            int state = open == null ? 8 : (int) num(open, "state", 0);
            JsonObject fix = new JsonObject();
            fix.addProperty("category", 6);
            fix.addProperty("type", REPAIR_TYPE[state]);
            fix.addProperty("name", "事故维修");
            fix.addProperty("noMaintaining", open == null);
            fix.addProperty("msg", open == null ? "暂无维修单" : REPAIR_STATUS[state] + " " + str(open, "storeName"));
            if (open != null) fix.addProperty("orderNum", str(open, "orderNum"));
            return Answer.ok(page(Arrays.<JsonElement>asList(info, fix), c.p));
        });
        route(MAINTAIN + "listGarageByOrderNum", c -> {
            List<JsonElement> rows = new ArrayList<>();
            for (String[] g : GARAGES) {
                JsonObject r = new JsonObject();
                r.addProperty("id", Integer.parseInt(g[0]));
                r.addProperty("garageName", g[1]);
                r.addProperty("address", g[2]);
                rows.add(r);
            }
            return Answer.ok(page(rows, c.p));
        });
        // the garage's daily periods as TimeManager reads them (HH:mm); the app picks the day
        Route periods = c -> {
            List<JsonElement> rows = new ArrayList<>();
            for (String[] slot : PERIODS) {
                JsonObject r = new JsonObject();
                r.addProperty("garageId", (int) c.num("garageUuid", 0));
                r.addProperty("beginTime", slot[0]);
                r.addProperty("endTime", slot[1]);
                r.addProperty("timeType", slot[2]);
                rows.add(r);
            }
            return Answer.ok(page(rows, c.p));
        };
        route(MAINTAIN + "listGaragePeriodTime", periods);
        route("api/driver/app/v1/driver/accident/listGaragePeriodTime", periods);
        route(MAINTAIN + "confirmAppoint", c -> appoint(c, 0));
        route(MAINTAIN + "driverRevision", c -> appoint(c, 1));
        route(MAINTAIN + "queryMaintainRecord", c -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject m : newestFirst(maintenances, c.driver)) if (num(m, "status", 0) > 0) rows.add(maintenanceRow(m));
            return Answer.ok(page(rows, c.p));
        });
        route(MAINTAIN + "getMaintainRecordDetail", c -> {
            JsonObject m = maintenance(c.driver, c.str("uuid"));
            if (m == null) return Answer.error(NOT_FOUND, "维保记录不存在");
            JsonObject d = maintenanceRow(m);
            d.addProperty("plateNum", c.driver.plateNum);
            d.addProperty("workingHours", str(m, "workingHours"));
            d.addProperty("totalCost", str(m, "totalCost"));
            return Answer.ok(d);
        });
        // the uuid is a service's, or a repair order's id (FixHistoryFragment, FixDetailFragment)
        route(MAINTAIN + "arriveConfirm", c -> find(accidents, c.driver, c.str("uuid")) != null ? repairStep(c, 2, 3) : maintenanceStep(c, 1, 3));
        route(MAINTAIN + "leaveConfirm", c -> find(accidents, c.driver, c.str("uuid")) != null ? repairStep(c, 6, 7) : maintenanceStep(c, 3, 6));

        // accidents of the driver's car (filed by the back office, control "accident"), each with its
        // repair order under the same orderNum: the record is read as ReportAccidentEntity by the
        // accident record and as FixDetailEntity by the repair record, the uuid is the orderNum
        Route accidentList = c -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject a : newestFirst(accidents, c.driver)) rows.add(a.deepCopy());
            return Answer.ok(page(rows, c.p));
        };
        Route accident = c -> {
            for (JsonObject a : newestFirst(accidents, c.driver)) if (str(a, "orderNum").equals(c.str("uuid"))) return Answer.ok(a.deepCopy());
            return Answer.error(NOT_FOUND, "事故记录不存在");
        };
        route(ACCIDENT + "queryRecordByDriver", accidentList);
        route(ACCIDENT + "queryOrderByDriver", accidentList);
        route(ACCIDENT + "getAccidentDetail", accident);
        route(ACCIDENT + "getOrderDetail", accident);
        // a repair order's bill (缴费出厂): pay opens a payment of its payOrderNum, payOrder answers
        // that payment's pay string for the pay type; paid only when the payment platform says so (control pay)
        route("api/driver/app/v1/driver/penalty/pay", c -> {
            JsonObject a = repairBill(c.driver, c.str("orderUuid"));
            if (a == null) return Answer.error(NOT_FOUND, "缴费单不存在");
            if (num(a, "payState", 0) != 0) return Answer.error(BAD_REQUEST, "已支付，请勿重复支付");
            a.addProperty("payNo", "PN" + ids.incrementAndGet());
            return Answer.ok(str(a, "payNo"));
        });
        route("api/driver/app/v1/driver/penalty/payOrder", c -> {
            JsonObject a = repairBill(c.driver, c.str("orderUuid"));
            if (a == null || !a.has("payNo") || !str(a, "payNo").equals(c.str("payWay"))) return Answer.error(NOT_FOUND, "支付单不存在");
            a.addProperty("payChannelName", c.str("userPayType").startsWith("WX") ? "微信" : "支付宝");
            return charge.payString(str(a, "payNo"), c.driver.uuid, num(a, "payAmount", 0), c.str("userPayType"));
        });
        // a paid bill's payment (FixChargeListActivity): the pay way, when and how much
        route("api/driver/app/v1/driver/penalty/queryPayInfo", c -> {
            JsonObject a = repairBill(c.driver, c.str("uuid"));
            if (a == null || num(a, "payState", 0) == 0) return Answer.error(NOT_FOUND, "缴费记录不存在");
            return Answer.ok(pick(a, "payChannelName", "payDate", "payAmount"));
        });

        // violations (filed by the back office, control "violation") and the driver's appeals:
        // appealStatus 0 none, 1 processing, 2 succeeded, 3 failed
        route("api/driver/v1/order/getDriverOrderList", c -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject v : newestFirst(violations, c.driver)) rows.add(v.deepCopy());
            return Answer.ok(page(rows, c.p));
        });
        Route violation = c -> {
            JsonObject v = violation(c.driver, c.str("orderId"));
            return v == null ? Answer.error(NOT_FOUND, "违章记录不存在") : Answer.ok(v.deepCopy());
        };
        route("api/driver/v1/order/getDriverOrderDetail", violation);
        route("api/driver/v1/order/getDriverOrderAppealDetail", violation);
        route("api/driver/v1/order/getDriverOrderAppeal", c -> {
            JsonObject v = violation(c.driver, c.str("orderId"));
            if (v == null) return Answer.error(NOT_FOUND, "违章记录不存在");
            if (!v.get("showButton").getAsBoolean()) return Answer.error(ORDER_STATE_CHANGED, "该违章已申诉");
            if (c.str("content").isEmpty()) return Answer.error(BAD_REQUEST, "申诉内容不能为空");
            v.addProperty("content", c.str("content"));
            v.add("imageList", fileUrls(c.p, "imageList"));
            v.add("videoList", fileUrls(c.p, "videoList"));
            v.addProperty("complaintTime", System.currentTimeMillis());
            v.addProperty("appealStatus", 1);
            v.addProperty("showButton", false);
            return Answer.ok("");
        });
    }

    private final List<JsonObject> violations = new ArrayList<>();
    /** The strategy, order notice, message centre, violation record and heat map routes. */
    private final TripRoutes trip = new TripRoutes(routes, orders, notices, violations);

    private JsonObject violation(Driver d, String orderId) {
        for (JsonObject v : violations) if (mine(v, d) && str(v, "orderId").equals(orderId)) return v;
        return null;
    }

    /** The urls of a FileInfoDto list ({fileId, fileUrl}) as sent. */
    private static JsonArray fileUrls(JsonObject p, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arrayOf(p, key)) {
            out.add(e.isJsonObject() ? str(e.getAsJsonObject(), "fileUrl") : e.getAsString());
        }
        return out;
    }

    /** A new record of the driver's, filed in the list: uuid, driverUuid, status 0, createTime. */
    private JsonObject owned(List<JsonObject> list, String prefix, Driver d) {
        JsonObject r = new JsonObject();
        long now = System.currentTimeMillis();
        r.addProperty("uuid", newId(prefix));
        r.addProperty("driverUuid", d.uuid);
        r.addProperty("status", 0);
        r.addProperty("created", now);
        r.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(now)));
        list.add(r);
        return r;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list, Driver d) {
        List<JsonObject> mine = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) if (mine(list.get(i), d)) mine.add(list.get(i));
        return mine;
    }

    private static JsonObject find(List<JsonObject> list, Driver d, String uuid) {
        for (JsonObject r : list) if (mine(r, d) && str(r, "uuid").equals(uuid)) return r;
        return null;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (from.has(k)) r.add(k, from.get(k).deepCopy());
        return r;
    }

    /** Withdraws a request still pending (status 1 -> 4, as the app reads them). */
    private static Answer cancelPending(JsonObject r, String statusKey) {
        if (r == null) return Answer.error(NOT_FOUND, "申请不存在");
        if (num(r, statusKey, 0) != 1) return Answer.error(ORDER_STATE_CHANGED, "当前状态不能撤销");
        r.addProperty(statusKey, 4);
        return Answer.ok("");
    }

    private static JsonObject compensationType(String[] t) {
        JsonObject o = new JsonObject();
        o.addProperty("compensationTypeUuid", t[0]);
        o.addProperty("compensationTypeName", t[1]);
        o.addProperty("recoupDuration", RECOUP_MINUTES);
        return o;
    }

    private static String[] compensationType(String uuid) {
        for (String[] t : COMPENSATION_TYPES) if (t[0].equals(uuid)) return t;
        return null;
    }

    /** Whether a pending or granted record of the driver's (start/end millis) touches the day. */
    private static boolean covers(List<JsonObject> list, Driver d, long from, long to) {
        for (JsonObject r : list) {
            if (mine(r, d) && num(r, "status", 0) >= 1 && num(r, "status", 0) <= 2 && num(r, "start", 0) <= to && num(r, "end", 0) >= from) return true;
        }
        return false;
    }

    private boolean coversLeave(Driver d, long from, long to) {
        for (JsonObject l : leaves) {
            if (!mine(l, d) || num(l, "status", 0) > 2) continue;
            long start = l.has("startTime") ? (long) num(l, "startTime", 0) : millis(str(l, "beginDateForLeave"));
            long end = l.has("endTime") ? (long) num(l, "endTime", 0) : millis(str(l, "endDateForLeave"));
            if (end < start) end = start;
            if (start > 0 && start <= to && end + 24 * 3600 * 1000L - 1 >= from) return true;
        }
        return false;
    }

    /** The driver's service not yet booked; one is due when none is open. */
    private JsonObject dueMaintenance(Driver d) {
        for (JsonObject m : newestFirst(maintenances, d)) if (num(m, "status", 0) < 6) return m;
        JsonObject m = owned(maintenances, "maintain-", d);
        m.addProperty("orderNum", "M" + ids.incrementAndGet());
        m.addProperty("orderId", str(m, "uuid"));
        return m;
    }

    private JsonObject maintenance(Driver d, String id) {
        for (JsonObject m : maintenances) {
            if (mine(m, d) && (str(m, "uuid").equals(id) || str(m, "orderNum").equals(id))) return m;
        }
        return null;
    }

    private boolean booked(String garage, String begin) {
        for (JsonObject m : maintenances) {
            if (str(m, "storeId").equals(garage) && (str(m, "subscribeDate") + " " + str(m, "beginTime")).equals(begin)
                    && num(m, "status", 0) < 6) return true;
        }
        return false;
    }

    /** Books (from status 0) or moves (from status 1) the service to a garage's period. */
    private Answer appoint(Call c, int from) {
        JsonObject m = maintenance(c.driver, c.str("uuid"));
        if (m == null) return Answer.error(NOT_FOUND, "维保单不存在");
        if (num(m, "status", 0) != from) return Answer.error(ORDER_STATE_CHANGED, "当前状态不能预约");
        String[] garage = null;
        for (String[] g : GARAGES) if (g[0].equals(c.str("garageUuid"))) garage = g;
        if (garage == null) return Answer.error(BAD_REQUEST, "维修厂不存在");
        // as AppointmentDetailFragment sends it: the day, and the period's timeType as the remark
        String[] period = null;
        for (String[] slot : PERIODS) if (slot[2].equals(c.str("remark"))) period = slot;
        if (period == null || millis(c.str("appointTime")) <= 0) return Answer.error(BAD_REQUEST, "预约时间不正确");
        String begin = c.str("appointTime") + " " + period[0];
        if (booked(garage[0], begin)) return Answer.error(ORDER_STATE_CHANGED, "该时段已约满");
        m.addProperty("storeId", garage[0]);
        m.addProperty("storeName", garage[1]);
        m.addProperty("storeAdress", garage[2]);
        // MaintenanceAdapter shows subscribeDate beginTime-endTime
        m.addProperty("subscribeDate", c.str("appointTime"));
        m.addProperty("beginTime", period[0]);
        m.addProperty("endTime", period[1]);
        m.addProperty("status", 1);
        return new Answer(OK, "预约成功", null);
    }

    private Answer maintenanceStep(Call c, int from, int to) {
        JsonObject m = maintenance(c.driver, c.str("uuid"));
        if (m == null) return Answer.error(NOT_FOUND, "维保单不存在");
        if (num(m, "status", 0) != from) return Answer.error(ORDER_STATE_CHANGED, "维保单状态已变更");
        m.addProperty("status", to);
        m.addProperty(to == 3 ? "arriveTime" : "finishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        return Answer.ok("");
    }

    /** Moves the driver's repair order from one state to the next; it leaves the garage only paid. */
    private Answer repairStep(Call c, int from, int to) {
        JsonObject a = find(accidents, c.driver, c.str("uuid"));
        if (num(a, "state", 0) != from) return Answer.error(ORDER_STATE_CHANGED, "维修单状态已变更");
        if (to == 7 && num(a, "payState", 0) == 0) return Answer.error(ORDER_STATE_CHANGED, "请先缴费");
        repairState(a, to);
        if (to == 7) a.addProperty("subscribOutShopTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        return new Answer(OK, to == 3 ? "已确认进店" : "已确认出厂", null);
    }

    private static void repairState(JsonObject a, int state) {
        a.addProperty("state", state);
        a.addProperty("orderState", state);
        a.addProperty("orderStatus", state);
        a.addProperty("orderStatusName", REPAIR_STATUS[state]);
    }

    /** The repair order whose bill is payOrderNum, the driver's (anyone's when d is null). */
    private JsonObject repairBill(Driver d, String payOrderNum) {
        for (JsonObject a : accidents) if ((d == null || mine(a, d)) && a.has("payOrderNum") && str(a, "payOrderNum").equals(payOrderNum)) return a;
        return null;
    }

    private static JsonObject maintenanceRow(JsonObject m) {
        JsonObject r = pick(m, "orderNum", "orderId", "storeId", "storeName", "storeAdress", "subscribeDate", "beginTime", "endTime");
        int status = (int) num(m, "status", 0);
        r.addProperty("orderState", status);
        r.addProperty("orderStatus", status);
        r.addProperty("orderStatusName", status >= 0 && status < MAINTAIN_STATUS.length ? MAINTAIN_STATUS[status] : "");
        return r;
    }

    // ------------------------------------------------------------------ control (tests, start command)
    /** POST /stub/NAME: see ApiServer. */
    public synchronized Answer control(String name, JsonObject p) {
        switch (name) {
            case "sms": {
                String[] sent = smsCodes.get(str(p, "mobile"));
                return sent == null ? Answer.error(NOT_FOUND, "no code sent to " + str(p, "mobile")) : Answer.ok(sent[0]);
            }
            case "push":
                return push(p);
            case "kickout": {
                Driver d = target(p);
                if (d == null) return Answer.error(NOT_FOUND, "no such driver");
                for (Session s : new ArrayList<>(sessions.values())) if (s.driver == d && !s.revoked) revoke(s);
                setOnline(d, false);
                return send(d, null, p.has("reason") ? str(p, "reason") : "您的账号已在其他设备登录", true);
            }
            case "pay": {
                JsonObject bill = repairBill(null, str(p, "payOrderNum"));
                if (bill != null) {
                    bill.addProperty("payState", 1);
                    bill.addProperty("payDate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
                    bill.getAsJsonObject("penaltyVO").addProperty("state", 1);
                    return Answer.ok(bill.deepCopy());
                }
                Order o = orders.get(str(p, "orderUuid"));
                if (o == null) return missingOrder();
                if (o.subStatus != TO_PAY) return stateChanged(o);
                o.subStatus = PAID;
                JsonObject push = new JsonObject();
                push.addProperty("opCode", 2003);
                push.addProperty("orderUuid", o.uuid);
                push.addProperty("totalFare", round(o.totalFare + o.extraFee));
                trip.pushed(2003, driverByUuid(o.driverUuid), o, push);
                return send(driverByUuid(o.driverUuid), o, push.toString(), false);
            }
            case "expireToken": {
                int n = 0;
                for (Session s : new ArrayList<>(sessions.values())) {
                    if (s.accessToken.equals(str(p, "token")) || s.driver.mobile.equals(str(p, "mobile"))) {
                        sessionsExpire(s);
                        n++;
                    }
                }
                return Answer.ok(new JsonPrimitive(n));
            }
            case "agreement": {
                Driver d = target(p);
                if (d == null) return Answer.error(NOT_FOUND, "no such driver");
                JsonObject a = new JsonObject();
                a.addProperty("uuid", newId("agreement-"));
                a.addProperty("agreementName", p.has("agreementName") ? str(p, "agreementName") : "司机服务协议");
                a.addProperty("agreementUrl", "t3-driver/law.html#/agreement");
                d.pendingAgreements.add(a);
                return Answer.ok(a.deepCopy());
            }
            case "deposit": {
                Driver d = target(p);
                if (d == null) return Answer.error(NOT_FOUND, "no such driver");
                account.paid(d, num(p, "amount", DEPOSIT_STANDARD), str(p, "channel"));
                d.depositPaid = round(d.depositPaid + num(p, "amount", DEPOSIT_STANDARD));
                JsonObject r = new JsonObject();
                r.addProperty("paid", d.depositPaid);
                return Answer.ok(r);
            }
            case "violation": {
                Driver d = target(p);
                if (d == null) return Answer.error(NOT_FOUND, "no such driver");
                JsonObject v = new JsonObject();
                v.addProperty("driverUuid", d.uuid);
                v.addProperty("orderId", p.has("orderUuid") ? str(p, "orderUuid") : newId("violation-"));
                v.addProperty("violationContent", p.has("content") ? str(p, "content") : "违规停车");
                JsonArray items = new JsonArray();
                items.add(str(v, "violationContent"));
                v.add("violationItem", items);
                v.add("violationList", items.deepCopy());
                v.addProperty("forfeit", num(p, "forfeit", 0));
                v.addProperty("violationTime", (long) num(p, "violationTime", System.currentTimeMillis()));
                v.addProperty("createTime", System.currentTimeMillis());
                v.addProperty("appealStatus", 0);
                v.addProperty("showButton", true);
                violations.add(v);
                return Answer.ok(v.deepCopy());
            }
            case "accident": {
                Driver d = target(p);
                int state = (int) num(p, "state", 5), garage = (int) num(p, "garage", 1), type = (int) num(p, "accidentType", 1);
                if (d == null) return Answer.error(NOT_FOUND, "no such driver");
                if (state < 0 || state >= REPAIR_STATUS.length || garage < 1 || garage > GARAGES.length || type < 1 || type > 2) {
                    return Answer.error(BAD_REQUEST, "state 0-8, garage 1-2, accidentType 1-2 wanted");
                }
                JsonObject a = owned(accidents, "accident-", d);
                a.addProperty("id", str(a, "uuid"));
                a.addProperty("orderNum", "A" + ids.incrementAndGet());
                a.addProperty("plateNum", d.plateNum);
                a.addProperty("accidentType", type);
                a.addProperty("accidentAddress", p.has("accidentAddress") ? str(p, "accidentAddress") : d.city);
                a.addProperty("accidentTime", p.has("accidentTime") ? str(p, "accidentTime") : str(a, "createTime"));
                a.addProperty("reportTime", str(a, "createTime"));
                a.addProperty("isMoved", (int) num(p, "isMoved", 1));
                // its repair order, booked at the garage today in the first period
                a.addProperty("storeName", GARAGES[garage - 1][1]);
                a.addProperty("storeAdress", GARAGES[garage - 1][2]);
                a.addProperty("subscribDate", day(System.currentTimeMillis()));
                a.addProperty("beginTime", PERIODS[0][0]);
                a.addProperty("endTime", PERIODS[0][1]);
                a.addProperty("workHours", p.has("workHours") ? str(p, "workHours") : "0");
                // the bill paid before leaving (缴费出厂), unpaid until the payment platform says so
                double fee = num(p, "payAmount", 0);
                if (fee > 0) a.addProperty("payOrderNum", "P" + ids.incrementAndGet());
                a.addProperty("payAmount", String.format(Locale.ROOT, "%.2f", fee));
                a.addProperty("payState", fee > 0 ? 0 : 1);
                // the repair detail (FixDetailFragment) reads the bill as penaltyVO: state 0 unpaid, 1 paid
                if (fee > 0) {
                    JsonObject bill = new JsonObject();
                    bill.addProperty("orderNum", str(a, "payOrderNum"));
                    bill.addProperty("accidentOrderNum", str(a, "orderNum"));
                    bill.addProperty("penaltyAmount", str(a, "payAmount"));
                    bill.addProperty("state", 0);
                    a.add("penaltyVO", bill);
                }
                repairState(a, state);
                return Answer.ok(a.deepCopy());
            }
            case "audit": {
                // the back office approves (2) or, with "approve":false, refuses (3) a pending leave, rest
                // or time-compensation request: the one named by uuid, else the driver's newest
                Driver d = target(p);
                if (d == null) return Answer.error(NOT_FOUND, "no such driver");
                JsonObject r = null;
                for (List<JsonObject> list : Arrays.asList(leaves, rests, compensations)) {
                    for (JsonObject a : list) {
                        if (!mine(a, d) || num(a, "status", 0) != 1) continue;
                        if (p.has("uuid") ? str(a, "uuid").equals(str(p, "uuid")) : r == null || sent(a) >= sent(r)) r = a;
                    }
                }
                if (r == null) return Answer.error(NOT_FOUND, "no pending request");
                r.addProperty("status", p.has("approve") && !p.get("approve").getAsBoolean() ? 3 : 2);
                return Answer.ok(r.deepCopy());
            }
            case "recharge":
                return charge.recharge(p);
            case "charge":
                return charge.charge(p);
            case "state":
                return Answer.ok(state());
            default:
                if (FleetRoutes.controls(name)) return fleet.control(name, p);
                return AccountRoutes.controls(name) ? account.control(name, p) : trip.control(name, target(p), p);
        }
    }

    /** When a request was sent: a leave keeps it as createTime, the others as created. */
    private static double sent(JsonObject r) {
        return num(r, r.has("created") ? "created" : "createTime", 0);
    }

    private void sessionsExpire(Session s) {
        liveTokens.remove(s.accessToken);
        Session old = new Session(s.accessToken, s.refreshToken, s.driver, 0);
        sessions.put(s.accessToken, old);
        refreshes.put(s.refreshToken, old);
    }

    Driver target(JsonObject p) {
        if (p.has("mobile")) return drivers.get(str(p, "mobile"));
        if (p.has("driverUuid")) return driverByUuid(str(p, "driverUuid"));
        Driver last = null;
        for (Driver d : drivers.values()) last = d;
        return last;
    }

    private Driver driverByUuid(String uuid) {
        for (Driver d : drivers.values()) if (d.uuid.equals(uuid)) return d;
        return null;
    }

    /**
     * Sends the push a test asks for. For 2000 (an order to grab), 2001 (an order dispatched to
     * the driver) and 2005 (an order reassigned to the driver) without an orderUuid a new order is
     * made from the given origin, destination and passenger (or ones near the driver), typeTrip
     * and productLine (a charter: typeTrip 8, productLine 10 to 12). 2002 (passenger cancelled)
     * and 3004 (closed by the back office) cancel the order; 3007 changes its fare; 6001 (system
     * message) also files a notice; 7001 (a driver task) is kept for home's task card
     * (FleetRoutes.task). Other codes go out as given; a push about an order carries
     * the order, a report to speak and an order notice (TripRoutes.pushed).
     */
    private Answer push(JsonObject p) {
        int op = (int) num(p, "opCode", 0);
        if (op == 0) return Answer.error(BAD_REQUEST, "opCode wanted");
        Driver d = target(p);
        if (d == null) return Answer.error(NOT_FOUND, "no driver to push to");
        JsonObject data = p.deepCopy();
        data.remove("mobile");
        data.remove("driverUuid");
        Order o = p.has("orderUuid") ? orders.get(str(p, "orderUuid")) : null;
        if (p.has("orderUuid") && o == null) return missingOrder();
        switch (op) {
            case 2000:
            case 2001:
            case 2005:
                if (o == null) o = newOrder(d, p);
                if (op != 2000) {
                    if (o.driverUuid != null && !o.driverUuid.equals(d.uuid) || o.subStatus != WAITING && o.subStatus != ASSIGNED) {
                        return stateChanged(o);
                    }
                    o.driverUuid = d.uuid;
                    o.subStatus = ASSIGNED;
                }
                data.add("order", pushOrder(o));
                data.addProperty("orderType", 1);
                data.addProperty("msgSendType", 1);
                data.addProperty("broadcastType", 1);
                data.addProperty("distance", String.valueOf(round(distanceKm(d.lat, d.lng, o.originLat, o.originLng))));
                data.addProperty("onePriceFlag", o.onePriceFlag);
                break;
            case 2002:
            case 3004:
                if (o == null) return Answer.error(BAD_REQUEST, "orderUuid wanted");
                if (o.subStatus >= TO_PAY) return stateChanged(o);
                if (o.driverUuid != null) data.addProperty("hasDriver", true);
                o.subStatus = CANCELLED;
                o.cancelReason = op == 2002 ? "乘客取消" : "后台关闭";
                break;
            case 3007:
                if (o == null) return Answer.error(BAD_REQUEST, "orderUuid wanted");
                o.totalFare = num(p, "totalFare", o.totalFare);
                break;
            case 1020:
            case 1021:
                fleet.queue(op, d, data);
                break;
            case 7001:
                fleet.task(d, data);
                break;
            case 6001: {
                JsonObject n = new JsonObject();
                n.addProperty("uuid", newId("notice-"));
                n.addProperty("driverUuid", d.uuid);
                n.addProperty("noticeType", (int) num(p, "noticeType", 1));
                n.addProperty("noticeTitle", p.has("title") ? str(p, "title") : "系统消息");
                n.addProperty("noticeSubTitle", str(p, "content"));
                n.addProperty("noticeLink", str(p, "linkUrl"));
                n.addProperty("createTime", System.currentTimeMillis());
                n.addProperty("upTime", System.currentTimeMillis());
                n.addProperty("read", false);
                notices.add(n);
                data.addProperty("msgUuid", str(n, "uuid"));
                break;
            }
            default:
                break;
        }
        if (o != null) data.addProperty("orderUuid", o.uuid);
        if (o != null && !data.has("order")) data.add("order", pushOrder(o));
        if (o != null) trip.pushed(op, d, o, data);
        return send(d, o, data.toString(), false);
    }

    private Answer send(Driver d, Order o, String data, boolean kickOut) {
        JsonObject r = new JsonObject();
        if (o != null) r.addProperty("orderUuid", o.uuid);
        r.addProperty("driverUuid", d.uuid);
        Pusher p = pusher;
        if (p == null || !p.isConnected(d.uuid)) {
            r.addProperty("delivered", false);
            return new Answer(409, "driver " + d.uuid + " is not on the push socket", r);
        }
        r.addProperty("messageId", kickOut ? p.kickOut(d.uuid, data) : p.push(d.uuid, data));
        r.addProperty("delivered", true);
        return Answer.ok(r);
    }

    private Order newOrder(Driver d, JsonObject p) {
        long now = System.currentTimeMillis();
        String passengerMobile = p.has("passengerMobile") ? str(p, "passengerMobile") : "139" + String.format(Locale.ROOT, "%08d", ids.incrementAndGet() % 100000000);
        Order o = new Order(newId("order-"), "T" + now, now, newId("passenger-"), passengerMobile);
        o.originLat = num(p, "originLat", d.lat + 0.005);
        o.originLng = num(p, "originLng", d.lng + 0.005);
        o.originAddress = p.has("originAddress") ? str(p, "originAddress") : "上车点";
        o.destLat = num(p, "destLat", o.originLat + 0.05);
        o.destLng = num(p, "destLng", o.originLng + 0.05);
        o.destAddress = p.has("destAddress") ? str(p, "destAddress") : "目的地";
        o.typeTime = (int) num(p, "typeTime", 1);
        o.deparTime = (long) num(p, "deparTime", now);
        if (p.has("passengerName")) o.passengerName = str(p, "passengerName");
        o.onePriceFlag = p.has("onePriceFlag") && p.get("onePriceFlag").getAsBoolean();
        o.typeTrip = (int) num(p, "typeTrip", o.typeTrip);
        o.productLine = (int) num(p, "productLine", o.productLine);
        orders.put(o.uuid, o);
        return o;
    }

    private JsonObject pushOrder(Order o) {
        JsonObject e = new JsonObject();
        e.addProperty("orderUuid", o.uuid);
        e.addProperty("departTime", o.deparTime);
        e.addProperty("originLat", o.originLat);
        e.addProperty("originLng", o.originLng);
        e.addProperty("originAddress", o.originAddress);
        e.addProperty("originDetailAddress", o.originAddress);
        e.addProperty("destLat", o.destLat);
        e.addProperty("destLng", o.destLng);
        e.addProperty("destAddress", o.destAddress);
        e.addProperty("destDetailAddress", o.destAddress);
        e.addProperty("destCity", o.destCity);
        e.addProperty("destCityUuid", "city-320100");
        e.addProperty("mainStatus", o.mainStatus());
        e.addProperty("subStatus", o.subStatus);
        e.addProperty("planFare", fare(o, 0));
        e.addProperty("planDuration", (int) Math.ceil(distanceKm(o.originLat, o.originLng, o.destLat, o.destLng) * 2));
        e.addProperty("passengerMobile", o.passengerMobile);
        e.addProperty("typeTrip", o.typeTrip);
        e.addProperty("typeTimeNew", o.typeTime);
        e.addProperty("typeEnt", o.typeEnt);
        e.addProperty("productLine", o.productLine);
        e.addProperty("vehicleLevel", o.vehicleLevel);
        e.addProperty("canReassign", 1);
        e.addProperty("onePriceFlag", o.onePriceFlag ? 1 : 0);
        e.addProperty("imShow", o.imShow);
        e.add("passingPoints", passingPoints(o));
        return e;
    }

    /** Orders by uuid, for tests. */
    public synchronized Order order(String uuid) {
        return orders.get(uuid);
    }

    /** The driver who logged in with this number, for tests. */
    public synchronized Driver driver(String mobile) {
        return drivers.get(mobile);
    }

    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    private JsonObject state() {
        JsonObject s = new JsonObject();
        JsonArray ds = new JsonArray();
        for (Driver d : drivers.values()) {
            JsonObject j = driverEntity(d, null);
            j.addProperty("online", d.online);
            j.addProperty("connected", pusher != null && pusher.isConnected(d.uuid));
            if (d.homeAddress != null) j.add("homeAddress", d.homeAddress);
            ds.add(j);
        }
        s.add("drivers", ds);
        JsonArray os = new JsonArray();
        for (Order o : orders.values()) {
            JsonObject j = orderDetail(o);
            j.addProperty("driverUuid", o.driverUuid);
            os.add(j);
        }
        s.add("orders", os);
        JsonArray ls = new JsonArray();
        for (JsonObject l : leaves) ls.add(l);
        s.add("leaves", ls);
        JsonArray fs = new JsonArray();
        for (JsonObject f : feedback) fs.add(f);
        s.add("feedback", fs);
        JsonArray ns = new JsonArray();
        for (JsonObject n : notices) ns.add(n);
        s.add("notices", ns);
        JsonArray files = new JsonArray();
        for (StoredFile f : this.files.values()) files.add(f.uuid + " " + f.name + " " + f.bytes.length);
        s.add("files", files);
        return s;
    }

    // ------------------------------------------------------------------ JSON helpers
    /**
     * One page of rows: page numbers from currPage, curPage, pageIndex or pageNo (from 1), size
     * from pageSize (10 when absent).
     */
    static JsonObject page(List<JsonElement> rows, JsonObject p) {
        int pageNo = (int) num(p, "currPage", num(p, "curPage", num(p, "pageIndex", num(p, "pageNo", 1))));
        int size = (int) num(p, "pageSize", 10);
        pageNo = Math.max(1, pageNo);
        size = Math.max(1, size);
        int from = Math.min(rows.size(), (pageNo - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonElement e : rows.subList(from, to)) list.add(e);
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("hasMore", to < rows.size());
        page.addProperty("total", rows.size());
        page.addProperty("currPage", pageNo);
        page.addProperty("pageSize", size);
        return page;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key, double otherwise) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return otherwise;
        try {
            return e.getAsDouble();
        } catch (NumberFormatException notANumber) {
            return otherwise;
        }
    }

    /** A list field sent as a JSON array, or as text holding one, or as "a,b". */
    private static JsonArray arrayOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return new JsonArray();
        if (e.isJsonArray()) return e.getAsJsonArray();
        String s = e.getAsString().trim();
        if (s.startsWith("[")) {
            try {
                return JsonParser.parseString(s).getAsJsonArray();
            } catch (RuntimeException ignored) {
                // falls back to a comma list
            }
        }
        JsonArray a = new JsonArray();
        for (String part : s.split(",")) if (!part.trim().isEmpty()) a.add(part.trim());
        return a;
    }

    private static boolean mine(JsonObject o, Driver d) {
        return d != null && d.uuid.equals(str(o, "driverUuid"));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
    }

    /** A time sent as millis or as "yyyy-MM-dd[ HH:mm[:ss]]"; 0 when it is neither. */
    static long millis(String text) {
        if (text.matches("\\d{9,}")) return Long.parseLong(text);
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
                format.setLenient(false);
                return format.parse(text).getTime();
            } catch (java.text.ParseException ignored) {
                // tries the next pattern
            }
        }
        return 0;
    }

    private static String month(long millis) {
        return new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date(millis));
    }

    private static long dayStart(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
