/*
 * Serves the order detail screen. It plans a driving route through the map manager as an RxJava
 * stream, and it loads order details and virtual phone numbers through repository callbacks. Route
 * subscriptions are collected in one CompositeDisposable, which onDestroy disposes before calling
 * the base onDestroy; the callback requests are not tracked there. Errors and non-200 codes from
 * either repository request are shown to the user as a toast of the server message.
 */
package com.briletia.car.driver.order.detail;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.Nullable;

import com.amap.api.services.core.LatLonPoint;
import com.socks.library.KLog;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.OrderDetailEntity;
import com.t3.lib.data.entity.TelxEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.utils.RxUtil;
import com.t3.lib.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * 订单详情 Presenter
 */

public class OrderDetailPresenter extends BasePresenter<OrderDetailFragment>
        implements OrderDetailContract.Presenter {

    private final AMapManager aMapManager;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;
    /**
     * Holds the route subscriptions so they can be cut off when the screen is destroyed. After
     * dispose(), anything added to it is disposed at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public OrderDetailPresenter(OrderDetailFragment fragment,
            AMapManager aMapManager, OrderRepository orderRepository,
            UserRepository userRepository) {
        super(fragment);
        this.aMapManager = aMapManager;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void planRoute(LatLonPoint start, LatLonPoint end) {
        // getView()::showRoute evaluates getView() immediately, so the view must be attached when
        // planRoute runs, or a NullPointerException is thrown. Route errors are only logged by
        // their message.
        disposables.add(aMapManager
                .routeSearch(start, end, null)
                .compose(RxUtil.getIoMainTransformer())
                .subscribe(getView()::showRoute, e -> KLog.e(e.getMessage())));
    }

    @Override
    public void loadOrderDetail(String orderId) {
        orderRepository.getOrderDetail(orderId, getTag(), new NetCallback<OrderDetailEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable OrderDetailEntity result,
                    String msg) {
                // When the view is gone, even a code 200 reply goes to onError and toasts its msg.
                if (getView() != null && code == 200) {
                    getView().showOrderDetail(result);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                ToastUtil.getInstance().show(msg);
            }
        });
    }

    @Override
    public void requestVirtualNumber(String orderId, String phoneSecret, boolean isServicePhone) {
        // The driver id is read from the locally held driver entity before the request starts.
        String driverUuid = userRepository.getDriverEntity().uuid;
        orderRepository.getVirtualNumber(driverUuid, orderId, phoneSecret,
                isServicePhone ? 2 : 1, getTag(), new NetCallback<TelxEntity>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable TelxEntity result,
                            String msg) {
                        if (getView() != null
                                && code == 200) {
                            getView().showVirtualNumber(result, isServicePhone);
                        } else {
                            onError(tag, code, msg);
                        }
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String msg) {
                        ToastUtil.getInstance().show(msg);
                    }
                });
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        // Disposing here stops any pending route result from calling showRoute after the screen is
        // destroyed.
        disposables.dispose();
        super.onDestroy(owner);
    }
}
