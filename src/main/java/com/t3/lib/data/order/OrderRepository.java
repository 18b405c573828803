/*
 * Wraps the driver-side order endpoints behind one callback style. Each public method builds a
 * ModelNetMap from an endpoint path and the caller's group name, and fills in request keys from
 * its arguments. It then sends the map through the shared NetProvider client and passes start,
 * success, error and completion events unchanged to the caller's NetCallback. It returns whatever
 * sendRequest returns. Several trip-stage paths get a segment from getApiPath, which asks the
 * injected UserRepository for the driver type. That repository also supplies the city and driver
 * uuid for two requests, and it is the only state the class holds.
 */
package com.t3.lib.data.order;

import com.t3.lib.api.ApiConfig;
import com.t3.lib.data.ReportCalRouteRequestEntity;
import com.t3.lib.data.entity.ConfirmOrderFareEntity;
import com.t3.lib.data.entity.DrinkEntity;
import com.t3.lib.data.entity.FileInfoDto;
import com.t3.lib.data.entity.GetonEntity;
import com.t3.lib.data.entity.IntervalOrderDetailEntity;
import com.t3.lib.data.entity.IolationListEntity;
import com.t3.lib.data.entity.NavigationEntity;
import com.t3.lib.data.entity.NewGrabOrderEntity;
import com.t3.lib.data.entity.OrderDetailEntity;
import com.t3.lib.data.entity.OrderEvaluateEntity;
import com.t3.lib.data.entity.OrderEvaluateTagEntity;
import com.t3.lib.data.entity.OrderFareDetailEntity;
import com.t3.lib.data.entity.OrderInfoEntity;
import com.t3.lib.data.entity.OrderListEntity;
import com.t3.lib.data.entity.RealTimeCostEntity;
import com.t3.lib.data.entity.RechargeMileageEntity;
import com.t3.lib.data.entity.TelxEntity;
import com.t3.lib.data.entity.TodayStatisticsEntity;
import com.t3.lib.data.entity.TotalFareEntity;
import com.t3.lib.data.entity.UnconnectedRecordFormEntity;
import com.t3.lib.data.entity.WrapperPassengerEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.vo.OrderBean;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.network.NetProvider;
import com.t3.network.common.ModelNetMap;
import com.t3.network.common.NetResponse;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OrderRepository {
    /**
     * Set once by the constructor and read on every call to getApiPath, getTodayStatistics and
     * submitOrderEvaluate. It must be non-null before any of those run, or they throw
     * NullPointerException.
     */
    UserRepository mUserRepository;

    /**
     * Built by the javax.inject container, which supplies the UserRepository. The constructor only
     * stores it and sends no request.
     */
    @Inject
    public OrderRepository(UserRepository userRepository) {
        mUserRepository = userRepository;
    }

    /**
     * 到预约点
     */
    public String arrivePoint(String id, String orderId, String groupName, NetCallback<String> callback) {
        // Uses a fixed path that does not depend on the driver type, and sends both an "id" and an
        // "orderId" key as given, including nulls.
        ModelNetMap map = new ModelNetMap("api/driver/v1/route/arrivePoint", groupName);
        map.put("id", id);
        map.put("orderId", orderId);
        // Each call creates a fresh anonymous NetResponse that holds the caller's callback. A null
        // callback is not caught here; it only fails, with a NullPointerException, when the client
        // first fires an event.
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String tag) {
                // Passes on the tag produced by the client, so callers can match events to the
                // value this method returns when both come from the same request.
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable String model, @NotNull String message) {
                // The model is marked nullable even on success, so the caller must handle a null
                // body with a success status.
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 获取订单状态
     */
    public String reqOrderStatus(String groupName, NetCallback<OrderInfoEntity> callback) {
        // Puts no request keys in the map; only the path and the group name identify this request.
        ModelNetMap map = new ModelNetMap("api/driver/v1/route/realInfo", groupName);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<OrderInfoEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable OrderInfoEntity model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                // The error message is passed on without change; no status is mapped or rewritten
                // here.
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 接乘客
     */
    public String pickUpPas(String orderUuid, String groupName, NetCallback<WrapperPassengerEntity> callback) {
        // The placeholder becomes a driver-type segment, for example driver type 5 gives
        // "api/driver/v1/route/truck/order/pickUpPas", and type 3 falls back to
        // "api/driver/v1/route/ExpressOrder/pickUpPas".
        String apiPathUrl = "api/driver/v1/route/{apiPath}/pickUpPas".replace("{apiPath}", getApiPath());
        ModelNetMap map = new ModelNetMap(apiPathUrl, groupName);
        map.put("orderUuid", orderUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<WrapperPassengerEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable WrapperPassengerEntity model, @NotNull String message) {
                // The passenger entity reaches the caller as is, with no unwrapping or checking in
                // this layer.
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 开始行程
     */
    public String depart(String orderUuid, String groupName, NetCallback<String> callback) {
        // getApiPath is called again here rather than cached, so if the stored driver type changes
        // between pickUpPas and depart, the two requests go to different path prefixes.
        String apiPathUrl = "api/driver/v1/route/{apiPath}/depart".replace("{apiPath}", getApiPath());
        ModelNetMap map = new ModelNetMap(apiPathUrl, groupName);
        map.put("orderUuid", orderUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable String model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 乘客上车
     */
    public String getOn(String orderUuid, String groupName, NetCallback<GetonEntity> callback) {
        // Same driver-type path rule as pickUpPas, ending in "geton" in lower case; the key sent
        // is "orderUuid".
        String apiPathUrl = "api/driver/v1/route/{apiPath}/geton".replace("{apiPath}", getApiPath());
        ModelNetMap map = new ModelNetMap(apiPathUrl, groupName);
        map.put("orderUuid", orderUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<GetonEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable GetonEntity model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 到达目的地
     */
    public String arrive(String orderUuid, String groupName, NetCallback<TotalFareEntity> callback) {
        // Arrival goes through the driver-type path, and the success model carries a
        // TotalFareEntity rather than a plain string.
        String apiPathUrl = "api/driver/v1/route/{apiPath}/arrive".replace("{apiPath}", getApiPath());
        ModelNetMap map = new ModelNetMap(apiPathUrl, groupName);
        map.put("orderUuid", orderUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<TotalFareEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable TotalFareEntity model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 获取实时费用
     */
    public String getRealtimeFareNew(String orderUuid, String groupName, NetCallback<RealTimeCostEntity> callback) {
        // Builds the driver-type path on each poll. Every call allocates a new map and response
        // handler, so repeated polling sends independent requests.
        String apiPathUrl = "api/driver/v1/route/{apiPath}/getRealtimeFare".replace("{apiPath}", getApiPath());
        ModelNetMap map = new ModelNetMap(apiPathUrl, groupName);
        map.put("orderUuid", orderUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<RealTimeCostEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable RealTimeCostEntity model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 确认费用
     *
     * @param highwayFare       高速费
     * @param roadBridgeFare    路桥费
     * @param parkingFare       停车费
     * @param otherFare         其他费用
     * @param driverReliefFare  司机减免费用
     */
    public String confirmFare(String orderUuid, double highwayFare, double roadBridgeFare, double parkingFare,
                              double otherFare, double driverReliefFare, String groupName, NetCallback<ConfirmOrderFareEntity> callback) {
        // All five fare amounts are required primitives, so a fee the driver did not enter must be
        // passed as 0 rather than left out.
        String apiPathUrl = "api/driver/v1/route/{apiPath}/confirmFare".replace("{apiPath}", getApiPath());
        ModelNetMap netMap = new ModelNetMap(apiPathUrl, groupName);
        netMap.put("orderUuid", orderUuid);
        // String.valueOf turns a double into Java's decimal text, for example 12.5 becomes "12.5"
        // and 10 becomes "10.0", so the server gets a trailing ".0" for whole amounts.
        netMap.put("highwayFare", String.valueOf(highwayFare));
        netMap.put("roadBridgeFare", String.valueOf(roadBridgeFare));
        netMap.put("parkingFare", String.valueOf(parkingFare));
        netMap.put("otherFare", String.valueOf(otherFare));
        // The relief amount is sent as a separate field; nothing here subtracts it from the other
        // fees.
        netMap.put("driverReliefFare", String.valueOf(driverReliefFare));
        return NetProvider.Companion.getClient().sendRequest(netMap, new NetResponse<ConfirmOrderFareEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable ConfirmOrderFareEntity model, @NotNull String message) {
                // The confirmed fare entity is passed to the caller unchanged.
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 抢单
     *
     * @param orderUuid     订单UUID
     * @param typeRelay     是否接中继订单
     * @param typeHome      是否接最后收货地靠近家的订单
     */
    public String grabOrder(String orderUuid, int typeRelay, int typeHome, String groupName, NetCallback<NewGrabOrderEntity> callback) {
        // The driver-type grab path, for example type 1 gives "api/driver/v1/route/order/grab".
        String apiPathUrl = "api/driver/v1/route/{apiPath}/grab".replace("{apiPath}", getApiPath());
        ModelNetMap map = new ModelNetMap(apiPathUrl, groupName);
        map.put("orderUuid", orderUuid);
        // Unlike the fares in confirmFare, these int flags go into the map as numbers without
        // being turned into strings.
        map.put("typeRelay", typeRelay);
        map.put("typeHome", typeHome);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<NewGrabOrderEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable NewGrabOrderEntity model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 获取司机监控开关
     */
    public String getIntervalOrderDetailTime(String groupName, NetCallback<String> callback) {
        // The path reads the driver monitor switch, and the raw string result is handed back under
        // this method's name; no order key is sent.
        ModelNetMap netMap = new ModelNetMap("api/driver/v1/monitor/getDriverMonitorSwitch", groupName);
        return NetProvider.Companion.getClient().sendRequest(netMap, new NetResponse<String>() {
            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable String entity, @NotNull String message) {
                // The handlers here are declared in a different order from the other methods,
                // which has no effect because the client calls them by name.
                callback.onSuccess(tag, status, entity, message);
            }

            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onError(@NotNull String tag, int status, @NotNull String message) {
                // Here the message is annotated NotNull where the other handlers use Nullable; the
                // value is forwarded the same way either way.
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     *  抢单（v2接口）
     * @param orderUuid     订单UUID
     * @param typeRelay     是否接中继订单
     * @param typeHome      是否接最后收货地靠近家的订单
     */
    public String realTimeGrabOrder(String orderUuid, int typeRelay, int typeHome, String groupName, NetCallback<NewGrabOrderEntity> callback) {
        // Always uses the fixed v2 path and ignores the driver type, while sending the same three
        // keys as grabOrder.
        ModelNetMap map = new ModelNetMap("api/driver/v2/route/grab", groupName);
        map.put("orderUuid", orderUuid);
        map.put("typeRelay", typeRelay);
        map.put("typeHome", typeHome);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<NewGrabOrderEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable NewGrabOrderEntity model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 获取订单详情
     */
    public String getOrderDetail(String orderUuid, String groupName, NetCallback<OrderDetailEntity> callback) {
        // Fixed path, so every driver type fetches the full detail from the same endpoint.
        ModelNetMap map = new ModelNetMap("api/driver/v1/route/detail", groupName);
        map.put("orderUuid", orderUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<OrderDetailEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable OrderDetailEntity model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 订单基本信息
     */
    public String intervalOrderDetail(String orderId, String groupName, NetCallback<IntervalOrderDetailEntity> callback) {
        // The parameter is called orderId, but it is sent under the key "orderUuid", so the caller
        // must pass the order uuid.
        ModelNetMap map = new ModelNetMap("api/driver/v1/route/baseinfo", groupName);
        map.put("orderUuid", orderId);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<IntervalOrderDetailEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable IntervalOrderDetailEntity model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 获取导航引导接单信息
     *
     * @param type      订单类型
     * @param longitude 经度
     * @param latitude  纬度
     */
    public String getNavigationList(int type, double longitude, double latitude, String groupName, NetCallback<NavigationEntity> callback) {
        // Longitude and latitude are put in as doubles in that key order, with no range check, so
        // swapped values reach the server unchanged.
        ModelNetMap map = new ModelNetMap("api/driver/v1/navigation", groupName);
        map.put("type", type);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // This value is fixed and added on every call; callers cannot change it through this
        // method.
        map.put("distance", 60000);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<NavigationEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable NavigationEntity model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 今日概览
     */
    public String getTodayStatistics(String driverId, String groupName, NetCallback<TodayStatisticsEntity> callback) {
        // The driver id comes from the caller, while the city comes from the stored driver entity,
        // so the two could describe different drivers if they disagree.
        ModelNetMap map = new ModelNetMap("api/driver/v1/stat/new/todayStat", groupName);
        map.put("driverId", driverId);
        // Needs getDriverEntity to return an object; a null entity throws NullPointerException
        // here, before any request is built.
        map.put("cityUuid", mUserRepository.getDriverEntity().cityUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<TodayStatisticsEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable TodayStatisticsEntity model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 我的订单
     */
    public String getOrderList(int orderType, int pageIndex, int pageSize, String queryDate, String groupName, NetCallback<OrderPageResponse<OrderListEntity>> callback) {
        // Parameter names differ from the wire keys: orderType is sent as "type", queryDate as
        // "queryMonth" and pageIndex as "currPage".
        ModelNetMap map = new ModelNetMap("api/driver/v1/route/record", groupName);
        map.put("type", orderType);
        map.put("queryMonth", queryDate);
        map.put("currPage", pageIndex);
        map.put("pageSize", pageSize);
        // OrderPageResponse is not imported, so it lives in this same package, unlike the
        // PageResponse used by the tag and violation lists.
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<OrderPageResponse<OrderListEntity>>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable OrderPageResponse<OrderListEntity> model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 确认路线
     */
    public String confirmLine(String orderUuid, String route, String planTrip, String groupName, NetCallback<String> callback) {
        // The route and planTrip strings are sent as they arrive, with no parsing, together with
        // the order uuid on the driver-type path.
        String apiPathUrl = "api/driver/v1/route/{apiPath}/confirmLine".replace("{apiPath}", getApiPath());
        ModelNetMap map = new ModelNetMap(apiPathUrl, groupName);
        map.put("orderUuid", orderUuid);
        map.put("route", route);
        map.put("planTrip", planTrip);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable String model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 评分标签
     */
    public String getOrderEvaluateTags(String groupName, NetCallback<PageResponse<OrderEvaluateTagEntity>> callback) {
        // Uses a common path rather than a driver path, and the tags come back wrapped in a
        // PageResponse even though no page keys are sent.
        ModelNetMap map = new ModelNetMap("api/common/v1/appraisal/getAppraisalTag", groupName);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<PageResponse<OrderEvaluateTagEntity>>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable PageResponse<OrderEvaluateTagEntity> model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 提交订单评价
     */
    public String submitOrderEvaluate(OrderEvaluateEntity param, String groupName, NetCallback<String> callback) {
        ModelNetMap map = new ModelNetMap("api/driver/v1/appraisal/addAppraisal", groupName);
        // The driver uuid is read from local storage, not from the evaluation entity, so the
        // entity only supplies the order, property and tag.
        map.put("driverUuid", mUserRepository.getLocalDriverUuid());
        // The param must be non-null; its getters run before the request is built.
        map.put("orderUuid", param.getOrderUuid());
        map.put("property", param.getProperty());
        map.put("tag", param.getTag());
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable String model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 上报接驾路线数据
     */
    public String reportPickUpData(OrderBean mOrderBean, String groupName, NetCallback<String> callback) {
        // Reads public fields of the OrderBean directly. The order uuid, route length and route
        // time must already be set when this is called, because whatever values they hold are
        // sent.
        ModelNetMap map = new ModelNetMap("api/driver/v1/reminder/remoteCancelReminder", groupName);
        map.put("orderUuid", mOrderBean.orderUuid);
        map.put("routeLength", mOrderBean.routeLength);
        map.put("routeTime", mOrderBean.routeTime);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable String model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 获取费用明细
     */
    public String getOrderFareDetail(String orderUuid, String groupName, NetCallback<OrderFareDetailEntity> callback) {
        // Fixed path; the fare breakdown is fetched by order uuid alone.
        ModelNetMap map = new ModelNetMap("api/driver/v1/route/getRouteFareDetail", groupName);
        map.put("orderUuid", orderUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<OrderFareDetailEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable OrderFareDetailEntity model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 上报路线偏离
     */
    public String courseDeviation(String routePlanUuid, String plaTrip, String groupName, NetCallback<String> callback) {
        ModelNetMap netMap = new ModelNetMap("api/driver/v1/route/courseDeviation", groupName);
        // The routePlanUuid identifies the planned route rather than the order, so callers need
        // the plan uuid here.
        netMap.put("routePlanUuid", routePlanUuid);
        // The key string is what the server receives, so renaming the Java parameter does not
        // change the "plaTrip" key; confirmLine uses "planTrip" for its own request.
        netMap.put("plaTrip", plaTrip);
        return NetProvider.Companion.getClient().sendRequest(netMap, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable String model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 获取虚拟号码
     *
     * @param driverUuid        司机Uuid
     * @param orderId           订单uuid
     * @param passengerUuid     乘客uuid
     * @param groupName         标识
     * @param callback          回调
     */
    public String getVirtualNumber(String driverUuid, String orderId, String passengerUuid, int typeSelf,
                                   String groupName, NetCallback<TelxEntity> callback) {
        // Uses the instant-messaging path. The driver, order and passenger ids all come from the
        // caller rather than from UserRepository, and typeSelf is sent as an int.
        ModelNetMap netMap = new ModelNetMap("api/im/v1/getVirtualNumber", groupName);
        netMap.put("driverUuid", driverUuid);
        netMap.put("orderId", orderId);
        netMap.put("passengerUuid", passengerUuid);
        netMap.put("typeSelf", typeSelf);
        return NetProvider.Companion.getClient().sendRequest(netMap, new NetResponse<TelxEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable TelxEntity model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 订单重新分配
     */
    public String getOrderRessignment(String orderUuid, String groupName, NetCallback<String> callback) {
        // Sends only the order uuid, and the raw string result goes back to the caller.
        ModelNetMap netMap = new ModelNetMap("api/driver/v1/route/reassign", groupName);
        netMap.put("orderUuid", orderUuid);
        return NetProvider.Companion.getClient().sendRequest(netMap, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable String model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 司机取消订单 取消检测接口
     */
    public String cancelOrderCheck(String orderUuid, List<UnconnectedRecordFormEntity> list, String groupName, NetCallback<String> callback) {
        // Puts the list object itself into the map; how it is serialized is left to ModelNetMap
        // and the client, and a null list is put in as given.
        ModelNetMap map = new ModelNetMap("api/driver/v1/route/cancel/check", groupName);
        map.put("orderUuid", orderUuid);
        map.put("unconnectedRecords", list);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable String model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 取消订单接口
     */
    public String cancelOrder(String orderUuid, List<UnconnectedRecordFormEntity> list, String groupName, NetCallback<String> callback) {
        // Sends the same two keys as cancelOrderCheck to the confirm path, so a caller passing the
        // same list to both keeps the check and the confirmation consistent.
        ModelNetMap map = new ModelNetMap("api/driver/v1/route/cancel/confirm", groupName);
        map.put("orderUuid", orderUuid);
        map.put("unconnectedRecords", list);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable String model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 获取司机电量提醒
     */
    public String getRechargeMileage(String groupName, NetCallback<RechargeMileageEntity> callback) {
        // Takes no order or driver argument, so the only request data is the path and the group
        // name.
        ModelNetMap map = new ModelNetMap("api/driver/v1/getDriverPowerNotice", groupName);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<RechargeMileageEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable RechargeMileageEntity model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 违章列表
     */
    public String queryIolationList(int pageIndex, int pageSize, String groupName, NetCallback<PageResponse<IolationListEntity>> callback) {
        // Page numbers go out as "currPage" and "pageSize" with no bounds check, so zero or
        // negative values reach the server.
        ModelNetMap map = new ModelNetMap("api/driver/v1/order/getDriverOrderList", groupName);
        map.put("currPage", pageIndex);
        map.put("pageSize", pageSize);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<PageResponse<IolationListEntity>>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable PageResponse<IolationListEntity> model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 违章详情
     */
    public String getIolationDetail(String orderId, String groupName, NetCallback<IolationListEntity> callback) {
        // The detail comes back as the same entity type used for list items, keyed by "orderId".
        ModelNetMap map = new ModelNetMap("api/driver/v1/order/getDriverOrderDetail", groupName);
        map.put("orderId", orderId);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<IolationListEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable IolationListEntity model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });

    }

    /**
     * 提交申诉信息
     * @param orderId 订单id
     * @param content 申诉内容
     * @param imageList 申诉图片
     * @param videoList 申诉视频
     */
    public String getIolationSubmit(String orderId, String content, List<FileInfoDto> imageList, List<FileInfoDto> videoList, String groupName, NetCallback<String> callback) {
        // Both file lists go into the map as objects rather than strings, beside the order id and
        // the appeal text.
        ModelNetMap map = new ModelNetMap("api/driver/v1/order/getDriverOrderAppeal", groupName);
        map.put("orderId", orderId);
        map.put("content", content);
        map.put("imageList", imageList);
        map.put("videoList", videoList);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable String model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 查询申诉详情
     *
     * @param orderId   订单id
     */
    public String getIolationApplyDetail(String orderId, String groupName, NetCallback<IolationListEntity> callback) {
        // Appeal detail uses the same entity type as the violation detail, so callers read both
        // through IolationListEntity.
        ModelNetMap map = new ModelNetMap("api/driver/v1/order/getDriverOrderAppealDetail", groupName);
        map.put("orderId", orderId);
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<IolationListEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable IolationListEntity model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 获取未完成预约单数量
     */
    public String getNotFinishReservationCount(String groupName, NetCallback<Integer> callback) {
        ModelNetMap map = new ModelNetMap("api/driver/v1/route/notFinishReservationCount", groupName);
        // The count arrives as a boxed Integer that may be null, and auto-unboxing it on the
        // caller's side would throw.
        return NetProvider.Companion.getClient().sendRequest(map, new NetResponse<Integer>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable Integer model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * 获取司机喝酒的标识
     */
    public String getDrinkFlag(String orderUuid, String groupName, NetCallback<DrinkEntity> callback) {
        // This path starts with a slash and an extra leading segment, unlike the relative paths
        // used elsewhere. It is passed to ModelNetMap in that form, so it resolves differently
        // from its siblings.
        ModelNetMap netMap = new ModelNetMap("/driver-app-api/api/driver/v1/drinkSelectInfo", groupName);
        netMap.put("orderUuid", orderUuid);
        return NetProvider.Companion.getClient().sendRequest(netMap, new NetResponse<DrinkEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable DrinkEntity model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    // 按司机类型选择接口路径
    private String getApiPath() {
        // getDriverType is called once for each test until one matches, so a stored type of 7 is
        // read six times. The first match decides the segment.
        if (mUserRepository.getDriverType() == 1){
            return "order";
        }else if (mUserRepository.getDriverType() == 2){
            return "specialOrder";
        }else if (mUserRepository.getDriverType() == 4){
            // Type 4 maps to the same "ExpressOrder" segment as the fallback branch.
            return "ExpressOrder";
        }else if (mUserRepository.getDriverType() == 5){
            return "truck/order";
        }else if (mUserRepository.getDriverType() == 6){
            return "rider/order";
        }else if (mUserRepository.getDriverType() == 7){
            return "move/order";
        }else {
            // Every type not listed, including 3, 0 and negatives, ends here, so such drivers use
            // the express paths.
            return "ExpressOrder";
        }
    }


    /**
     * 上报实时导航重规划数据
     *
     * @param tag           请求tag标示
     * @param callback      回调
     */
    public String reportCalculateRoute(ReportCalRouteRequestEntity entity, String tag, NetCallback<String> callback) {
        // The monitor base URL is put in front of the path, so this request goes to a host chosen
        // by ApiConfig. The tag argument fills the group-name slot that other methods call
        // groupName.
        ModelNetMap netMap = new ModelNetMap(ApiConfig.getMonitorApiUrl() + "api/driver/v1/uploadNavigateChange", tag);
        netMap.put("routePlanUuid", entity.getRoutePlanUuid());
        netMap.put("subStatus", entity.getSubStatus());
        netMap.put("pathId", entity.getPathId());
        netMap.put("routePath", entity.getRoutePath());
        netMap.put("routeAllTime", entity.getRouteAllTime());
        netMap.put("routeAllLength", entity.getRouteAllLength());
        netMap.put("changeReason", entity.getChangeReason());
        netMap.put("changeTime", entity.getChangeTime());
        // The passing point list is put into the map as an object, like the lists in the cancel
        // and appeal calls.
        netMap.put("passingPointList", entity.getPassingPointList());

        return NetProvider.Companion.getClient().sendRequest(netMap, new NetResponse<String>() {
            @Override
            public void onStart(@NotNull String tag) {
                // This handler's own tag parameter hides the method's tag argument, so callbacks
                // receive the client's event tag rather than the group value passed in.
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int status, @Nullable String model, @NotNull String message) {
                callback.onSuccess(tag, status, model, message);
            }

            @Override
            public void onError(@NotNull String tag, int status, @Nullable String message) {
                callback.onError(tag, status, message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }
}
