// Part of the stand-in for the fleet's API server (see ApiServer): the log-in captcha (a code per
// random, drawn into a PNG), the driver's exam and study tasks, the apply grid, identity
// verification (read-aloud code, video, state), the payment platform's accounts and their pay
// history, the rest-rule fields of today's statistics, the version offered to the app and its
// package, and the tracking reports and performance-agent uploads it reads, keeps and logs.
// Field names in the answers are those of the app's entity classes.
package com.t3.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class AccountRoutes {

    /** The payment platform's id (LoginPresenter's payPlatformId): its accounts log in there. */
    static final String PAY_PLATFORM = "15";
    /** A payment-platform account asked to log in through the app's own login. */
    static final int USE_PAY_LOGIN = 4108;
    /** Where the performance agent posts its data, under the API host. */
    static final String AGENT_UPLOAD = "/agent/upload";

    /**
     * The apply grid's entries: title, icon key, nativeFlag, flutterFlag, linkUrl, params and the
     * driver roles (1 main, 2 co-driver) that see the entry.
     */
    private static final String[][] APPLY_GRID = {
            {"车辆管家", "icon-clgj", "CarManager", "", "", "", "1,2"},
            {"充电站", "icon_charging", "ChargeStation", "", "", "", "1,2"},
            {"车辆维保", "icon_maintenance", "Maintenance", "", "", "", "1"},
            {"考勤助手", "icon-kqbb", "Addentance", "", "", "", "1,2"},
            {"违规及申诉", "icon_Violation", "Violation", "", "", "", "1,2"},
            {"找副驾", "icon-fsj", "", "mainDriverFindListPage", "", "", "1"},
            {"找主驾", "icon-zsj", "", "coDriverFindListPage", "", "", "2"},
            {"检核任务", "icon-inspection", "", "inspectionListPage", "", "", "1,2"},
            {"推荐有奖", "icon-tjyj", "", "", "t3-webapp-open/#/driver_recomment_prize", "uuid,cityID,city", "1,2"}};
    private static final String APPLY_GRID_VERSION = "1.0.0";

    /**
     * The city's rest rules, in hours: offline past SERVICE_QUOTA in a day, offline for charging
     * past CHARGE_QUOTA, or offline past WEEK_QUOTA in a week, the driver may take compensatory
     * rest; each REST_DAY_HOURS online earn a day of it.
     */
    private static final long SERVICE_QUOTA = 4;
    private static final long CHARGE_QUOTA = 2;
    private static final long WEEK_QUOTA = 20;
    private static final double REST_DAY_HOURS = 8;

    private final ApiStore store;
    /** The API host with a trailing slash (set by ApiServer on start), for the package's address. */
    volatile String base = "";

    private final Map<String, String[]> captchas = new HashMap<>();        // random -> {code, mobile}
    private final Map<String, List<JsonObject>> examTasks = new HashMap<>(); // driver uuid -> {kind, content}
    private final Map<String, Integer> authStates = new HashMap<>();       // driver uuid -> state
    private final Map<String, String> readCodes = new HashMap<>();         // driver uuid -> code
    private final Map<String, String> payAccounts = new HashMap<>();       // mobile -> password
    private final Map<String, List<JsonObject>> payments = new HashMap<>(); // driver uuid -> records
    private final SecureRandom random = new SecureRandom();
    private JsonObject offer;                                              // the version offered
    private int plans;

    /** Tracking batches as received, un-gzipped (the client's still encrypted text). */
    final List<String> trackBatches = new CopyOnWriteArrayList<>();
    /** The performance agent's uploads as received (JSON). */
    final List<JsonObject> agentUploads = new CopyOnWriteArrayList<>();

    AccountRoutes(ApiStore store) {
        this.store = store;
    }

    void define(BiConsumer<String, ApiStore.Route> route) {
        route.accept("api/driver/v1/configoptimize/queryConfigOptimize", c -> ApiStore.Answer.ok(applyGrid()));

        // the driver's unfinished study and exam tasks, as ExamAppHomeResEntity (none for a new driver)
        route.accept("resource/driver/api/v1/exam/undoTask", c -> ApiStore.Answer.ok(undoTasks(c.driver)));

        // identity verification: the code to read aloud, then the video of it; state as DriverEntity's
        route.accept("api/simAuthControl/v1/queryDriverAuthState", c -> {
            JsonObject s = new JsonObject();
            s.addProperty("authStatus", authState(c.driver));
            s.addProperty("desc", authState(c.driver) == -1 ? "朗读码与视频不符" : "");
            return ApiStore.Answer.ok(s);
        });
        route.accept("api/simAuthControl/v1/validateData", c -> {
            String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
            readCodes.put(c.driver.uuid, code);
            return ApiStore.Answer.ok(code);
        });
        route.accept("api/simAuthControl/v1/driverAuth", c -> {
            String code = readCodes.get(c.driver.uuid);
            if (code == null) return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "请先获取朗读码");
            if (store.file(c.str("videoInfo")) == null) return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "认证视频不存在");
            readCodes.remove(c.driver.uuid);
            if (!code.equals(c.str("boothCode"))) {
                authStates.put(c.driver.uuid, -1);
                return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "朗读码不正确");
            }
            authStates.put(c.driver.uuid, 2);
            return ApiStore.Answer.ok("认证成功");
        });

        // the deposits paid, newest first
        route.accept("api/driver/v1/bond/payment/record", c -> {
            List<JsonElement> rows = new ArrayList<>();
            List<JsonObject> mine = payments.getOrDefault(c.driver.uuid, new ArrayList<>());
            for (int i = mine.size() - 1; i >= 0; i--) rows.add(mine.get(i).deepCopy());
            return ApiStore.Answer.ok(ApiStore.page(rows, c.p));
        });
    }

    // ------------------------------------------------------------------ log-in captcha
    /** getVerify: a code for a new random, answered as a PNG in Base64 (BitmapVerifyCodeEntity). */
    JsonObject newCaptcha(String random, String mobile) {
        String code = String.format(Locale.ROOT, "%04d", this.random.nextInt(10000));
        captchas.put(random, new String[]{code, mobile});
        System.out.println("[api] captcha for " + mobile + ": " + code);
        JsonObject d = new JsonObject();
        d.addProperty("random", random);
        d.addProperty("imageCode", Base64.getEncoder().encodeToString(png(code)));
        return d;
    }

    /** Whether imageCode is the code of that random's captcha; a matched captcha is used up. */
    boolean captchaMatches(String random, String imageCode) {
        String[] c = captchas.get(random);
        if (c == null || !c[0].equals(imageCode)) return false;
        captchas.remove(random);
        return true;
    }

    /** The code of the newest captcha made for the number (control "captcha"), null if none. */
    String captchaFor(String mobile) {
        String code = null;
        for (String[] c : captchas.values()) if (c[1].equals(mobile)) code = c[0];
        return code;
    }

    /** Segments a-g of each digit, as bits 0-6. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** The digits drawn as seven-segment figures (no font needed) into an 80x32 PNG. */
    private static byte[] png(String digits) {
        BufferedImage img = new BufferedImage(80, 32, BufferedImage.TYPE_INT_RGB);
        fill(img, 0, 0, 80, 32, 0xFFFFFF);
        int[][] seg = {{2, 0, 10, 2}, {12, 2, 2, 8}, {12, 12, 2, 8}, {2, 20, 10, 2}, {0, 12, 2, 8}, {0, 2, 2, 8}, {2, 10, 10, 2}};
        for (int i = 0; i < digits.length(); i++) {
            int mask = SEGMENTS[digits.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((mask >> s & 1) != 0) fill(img, 5 + i * 19 + seg[s][0], 5 + seg[s][1], seg[s][2], seg[s][3], 0x1A3C8C);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void fill(BufferedImage img, int x, int y, int w, int h, int rgb) {
        for (int i = x; i < x + w; i++) for (int j = y; j < y + h; j++) img.setRGB(i, j, rgb);
    }

    // ------------------------------------------------------------------ exam tasks
    /** The counts and reminders of the home header, and the reminder dialog when any task is left. */
    private JsonObject undoTasks(ApiStore.Driver d) {
        int study = 0, exam = 0;
        JsonArray reminders = new JsonArray();
        for (JsonObject t : examTasks.getOrDefault(d.uuid, new ArrayList<>())) {
            if ("exam".equals(ApiStore.str(t, "kind"))) exam++; else study++;
            reminders.add(ApiStore.str(t, "content"));
        }
        JsonObject home = new JsonObject();
        home.addProperty("examTasksNum", exam);
        home.addProperty("examTasksNoAssociationNum", 0);
        home.addProperty("studyTasksNum", study);
        home.addProperty("studyTasksNoAssociationNum", 0);
        home.add("reminderContentList", reminders);
        JsonObject tasks = new JsonObject();
        tasks.add("examAppHomeRes", home);
        if (study + exam > 0) {
            JsonObject push = new JsonObject();
            push.addProperty("titleType", exam == 0 ? 1 : study == 0 ? 2 : 3);
            push.addProperty("reminderContent", reminders.get(0).getAsString());
            push.addProperty("singleTasksUnfinishedNum", reminders.size());
            push.addProperty("totalTasksUnfinishedNum", reminders.size());
            tasks.add("examPushRes", push);
        }
        return tasks;
    }

    // ------------------------------------------------------------------ apply grid
    private JsonObject applyGrid() {
        JsonArray list = new JsonArray();
        for (String[] e : APPLY_GRID) {
            JsonObject a = new JsonObject();
            a.addProperty("title", e[0]);
            a.addProperty("icon", e[1]);
            a.addProperty("linkType", e[2].isEmpty() ? e[3].isEmpty() ? "h5" : "flutter" : "native");
            if (!e[2].isEmpty()) a.addProperty("nativeFlag", e[2]);
            if (!e[3].isEmpty()) a.addProperty("flutterFlag", e[3]);
            if (!e[4].isEmpty()) a.addProperty("linkUrl", e[4]);
            a.add("paramList", numbersOrNames(e[5], false));
            a.add("driverRole", numbersOrNames(e[6], true));
            list.add(a);
        }
        JsonObject config = new JsonObject();
        config.addProperty("version", APPLY_GRID_VERSION);
        config.addProperty("desc", "司机端应用配置");
        config.add("list", list);
        return config;
    }

    private static JsonArray numbersOrNames(String csv, boolean numbers) {
        JsonArray a = new JsonArray();
        for (String part : csv.split(",")) {
            if (part.isEmpty()) continue;
            if (numbers) a.add(Integer.parseInt(part)); else a.add(part);
        }
        return a;
    }

    // ------------------------------------------------------------------ verification
    /** -1 failed, 0 not verified (a new driver), 2 verified: as driverAuth left it. */
    int authState(ApiStore.Driver d) {
        return d == null ? 0 : authStates.getOrDefault(d.uuid, 0);
    }

    // ------------------------------------------------------------------ payment platform
    boolean onPayPlatform(String mobile) {
        return payAccounts.containsKey(mobile);
    }

    /** Whether the number is a payment-platform account with this password. */
    boolean payPassword(String mobile, String password) {
        return !password.isEmpty() && password.equals(payAccounts.get(mobile));
    }

    /**
     * The DriverEntity status the launcher routes by (LaunchActivity.handleDriverDeposit): 0 deposit
     * unpaid, 2 part paid, 1 paid in full.
     */
    static int depositStatus(ApiStore.Driver d) {
        return d.depositPaid <= 0 ? 0 : d.depositPaid < ApiStore.DEPOSIT_STANDARD ? 2 : 1;
    }

    /** A payment the back office recorded (control "deposit"), for the pay history. */
    void paid(ApiStore.Driver d, double amount, String channel) {
        JsonObject r = new JsonObject();
        r.addProperty("paymentChannel", channel.isEmpty() ? "线下缴纳" : channel);
        r.addProperty("amount", amount);
        r.addProperty("paymentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        payments.computeIfAbsent(d.uuid, k -> new ArrayList<>()).add(r);
    }

    // ------------------------------------------------------------------ today's rest fields
    /**
     * The rest-rule fields of today's statistics, from the driver's time online today: offline
     * hours are the day's hours so far not spent online (the stand-in keeps one day's time, so
     * the week's are the day's); no charging time is kept, so none counts.
     */
    static void restFields(ApiStore.Driver d, JsonObject s) {
        long now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        double online = (d.onlineMillisToday + (d.online ? now - d.onlineSince : 0)) / 3600000.0;
        double offline = Math.max(0, (now - day.getTimeInMillis()) / 3600000.0 - online);
        s.addProperty("servOfflineQuota", SERVICE_QUOTA);
        s.addProperty("chargeOfflineQuota", CHARGE_QUOTA);
        s.addProperty("weekOfflineQuota", WEEK_QUOTA);
        s.addProperty("keepServDura", (long) offline);
        s.addProperty("servOfflineDura", String.format(Locale.ROOT, "%.1f", offline));
        s.addProperty("keepFareDura", 0);
        s.addProperty("chargeOfflineDura", "0.0");
        s.addProperty("natureWeekKeepFareDura", ApiStore.round(offline));
        s.addProperty("servResetQuota", String.valueOf((int) (online / REST_DAY_HOURS)));
        s.addProperty("chargeResetQuota", "0");
    }

    // ------------------------------------------------------------------ controls and the version check
    /** Whether a control (POST /stub/NAME) is one of these; see control(). */
    static boolean controls(String name) {
        return "upgrade".equals(name) || "payPlatform".equals(name) || "captcha".equals(name) || "exam".equals(name);
    }

    /**
     * upgrade {version, build?, forced?, dec?}: the version offered from now on, with a package
     * the stand-in makes and serves under file/download/; payPlatform {mobile, password}: the
     * number is an account of the payment platform with that password; captcha {mobile}: the code
     * of the newest captcha made for the number; exam {mobile|driverUuid, kind (study, exam), content}:
     * the back office gives the driver a task.
     */
    ApiStore.Answer control(String name, JsonObject p) {
        if ("exam".equals(name)) {
            ApiStore.Driver d = store.target(p);
            if (d == null) return ApiStore.Answer.error(ApiStore.NOT_FOUND, "no such driver");
            JsonObject t = new JsonObject();
            t.addProperty("kind", "exam".equals(ApiStore.str(p, "kind")) ? "exam" : "study");
            t.addProperty("content", p.has("content") ? ApiStore.str(p, "content") : "请完成安全驾驶学习");
            examTasks.computeIfAbsent(d.uuid, k -> new ArrayList<>()).add(t);
            return ApiStore.Answer.ok(undoTasks(d));
        }
        if ("captcha".equals(name)) {
            String code = captchaFor(ApiStore.str(p, "mobile"));
            return code == null ? ApiStore.Answer.error(ApiStore.NOT_FOUND, "no captcha made for " + ApiStore.str(p, "mobile")) : ApiStore.Answer.ok(code);
        }
        if ("payPlatform".equals(name)) {
            if (!ApiStore.str(p, "mobile").matches("1\\d{10}") || ApiStore.str(p, "password").isEmpty()) {
                return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "mobile and password wanted");
            }
            payAccounts.put(ApiStore.str(p, "mobile"), ApiStore.str(p, "password"));
            JsonObject r = new JsonObject();
            r.addProperty("mobile", ApiStore.str(p, "mobile"));
            r.addProperty("systemId", PAY_PLATFORM);
            return ApiStore.Answer.ok(r);
        }
        String version = ApiStore.str(p, "version");
        if (!version.matches("\\d+(\\.\\d+)*")) return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "version wanted, e.g. 2.2.0");
        int build = (int) ApiStore.num(p, "build", Integer.parseInt(version.replace(".", "")));
        String fileName = "driver-" + version + ".apk";
        byte[] apk = apk(version, build);
        ApiStore.StoredFile f = store.keep(new ApiFiles.Part("apk", fileName, "application/vnd.android.package-archive", apk), null);
        JsonObject o = new JsonObject();
        o.addProperty("upgrade", true);
        o.addProperty("currentVersionUpgradeType", "true".equals(ApiStore.str(p, "forced")) ? 2 : 1);
        o.addProperty("version", version);
        o.addProperty("build", build);
        o.addProperty("url", base + "file/download/" + f.uuid);
        o.addProperty("apkFileName", fileName);
        o.addProperty("upgradePlanId", "plan-" + (++plans));
        o.addProperty("dec", p.has("dec") ? ApiStore.str(p, "dec") : "新版本 " + version);
        o.addProperty("appSize", apk.length);
        offer = o;
        return ApiStore.Answer.ok(o.deepCopy());
    }

    /** A small zip standing for the package: its manifest names the version and build. */
    private static byte[] apk(String version, int build) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nVersion-Name: " + version + "\nVersion-Code: " + build + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** The check: the offer when it is newer than the version and build the app sent. */
    ApiStore.Answer checkVersion(JsonObject p) {
        JsonObject d = new JsonObject();
        boolean newer = offer != null && newer(ApiStore.str(offer, "version"), (int) ApiStore.num(offer, "build", 0),
                ApiStore.str(p, "version"), (int) ApiStore.num(p, "build", 0));
        if (!newer) {
            d.addProperty("upgrade", false);
            return ApiStore.Answer.ok(d);
        }
        return ApiStore.Answer.ok(offer.deepCopy());
    }

    private static boolean newer(String version, int build, String installed, int installedBuild) {
        String[] a = version.split("\\."), b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && b[i].matches("\\d+") ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        return build > installedBuild;
    }

    // ------------------------------------------------------------------ tracking and agent
    /**
     * A tracking report (com.t3.track): the gzip body is read and its text kept as TrackServer
     * keeps it; the log shows the batch's number and size in place of the body.
     */
    ApiStore.Answer track(byte[] raw, JsonObject params) {
        params.remove("body");
        String text;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(raw))) {
            text = new String(TrackServer.readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            params.addProperty("error", "not a gzip body");
            return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "not a gzip body");
        }
        if (text.isEmpty()) return ApiStore.Answer.error(ApiStore.BAD_REQUEST, "empty report");
        trackBatches.add(text);
        params.addProperty("batch", trackBatches.size());
        params.addProperty("chars", text.length());
        JsonObject d = new JsonObject();
        d.addProperty("batch", trackBatches.size());
        return ApiStore.Answer.ok(d);
    }

    /**
     * The agent's upload (SDKRequestBean: header "h" with the app key "ai", batches under
     * "udr"/"d"): kept, logged as the count of each list, answered in the agent's own form
     * {"ur": {"nt", "rc"}}. Returns the HTTP code.
     */
    int agentUpload(HttpExchange exchange, byte[] raw, JsonObject params) throws IOException {
        JsonObject packet = null;
        try {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject() && e.getAsJsonObject().has("udr")) packet = e.getAsJsonObject();
        } catch (RuntimeException notJson) {
            // answered 400 below
        }
        for (String k : new ArrayList<>(params.keySet())) params.remove(k);
        int code = packet == null ? 400 : 200;
        if (packet != null) {
            agentUploads.add(packet);
            JsonObject h = packet.has("h") && packet.get("h").isJsonObject() ? packet.getAsJsonObject("h") : new JsonObject();
            params.addProperty("app", ApiStore.str(h, "ai"));
            for (JsonElement batch : packet.getAsJsonObject("udr").getAsJsonArray("d")) {
                for (Map.Entry<String, JsonElement> f : batch.getAsJsonObject().entrySet()) {
                    JsonElement v = f.getValue();
                    int n = v.isJsonArray() ? v.getAsJsonArray().size() : v.isJsonObject() ? 1 : 0;
                    // converted lists start with a row of their keys
                    if (v.isJsonArray() && n > 0 && v.getAsJsonArray().get(0).isJsonArray()) n--;
                    if (n > 0) params.addProperty(f.getKey(), (int) ApiStore.num(params, f.getKey(), 0) + n);
                }
            }
        } else {
            params.addProperty("error", "not an agent upload");
        }
        JsonObject ur = new JsonObject();
        ur.addProperty("nt", true);
        ur.addProperty("rc", code);
        JsonObject answer = new JsonObject();
        answer.add("ur", ur);
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return code;
    }
}
