/*
 * Runs the two bill-confirmation requests through OrderRepository and reports back to
 * BillConfirmFragment. In each NetCallback, onStart shows the loader and onComplete hides it. A
 * non-200 code, a null body or a detached view is routed into onError. onError wraps code and
 * message in a RequestErrorException, tells the view when attached, and passes the error to
 * handleError.
 */
package com.briletia.car.driver.order.bill.confirm;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.ConfirmOrderFareEntity;
import com.t3.lib.data.entity.RealTimeCostEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

public class BillConfirmPresenter extends BasePresenter<BillConfirmFragment>
        implements BillConfirmContract.Presenter {

    private OrderRepository orderRepository;
    private UserRepository userRepository;

    @Inject
    public BillConfirmPresenter(BillConfirmFragment view, UserRepository userRepository, OrderRepository orderRepository) {
        super(view);
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
    }

    @Override
    public void requestRealtimeFare(String orderId) {
        orderRepository.getRealtimeFareNew(orderId, getTag(),
                new NetCallback<RealTimeCostEntity>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable RealTimeCostEntity realTimeCostEntity, String msg) {
                        // All three conditions must hold; otherwise the reply is handled as an
                        // error with the same code and message.
                        if (getView() != null && code == 200 && realTimeCostEntity != null) {
                            getView().onGetRealTimeFareSuccess(realTimeCostEntity);
                        } else {
                            onError(tag, code, msg);
                        }
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String msg) {
                        RequestErrorException error = new RequestErrorException(code, msg);
                        if (getView() != null) {
                            getView().onGetRealTimeFareFail(error);
                        }
                        // Called even without a view, but handleError then does nothing.
                        handleError(error);
                    }

                    @Override
                    public void onStart(String tag) {
                        super.onStart(tag);
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onComplete(String tag) {
                        super.onComplete(tag);
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                }
        );
    }

    @Override
    public void confirmFare(String orderId, double highwayFare, double roadBridgeFare,
            double parkFare, double otherFare, double driverFlattenFare) {
        orderRepository.confirmFare(orderId, highwayFare, roadBridgeFare, parkFare,
                otherFare, driverFlattenFare, getTag(), new NetCallback<ConfirmOrderFareEntity>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable ConfirmOrderFareEntity fareEntity, String msg) {
                        if (getView() != null && code == 200 && fareEntity != null) {
                            // extraFee is overwritten with the four submitted fees, relief
                            // excluded, e.g. 10 + 5 + 0 + 2 = 17; the fragment voices a message
                            // only when this is non-zero.
                            fareEntity.extraFee = highwayFare + roadBridgeFare + parkFare + otherFare;
                            getView().onConfirmBillSuccess(fareEntity);
                        } else {
                            onError(tag, code, msg);
                        }
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String msg) {
                        RequestErrorException error = new RequestErrorException(code, msg);
                        if (getView() != null) {
                            // Only the code reaches the view, which checks it for 20003; the
                            // exception itself goes to handleError.
                            getView().onConfirmBillFail(code);
                        }
                        handleError(error);
                    }

                    @Override
                    public void onStart(String tag) {
                        super.onStart(tag);
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onComplete(String tag) {
                        super.onComplete(tag);
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * ExceptionUtil needs the host activity, so errors that arrive after the view is gone are
     * dropped.
     */
    private void handleError(Throwable e) {
        if (getView() != null) {
            ExceptionUtil.handleException(e, userRepository, getView().getActivity());
        }
    }
}
