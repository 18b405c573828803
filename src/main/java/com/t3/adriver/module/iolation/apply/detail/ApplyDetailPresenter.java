/*
 * Loads one appeal's detail through OrderRepository and passes it to
 * ApplyDetailFragment.showDetail. Every unsuccessful outcome goes through the callback's onError,
 * which hands a RequestErrorException to ExceptionUtil together with the user repository and the
 * view's activity.
 */
package com.t3.adriver.module.iolation.apply.detail;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.IolationListEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * 申诉详情的加载
 */
public class ApplyDetailPresenter extends BasePresenter<ApplyDetailFragment> {

    private final OrderRepository orderRepository;
    private final UserRepository userRepository;

    @Inject
    public ApplyDetailPresenter(ApplyDetailFragment view, OrderRepository orderRepository, UserRepository userRepository) {
        super(view);
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    public void loadDetail(String orderId) {
        orderRepository.getIolationApplyDetail(orderId, getTag(), new NetCallback<IolationListEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable IolationListEntity data, String message) {
                // The response can arrive after the fragment has gone, so the result is dropped
                // when no view is attached.
                if (getView() == null) return;
                // Success needs both non-null data and code 200. Anything else, for example code
                // 200 with null data, is routed into onError so failures are handled in one place.
                if (data != null && code == 200) {
                    getView().showDetail(data);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() == null) return;
                // The server code and message are wrapped so the shared handler receives them in
                // one exception.
                ExceptionUtil.handleException(new RequestErrorException(code, message), userRepository, getView().getActivity());
            }
        });
    }
}
