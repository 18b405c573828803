/*
 * Turns route-change actions from the route map fragment into network requests through the order
 * repository, each tagged with this presenter's tag. courseDeviation only logs the server message
 * or the error. confirmLine sends the order id, the route and the pile id, and treats a missing
 * view or any response code other than 200 as an error.
 */
package com.briletia.car.driver.order.route.sctx;

import android.support.annotation.Nullable;

import com.socks.library.KLog;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.briletia.car.driver.order.route.OrderRouteMapFragment;

import javax.inject.Inject;

public class SCTXPresenter extends BasePresenter<OrderRouteMapFragment> implements SCTXContract.Presenter {
    /**
     * Supplied once at construction, used by both requests and never reassigned.
     */
    private OrderRepository repository;

    @Inject
    public SCTXPresenter(OrderRouteMapFragment view, OrderRepository repository) {
        super(view);
        this.repository = repository;
    }

    @Override
    public void courseDeviation(String orderId, String changeRoute) {
        repository.courseDeviation(orderId, changeRoute, getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String msg) {
                KLog.d(msg);
            }

            @Override
            public void onError(String tag, int errCode, @Nullable String message) {
                KLog.d(message);
            }
        });
    }

    @Override
    public void confirmLine(String orderId, String changeRoute, String locPileId) {
        repository.confirmLine(orderId, changeRoute, locPileId, getTag(), new NetCallback<String>() {
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
            }

            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String msg) {
                // A success callback still counts as a failure when the view is gone or the code
                // is not 200; for example, code 500 with a message is passed on to onError with
                // that same code and message.
                if (getView() == null || code != 200) {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int errCode, @Nullable String message) {
                new RequestErrorException(errCode, message);
                getView();
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                getView();
            }
        });
    }
}
