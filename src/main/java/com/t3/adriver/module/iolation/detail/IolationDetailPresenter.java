/*
 * Loads a violation's detail through OrderRepository.getIolationDetail and passes it to
 * IolationDetailFragment.showDetail, as the contract's loadDetail. Every unsuccessful outcome goes
 * through the callback's onError, which hands a RequestErrorException to ExceptionUtil together
 * with the user repository and the view's activity.
 */
package com.t3.adriver.module.iolation.detail;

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
 * 违章详情的加载
 */
public class IolationDetailPresenter extends BasePresenter<IolationDetailFragment> implements IolationDetailContract.Presenter {

    private final OrderRepository orderRepository;
    private final UserRepository userRepository;

    @Inject
    public IolationDetailPresenter(IolationDetailFragment view, OrderRepository orderRepository, UserRepository userRepository) {
        super(view);
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void loadDetail(String orderId) {
        orderRepository.getIolationDetail(orderId, getTag(), new NetCallback<IolationListEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable IolationListEntity data, String message) {
                // The response may arrive after the fragment is gone; in that case it is dropped.
                if (getView() == null) return;
                // Success needs non-null data and code 200. Any other combination is routed to
                // onError, so there is a single failure path.
                if (data != null && code == 200) {
                    getView().showDetail(data);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() == null) return;
                // The server code and message travel together in one exception to the shared
                // handler.
                ExceptionUtil.handleException(new RequestErrorException(code, message), userRepository, getView().getActivity());
            }
        });
    }
}
