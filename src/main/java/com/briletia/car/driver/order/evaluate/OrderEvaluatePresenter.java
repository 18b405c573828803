/*
 * Connects the evaluation fragment to OrderRepository: loadTags() fetches tag groups and
 * submitEvaluate() posts an evaluation, each using getTag() as the request tag. Both callbacks
 * show loading on start and hide it on completion. A code other than 200 or a detached view is
 * sent to onError(). Each callback checks that the view is still attached before touching it.
 */
package com.briletia.car.driver.order.evaluate;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.OrderEvaluateEntity;
import com.t3.lib.data.entity.OrderEvaluateTagEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class OrderEvaluatePresenter extends BasePresenter<OrderEvaluateFragment> implements OrderEvaluateContract.Presenter {

    private OrderRepository orderRepository;
    /**
     * Package-private; passed to ExceptionUtil with each error.
     */
    UserRepository userRepository;

    @Inject
    public OrderEvaluatePresenter(OrderEvaluateFragment view, OrderRepository orderRepository, UserRepository userRepository) {
        super(view);
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void loadTags() {
        orderRepository.getOrderEvaluateTags(getTag(), new NetCallback<PageResponse<OrderEvaluateTagEntity>>() {

            @Override
            public void onSuccess(String requestTag, int code, @Nullable PageResponse<OrderEvaluateTagEntity> response, String msg) {
                // A missing view, a code other than 200 or a null body all take the same error
                // path; only a full success passes response.list to showTags().
                if (getView() == null || code != 200 || response == null) {
                    onError(requestTag, code, msg);
                } else {
                    getView().showTags(response.list);
                }
            }

            @Override
            public void onStart(String requestTag) {
                super.onStart(requestTag);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onError(String requestTag, int code, @Nullable String msg) {
                // Errors are reported through ExceptionUtil with the view's context and the user
                // repository; nothing happens when the view is gone.
                RequestErrorException exception = new RequestErrorException(code, msg);
                if (getView() != null) {
                    ExceptionUtil.handleException(exception, userRepository, getView().getContext());
                }
            }

            @Override
            public void onComplete(String requestTag) {
                super.onComplete(requestTag);
                // Hides the dialog opened in onStart() when the request completes.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }


        });
    }

    @Override
    public void submitEvaluate(OrderEvaluateEntity orderEvaluateEntity) {
        orderRepository.submitOrderEvaluate(orderEvaluateEntity, getTag(), new NetCallback<String>() {

            @Override
            public void onSuccess(String requestTag, int code, @Nullable String response, String msg) {
                // A null body is accepted here, unlike in loadTags(): success depends only on the
                // code, and the view receives msg rather than the response body.
                if (getView() == null || code != 200) {
                    onError(requestTag, code, msg);
                } else {
                    getView().onSubmitSuccess(msg);
                }
            }

            @Override
            public void onStart(String requestTag) {
                super.onStart(requestTag);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onError(String requestTag, int code, @Nullable String msg) {
                RequestErrorException exception = new RequestErrorException(code, msg);
                if (getView() != null) {
                    ExceptionUtil.handleException(exception, userRepository, getView().getContext());
                }
            }

            @Override
            public void onComplete(String requestTag) {
                super.onComplete(requestTag);
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }
}
