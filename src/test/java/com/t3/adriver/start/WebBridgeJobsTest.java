/*
 * Drives a logged-in web page through its script bridge and checks that each native job runs and
 * answers the page. A picture is first uploaded to the test API with the user's token, and its
 * public URL is reused as the image and video source. Each call() injects one bridge call into the
 * page. The inherited host then moves the app along, and answered() searches the shared log for
 * the callback the page got. Calls run one after another because each step relies on the screen
 * the previous one left open or closed.
 */
package com.t3.adriver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.briletia.car.driver.order.point.SelectFromMapActivity;
import com.t3.adriver.module.attendance.image.ImageActivity;
import com.t3.adriver.module.maintenance.video.VideoPlayerActivity;
import com.t3.adriver.module.web.common.WebActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The calls a web page's bridge (JsBridgeApi) makes to the app's web page (WebActivity). */
@RunWith(StartRunner.class)
@Config(application = FreshProcessApp.class)
public class WebBridgeJobsTest extends PlaceSearchHostTest {

    public WebBridgeJobsTest() {
        // The folder passed up is the same one the picked PDF is later written into.
        super("target/web-bridge-jobs");
    }

    /**
     * Builds a script such as _dsbridge.call("outer.uploadFile",
     * "{\"data\":{},\"_dscbstub\":\"uploadFile\"}"), naming the callback after the method so
     * answered() can find it. Backslashes must be doubled before quotes are escaped; otherwise the
     * backslashes added for the quotes would be doubled too.
     */
    private void call(String name, String data) {
        host.js("_dsbridge.call(\"outer." + name + "\", \"{\\\"data\\\":" + data.replace("\\", "\\\\").replace("\"", "\\\"")
                + ",\\\"_dscbstub\\\":\\\"" + name + "\\\"}\")");
    }

    /** The page's callback for the call got this status. */
    private boolean answered(String name, boolean status) {
        // (?s) lets the match span the whole log, while [^\n]* keeps the status on the same line
        // as the callback. Answers from earlier calls stay in the log, so they match as well.
        return log.toString().matches("(?s).*to the page: try\\{" + name + "\\([^\\n]*status\\W+" + status + ".*");
    }

    /**
     * A picture and a video are shown, a picture saved to the album, a file picked in the phone's
     * picker uploaded (none picked: the page is told so), a place picked on the map, an event
     * tracked and a station handed to the AMap app: each answers the page.
     */
    @Test
    public void pageCallsAreServedAndAnswered() throws Exception {
        logIn("13900000061", false);
        // The upload needs the logged-in user's token, which is why logIn has to come first.
        String token = host.app().getBaseAppComponent().getUserRepository().getToken();
        RequestBody png = RequestBody.create(MediaType.parse("image/png"), "poster".getBytes());
        String uploaded = new OkHttpClient().newCall(new Request.Builder().url(api.url() + "/file/upload/public")
                .header("token", token).post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", "poster.png", png).build()).build()).execute().body().string();
        // The upload reply is read as data.publicUrl.
        String picture = JsonParser.parseString(uploaded).getAsJsonObject().getAsJsonObject("data").get("publicUrl").getAsString();
        host.launch(new Intent(host.app(), WebActivity.class).putExtra(WebActivity.KEY_URL, api.url()));
        host.pass(0.5);

        call("previewImage", "{\"imageUrl\":\"" + picture + "\"}");
        assertTrue(log.toString(), host.waitFor(ImageActivity.class, 2));
        host.back();
        // The picture's URL stands as the video id, so the player has nothing it can decode.
        call("playVideoByTime", "{\"videoFileUuid\":\"" + picture + "\",\"videoViewingTime\":30}");
        assertTrue(log.toString(), host.waitFor(VideoPlayerActivity.class, 2));
        host.pass(1);
        host.tap("OK"); // Robolectric's media player knows no stream: "Can't play this video."
        host.back();
        call("saveImageToLibrary", "{\"imageUrl\":\"" + picture + "\"}");
        host.pass(2);
        // param is itself a JSON string inside data, hence the extra level of escaping.
        call("track", "{\"page\":\"task\",\"event\":\"click\",\"param\":\"{\\\"id\\\":\\\"1\\\"}\"}");
        host.report("saved and tracked");
        // The saved file is 6 bytes, the length of "poster", so the album copy holds the uploaded
        // bytes unchanged.
        assertTrue(log.toString(), log.toString().matches("(?s).*file: storage/DCIM/\\d+\\.jpg \\(6 bytes\\).*"));
        assertTrue(log.toString(), answered("saveImageToLibrary", true));
        assertTrue(log.toString(), answered("track", true));

        File pdf = new File("target/web-bridge-jobs/licence.pdf");
        Files.write(pdf.toPath(), "%PDF licence".getBytes());
        // Hands this file to the phone's picker for the next pick; the second uploadFile finds
        // nothing queued and backs out.
        host.run("file:" + pdf);
        call("uploadFile", "{}");
        host.pass(2);
        host.report("file uploaded");
        // Takes the file id from the download field of the true answer, and the next line fetches
        // it back to compare contents with what was written.
        Matcher up = Pattern.compile("uploadFile\\([^\\n]*status\\W+true[^\\n]*download\\W+(file-\\d+)").matcher(log.toString());
        assertTrue(log.toString(), up.find());
        assertEquals("%PDF licence", get("/file/download/" + up.group(1)));
        call("uploadFile", "{}");
        host.report("picker backed out");
        assertTrue(log.toString(), answered("uploadFile", false));

        call("userSelectLocation", "{}");
        assertTrue(log.toString(), host.waitFor(SelectFromMapActivity.class, 2));
        host.pass(2);
        // Drags the map so its centre moves onto another place before the guide button confirms
        // it.
        host.run("drag:map_view=-200,150");
        host.pass(1);
        host.tap("fsfm_btn_guide");
        host.pass(0.5);
        host.report("place picked");
        assertTrue(log.toString(), answered("userSelectLocation", true) && log.toString().contains("德基广场"));

        // No app can handle the navigation intent yet, so the page gets false and a toast is
        // shown.
        call("getStationNav", "{\"latitude\":32.04,\"longitude\":118.78,\"address\":\"新街口充电站\"}");
        host.report("no AMap app");
        assertTrue(log.toString(), answered("getStationNav", false) && log.toString().contains("toast: 请先安装高德地图客户端"));
        ComponentName amap = new ComponentName("com.autonavi.minimap", "com.autonavi.map.activity.NewMapActivity");
        // A VIEW filter with the DEFAULT category and the androidamap scheme, added to the shadow
        // package manager, gives the navigation intent a handler.
        IntentFilter navi = new IntentFilter(Intent.ACTION_VIEW);
        navi.addCategory(Intent.CATEGORY_DEFAULT);
        navi.addDataScheme("androidamap");
        shadowOf(host.app().getPackageManager()).addActivityIfNotPresent(amap);
        shadowOf(host.app().getPackageManager()).addIntentFilterForActivity(amap, navi);
        call("getStationNav", "{\"latitude\":32.04,\"longitude\":118.78,\"address\":\"新街口充电站\"}");
        host.report("navigated");
        assertTrue(log.toString(), log.toString().contains("dat=androidamap://navi/... pkg=com.autonavi.minimap"));
        assertTrue(log.toString(), answered("getStationNav", true));
    }
}
