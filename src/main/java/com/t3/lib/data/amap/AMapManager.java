/*
 * Wraps the AMap SDK for device location, reverse geocoding and route planning behind the
 * AMapSource contract, as one injected instance. Location state lives in two fields: the running
 * location client, which getLocationClient replaces on each call and finishLocation tears down,
 * and the last fix its listener delivered, which getLastLocation falls back on. The geocode and
 * route methods each return a cold Observable. Per subscription it builds a fresh SDK search
 * object, fires an asynchronous query and turns the callback's code into either an emitted result
 * or an error. Two static helpers check whether system location is on and open its settings
 * screen.
 */
package com.t3.lib.data.amap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.socks.library.KLog;
import com.t3.lib.utils.LogExtHelper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 地图定位管理器
 */
@Singleton
public class AMapManager implements AMapSource {
    /**
     * Request code that jump2LocationSetting hands to startActivityForResult, so the calling
     * screen can match the settings result in onActivityResult.
     */
    public static final int REQUEST_CODE = 19;

    /**
     * Context held for the manager's lifetime and passed to every location client and search
     * object it creates.
     */
    private final Context mContext;

    /**
     * Currently running location client; null before the first start and again after
     * finishLocation.
     */
    private AMapLocationClient mLocationClient;

    /**
     * Most recent location the listener received; finishLocation does not clear it, so it can
     * outlive the client that produced it.
     */
    private AMapLocation mLastLocation;

    /**
     * Called by the dependency injection factory; it starts nothing, so no location work happens
     * until a method needs the client.
     */
    @Inject
    public AMapManager(Context context) {
        this.mContext = context;
    }

    /**
     * 检测系统定位是否开启
     */
    public static boolean isLocationServiceOpen(@NonNull Context context) throws Exception {
        // Android 4.4 and later expose a single location mode setting; getInt throws when that
        // setting is absent, which is why the method declares Exception.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            // Any mode other than off, such as battery saving or device only, counts as open.
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            // Before 4.4 the setting is a list of enabled providers, so a null or empty value
            // means none are on.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    public static void jump2LocationSetting(@NonNull Context context, Fragment fragment) {
        //跳转到系统定位设置界面
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        //检测intent是否可用
        PackageManager pm = context.getPackageManager();
        // Only activities matching the intent with the default category are counted; on a device
        // with no such screen the method returns without doing anything.
        List<ResolveInfo> list = pm.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (list == null || list.isEmpty()) {
            return;
        }
        // The fragment takes precedence so that its own onActivityResult receives REQUEST_CODE;
        // with no fragment the context must be an Activity, otherwise nothing is started and the
        // caller gets no signal.
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } else {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }

    /**
     * 初始化地图定位服务
     */
    @Override
    public AMapLocationClient getLocationClient() {
        // Each call builds and starts a new client and replaces the stored one, which it stops and
        // releases first.
        finishLocation();
        mLocationClient = new AMapLocationClient(mContext);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // High accuracy mode, a 5000 ms update interval and sensor use; the client keeps
        // delivering fixes every five seconds until finishLocation stops it.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(5000);
        option.setSensorEnable(true);
        mLocationClient.setLocationOption(option);
        // Every delivered location replaces mLastLocation as is, with no check of its content.
        mLocationClient.setLocationListener(location -> mLastLocation = location);
        mLocationClient.startLocation();
        return mLocationClient;
    }

    /**
     * 获取记录的最后一次定位数据
     */
    public AMapLocation getLastLocation() {
        // Starts a client when none is running, so merely reading the last location leaves updates
        // running until finishLocation is called.
        if (mLocationClient == null) {
            mLocationClient = getLocationClient();
        }
        // The client's cached fix wins when it exists and either its altitude or its latitude is
        // above zero; for example, altitude 0 and latitude 30.5 returns the cached fix, while
        // altitude 0 and latitude 0 falls back to mLastLocation, which may itself be null.
        if (mLocationClient.getLastKnownLocation() != null
                && (!(mLocationClient.getLastKnownLocation().getAltitude() <= 0) || !(mLocationClient.getLastKnownLocation().getLatitude() <= 0))) {
            return mLocationClient.getLastKnownLocation();
        } else {
            return mLastLocation;
        }
    }

    /**
     * 获取最后一次定位数据纬度
     */
    @Override
    public double getLastLatitude() {
        // With no location at all the result is 0, which callers cannot tell apart from a real
        // latitude of zero.
        AMapLocation lastLocation = getLastLocation();
        if (lastLocation == null) {
            return 0D;
        }
        return lastLocation.getLatitude();
    }

    /**
     * 获取最后一次定位数据经度
     */
    @Override
    public double getLastLongitude() {
        // Same rule as getLastLatitude: 0 stands for no location.
        AMapLocation lastLocation = getLastLocation();
        if (lastLocation == null) {
            return 0D;
        }
        return lastLocation.getLongitude();
    }

    /**
     * 销毁地图定位服务
     */
    @Override
    public void finishLocation() {
        // stopLocation halts updates before onDestroy releases the client; the field is then
        // nulled so that getLastLocation starts a new client on its next call.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public Observable<RegeocodeAddress> geocodeSearch(final LatLng latLng) {
        // Nothing runs until subscription, and each subscription sends its own query.
        return Observable.create(emitter -> {
            //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型（高德坐标）
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, "autonavi");
            GeocodeSearch geocoderSearch = new GeocodeSearch(mContext);
            // The query is asynchronous; its answer arrives on the listener set just below, which
            // is where the emitter is completed or failed.
            geocoderSearch.getFromLocationAsyn(query);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    // Only code 1000 is treated as success; any other code becomes an error with a
                    // generic failure message, and the code itself is only logged.
                    try {
                        //解析result获取地址描述信息
                        if (rCode == 1000) {
                            // A success still fails unless the address has a non-empty city, so
                            // results lacking a city reach subscribers as errors.
                            if (result != null && result.getRegeocodeAddress() != null
                                    && !TextUtils.isEmpty(result.getRegeocodeAddress().getCity())) {//需解析出城市信息
                                // On success exactly one address is emitted and the stream
                                // completes; the disposed check means a callback arriving after
                                // unsubscribe emits nothing.
                                if (!emitter.isDisposed()) {
                                    emitter.onNext(result.getRegeocodeAddress());
                                    emitter.onComplete();
                                }
                            } else {
                                if (!emitter.isDisposed()) {
                                    KLog.e("AMapManager#onRegeocodeSearched(): 未解析到地址信息");
                                    emitter.onError(new Throwable("未解析到地址信息"));
                                }
                            }
                        } else {
                            if (!emitter.isDisposed()) {
                                KLog.e("AMapManager#onRegeocodeSearched(): " + rCode);
                                emitter.onError(new Throwable("解析地址失败"));
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions thrown inside the callback are printed and not forwarded to
                        // the subscriber.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
            });
        });
    }

    /***
     * 路线规划
     */
    @Override
    public Observable<DriveRouteResult> routeSearch(LatLonPoint startPoint,
                                                         LatLonPoint endPoint, List<LatLonPoint> mPassedByPoints) {
        // Logs once per call at assembly time, not per subscription.
        LogExtHelper.log("AMapManager", "routeSearch");
        return Observable.create(emitter -> {
            RouteSearch routeSearch = new RouteSearch(mContext);
            //第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
            // Drive mode 0, the given waypoints, no avoid areas and an empty avoid-road string;
            // the waypoint list goes to the query as given.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, mPassedByPoints, null, "");
            //异步路径规划驾车模式查询
            routeSearch.calculateDriveRouteAsyn(query);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                    try {
                        // A success with at least one path emits the result without calling
                        // onComplete, so subscribers see no completion event; an empty or missing
                        // path list becomes an error instead.
                        if (errorCode == 1000) {//解析result获取规划路径方案
                            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                                emitter.onNext(result);
                            } else {
                                if (!emitter.isDisposed()) {
                                    emitter.onError(new Throwable("对不起，没有搜索到相关数据！"));
                                }
                            }
                        } else if (errorCode == 27) {
                            // Codes 27 and 32 each get their own message; any other non-success
                            // code yields the generic message with the code appended, for example
                            // code 99 ends the text with 99.
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable("搜索失败,请检查网络连接！"));
                            }
                        } else if (errorCode == 32) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable("Key 验证无效！"));
                            }
                        } else {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable("未知错误，请稍后重试！错误码为" + errorCode));
                            }
                        }
                    } catch (Exception e) {
                        // As in geocodeSearch, exceptions are printed only.
                        e.printStackTrace();
                    }
                }

                // The bus, ride and walk callbacks are empty because only a drive query is sent.
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                }
            });
        });
    }

    /**
     * This overload is not declared in AMapSource, so it is reachable only through an AMapManager
     * reference; it behaves like the other routeSearch but also passes optional start and
     * destination POI IDs, which may be null.
     */
    public Observable<DriveRouteResult> routeSearch(LatLonPoint startPoint, @Nullable String startPoiId,
                                                    LatLonPoint endPoint, @Nullable String endPoiId,
                                                    @Nullable List<LatLonPoint> mPassedByPoints) {
        return Observable.create(emitter -> {
            RouteSearch routeSearch = new RouteSearch(mContext);
            //第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
            fromAndTo.setStartPoiID(startPoiId);
            fromAndTo.setDestinationPoiID(endPoiId);
            // Same query shape as the other overload: mode 0, the waypoints, no avoid areas and no
            // avoid road.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, mPassedByPoints, null, "");
            //异步路径规划驾车模式查询
            routeSearch.calculateDriveRouteAsyn(query);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                    try {
                        if (errorCode == 1000) {//解析result获取规划路径方案
                            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                                // Emits without completing, as in the other overload; failures
                                // follow the same code-to-message mapping.
                                emitter.onNext(result);
                            } else {
                                if (!emitter.isDisposed()) {
                                    emitter.onError(new Throwable("对不起，没有搜索到相关数据！"));
                                }
                            }
                        } else if (errorCode == 27) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable("搜索失败,请检查网络连接！"));
                            }
                        } else if (errorCode == 32) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable("Key 验证无效！"));
                            }
                        } else {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable("未知错误，请稍后重试！错误码为" + errorCode));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                }
            });
        });
    }

    /***
     * 步行路线规划
     */
    @Override
    public Observable<WalkRouteResult> routeWalkSearch(LatLonPoint startPoint,
                                                       LatLonPoint endPoint) {
        // A walk query with only start and end points; the drive, bus and ride callbacks stay
        // empty.
        return Observable.create(emitter -> {
            RouteSearch routeSearch = new RouteSearch(mContext);
            //路径规划的起点和终点
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
            //异步路径规划步行模式查询
            routeSearch.calculateWalkRouteAsyn(query);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                }

                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
                    try {
                        if (errorCode == 1000) {//解析result获取规划路径方案
                            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                                // Unlike the drive searches, emission is skipped once disposed,
                                // but the stream is still not completed after the result.
                                if (!emitter.isDisposed()) {
                                    emitter.onNext(result);
                                }
                            } else {
                                if (!emitter.isDisposed()) {
                                    emitter.onError(new Throwable("对不起，没有搜索到相关数据！"));
                                }
                            }
                        } else if (errorCode == 27) {
                            // Error mapping matches the drive searches: 27 and 32 have fixed
                            // messages, other codes append the number.
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable("搜索失败,请检查网络连接！"));
                            }
                        } else if (errorCode == 32) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable("Key 验证无效！"));
                            }
                        } else {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable("未知错误，请稍后重试！错误码为" + errorCode));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        });
    }
}
