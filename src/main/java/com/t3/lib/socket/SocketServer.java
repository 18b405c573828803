/*
 * Keeps one driver-side push connection alive and turns its messages into app events. The single
 * instance from getInstance registers itself as the socket client's listener and as an EventBus
 * subscriber, and gets its UserRepository by injection. init must prepare the client before
 * connect can open it, and connect only proceeds for a logged-in user. Incoming PUSH messages are
 * parsed into SocketData and posted as OrderEvent, FenceEvent or UserEvent according to opCode,
 * and some codes also update dispatchState. One opCode instead zips matching local log files,
 * uploads the zip and reports the returned public URL.
 */
package com.t3.lib.socket;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.t3.common.utils.AppExtKt;
import com.t3.common.utils.FileExtKt;
import com.t3.common.utils.LogExtKt;
import com.t3.common.utils.StringExtKt;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.common.TimHelper;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.UploadFileEntity;
import com.t3.lib.data.entity.VehicleFencePositionEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.event.FenceEvent;
import com.t3.lib.event.OrderEvent;
import com.t3.lib.event.SocketEvent;
import com.t3.lib.event.UserEvent;
import com.t3.lib.network.RetrofitRequestTool;
import com.t3.lib.socket.message.LoginMessage;
import com.t3.lib.utils.AppUtil;
import com.t3.lib.utils.DeviceInfoUtil;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.ScreenUtil;
import com.t3.network.NetProvider;
import com.t3.network.common.NetHeader;
import com.t3.network.common.NetMethod;
import com.t3.network.common.NetResponse;
import com.t3.network.common.OkHttpExtKt;
import com.t3.network.common.UploadProtocol;
import com.t3.socket.T3SocketClient;
import com.t3.socket.common.DeviceType;
import com.t3.socket.common.MessageType;
import com.t3.socket.common.SocketConnectState;
import com.t3.socket.listener.IT3SocketListener;
import com.t3.socket.model.LoginSocket;
import com.t3.socket.model.T3SocketOptions;
import com.t3.upgrade.T3UpgradeManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * 后台推送服务
 */

public class SocketServer implements IT3SocketListener {

    /**
     * Filled by the Dagger component in the constructor. connect, fetchAuth and getClientId all
     * read it, so they rely on that injection having happened.
     */
    @Inject
    UserRepository userRepository;

    /**
     * 服务实例
     */
    private static SocketServer instance;

    /**
     * 重连超时
     */
    private static final int reconnectTimeoutMs = 5 * 60 * 1000;
    private static final String TAG = "SocketServer";

    /**
     * Set from the logged-in user's uuid on each connect that passes the login check, and included
     * in the reconnect report; it stays null until then.
     */
    private String clientUuid = null;
    /**
     * Copied from the repository on connect; fetchAuth reads a fresh token from the repository
     * rather than this field.
     */
    private String token;
    /**
     * 派单状态(1:接单中 3:空闲)
     */
    private int dispatchState = 3;
    /**
     * Holds the running log zip task. While it is non-null and not disposed, further upload
     * requests are dropped; doFinally resets it to null.
     */
    private Disposable uploadDisposable = null;

    /**
     * Time in ms when the current run of RECONNECTING states began; 0 means no run is being timed.
     */
    private long reconnectStartTime = 0L;


    /**
     * The wiring order is listener first, then injection, then EventBus registration, so any event
     * reaching onUIEvent finds userRepository already set.
     */
    private SocketServer() {
        /**
         * 初始化socket
         */
        T3SocketClient.INSTANCE.setOnSocketListener(this);
        DaggerSocketServerComponent.builder()
                .baseAppComponent(BaseApp.getBaseApp().getBaseAppComponent())
                .build().inject(this);
        /*注册进行接单事件的处理 */
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the instance lazily on the first call. Because the constructor registers with
     * EventBus and the socket client, later calls reuse that same registration.
     */
    public static SocketServer getInstance() {
        /**
         * 判断已经存在的服务
         */
        if (instance == null) {
            /**
             * 服务唯一化
             */
            instance = new SocketServer();
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init() {
        KLog.e(TAG, "SocketServer.init");
        LogExtHelper.log(getClass().getSimpleName(), " init start");
        HttpUrl httpUrl = HttpUrl.parse(AppConfig.WS);
        if (httpUrl == null) {
            return;
        }
        String host = httpUrl.scheme() + "://" + httpUrl.host();
        // When the URL names no port, HttpUrl supplies the scheme default: 443 for https and 80
        // for http.
        T3SocketOptions socketOptions = new T3SocketOptions(host, httpUrl.port(), 5
                , 10, 12, httpUrl.isHttps(), 0, 0);
        T3SocketClient.INSTANCE.prepare(DeviceType.DRIVER, socketOptions);
        LogExtHelper.log(getClass().getSimpleName(), " init end");
    }

    /**
     * 发起连接
     */
    public void connect() {
        LogExtHelper.log(getClass().getSimpleName(), " connect end");
        // Without a logged-in user and user info, the call returns before touching the socket, so
        // clientUuid and token keep their earlier values.
        if (!userRepository.isLogin() || userRepository.getUserInfo() == null) {
            return;
        }

        clientUuid = userRepository.getUserInfo().uuid;
        token = userRepository.getToken();
        LoginMessage loginMessage = new LoginMessage(LoginMessage.From.DRIVER);
        loginMessage.setToken(token);
        loginMessage.setClientUuid(clientUuid);
        loginMessage.setDriType(1);//1:司机
        T3SocketClient.INSTANCE.connect();
        LogExtHelper.log(getClass().getSimpleName(), "发起Socket连接");
        LogExtHelper.log(getClass().getSimpleName(), " connect end");
    }

    /**
     * Drops the connection through the client, the same call onUIEvent makes for type 2; destroy
     * calls exit instead.
     */
    public void disconnect2() {
        T3SocketClient.INSTANCE.disconnect();
    }

    /**
     * 销毁操作
     */
    public void destroy() {
        KLog.e(TAG, "SocketServer.onDestroyServer");
        T3SocketClient.INSTANCE.exit();

    }

    /**
     * 处理来自UI的事件：断开socket 或者 重新连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(SocketEvent event) {
        KLog.e(TAG, "onUIEvent:" + event.type);
        // Type 1 reconnects through connect, including its login check; type 2 disconnects; any
        // other type is ignored.
        switch (event.type) {
            case 1:
                connect();
                break;
            case 2:
                //断开连接
                KLog.d("server : ", "disconnect()");
                T3SocketClient.INSTANCE.disconnect();
                break;
        }
    }

    /**
     * 接收来自websocket的订单状态推送
     *
     * @param nMessage 推送信息
     */
    private void handlePushMessage(String nMessage) {
        KLog.d(TAG, "收到推送信息：" + nMessage);
        LogExtHelper.log(getClass().getSimpleName(), "Socket消息处理 ： " + nMessage);
        try {
            // Any failure here, whether in parsing or in a handler below, is caught at the end,
            // logged and dropped, so no exception propagates out to onMessage.
            SocketData socketData = JSON.parseObject(nMessage, SocketData.class);
            if (null != socketData) {
                // When mainOrderUuid is non-empty it replaces orderUuid, so handlers read the main
                // order's id from orderUuid; otherwise orderUuid is kept.
                socketData.orderUuid = TextUtils.isEmpty(socketData.mainOrderUuid) ? socketData.orderUuid : socketData.mainOrderUuid;
                // Most opCodes are forwarded as an OrderEvent with the same number and the whole
                // SocketData. The exceptions are 3007 and 2007, which carry only totalFare; 7000
                // and 5002, renumbered to 1008 and 2021; 3100, sent as a UserEvent; the fence
                // codes; 6001, which only logs; and 6002, which uploads logs. Unlisted codes are
                // ignored.
                switch (socketData.opCode) {
                    case 2002:
                        KLog.i("乘客取消订单");
                        // dispatchState returns to 3 only when hasDriver is absent from the
                        // message; if it has any value, the state is left as is.
                        if (socketData.hasDriver == null) {
                            dispatchState = 3;
                        }
                        EventBus.getDefault().post(new OrderEvent(2002, socketData));

                        break;
                    case 2001:
                        KLog.i("订单派送");
                        // Both this code and 2005 set dispatchState to 1, while 2004 and 3004 set
                        // it back to 3.
                        dispatchState = 1;
                        EventBus.getDefault().post(new OrderEvent(2001, socketData));
                        // The screen is woken only when it is locked; the event has already been
                        // posted either way.
                        if (ScreenUtil.isScreenLocked(BaseApp.getApplication())) {
                            KLog.d(TAG, "锁屏订单派送");
                            ScreenUtil.wakeScreen(BaseApp.getApplication());
                        }
                        break;
                    case 2005:
                        KLog.i("收到改派订单");
                        dispatchState = 1;
                        EventBus.getDefault().post(new OrderEvent(2005, socketData));
                        break;
                    case 2004:
                        KLog.i("订单被改派");
                        dispatchState = 3;
                        EventBus.getDefault().post(new OrderEvent(2004, socketData));
                        break;
                    case 1013:
                        KLog.i("订单已经被抢");
                        EventBus.getDefault().post(new OrderEvent(1013, socketData));
                        break;
                    case 2003:
                        KLog.i("用户已支付");
                        EventBus.getDefault().post(new OrderEvent(2003, socketData));
                        break;
                    case 8100:
                        EventBus.getDefault().post(new OrderEvent(8100, socketData));
                        break;
                    case 8101:
                        EventBus.getDefault().post(new OrderEvent(8101, socketData));
                        break;
                    case 4000:
                        EventBus.getDefault().post(new OrderEvent(4000, socketData));
                        break;
                    case 5000:
                        EventBus.getDefault().post(new OrderEvent(5000, socketData));
                        break;
                    case 2008:
                        KLog.i("变更路线");
                        EventBus.getDefault().post(new OrderEvent(2008, socketData));
                        break;
                    case 2006:
                        KLog.i("乘客申请行程");
                        EventBus.getDefault().post(new OrderEvent(2006, socketData));
                        break;
                    case 3001:
                        KLog.i("预约单提醒推送对象");
                        EventBus.getDefault().post(new OrderEvent(3001, socketData));
                        break;
                    case 3004:
                        KLog.i("后台关闭订单");
                        dispatchState = 3;
                        EventBus.getDefault().post(new OrderEvent(3004, socketData));
                        break;
                    case 3006:
                        KLog.i("后台匹配超时");
                        EventBus.getDefault().post(new OrderEvent(3006, socketData));
                        break;
                    case 3007:
                        KLog.i("修改金额");
                        EventBus.getDefault().post(new OrderEvent(3007, socketData.totalFare));
                        break;
                    case 2000://可抢订单推送
                        LogExtHelper.log(getClass().getSimpleName(), "可抢订单推送：" + JSON.toJSONString(socketData));
                        KLog.i("可抢订单推送");
                        EventBus.getDefault().post(new OrderEvent(2000, socketData));

                        // After the event is posted, the TIM login is fetched again; the callback
                        // only logs the boolean result.
                        TimHelper.getInstance().fetchUserSigAndLogin(loginResult -> {
                            logTimLoginResult(loginResult);
                        });
                        break;
                    case 6001://系统消息
                        KLog.i("系统消息推送");
                        break;
                    case 3100:
                        EventBus.getDefault().post(new UserEvent(4, socketData));

                        break;
                    case 7000:
                        KLog.i("告警迁移");
                        EventBus.getDefault().post(new OrderEvent(1008, socketData));
                        break;
                    case 5002:
                        EventBus.getDefault().post(new OrderEvent(2021, socketData));
                        break;
                    case 6002://上传日志
                        String content = socketData.content;
                        // content needs at least three colon-separated parts. The last part is the
                        // file-name filter and the one before it goes out as num. Example:
                        // x:y:123:abc gives filter abc and num 123, and the whole string is kept
                        // as logKey. The client id is passed where uploadLogs expects token.
                        String[] contentSplit = content.split(":");
                        if (contentSplit.length > 2 && !TextUtils.isEmpty(getClientId()))
                            uploadLogs(content, contentSplit[contentSplit.length - 1], contentSplit[contentSplit.length - 2], getClientId());
                        break;
                    case 7001:
                        KLog.e(TAG, "司机任务：" + nMessage);
                        EventBus.getDefault().post(new FenceEvent(7001, socketData));
                        break;
                    case 1020://进入交通枢纽
                        KLog.e(TAG, "进入交通枢纽：" + nMessage);
                        // 1020 and 1021 parse the raw message again as a
                        // VehicleFencePositionEntity and post it with type 0, whether the vehicle
                        // is entering or leaving.
                        VehicleFencePositionEntity vehicleFencePositionEntity = JSON.parseObject(nMessage, VehicleFencePositionEntity.class);
                        EventBus.getDefault().post(new FenceEvent(0, vehicleFencePositionEntity));
                        break;
                    case 1021://离开交通枢纽
                        KLog.e(TAG, "离开交通枢纽：" + nMessage);
                        VehicleFencePositionEntity leavePositionEntity = JSON.parseObject(nMessage, VehicleFencePositionEntity.class);
                        EventBus.getDefault().post(new FenceEvent(0, leavePositionEntity));
                        break;
                    case 8200:
                        KLog.e(TAG, "围栏提醒：" + nMessage);
                        // 8200 posts the SocketData itself as FenceEvent type 1.
                        EventBus.getDefault().post(new FenceEvent(1, socketData));
                        break;
                    case 2007:
                        KLog.i("订单匹配成功");
                        EventBus.getDefault().post(new OrderEvent(2007, socketData.totalFare));
                        break;
                    case 2020:
                        EventBus.getDefault().post(new OrderEvent(2020, socketData));
                        break;

                    default:
                        break;
                }
            }
        } catch (Exception e) {
            KLog.i("-----> 解析数据出现异常");
            e.printStackTrace();
            //记录日志
            LogExtHelper.log(getClass().getSimpleName(), "收到推送消息 nMessage（）：" + e.getMessage());
        }
    }

    private static void logTimLoginResult(boolean loginResult) {
        KLog.e("司机接单成功，登录tim的状态：" + loginResult);
    }

    /**
     * 打包并上传文件名包含 content 的日志
     */
    private void uploadLogs(String logKey, String content, String num, String token) {
        // The directory is listed here on the calling thread; the filtering and zipping below run
        // on the io scheduler.
        File allLogs = new File(AppExtKt.getLogPath());
        allLogs = FileExtKt.createFile(allLogs,false);
        File[] files = allLogs.listFiles();


        // Only one upload runs at a time: if the previous task is still live, this request is
        // dropped rather than queued.
        if (files.length > 0) {
            if (uploadDisposable == null || uploadDisposable.isDisposed()) {
                uploadDisposable = Observable.just(1).flatMap(it -> {
                    List<File> realUploadFiles = new ArrayList<>();
                    for (File file : files) {
                        // Matching is a plain substring test on the file name, so the filter abc
                        // picks up any name that contains abc.
                        if (file.getName().contains(content))
                            realUploadFiles.add(file);
                    }
                    // The zip always has the same name in the log directory, so each run
                    // overwrites it; postLogFile deletes it when the upload completes.
                    File zipFile = new File(AppExtKt.getLogPath(), "logZip.zip");
                    // When nothing matches, a fixed note is appended to nolog.txt and that file is
                    // zipped instead, so the server still receives a file; nolog.txt is deleted
                    // once zipped.
                    if (realUploadFiles.isEmpty()) {
                        //生成一个nolog.txt的文件
                        File noLogFile = new File(AppExtKt.getLogPath(), "nolog.txt");
                        if (!noLogFile.exists()) {
                            FileExtKt.createFile(noLogFile, true);
                        }
                        FileOutputStream stream = null;
                        try {
                            stream = new FileOutputStream(noLogFile, true);
                            Log.e("test","=============================找不到需要上传的日志文件");
                            stream.write("找不到需要上传的日志文件".getBytes());
                            stream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        realUploadFiles.add(noLogFile);
                        FileExtKt.zip(realUploadFiles, zipFile);
                        FileExtKt.deleteAll(noLogFile);
                    } else {
                        FileExtKt.zip(realUploadFiles, zipFile);
                    }
                    // The result is delivered on the main thread, and doFinally clears
                    // uploadDisposable after success or error, so the next request can start.
                    return Observable.just(zipFile);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> disposeUploadTask())
                        .subscribe(logFiles -> uploadFile(logKey, num, content, token, logFiles), Throwable::printStackTrace);
            }
        }
    }

    /**
     * Called from doFinally. Disposing the task and nulling the field lets uploadLogs accept a new
     * request.
     */
    private void disposeUploadTask() throws Exception {
        uploadDisposable.dispose();
        uploadDisposable = null;
    }

    /**
     * Passes the arguments on to uploadLogFile, with the zip moved to the front.
     */
    private void uploadFile(String logKey, String num, String content, String token, File zipFile) throws Exception {
        uploadLogFile(zipFile, logKey, num, content, token);
    }

    /**
     * Every part is sent with the JSON media type. noncestr is the current time in ms as text and
     * sign is the MD5 of that same text, so both change on every call. The mobile part receives
     * the num taken from the push content.
     */
    private Map<String, RequestBody> buildUploadParams(String logKey, String mobile) {
        String timestamp = System.currentTimeMillis() + "";
        Map<String, RequestBody> paramsMap = new HashMap<>();
        paramsMap.put("logKey", RequestBody.create(OkHttpExtKt.getJsonMediaType(), logKey));
        paramsMap.put("noncestr", RequestBody.create(OkHttpExtKt.getJsonMediaType(), timestamp));
        String appId = RetrofitRequestTool.getAppid();
        paramsMap.put("appid", RequestBody.create(OkHttpExtKt.getJsonMediaType(), appId));
        paramsMap.put("sign", RequestBody.create(OkHttpExtKt.getJsonMediaType(), StringExtKt.encodeMd5(timestamp)));
        paramsMap.put("mobile", RequestBody.create(OkHttpExtKt.getJsonMediaType(), mobile));
        paramsMap.put("device", RequestBody.create(OkHttpExtKt.getJsonMediaType(), "Android"));
        return paramsMap;
    }

    @NotNull
    @Override
    public LoginSocket fetchAuth() {
        return buildLoginSocket();
    }

    @NotNull
    private LoginSocket buildLoginSocket() {
        final String hardwareId = DeviceInfoUtil.getDeviceId(BaseApp.getContext());

        final String brand = Build.BRAND;
        final String sysVersion = Build.VERSION.RELEASE;
        final String modelName = Build.MODEL;
        String token = userRepository.getToken();
        String version = AppUtil.getVersionName(BaseApp.getContext());
        // The arguments follow LoginSocket's constructor order: model, platform ANDROID, OS
        // release, brand, app version, device id, then token.
        return new LoginSocket(modelName, "ANDROID", sysVersion, brand, version,hardwareId, token);
    }

    @NotNull
    @Override
    public String getClientId() {
        // Reads the driver entity's uuid on each call; the 6002 handler also uses it as its guard
        // and as the token passed to the upload.
        DriverEntity localDriver = userRepository.getDriverEntity();
        KLog.d("localDriverUuid : "+localDriver.uuid);
       return localDriver.uuid;
    }

    @Override
    public void onMessage(@NotNull String topic, @NotNull String message, @NotNull MessageType messageType, @NotNull String status) {
        LogExtHelper.log(getClass().getSimpleName(), "收到推送消息 nMessage（）：" + message);

        // Only PUSH messages are handled; every other type is logged above and then ignored.
        if (messageType == MessageType.PUSH) {
            handlePushMessage(message);
        }
    }

    @Override
    public void connectStateChanged(@NotNull SocketConnectState connectState) {
        // Timing starts at the first RECONNECTING and is cleared by CONNECTED or PREPARED. The
        // 5-minute check runs only when a RECONNECTING callback arrives. With a start at 0 ms, a
        // callback at 301000 ms exceeds 300000, builds a report map holding the state's
        // explanation and clientUuid, and restarts the window at 301000 ms.
        switch (connectState) {
            case RECONNECTING:
                if (reconnectStartTime == 0) {
                    reconnectStartTime = System.currentTimeMillis();
                }

                if (System.currentTimeMillis() - reconnectStartTime > reconnectTimeoutMs) {
                    Map<String, Object> stringObjectMap = new HashMap<>(16);

                    stringObjectMap.put("model", "网络");
                    stringObjectMap.put("screen", "socket");
                    stringObjectMap.put("content", JSON.toJSONString(new SocketConnectVO(connectState.getExplain(), clientUuid)));

                    // Because the window restarts here, another report is built only after a
                    // further 5 minutes of reconnecting.
                    reconnectStartTime = System.currentTimeMillis();
                }
                break;
            case CONNECTED:
            case PREPARED:
                reconnectStartTime = 0;
                break;
            default:
                break;

        }
    }

    /**
     * 组装socket相关日志数据
     */
    public static void reportOrderLog(String content) {
        // Uses the same model, screen and content keys as the reconnect map, with content passed
        // through unchanged.
        Map<String, Object> stringObjectMap = new HashMap<>(16);

        stringObjectMap.put("model", "订单");
        stringObjectMap.put("screen", "Socket");
        stringObjectMap.put("content", content);

    }

    /**
     * Serialized by fastjson into the content of the reconnect report; its public fields become
     * the JSON keys explain and clientUuid.
     */
    public static class SocketConnectVO{
        public String explain;
        public String clientUuid;

        public SocketConnectVO(String explain, String clientUuid) {
            this.explain = explain;
            this.clientUuid = clientUuid;
        }
    }

    /**
     * 组装订单的距离、时间数据
     */
    public void reportOrderMetrics(String orderUuid, int kms, int time, int type) {
        // kms is stored under the key distance; all four values go in as given.
        Map<String, Object> stringObjectMap = new HashMap<>(16);

        stringObjectMap.put("orderUuid", orderUuid);
        stringObjectMap.put("distance", kms);
        stringObjectMap.put("time", time);
        stringObjectMap.put("type", type);

    }

    private void uploadLogFile(File zipFile, String logKey, String num, String content, String token) {
        String type;
        // type is driver_app when logKey contains that text, and driver otherwise, including for
        // an empty or null logKey. It is used both for the upload token request and for the later
        // report.
        if(!TextUtils.isEmpty(logKey) && logKey.contains("driver_app"))
            type = "driver_app";
        else
            type = "driver";

        // The token argument here is the client id handed down from the 6002 handler. The lambda
        // returns null because the callback interface expects a return value.
        T3UpgradeManager.getInstance().getFileUploadToken(token, 0,type, uploadToken -> {
            onUploadToken(zipFile, logKey, num, content, token,type, uploadToken);
            return null;
        });
    }

    private void onUploadToken(File zipFile, String logKey, String num, String content, String token, String type, String uploadToken) {
        postLogFile(zipFile, uploadToken, logKey, num, content, token,type);
    }

    private void postLogFile(File zipFile, String uploadToken, String logKey, String num, String content, String token, String type) {
        HashMap<String, String> heads = new HashMap<>();
        heads.put("token", uploadToken);
        // The upload token travels as a token header, and the request goes to AppConfig.HOST_IMAGE
        // with file/upload/public appended.
        NetHeader netHeader = new NetHeader(false).withHeaders(heads);

        UploadProtocol uploadProtocol = new UploadProtocol(
                AppConfig.HOST_IMAGE + "file/upload/public",
                null,
                NetMethod.POST,
                netHeader,
                false,
                buildUploadParams(logKey, num)
                ,
                RequestBody.create(OkHttpExtKt.getMultipartMediaType(), zipFile),
                zipFile.getName(),
                (progress, allSize) -> {
                    logUploadProgress(progress, allSize);
                });
        // On success, data is cast to UploadFileEntity and its publicUrl is reported only when
        // code is 200; any other code is only logged.
        NetProvider.Companion.getClient().upload(uploadProtocol, new NetResponse() {
            @Override
            public void onSuccess(@NotNull String key, int code, @Nullable Object data, @NotNull String msg) {
                UploadFileEntity uploadFile = (UploadFileEntity)data;
                LogExtKt.log("zdd", msg);
                    if (code == 200) {
                        T3UpgradeManager.getInstance().reportLog(token, num, content, type, uploadFile.publicUrl);
                    }

            }

            @Override
            public void onError(@NotNull String key, int code, @Nullable String msg) {
                LogExtKt.log("zdd", msg + "");
            }

            @Override
            public void onStart(@NotNull String key) {

            }

            @Override
            public void onComplete(@NotNull String key) {
                // The zip is deleted once the request completes, so the next run has to create it
                // again.
                FileExtKt.deleteAll(zipFile);
            }
        });
    }

    private static void logUploadProgress(long progress,long allSize) {
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25.
        long l = progress * 100 / allSize;
        LogExtKt.log("zdd", l + "%");
    }

}
