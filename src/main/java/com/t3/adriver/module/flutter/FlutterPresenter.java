/*
 * Bridges calls from a Flutter screen to native network, media-compression, upload and navigation
 * services for FlutterActivity. Channel requests arrive with a BasicMessageChannel.Reply. Network
 * results come back through NetCallback callbacks and are wrapped into maps that carry a success
 * flag and a data entry before being replied. Image work runs as RxJava chains that hop to the io
 * scheduler for compression and back to the main thread to notify the view or reply. The upload
 * and order-detail methods report through the view's callbacks or ARouter navigation instead of a
 * channel reply.
 */
package com.t3.adriver.module.flutter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.t3.adriver.common.Application;
import com.t3.adriver.module.attendance.compensation.BitmapUtil;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.data.entity.OrderDetailEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.vo.OrderBean;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import io.flutter.Log;
import io.flutter.plugin.common.BasicMessageChannel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import top.zibin.luban.Luban;

public class FlutterPresenter extends BasePresenter<FlutterActivity> implements FlutterContract.Presenter {

    /**
     * Collects the subscriptions created by the uploadMedia and processImage chains.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    final UserRepository userRepository;
    public final AMapManager mapManager;
    private final PictureRepository pictureRepository;
    private final OrderRepository orderRepository;

    /**
     * The view is handed to BasePresenter, and getView() and getTag() are read from it later; the
     * repositories are kept for the request methods below.
     */
    @Inject
    public FlutterPresenter(FlutterActivity view, UserRepository userRepository, AMapManager mapManager, PictureRepository pictureRepository, OrderRepository orderRepository) {
        super(view);
        this.userRepository = userRepository;
        this.mapManager = mapManager;
        this.pictureRepository = pictureRepository;
        this.orderRepository = orderRepository;
    }

    /**
     * Sends parameter + path as the request URL, so parameter is the base and path the endpoint.
     * Success replies {data, success: true}; failure replies {data: {errorMessage, errorCode},
     * success: false}.
     */
    @Override
    public void requestNetwork(String parameter, String path, Map<String, Object> parameterMap, BasicMessageChannel.Reply reply) {
        userRepository.flutterLoadNetWork(parameter + path, parameterMap, getTag(), new NetCallback<String>() {
            @Override
            public void onStart(String url) {
                super.onStart(url);
            }

            @Override
            public void onSuccess(String url, int code, @Nullable String result, String message) {
                // Any code other than 200 is routed to onError with the message, not the body,
                // which then becomes errorMessage.
                if (code == 200) {
                    Map<String, Object> maps = new HashMap<>();
                    // This one endpoint returns a bare number, so a body of "3" replies data = 3.
                    // Every other path is parsed as a JSON object into a Map, and a non-numeric
                    // body on this path makes parseInt throw NumberFormatException.
                    if (TextUtils.equals(path, "/api/driver/v1/route/notFinishReservationCount")) {
                        maps.put("data", Integer.parseInt(result));
                    } else {
                        maps.put("data", JSONObject.parseObject(result, Map.class));
                    }
                    maps.put("success", true);
                    // Exceptions from sending the reply are caught here, so they do not escape
                    // into the network callback.
                    try {
                        reply.reply(maps);
                    } catch (Exception e) {
                    }
                } else {
                    onError(url, code, message);
                }
            }

            @Override
            public void onError(String url, int code, @Nullable String result) {
                // No reply is sent when the view is gone or when ExceptionUtil handles the error
                // itself, so in those cases the Flutter side gets no answer for this request.
                if (getView() != null && !ExceptionUtil.tryHandleException(new RequestErrorException(code, result), userRepository, getView())) {
                    Map<String, Object> maps = new HashMap<>();
                    Map<String, Object> result1 = new HashMap<>();
                    result1.put("errorMessage", result);
                    result1.put("errorCode", code);
                    maps.put("success", false);
                    maps.put("data", result1);
                    try {
                        reply.reply(maps);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onComplete(String url) {
                super.onComplete(url);
            }
        });
    }

    /**
     * Same reply shape as requestNetwork, but parameter alone is the URL, every successful body is
     * parsed as a JSON map, and exceptions from reply() are not caught.
     */
    @Override
    public void requestResource(String parameter, Map<String, Object> parameterMap, BasicMessageChannel.Reply reply) {
        userRepository.flutterLoadResNetWork(parameter, parameterMap, getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String url, int code, @Nullable String result, String message) {
                if (code == 200) {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("data", JSONObject.parseObject(result, Map.class));
                    maps.put("success", true);
                    reply.reply(maps);
                } else {
                    onError(url, code, message);
                }
            }

            @Override
            public void onError(String url, int code, @Nullable String result) {
                // Same gating as requestNetwork: there is no reply when the view is gone or when
                // ExceptionUtil handles the error.
                if (getView() != null && !ExceptionUtil.tryHandleException(new RequestErrorException(code, result), userRepository, getView())) {
                    Map<String, Object> maps = new HashMap<>();
                    Map<String, Object> result1 = new HashMap<>();
                    result1.put("errorMessage", result);
                    result1.put("errorCode", code);
                    maps.put("success", false);
                    maps.put("data", result1);
                    reply.reply(maps);
                }
            }

            @Override
            public void onComplete(String url) {
                super.onComplete(url);
            }
        });
    }

    /**
     * filePath must be non-null, since Observable.just rejects null. The first observeOn moves the
     * compression map onto the io scheduler. The second brings the result or the error back to the
     * main thread, where the view is touched.
     */
    @Override
    public void uploadMedia(String type, String filePath) {
        //压缩图片
        disposables.add(Observable.just(filePath)
                .observeOn(Schedulers.io()) // 压缩在子线程执行
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return compressFile(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) // 结果在主线程处理
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        notifyImageReady(type, s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onCompressError(throwable);
                    }
                }));
    }

    /**
     * An IOException is rethrown, so the stream ends in onCompressError, which hides the loading
     * indicator on the main thread.
     */
    private String compressFile(String path) throws Exception {
        try {
            // ignoreBy(200) sets Luban's size threshold in kilobytes, below which the image is not
            // compressed; get(path) returns the resulting file, whose absolute path is passed on.
            return Luban.with(Application.getApplication())
                    .ignoreBy(200)
                    .load(path)
                    .get(path).getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Passes the media type from uploadMedia through unchanged, together with the compressed file
     * path.
     */
    private void notifyImageReady(String type, String result) throws Exception {
        getView().onPicturePicked(type, result);
    }

    /**
     * The throwable is not inspected; only the loading indicator is hidden.
     */
    private void onCompressError(Throwable throwable) throws Exception {
        getView().hideLoading();
    }

    @Override
    public void cancelUpload(String filePath) {

    }

    /**
     * Unlike uploadMedia, this always answers the Flutter reply: with the encoded image string on
     * success, or with a null image on any error in the chain.
     */
    public void processImage(String filePath, BasicMessageChannel.Reply reply) {
        disposables.add(Observable.just(filePath)
                .observeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // A null return from map is turned by RxJava into a NullPointerException,
                        // which is what routes a failed extraction to the error consumer.
                        return compressBitmap(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) // 结果在主线程处理
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        replyImage(reply, s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                        replyImage(reply, null);
                    }
                }));
    }

    /**
     * Any failure returns null, which sends the stream to the error handler, which replies with a
     * null image.
     */
    private static String compressBitmap(String filePath) throws Exception {
        try {
            Bitmap bitmap = BitmapUtil.extractFrame(filePath);
            return com.t3.lib.utils.imagebitmap.BitmapUtil.bitmapToString(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replies a one-entry map keyed "image", whose value is null on the error path. It runs on the
     * main thread because of the preceding observeOn.
     */
    private static void replyImage(BasicMessageChannel.Reply reply, String data) throws Exception {
        Log.e("test", "========= data:" + data);
        Map<String, String> result = new HashMap<>();
        result.put("image", data);
        reply.reply(result);
    }

    /**
     * Fetches a resource token first. The view receives the token result together with the
     * original filePath through onVideoPicked, while a null body or a non-200 code shows the
     * message through showError.
     */
    @Override
    public void uploadPicture(String filePath) {
        userRepository.getResourceToken(getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String url, int code, @Nullable String result, String message) {
                handleResult(url, code, result, message);
            }

            // Nothing happens when the view is gone, so a response that arrives after the screen
            // has closed is ignored.
            public void handleResult(String url, int code, @Nullable String result1, String message) {
                if (getView() != null) {
                    if (result1 == null || code != 200) {
                        onError(url, code, message);
                    } else {
                        getView().onVideoPicked(result1, filePath);
                    }
                }
            }

            @Override
            public void onError(String url, int code, @Nullable String result) {
                if (getView() != null) {
                    getView().showError(result);
                }
            }
        });
    }

    /**
     * Posts the file with the given token to the public upload endpoint on HOST_IMAGE. Success
     * requires both code 200 and a non-null entity; otherwise onRequestFailed receives the
     * message.
     */
    @Override
    public void uploadFile(File file, String token) {
        String url = AppConfig.HOST_IMAGE + "file/upload/public";
        pictureRepository.upLoadDriverImage(file, token, url, getTag(), new NetCallback<DriverInfoPicUploadEntity>() {

            @Override
            public void onSuccess(String url, int code, @Nullable DriverInfoPicUploadEntity result, String message) {
                handleResult(url, code, result, message);
            }

            public void handleResult(String url, int code, @Nullable DriverInfoPicUploadEntity result1, String message) {
                if (getView() != null) {
                    if (result1 == null || code != 200) {
                        onError(url, code, message);
                    } else {
                        getView().onVideoUploaded(result1);
                    }
                }
            }

            @Override
            public void onError(String url, int code, @Nullable String result) {
                if (getView() != null) {
                    getView().onRequestFailed(result);
                }
            }
        });
    }

    /**
     * Same endpoint and success rule as uploadFile, but the File is built from filePath. Success
     * goes to onPictureUploaded and failure to onRequestDone.
     */
    @Override
    public void uploadVideoFile(String filePath, String token) {
        String url = AppConfig.HOST_IMAGE + "file/upload/public";
        pictureRepository.upLoadDriverImage(new File(filePath), token, url, getTag(), new NetCallback<DriverInfoPicUploadEntity>() {

            @Override
            public void onSuccess(String url, int code, @Nullable DriverInfoPicUploadEntity result, String message) {
                handleResult(url, code, result, message);
            }

            public void handleResult(String url, int code, @Nullable DriverInfoPicUploadEntity result1, String message) {
                if (getView() != null) {
                    if (result1 == null || code != 200) {
                        onError(url, code, message);
                    } else {
                        getView().onPictureUploaded(result1);
                    }
                }
            }

            @Override
            public void onError(String url, int code, @Nullable String result) {
                if (getView() != null) {
                    getView().onRequestDone(result);
                }
            }
        });
    }

    /**
     * onStart shows the loading dialog and onComplete dismisses it, so the dialog brackets the
     * whole request.
     */
    @Override
    public void openOrderDetail(String orderUuid) {
        orderRepository.getOrderDetail(orderUuid, getTag(), new NetCallback<OrderDetailEntity>() {

            @Override
            public void onStart(String url) {
                super.onStart(url);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onSuccess(String url, int code, @Nullable OrderDetailEntity result, String message) {
                handleResult(url, code, result, message);
            }

            public void handleResult(String url, int code, @Nullable OrderDetailEntity result1, String message) {
                // Status 310 sets order_un_complete to true, and any other status sets it to
                // false. The order, its uuid and that flag are passed to the /order/route page
                // through ARouter. A missing view, a non-200 code or a null entity falls through
                // to onError.
                if (getView() != null && code == 200 && result1 != null) {
                    OrderBean order = result1.toOrderBean();
                    boolean unComplete = order.orderStatus == 310;
                    ARouter.getInstance().build("/order/route")
                            .withParcelable("order_data", order)
                            .withString("orderUuid", orderUuid)
                            .withBoolean("order_un_complete", unComplete)
                            .navigation();
                } else {
                    onError(url, code, message);
                }
            }

            @Override
            public void onError(String url, int code, @Nullable String result) {
                // Failures go straight to ExceptionUtil.handleException; nothing is replied, since
                // this method reports only through the view and navigation.
                ExceptionUtil.handleException(new RequestErrorException(code, result), userRepository, getView());
            }

            @Override
            public void onComplete(String url) {
                super.onComplete(url);
                if (getView() != null) {
                    getView().dismissDialogLoading();
                }
            }
        });
    }

    private static void handleError(Throwable throwable) throws Exception {
    }
}
