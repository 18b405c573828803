/*
 * Static helpers around the AMap SDK and external map apps. They trim input and build small HTML
 * snippets, convert between AMap point types, format durations and dates, and summarize a bus
 * route in one line. Other helpers build scheme URIs to start another app's navigation or route
 * planning, convert GCJ-02 coordinates to BD-09 for one of those launchers, and load a custom map
 * style from assets. The methods keep no state beyond the static color strings and the factor
 * X_PI.
 */
package com.t3.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.t3.lib.base.app.BaseApp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AMapUtil {
    /**
     * Color strings in #RRGGBB form, which wrapFontColor inserts unquoted into a font tag.
     */
    public static final String COLOR_BLACK = "#000000";
    public static final String COLOR_GRAY = "#808080";

    /**
     * Returns the trimmed text, for example "  A1 " gives "A1". It returns "" when the view or its
     * text is null, or when the trimmed text is empty.
     */
    public static String getTrimmedText(EditText editText) {
        if (editText != null && editText.getText() != null && !"".equals(editText.getText().toString().trim())) {
            return editText.getText().toString().trim();
        }
        return "";
    }

    /**
     * Raw newlines would collapse into spaces when parsed as HTML, so each one becomes <br />
     * first. A null input gives null.
     */
    public static Spanned toHtmlSpanned(String text) {
        if (text == null) {
            return null;
        } else {
            return Html.fromHtml(text.replace("\n", "<br />"));
        }
    }

    /**
     * For COLOR_GRAY this produces <font color=#808080>text</font>. The text is not escaped, so
     * any markup in it stays markup.
     */
    public static String wrapFontColor(String text, String color) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<font color=").append(color).append(">")
                .append(text).append("</font>");
        return buffer.toString();
    }

    public static String lineBreakTag() {
        return "<br />";
    }

    /**
     * Emits number copies of &nbsp;, so zero or a negative count gives an empty string.
     */
    public static String nbspPadding(int number) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < number; i++) {
            stringBuilder.append("&nbsp;");
        }
        return stringBuilder.toString();
    }

    /**
     * True for null, for an empty string, or for a string that String.trim reduces to nothing.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static LatLonPoint toLatLonPoint(LatLng latlon) {
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }


    /**
     * Builds a new list in input order.
     */
    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> points) {
        ArrayList<LatLng> latLngs = new ArrayList<LatLng>();
        for (LatLonPoint latLng : points) {
            LatLng latLng2 = toLatLng(latLng);
            latLngs.add(latLng2);
        }
        return latLngs;
    }

    /**
     * Takes milliseconds since the epoch and formats them in the device's default time zone, using
     * a new formatter on each call.
     */
    public static String formatDateTime(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date(time));
    }

    /**
     * Takes seconds. Above 3600 it gives hours and whole minutes and drops the leftover seconds,
     * so 3725 gives 1小时2分钟. Under 60 it gives seconds. Anything else gives whole minutes, so
     * exactly 3600 gives 60分钟 and 90 gives 1分钟.
     */
    public static String formatDuration(int duration) {
        if (duration > 3600) {
            int hour = duration / 3600;
            int second = duration % 3600;
            int minute = second / 60;
            return hour + "小时" + minute + "分钟";
        } else if (duration < 60) {
            return duration + "秒";

        } else {
            int minute = duration / 60;
            return minute + "分钟";
        }
    }

    /**
     * Joins each step's segments with " > ". A step's bus lines form one segment joined by " / ",
     * and a railway leg becomes trip(departure - arrival). A null path, null steps or no segments
     * gives "".
     */
    public static String describeBusPath(BusPath path) {
        if (path == null) {
            return "";
        }
        List<BusStep> list = path.getSteps();
        if (list == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (BusStep step : list) {
            StringBuffer sb1 = new StringBuffer();
            if (step.getBusLines().size() > 0) {
                for (RouteBusLineItem item : step.getBusLines()) {
                    if (item == null) {
                        continue;
                    }
                    sb1.append(removeParentheses(item.getBusLineName()));//去除公交路线括号
                    sb1.append(" / ");
                }
                // Drops the trailing three-character " / " that the loop leaves after the last
                // line name.
                sb.append(sb1.substring(0, sb1.length() - 3));
                sb.append(" > ");
            }
            if (step.getRailway() != null) {
                RouteRailwayItem item = step.getRailway();
                sb.append(item.getTrip() + "(" + item.getDeparturestop().getName()
                        + " - " + item.getArrivalstop().getName() + ")");
                sb.append(" > ");
            }
        }
        // Every segment ends with the three-character " > ", so a shorter buffer means nothing was
        // added. Otherwise that last separator is cut off.
        if (sb.length() < 3) {
            return "";
        }
        return sb.substring(0, sb.length() - 3);
    }

    /**
     * The lazy match removes each ASCII (...) run separately, so "5路(A站-B站)" gives "5路".
     * Full-width parentheses are left alone, and null gives "".
     */
    public static String removeParentheses(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("\\(.*?\\)", "");
    }

    /**
     * Scale applied to latitude and longitude inside the sine and cosine correction terms of
     * toBaiduCoordinate.
     */
    private static double X_PI = 52.35987755982988;

    /**
     * 唤起高德地图客户端进行导航
     *
     * @param context           上下文
     * @param sourceApplication 调用来源
     * @param poiName           终点名称
     * @param lat               终点纬度
     * @param lon               终点经度
     * @param dev               是否偏移
     * @param style             导航样式
     */
    public static void openAmapNavi(Context context, String sourceApplication, String poiName, String lat, String lon,
                                    String dev, String style) {
        // Values go into the URI as given, without encoding, so the caller must pass URI-safe
        // text. poiname is the only optional parameter.
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=");
        stringBuffer.append(sourceApplication);
        if (!TextUtils.isEmpty(poiName)) {
            stringBuffer.append("&poiname=").append(poiName);
        }
        stringBuffer.append("&lat=").append(lat)
                .append("&lon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        // Pinning the package means only that app can take the intent. Nothing catches here, so an
        // exception from startActivity reaches the caller.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    public static LatLng convertCoordinate(LatLng sourceLatLng, String type) {
        // Uses the application context from BaseApp, not one passed in. type must be the exact
        // name of a CoordType constant, or valueOf throws.
        CoordinateConverter converter = new CoordinateConverter(BaseApp.getContext().getApplicationContext());
        // 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.valueOf(type));
        // sourceLatLng待转换坐标点
        converter.coord(sourceLatLng);
        // 执行转换操作
        return converter.convert();
    }

    /**
     * 通过高德地图客户端的方式唤起高德地图客户端进行路线规划
     *
     * @param context           上下文
     * @param sourceApplication 调用来源
     * @param slat              起点纬度
     * @param slon              起点经度
     * @param sname             起点名称
     * @param dlat              终点纬度
     * @param dlon              终点经度
     * @param dname             终点名称
     * @param dev               是否偏移
     * @param mode              线路计算方式
     * @param travelType        交通工具
     * @param showType          是否导航
     */
    public static void openAmapRoute(Context context, String sourceApplication, String slat, String slon, String sname,
                                     String dlat, String dlon, String dname, String dev, String mode, String travelType, String showType) {
        // Built by plain concatenation without encoding. Unlike openAmapNavi, no package is set,
        // so any app that handles this scheme may open it.
        String url = "androidamap://route?" +
                "sourceApplication=" + sourceApplication +
                "&slat=" + slat +
                "&slon=" + slon +
                "&sname=" + sname +
                "&dlat=" + dlat +
                "&dlon=" + dlon +
                "&dname=" + dname +
                "&dev=" + dev +
                "&m=" + mode +
                "&t=" + travelType +
                "&showType=" + showType;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(url));
        // Any failure to start, including having no matching app, is printed and swallowed.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过 intent 协议调起百度地图客户端进行路线规划
     *
     * @param context           上下文
     * @param origin            起点名称或经纬度
     * @param destination       终点名称或经纬度
     * @param mode              路线规划方式
     * @param region            检索区域
     * @param originRegion      起点区域
     * @param destinationRegion 终点区域
     * @param coordType         经纬度坐标类型
     * @param zoom              地图缩放级别
     * @param src               来源标识
     */
    public static void openBaiduIntentRoute(Context context, String origin, String destination, String mode, String region,
                                            String originRegion, String destinationRegion, String coordType, String zoom,
                                            String src) {
        // Optional parameters are added only when non-empty. origin, destination, mode and src are
        // always written, even when null.
        StringBuffer stringBuffer = new StringBuffer("intent://map/direction?");

        stringBuffer.append("origin=").append(origin); //起点名称或经纬度
        stringBuffer.append("&destination=").append(destination);//终点名称或经纬度
        stringBuffer.append("&mode=").append(mode);//路线规划方式
        if (!TextUtils.isEmpty(region))
            stringBuffer.append("&region=").append(region);//检索区域
        if (!TextUtils.isEmpty(originRegion))
            stringBuffer.append("&origin_region=").append(originRegion);//起点区域
        if (!TextUtils.isEmpty(destinationRegion))
            stringBuffer.append("&destination_region=").append(destinationRegion);//终点区域
        if (!TextUtils.isEmpty(coordType))
            stringBuffer.append("&coord_type=").append(coordType);//经纬度坐标类型
        if (!TextUtils.isEmpty(zoom))
            stringBuffer.append("&zoom=").append(zoom);//地图缩放级别
        stringBuffer.append("&src=").append(src);//来源标识
        // This fragment tells Intent.parseUri which scheme and package the rebuilt intent targets.
        stringBuffer.append("#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
        String uri = stringBuffer.toString();

        try {
            // Only URISyntaxException is caught, so errors from startActivity reach the caller.
            Intent intent = Intent.parseUri(uri, 0);
            context.startActivity(intent); //启动调用
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调起百度地图客户端
     * @param context
     * @param originLat         起点纬度
     * @param originLng         起点经度
     * @param destinationLat    终点纬度
     * @param destinationLng    终点经度
     * @param mode              路线规划方式
     */
    public static void openBaiduMapDirection(Context context, double originLat, double originLng, double destinationLat, double destinationLng, String mode) {

        // toBaiduCoordinate returns {lon, lat}, so reading index 1 then index 0 writes each point
        // as lat,lng. The inputs are treated as GCJ-02 and converted before use.
        String url = "baidumap://map/direction?" +
                "origin=" + toBaiduCoordinate(originLng, originLat)[1] +","+ toBaiduCoordinate(originLng, originLat)[0] +
                "&destination=" + toBaiduCoordinate(destinationLng, destinationLat)[1] +","+ toBaiduCoordinate(destinationLng, destinationLat)[0] +
                "&mode=" + mode;


        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        intent.setPackage("com.baidu.BaiduMap");
        context.startActivity(intent);
    }

    /**
     * 调起腾讯地图客户端
     *
     * @param context
     * @param type           路线类型
     * @param fromName       起点名称
     * @param fromLatitude   起点纬度
     * @param fromLongtitude 起点经度
     * @param toName         终点名称
     * @param toLatitude     终点纬度
     * @param toLongitude    终点经度
     */
    public static void openTencentMapRoute(Context context, String type, String fromName, double fromLatitude, double fromLongtitude, String toName, double toLatitude, double toLongitude) {
        // Coordinates are written as latitude,longitude without conversion, and names are inserted
        // unencoded.
        String url = "qqmap://map/routeplan?type="+type+"&from="+fromName+"&fromcoord="+fromLatitude+","+fromLongtitude+"&to="+toName+"&tocoord="+toLatitude+","+toLongitude;
        System.out.println("tencent-location:"+url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage("com.tencent.map");
        context.startActivity(intent);
    }

    /**
     * True when a file or directory exists at /data/data/ followed by the argument. No package
     * manager query is made.
     */
    public static boolean isAppInstalled(String uri){
        File file = new File("/data/data/"+uri);
        return file.exists();
    }

    /**
     * 国测局坐标系 (GCJ-02) 转 百度坐标系 (BD-09)
     *
     * @param lon 经度
     * @param lat 纬度
     * @return {百度经度, 百度纬度}
     */
    public static Double[] toBaiduCoordinate(Double lon, Double lat){
        // The boxed Double arguments are unboxed here, so a null argument throws
        // NullPointerException.
        Double x = lon, y = lat;

        // Converts to polar form: the radius gets a small sine term and the angle a small cosine
        // term, both based on the scaled coordinate. The result is converted back and then shifted
        // by fixed offsets of 0.0065 and 0.006.
        Double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);

        Double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);

        Double bd_lon = z * Math.cos(theta) + 0.0065;

        Double bd_lat = z * Math.sin(theta) + 0.006;

        return new Double[]{bd_lon, bd_lat};
    }

    /**
     * Reads two asset files and applies the style only after both loads succeed. Any IOException
     * is printed and leaves the map's style unchanged, and a null context returns at once.
     */
    public static void applyCustomMapStyle(AMap aMap, Context context) {
        if (context == null){
            return;
        }
        //读取assets目录下的自定义样式数据
        CustomMapStyleOptions styleOptions = new CustomMapStyleOptions();
        try {
            InputStream inputStream = context.getAssets().open("amap/style.data");
            // The buffer size comes from available(), which this code treats as the full file
            // length.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            styleOptions.setStyleData(b);

            InputStream extraStyles = context.getAssets().open("amap/style_extra.data");
            byte[] style_extra_data = new byte[extraStyles.available()];
            extraStyles.read(style_extra_data);
            extraStyles.close();
            styleOptions.setStyleExtraData(style_extra_data);
            aMap.setCustomMapStyle(styleOptions);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
