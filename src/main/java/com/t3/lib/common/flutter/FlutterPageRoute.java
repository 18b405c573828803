/*
 * Holds page and method name strings and routes a page request through ARouter. The "platform"
 * entry in exts picks the path. "native" opens fixed native screens. "flutter" opens either the
 * co-driver screen or a generic Flutter container that receives the page name and the params as
 * JSON. The result tells the caller whether navigation was requested.
 */
package com.t3.lib.common.flutter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.config.ExtraKey;

import java.util.Map;

public class FlutterPageRoute {

    /**
     * openPage compares url against these names. Only DRIVER_INFO_WEB_VIEW_PAGE,
     * CONTRACT_VIEW_PAGE and CO_DRIVER_FIND_LIST_PAGE get their own branch there; any other name
     * on the flutter path goes to the generic Flutter route.
     */
    public static final String LOW_BATTERY_PAGE = "lowBatteryPage";
    //巡检检查列表
    public static final String INSPECTION_LIST_PAGE = "inspectionListPage";
    //顺风车首页页面
    public static final String CO_DRIVER_INDEX_PAGE = "coDriverIndexPage";
    //入职资料
    public static final String DRIVER_INFO_PAGE = "driverInfoPage";
    //违章列表页面
    public static final String VIOLATIONS_LIST_PAGE = "violationsListPage";
    //入职资料详情
    public static final String DRIVER_INFO_WEB_VIEW_PAGE = "driverInfoWebViewPage";
    //协议报告
    public static final String CONTRACT_VIEW_PAGE = "contractViewPage";
    //查看顺风车行程信息
    public static final String CO_DRIVER_FIND_LIST_PAGE = "coDriverFindListPage";
    //查看普通订单列表
    public static final String DRIVER_ORDER_LIST = "driverOrderList";
    //工时列表
    public static final String ATTENDANCE_PAGE = "attendancePage";
    //车辆运转排名
    public static final String CAR_LIST_RANK_PAGE = "carListRankPage";
    //原生网络调用
    public static final String NET_WORK = "netWork";
    //原生网络调用
    public static final String RESOURCE_NET_WORK = "resourceNetWork";
    //开启高德地图导航的方法
    public static final String MAP_NAVI = "mapNavi";
    //上传视频到服务器
    public static final String UPLOAD_VIDEO = "uploadVideo";
    //上传图片到服务器
    public static final String UPLOAD_IMAGE = "uploadImage";
    //预览视频
    public static final String PREVIEW_VIDEO = "previewVideo";
    //预览图片
    public static final String PREVIEW_IMAGE = "previewImage";
    //获取视频缩略图
    public static final String GET_VIDEO_THUMBNAIL_IMAGE ="getVideoThumailImage";
    //打开到订单详情页面
    public static final String OPEN_TO_ORDER_DETAIL = "openToOrderDetail";

    /**
     * Forwards with flag 0.
     */
    public static boolean openPage(Context context, String url, Map params, Map exts) {
        return openPage(context, url, params, exts, 0);
    }

    /**
     * params and exts must be non-null, because their toString calls below would throw
     * NullPointerException.
     */
    public static boolean openPage(Context context, String url, Map params, Map exts, int flag) {
        Log.e("TEST", "================== URL:" + url);
        Log.e("TEST", "================== params:" + params.toString());
        Log.e("TEST", "================== exts:" + exts.toString());

        if (!TextUtils.isEmpty(exts.toString())) {
            // Without a "platform" key, control falls through to return false. A key that is
            // present with a null value throws at equals.
            if (exts.containsKey("platform")) {
                if (exts.get("platform").equals("native")) {   //原生
                    // A null url throws NullPointerException in this String switch. A url with no
                    // matching case navigates nowhere but still returns true.
                    switch (url) {
                        case DRIVER_INFO_WEB_VIEW_PAGE:
                            // Opens the shared web page route, titled and pointed at the
                            // entry-information URL from ApiConfig.
                            ARouter.getInstance().build("/web/common")
                                    .withString(ExtraKey.COMMON_KEY_TITLE, "\u5165\u804c\u8d44\u6599")
                                    .withString(ExtraKey.COMMON_KEY_URL, ApiConfig.getEntryInformationUrl())
                                    .navigation();
                            break;
                        case CONTRACT_VIEW_PAGE:
                            ARouter.getInstance().build("/app/use_agreement").navigation();
                            break;
                    }
                    return true;
                } else if (exts.get("platform").equals("flutter")) {  //flutter
                    // TextUtils.equals accepts a null url without throwing.
                    if(TextUtils.equals(url,CO_DRIVER_FIND_LIST_PAGE)){
                        // params are serialized with fastjson, so a map {id=1} arrives as the
                        // string {"id":1} under KEY_FLUTTER_PARAMS.
                        ARouter.getInstance()
                                .build("/app/codriver")
                                .withString(ExtraKey.KEY_FLUTTER_PARAMS, JSONObject.toJSONString(params))
                                .navigation();
                        return true;
                    }else{
                        // Failures while building or navigating become false here; the co-driver
                        // branch above has no such guard.
                        try {
                            ARouter.getInstance()
                                    .build("/app/flutter")
                                    .withString(ExtraKey.KEY_FLUTTER_URL, url)
                                    .withString(ExtraKey.KEY_FLUTTER_PARAMS, JSONObject.toJSONString(params))
                                    .navigation();
                            return true;
                        } catch (Exception e) {
                            return false;
                        }
                    }
                }

            }
        } else {
            return false;
        }


        // Reached when "platform" is absent or holds a value other than "native" or "flutter".
        return false;
    }
}
