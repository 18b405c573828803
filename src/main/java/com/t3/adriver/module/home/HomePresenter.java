/*
 * Drives the home screen fragment by sending one repository request per public method and feeding
 * each result back to the view. Every request uses a NetCallback whose handlers first check that
 * getView() is non-null. Most of them send a null body or a non-200 code to their own onError,
 * which usually wraps it in a RequestErrorException for ExceptionUtil.
 * loadTakePictureAndOrderStatus sends two requests side by side, and their results meet in
 * checkPollingReady through static ready flags and cached entities. Three RxJava interval loops
 * re-run the fence, recharge and statistics queries, each holding its Disposable in a field that
 * its start and stop methods and onDestroy dispose.
 */
package com.t3.adriver.module.home;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.common.TimHelper;
import com.t3.lib.data.OnLineStatus;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.CheckServiceCardData;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.DriverHealthyInfoEntity;
import com.t3.lib.data.entity.DriverInfoEntity;
import com.t3.lib.data.entity.ExamAppHomeResEntity;
import com.t3.lib.data.entity.ExpiredTimeEntity;
import com.t3.lib.data.entity.ForceRestEntity;
import com.t3.lib.data.entity.HomeIsHaveNotReadNotifyEntify;
import com.t3.lib.data.entity.HomePageUnReadNotify;
import com.t3.lib.data.entity.HomeTaskEntity;
import com.t3.lib.data.entity.IsTakePictureEntity;
import com.t3.lib.data.entity.NewGrabOrderEntity;
import com.t3.lib.data.entity.NotifyEntity;
import com.t3.lib.data.entity.OrderInfoEntity;
import com.t3.lib.data.entity.RechargeMileageEntity;
import com.t3.lib.data.entity.RecommendActivityEntity;
import com.t3.lib.data.entity.RenewEntity;
import com.t3.lib.data.entity.TodayStatisticsEntity;
import com.t3.lib.data.entity.VehicleAgreementInfoEntity;
import com.t3.lib.data.entity.VehicleFencePositionEntity;
import com.t3.lib.data.entity.VoiceConfigEntity;
import com.t3.lib.data.entity.WorkOnEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.event.NetworkEvent;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.socket.SocketData;
import com.t3.lib.utils.DeviceInfoUtil;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.ExceptionUtil;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * The fragment given to the constructor is reached through getView(). Callbacks treat a null
 * getView() as a detached screen and skip their UI work.
 */
public class HomePresenter extends BasePresenter<HomeFragment> implements HomeContract.Presenter {
    private static final String TAG = "HomePresenter";
    /**
     * Cleared in onDestroy only when it holds at least one subscription.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last valid order status stored by loadTakePictureAndOrderStatus. Because it is static, every
     * presenter instance shares it and it outlives this one. onDelayedOrderCheck hands it to the
     * view one second after both polling requests are ready.
     */
    public static OrderInfoEntity currentOrder = null;
    private final OrderRepository orderRepository;
    final UserRepository userRepository;
    private final ConfigRepository configRepository;
    private final AMapManager amapManager;
    private final PictureRepository pictureRepository;
    private Disposable timerDisposable;
    /**
     * Both flags are cleared when their request starts or fails and set on a valid 200 response.
     * checkPollingReady goes on only when both are true. volatile makes a write from one callback
     * visible to whichever callback reads the flags next.
     */
    static volatile boolean isTakePictureReady = false;
    static volatile boolean isOrderStatusReady = false;
    private final AgreementRepository agreementRepository;
    /**
     * Cached body of the last successful getIsTakePicture response. It is assigned right after
     * isTakePictureReady is set, and both happen before that request's onComplete calls
     * checkPollingReady.
     */
    static IsTakePictureEntity takePictureEntity = null;

    /**
     * Built by dependency injection with the fragment as its view. The six repositories and
     * managers are kept final and shared by all the request methods below.
     */
    @Inject
    public HomePresenter(HomeFragment view, OrderRepository orderRepository, UserRepository userRepository,
                         ConfigRepository configRepository, AMapManager amapManager, PictureRepository pictureRepository, AgreementRepository agreementRepository) {
        super(view);
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
        this.amapManager = amapManager;
        this.pictureRepository = pictureRepository;
        this.agreementRepository = agreementRepository;
    }

    @Override
    public String getStatusText() {
        // Returns the stored account value as is; no status is computed here.
        return userRepository.getAccount();
    }

    public VoiceConfigEntity getVoiceConfig() {
        return userRepository.getVoiceConfig();
    }

    public String getDriverUuid() {
        // Needs a stored driver entity, because the entity is dereferenced directly to read its
        // uuid.
        return userRepository.getDriverEntity().uuid;
    }

    @Override
    public void refreshHomeData() {
        // Requests today's statistics for the locally stored driver uuid. On a 200 with a body the
        // view shows them; otherwise onError hides the progress indicator and reports the error.
        // startStatisticsPolling also calls this every 180 seconds.
        orderRepository.getTodayStatistics(userRepository.getLocalDriverUuid(), getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final TodayStatisticsEntity entity = (TodayStatisticsEntity) response;
                if (getView() != null) {
                    if (entity != null && code == 200) {
                        getView().showTodayStatistics(entity);
                    } else {
                        // Sends null bodies and non-200 codes through this callback's own error
                        // path, so both get the same handling.
                        onError(tag, code, msg);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    getView().hideProgress();
                    ExceptionUtil.handleException(new RequestErrorException(code, errMsg), userRepository, getView().getActivity());
                }
            }
        });
    }

    public String getPlateNum() {
        DriverEntity driverEntity = userRepository.getDriverEntity();
        // With no stored driver entity this yields "" instead of throwing. A stored entity's
        // plateNum is returned unchanged, even if it is null.
        return driverEntity == null ? "" : driverEntity.plateNum;
    }

    @Override
    public void startTakePhoto() {
        // Asks TimHelper to check and log in. Only when that reports success does it go on to the
        // unread-message query, whose result reaches the view through showTimUnread.
        TimHelper.getInstance().checkAndLoginTim(isSuccess -> handleTimUnread(isSuccess));
    }

    private void handleTimUnread(boolean success) {
        if (success) {
            queryTimUnreadMessages();
        }
    }

    @Override
    public void handleCode(String str) {
        // Returns without sending anything when no driver entity is stored, because its uuid is
        // needed for the request.
        if (userRepository.getDriverEntity() == null)
            return;
        String uuid = userRepository.getDriverEntity().uuid;
        // Signs an agreement with the literal first argument 2, the driver uuid, the device id and
        // the given string. On success the server message is shown as a toast.
        configRepository.signAgreement(2, uuid, DeviceInfoUtil.getDeviceId(getView().getContext()), str, getTag(), new NetCallback<Object>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                if (getView() != null) {
                    getView().showToast(msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, errMsg), userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void stopTakePhoto() {
        // Fetches the recommended activity. A 200 with a body is shown; anything else is reported
        // through ExceptionUtil.
        userRepository.getRecommendActivity(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final RecommendActivityEntity entity = (RecommendActivityEntity) response;
                if (getView() != null) {
                    if (entity != null && code == 200) {
                        getView().showRecommendActivity(entity);
                    } else {
                        onError(tag, code, msg);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, errMsg), userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void loadTodayStatistics() {
        // Loads the unread notices list. Unlike the other loaders, it does not check the response
        // code: any non-null page goes to the view, and failures are only written to the log.
        userRepository.getHomePageUnReadNotifyList(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                PageResponse<HomePageUnReadNotify> pageResponse = (PageResponse<HomePageUnReadNotify>) response;
                if (pageResponse != null && getView() != null) {
                    // The page's list field is passed to the view as is.
                    getView().showUnreadNotifies(pageResponse.list);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                KLog.d(TAG, errMsg);
            }
        });
    }

    public void loadHasUnreadNotify(){
        // Asks whether any notice is unread; the response's all field decides what
        // setLoadingVisible receives. Failures and non-200 codes are only logged.
        userRepository.getHomeIsHaveNotReadNotify(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                HomeIsHaveNotReadNotifyEntify resultResponse = (HomeIsHaveNotReadNotifyEntify) response;
                if (getView() != null) {
                    if (resultResponse != null && code == 200) {
                        getView().setLoadingVisible(resultResponse.all);
                    } else {
                        onError(tag, code, msg);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                KLog.d(TAG, errMsg);
            }
        });
    }

    public void setNoticeRead(String uuid, String status) {
        // Marks one notice with the given status for the current user. After a 200 it reloads both
        // the unread list and the has-unread flag, so the screen matches the new state.
        userRepository.setNoticeReadStatus(uuid, status, userRepository.getUserInfo().uuid, getTag(), new NetCallback<Object>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                if (code == 200) {
                    loadTodayStatistics();
                    loadHasUnreadNotify();
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, errMsg), userRepository, getView().getActivity());
                }
            }
        });
    }

    private void queryTimUnreadMessages() {
        // Asks TimHelper whether unread messages exist and passes the boolean result on to
        // showTimUnread.
        TimHelper.getInstance().checkHasUnreadMsg(msgUnread -> showTimUnread(msgUnread));
    }

    private void showTimUnread(boolean isUnread) {
        if (getView() == null)
            return;
        // Both branches pass an empty text; only the flag given to the view differs.
        if (isUnread) {
            getView().showTextWithFlag("", true);
        } else {
            getView().showTextWithFlag("", false);
        }
    }

    @Override
    public void setOnlineEnabled(boolean enabled) {
        // Fetches the current order status. The captured enabled value changes three things: with
        // false, a HUD appears at start and errors are reported through ExceptionUtil; with true,
        // neither happens. The ring is stopped on any error.
        KLog.d("qryOrderStatus : /realInfo " + enabled);
        orderRepository.reqOrderStatus(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                OrderInfoEntity orderInfoEntity = (OrderInfoEntity) response;
                if (getView() != null) {
                    if (orderInfoEntity != null && code == 200) {
                        getView().showOrderInfo(enabled, orderInfoEntity);
                    } else {
                        onError(tag, code, msg);
                    }
                }
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (!enabled && getView() != null)
                    getView().showProgressHud(true);
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    getView().stopRing();
                    if (!enabled) {
                        ExceptionUtil.handleException(new RequestErrorException(code, errMsg), userRepository, getView().getActivity());
                    }
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                // needRefresh is a view flag that checkPollingReady sets to true. Until it is set,
                // this completion leaves any HUD as it is.
                if (getView() != null && getView().needRefresh)
                    getView().hideProgressHud();
            }
        });
    }

    /**
     * Builds a point from the manager's last known latitude and longitude. It gives the same
     * result as getCurrentLatLng, but takes the manager as an argument.
     */
    private LatLng toLatLng(AMapManager amapManager) {
        return new LatLng(amapManager.getLastLatitude(),
                amapManager.getLastLongitude());
    }

    public LatLng getCurrentLatLng() {
        return new LatLng(amapManager.getLastLatitude(),
                amapManager.getLastLongitude());
    }

    public void workOn() {
        final LatLng currentLatlng = toLatLng(amapManager);
        // Sends the last known position, longitude first, plus an empty string. A HUD is shown
        // from onStart to onComplete. On a 200 with a body, the view gets the entity, true and the
        // server message.
        userRepository.workOn(currentLatlng.longitude, currentLatlng.latitude, "", getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final WorkOnEntity entity = (WorkOnEntity) response;
                if (getView() != null) {
                    if (entity != null && code == 200) {
                        getView().showWorkOn(entity, true, msg);
                    } else {
                        onError(tag, code, msg);
                    }
                }
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null)
                    getView().showProgressHud(true);
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    // Errors here go to the view's own error message rather than to ExceptionUtil.
                    getView().showErrorMessage(code, errMsg);
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null)
                    getView().hideProgressHud();
            }
        });
    }

    public void workOff() {
        final LatLng currentLatlng = toLatLng(amapManager);
        // Reports going off work at the last known position. Success is judged by the code alone;
        // the body plays no part in the outcome.
        userRepository.workOff(currentLatlng.longitude, currentLatlng.latitude, "", getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final String entity = (String) response;
                // View presence and code are tested together. A 200 that arrives after the view
                // detaches therefore falls into onError, which does nothing without a view.
                if (getView() != null && code == 200) {
                    getView().hideRefresh();
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                // Shows the HUD with false here, where workOn passes true.
                if (getView() != null)
                    getView().showProgressHud(false);
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    getView().showErrorMessage(code, errMsg);
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null)
                    getView().hideProgressHud();
            }
        });
    }

    @Override
    public void handleSocketDataType(final SocketData socketData, int maxDistance) {
        // Logs the flags held on socketData itself, while the grab request takes its flags from
        // socketData.order.
        LogExtHelper.log(TAG, "orderUuid...." + socketData.orderUuid + "isAppointRelay..." + socketData.isAppointRelay
                + "isReturnHomeOrder..." + socketData.isReturnHomeOrder);
        // A 200 with a body shows the grab result together with the server message. Errors show a
        // status message built from the order's typeTimeNew.
        orderRepository.grabOrder(socketData.orderUuid, socketData.order.isAppointRelay, socketData.order.isReturnHomeOrder, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                NewGrabOrderEntity grabEntity = (NewGrabOrderEntity) response;
                if (getView() != null) {
                    if (grabEntity != null && code == 200) {
                        getView().showNewGrabOrderWithText(grabEntity, msg, socketData);
                    } else {
                        onError(tag, code, msg);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    getView().showStatusMessage(code, errMsg, socketData.order.typeTimeNew);
                }
            }
        });
    }

    @Override
    public void handleSocketData(final SocketData socketData) {
        LogExtHelper.log(TAG, "orderUuid...." + socketData.orderUuid + "isAppointRelay..." + socketData.isAppointRelay +
                "isReturnHomeOrder..." + socketData.isReturnHomeOrder);
        // Sends a real-time grab. A 200 with a body shows the grab. Code 20004 instead hands the
        // raw socket data to the view. Any other code on success is dropped without calling
        // onError.
        orderRepository.realTimeGrabOrder(socketData.orderUuid,
                socketData.order.isAppointRelay, socketData.order.isReturnHomeOrder, getTag(), new NetCallback() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                        NewGrabOrderEntity grabEntity = (NewGrabOrderEntity) response;
                        if (getView() != null) {
                            if (grabEntity != null && code == 200) {
                                getView().showNewGrabOrder(grabEntity, socketData);
                            } else if (code == 20004) {
                                getView().showSocketData(socketData);
                            }
                        }
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String errMsg) {
                        if (getView() != null) {
                            // A failed request only finishes the view's refresh.
                            getView().finishRefresh();
                        }
                    }
                });
    }

    /**
     * Runs on the main thread under the EventBus annotation. Event types work in on/off pairs: 1
     * and 2 switch take-photo, 3 and 4 the network indicator, 5 and 6 the ring. Other values are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        switch (event.type) {
            case 1:
                getView().setTakePhotoEnabled(true);
                break;
            case 2:
                getView().setTakePhotoEnabled(false);
                break;
            case 3:
                getView().setNetworkVisible(true);
                break;
            case 4:
                getView().setNetworkVisible(false);
                break;
            case 5:
                getView().setRingVisible(true);
                break;
            case 6:
                getView().setRingVisible(false);
                break;
            default:
                break;

        }
    }

    /**
     * Works out the online status in priority order: orderingDevice 0 gives ON_VEHICLE whatever
     * else is set; otherwise result 0 gives TAKE_PHOTO; otherwise isWork 2 gives ONLINE and any
     * other value gives WAIT_ONLINE.
     */
    private void applyTakePicture(IsTakePictureEntity pictureEntity) {
        int command = pictureEntity.result;
        boolean isWork = pictureEntity.isWork == 2;
        boolean isOnboard = pictureEntity.orderingDevice == 0;
        // Example: orderingDevice 1, result 3, isWork 2 gives ONLINE. The same values with isWork
        // 1 give WAIT_ONLINE. Any entity with orderingDevice 0 gives ON_VEHICLE even when result
        // is 0.
        OnLineStatus onLineType = isOnboard ? OnLineStatus.ON_VEHICLE : command == 0 ? OnLineStatus.TAKE_PHOTO
                : isWork ? OnLineStatus.ONLINE : OnLineStatus.WAIT_ONLINE;
        if (getView() != null) {
            // Only appointHomeOn equal to 1 marks a return-home order; isWork is passed on as the
            // boolean worked out above.
            boolean isReturnHomeOrder = pictureEntity.appointHomeOn == 1;
            getView().showOnlineStatus(onLineType, command, isReturnHomeOrder, isWork);
        }
    }

    /**
     * Sends two independent requests whose completions both call checkPollingReady. Each onStart
     * clears its own ready flag, so a flag left from an earlier round does not count. If either
     * request fails, its flag stays false and no status is applied in this round.
     */
    public void loadTakePictureAndOrderStatus() {
        pictureRepository.getIsTakePicture(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                IsTakePictureEntity pictureEntity = (IsTakePictureEntity) response;
                if (pictureEntity == null || code != 200) {
                    onError(tag, code, msg);
                    return;
                }
                // Set before the entity is cached, and both before onComplete runs
                // checkPollingReady, which reads them in that order.
                isTakePictureReady = true;
                takePictureEntity = pictureEntity;
                // Stores the cancel flag and, below, the business type in the user repository even
                // when the view is already detached.
                userRepository.saveCancel(pictureEntity.cancelOrderFlag);
                KLog.d(TAG, "businessType..." + takePictureEntity.businessType);
                if (getView() != null) {
                    // The poll time from the server becomes the view's online refresh interval in
                    // seconds.
                    getView().setOnlineRefreshSeconds(pictureEntity.pollTime);
                }
                userRepository.saveBusinessType(takePictureEntity.businessType);
                if (getView() != null) {
                    // grabLoopConfig is optional; when it is absent, the view keeps its earlier
                    // push timeout and interval. loopCount feeds the timeout and loopPeriod feeds
                    // the interval.
                    if (pictureEntity.grabLoopConfig != null) {
                        getView().pushTimeoutSeconds = pictureEntity.grabLoopConfig.loopCount;
                        getView().pushIntervalSeconds = pictureEntity.grabLoopConfig.loopPeriod;
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                isTakePictureReady = false;
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, errMsg), userRepository, getView().getActivity());
                }
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                isTakePictureReady = false;
                if (getView() != null && getView().needRefresh)
                    getView().showProgressHud(true);
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null && getView().needRefresh)
                    getView().hideProgressHud();
                // Each of the two requests calls this from its completion. A completion that finds
                // the other flag still false simply returns without applying anything.
                checkPollingReady();
            }
        });

        orderRepository.reqOrderStatus(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int responseCode, @Nullable Object response, String msg) {
                OrderInfoEntity entity = (OrderInfoEntity) response;
                if (entity == null || responseCode != 200) {
                    onError(tag, responseCode, msg);
                    return;
                }
                isOrderStatusReady = true;
                // Cached for the delayed order check that checkPollingReady schedules.
                currentOrder = entity;
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                isOrderStatusReady = false;
                if (getView() != null && getView().needRefresh)
                    getView().showProgressHud(true);
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                isOrderStatusReady = false;
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, errMsg), userRepository, getView().getActivity());
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null && getView().needRefresh)
                    getView().hideProgressHud();
                checkPollingReady();
            }
        });
    }

    // Applies the online status only once both the picture and the order status requests have succeeded
    final void checkPollingReady() {
        // Sets needRefresh on every call, ready or not. From then on, the onStart and onComplete
        // handlers of the polling requests show and hide the HUD.
        if (getView() != null) {
            getView().needRefresh = true;
        }
        // When both are ready, the status is applied. An on-vehicle device (orderingDevice 0)
        // stops there. Otherwise a one-second timer later passes currentOrder to the view through
        // onDelayedOrderCheck.
        if (isTakePictureReady && isOrderStatusReady) {
            applyTakePicture(takePictureEntity);
            if (takePictureEntity.orderingDevice == 0)
                return;
            if (getView() != null) {
                // Only the latest timer is held in timerDisposable, which onDestroy disposes.
                timerDisposable = Observable.timer(1, TimeUnit.SECONDS)
                        .compose(RxUtil.getIoMainTransformer())
                        .subscribe(this::onDelayedOrderCheck,
                                HomePresenter::onTimerError);
            }
        }
    }

    /**
     * Timer errors are swallowed here, so RxJava does not pass them to its global error handler.
     */
    private static void onTimerError(Throwable it) throws Exception {
    }

    /**
     * Passes false as the enabled flag, together with the order cached by the status request.
     */
    private void onDelayedOrderCheck(Long aLong) throws Exception {
        if (getView() != null)
            getView().showOrderInfo(false, currentOrder);
    }

    @Override
    public void submitCredentials(String vin, String plateNum) {
        // Queries the fence position for a plate and VIN. A null body shows the offline view and
        // stops fence polling. A non-null body starts polling if none is running and shows the
        // position. The code is not checked on success.
        userRepository.getVehicleFencePosition(plateNum, vin, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                VehicleFencePositionEntity entity = (VehicleFencePositionEntity) response;
                if (entity == null) {
                    if (getView() != null) {
                        getView().showOfflineView();
                    }
                    // Stopping here ends the loop, because each polling tick calls this method
                    // again.
                    if (fenceDisposable != null) {
                        fenceDisposable.dispose();
                        fenceDisposable = null;
                    }
                } else {
                    // Polling re-enters this method every tick, so this check stops a running loop
                    // from being restarted on each response.
                    if (fenceDisposable == null) {
                        startFencePolling(vin, plateNum);
                    }
                    if (getView() != null) {
                        getView().showFencePosition(entity);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, errMsg), userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void loadRecommendActivities() {
        // Fetches the driver card info. Only the code is checked, so a 200 with a null entity
        // still reaches showHealthyInfo.
        userRepository.getDriverCardInfo(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                DriverHealthyInfoEntity entity = (DriverHealthyInfoEntity) response;
                if (code == 200) {
                    if (getView() != null)
                        getView().showHealthyInfo(entity);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, errMsg), userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void checkExamStatus() {
        // Queries agreement info. A 200 with a body only starts the ring animation; the entity's
        // fields are not read.
        agreementRepository.queryAgreementInfo(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                VehicleAgreementInfoEntity entity = (VehicleAgreementInfoEntity) response;
                if (code == 200 && entity != null) {
                    if (getView() != null)
                        getView().showRingAnimation();
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, errMsg), userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void queryForceRest() {
        // Fetches the vehicle agreement expiry time. On a 200 with a body the view shows it;
        // otherwise the error is reported.
        agreementRepository.getVehicleAgreementExpiredTime(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                ExpiredTimeEntity entity = (ExpiredTimeEntity) response;
                if (getView() != null) {
                    if (code == 200 && entity != null) {
                        getView().showExpiredTime(entity);
                    } else {
                        onError(tag, code, msg);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, errMsg), userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void queryHealthyInfo() {
        // Fetches recharge mileage. startRechargePolling calls this every 300 seconds.
        orderRepository.getRechargeMileage(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                RechargeMileageEntity entity = (RechargeMileageEntity) response;
                if (code == 200 && entity != null) {
                    if (getView() != null)
                        getView().showRechargeMileage(entity);
                } else {
                    // onError is empty, so failed or empty responses leave the view unchanged.
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
            }
        });
    }

    @Override
    public void queryNewOrders() {
        // Checks the driver shift. The body is a Boolean, and only a true value hides the ring
        // animation.
        userRepository.checkDriverShift(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                Boolean onBack = (Boolean) response;
                if (code == 200) {
                    // Boolean.TRUE.equals treats a null body as false instead of throwing while
                    // unboxing.
                    if (Boolean.TRUE.equals(onBack) && getView() != null) {
                        getView().hideRingAnimation();
                    }
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, errMsg), userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void cancelOrderTimer() {
        // Fetches driver info, but only the 200 code is used: it shows the back-home order. Errors
        // are ignored.
        userRepository.getDriverInfo(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final DriverInfoEntity entity = (DriverInfoEntity) response;
                if (getView() != null && code == 200) {
                    getView().showBackHomeOrder();
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
            }
        });
    }

    @Override
    public void startLocationTracking() {
        // Sends forceToRest with the literal 0. A 200 with a body shows the force-rest entity. Any
        // other outcome hides the back-home order.
        userRepository.forceToRest(0, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final ForceRestEntity entity = (ForceRestEntity) response;
                if (getView() != null && entity != null && code == 200) {
                    getView().showForceRest(entity);
                } else {
                    // A detached view also lands here, and onError then does nothing.
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    getView().hideBackHomeOrder();
                }
            }
        });
    }

    @Override
    public void acceptRecharge() {
        // Checks service card info and shows the dialog on a 200 with a body. Every other case
        // ends in an empty onError.
        userRepository.checkServiceCardInfo(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final CheckServiceCardData data = (CheckServiceCardData) response;
                if (getView() != null && data != null && code == 200) {
                    getView().showServiceCardDialog(data);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
            }
        });
    }

    @Override
    public void requestFencePosition() {
        // Creates an agreement with true and shows the returned url as red-point text.
        // registerSocket sends the same request.
        agreementRepository.agreementCreate(true, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final VehicleAgreementInfoEntity entity = (VehicleAgreementInfoEntity) response;
                if (code == 200 && entity != null) {
                    if (getView() != null)
                        getView().showRedPointText(entity.url);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, errMsg), userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void stopLocationTracking() {
        // Renews the agreement while a loading dialog is shown. onError closes the dialog before
        // reporting, and onComplete closes it again.
        agreementRepository.agreementRenew(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final RenewEntity entity = (RenewEntity) response;
                if (code == 200 && entity != null) {
                    if (getView() != null)
                        getView().showRedPointText(entity.url);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null)
                    getView().showDialogLoading();
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    getView().dismissDialogLoading();
                    ExceptionUtil.handleException(new RequestErrorException(code, errMsg), userRepository, getView().getActivity());
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null)
                    getView().dismissDialogLoading();
            }
        });
    }

    @Override
    public void registerSocket() {
        // Same request and success handling as requestFencePosition. The only difference is that
        // onError also closes the loading dialog.
        agreementRepository.agreementCreate(true, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final VehicleAgreementInfoEntity entity = (VehicleAgreementInfoEntity) response;
                if (code == 200 && entity != null) {
                    if (getView() != null)
                        getView().showRedPointText(entity.url);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    getView().dismissDialogLoading();
                    ExceptionUtil.handleException(new RequestErrorException(code, errMsg), userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void unregisterSocket() {
        // Fetches the driver's last unread notice and shows it on a 200 with a body. Errors are
        // ignored.
        userRepository.getDriverLastUnreadNotice(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final NotifyEntity entity = (NotifyEntity) response;
                if (getView() != null && entity != null && code == 200) {
                    getView().showNotify(entity);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
            }
        });
    }

    @Override
    public void loadNotifications() {
        // Fetches the voice config and stores it in the user repository, the same repository
        // getVoiceConfig() above reads from.
        userRepository.getVoiceConfig(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final VoiceConfigEntity entity = (VoiceConfigEntity) response;
                // The view check also gates storing, so a response that arrives after the view
                // detaches is not saved.
                if (getView() != null && entity != null && code == 200) {
                    userRepository.saveVoiceConfig(entity);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
            }
        });
    }

    @Override
    public void updateLocation(double lat, double lon, double radius) {
        // Requests the station list around lat and lon within radius, with a loading dialog. A 200
        // with a non-null string is shown as network text.
        userRepository.getChangeElectricStationList(lat, lon, radius, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final String entity = (String) response;
                if (code == 200 && entity != null) {
                    if (getView() != null)
                        getView().showNetworkText(entity);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null)
                    getView().showDialogLoading();
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    getView().dismissDialogLoading();
                    ExceptionUtil.handleException(new RequestErrorException(code, errMsg), userRepository, getView().getActivity());
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null)
                    getView().dismissDialogLoading();
            }
        });
    }

    @Override
    public void checkExpiredTime() {
        // Reads the stored driver before sending the request and captures it. On success only
        // cityUuid and chiefDeputyDriver are copied onto it, so its other fields are kept. When
        // nothing was stored, the fetched entity is saved whole.
        DriverEntity driverEntity = userRepository.getDriverEntity();
        userRepository.getLoginInfo(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final DriverEntity entity = (DriverEntity) response;
                if (getView() != null && entity != null && code == 200) {
                    if (driverEntity != null) {
                        driverEntity.cityUuid = entity.cityUuid;
                        driverEntity.chiefDeputyDriver = entity.chiefDeputyDriver;
                        userRepository.setDriverEntity(driverEntity);
                    } else {
                        userRepository.setDriverEntity(entity);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {

            }
        });
    }

    @Override
    public void refreshFenceStatus() {
        // Fetches driver learning info. It reaches the view only on a 200 with a non-empty entity;
        // all other outcomes are ignored.
        userRepository.getDriverLearning(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final ExamAppHomeResEntity entity = (ExamAppHomeResEntity) response;
                if (getView() != null && code == 200 && !EmptyUtil.isObjectEmpty(entity)) {
                    getView().showExamInfo(entity);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
            }
        });
    }

    @Override
    public void queryWorkStatus() {
        // Fetches home tasks. A 200 with a non-empty entity shows them. Every other outcome,
        // including a detached view, goes to onError, which shows the calculating state.
        userRepository.getEntrance(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final HomeTaskEntity entity = (HomeTaskEntity) response;
                if (getView() != null && code == 200 && !EmptyUtil.isObjectEmpty(entity)) {
                    getView().showHomeTask(entity);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
                if (getView() != null) {
                    getView().showCalculating();
                }
            }
        });
    }

    /**
     * Non-null while fence polling runs. submitCredentials reads it to decide whether to start or
     * stop the loop, and onDestroy disposes it.
     */
    public Disposable fenceDisposable;

    /**
     * Disposes any running loop first, so there is never more than one.
     */
    public void startFencePolling(String vin, String carlicense) {
        if (fenceDisposable != null) {
            fenceDisposable.dispose();
            fenceDisposable = null;
        }
        // interval(0, 20 s) fires at once and then every 20 seconds. Ticks 0, 1 and 2 at 0 s, 20 s
        // and 40 s each call submitCredentials. Results are handled on the main thread.
        fenceDisposable = Observable.interval(0, 20, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> pollVehicleFence(vin, carlicense, aLong),
                        HomePresenter::onFencePollError);
    }

    /**
     * Swallows interval errors so they are not passed to RxJava's global error handler.
     */
    private static void onFencePollError(Throwable it) throws Exception {
    }

    /**
     * The tick count is ignored; each tick re-queries with the same VIN and plate.
     */
    private void pollVehicleFence(String vin, String carlicense, Long aLong) throws Exception {
        this.submitCredentials(vin, carlicense);
    }

    @Override
    public void dismissNotice(String orderUuid) {
        // Requests order reassignment for the given order. Codes 10022 and 10023 both show the
        // server message as the queue number. Other codes and errors change nothing.
        orderRepository.getOrderRessignment(orderUuid, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String msg) {
                final String entity = (String) response;
                if (getView() == null) {
                    return;
                }
                if (code == 10022) {
                    getView().showQueueNumber(msg);
                } else if (code == 10023) {
                    getView().showQueueNumber(msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errMsg) {
            }
        });
    }

    /**
     * Stops the one-shot timer and all three polling loops before the base class tears down. Each
     * loop calls back into a request method on every tick until it is disposed.
     */
    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        RxUtil.disposeQuietly(timerDisposable);
        if (disposables.size() > 0) {
            disposables.clear();
        }
        if (rechargeDisposable != null) {
            rechargeDisposable.dispose();
            rechargeDisposable = null;
        }
        if (fenceDisposable != null) {
            fenceDisposable.dispose();
            fenceDisposable = null;
        }
        if (statisticsDisposable != null) {
            statisticsDisposable.dispose();
            statisticsDisposable = null;
        }
        super.onDestroy(owner);
    }

    /**
     * Each is null while its loop is stopped; the start and stop methods and onDestroy reset them.
     */
    private Disposable rechargeDisposable, statisticsDisposable;

    public void startRechargePolling() {
        if (rechargeDisposable != null) {
            rechargeDisposable.dispose();
            rechargeDisposable = null;
        }
        // Fires at once and then every 300 seconds. Each tick calls queryHealthyInfo on the main
        // thread.
        rechargeDisposable = Observable.interval(0, 300, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> pollRecharge(aLong),
                        HomePresenter::onRechargePollError);
    }

    /**
     * Swallows interval errors so they are not passed to RxJava's global error handler.
     */
    private static void onRechargePollError(Throwable throwable) throws Exception {
    }

    private void pollRecharge(Long aLong) throws Exception {
        queryHealthyInfo();
    }

    /**
     * Does nothing when no recharge loop is running; otherwise it disposes the loop and clears the
     * field.
     */
    public void stopRechargePolling() {
        if (rechargeDisposable != null) {
            rechargeDisposable.dispose();
            rechargeDisposable = null;
        }
    }

    /**
     * Does nothing when no fence loop is running. Clearing the field lets the next non-null fence
     * response start a new loop.
     */
    public void stopFencePolling() {
        if (fenceDisposable != null) {
            fenceDisposable.dispose();
            fenceDisposable = null;
        }
    }

    public void startStatisticsPolling() {
        if (statisticsDisposable != null) {
            statisticsDisposable.dispose();
            statisticsDisposable = null;
        }
        // The first tick comes after 30 seconds, then one every 180 seconds, so refreshHomeData
        // runs at 30 s, 210 s, 390 s and so on.
        statisticsDisposable = Observable.interval(30, 180, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> pollStatistics(aLong),
                        HomePresenter::onStatisticsPollError);
    }

    private static void onStatisticsPollError(Throwable throwable) throws Exception {
    }

    /**
     * The tick count is ignored; each tick repeats the same statistics request.
     */
    private void pollStatistics(Long aLong) throws Exception {
        refreshHomeData();
    }

    /**
     * Does nothing when no statistics loop is running; otherwise it disposes the loop and clears
     * the field.
     */
    public void stopStatisticsPolling() {
        if (statisticsDisposable != null) {
            statisticsDisposable.dispose();
            statisticsDisposable = null;
        }
    }
}
