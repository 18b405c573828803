/*
 * Loads one order's fare detail through OrderRepository and forwards it to the fragment.
 * loadBillDetail shows a loading indicator when the request starts and hides it on completion. A
 * success with code 200 goes to showFareDetail. Any other code is routed into onError, which tells
 * the view about the failure and passes a RequestErrorException to ExceptionUtil along with the
 * user repository and activity.
 */
package com.briletia.car.driver.order.bill.detail;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.OrderFareDetailEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;
import com.t3.lib.utils.LoadingHelper;

import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

public class BillDetailPresenter extends BasePresenter<BillDetailFragment> implements BillDetailContract.Presenter {

    UserRepository userRepository;
    private LoadingHelper loadingHelper;
    private OrderRepository orderRepository;

    @Inject
    public BillDetailPresenter(BillDetailFragment view, UserRepository userRepository, OrderRepository orderRepository) {
        super(view);
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
    }


    @Override
    public void loadBillDetail(String orderUUID) {
        orderRepository.getOrderFareDetail(orderUUID, getTag(), new NetCallback<OrderFareDetailEntity>() {
            @Override
            public void onStart(String identify) {
                super.onStart(identify);
                showLoading();
            }

            @Override
            public void onSuccess(String identify, int code, @Nullable OrderFareDetailEntity entity, String errorMessage) {
                // A 200 response that arrives after the view is gone also goes to onError, which
                // then does nothing, because the view is null.
                if (getView() != null && code == 200) {
                    getView().showFareDetail(entity);
                } else {
                    onError(identify, code, errorMessage);
                }
            }

            @Override
            public void onError(String identify, int code, @Nullable String message) {
                RequestErrorException ex = new RequestErrorException(code, message);
                // Nothing is reported once the fragment has been detached, since both calls need
                // the view.
                if (null != getView()) {
                    getView().onLoadFailed();
                    ExceptionUtil.handleException(ex, userRepository, getView().getActivity());
                }
            }

            @Override
            public void onComplete(String identify) {
                super.onComplete(identify);
                hideLoading();
            }
        });
    }


    /**
     * The helper is created on the first show and reused afterwards. With no view, nothing is
     * shown.
     */
    final void showLoading() {
        if (loadingHelper == null) {
            loadingHelper = new LoadingHelper();
        }
        if (getView() != null) {
            loadingHelper.show(getView().getContext(),true);
        }
    }

    /**
     * Does nothing when showLoading never created the helper.
     */
    final void hideLoading() {
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }
}
