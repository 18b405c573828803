/*
 * Connects the order list screen to the order repository. Each public method makes one
 * asynchronous repository call, tagged with getTag(), and sends the result back to the fragment
 * through a NetCallback. Every callback checks getView() for null before using the view, so
 * results that arrive after the view is gone are dropped. orderType is shared state: setOrderType
 * writes it and every loadOrderList call reads it. List failures go back to the view, while count
 * and detail failures go to ExceptionUtil along with userRepository.
 */
package com.briletia.car.driver.order.list;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.OrderDetailEntity;
import com.t3.lib.data.entity.OrderListEntity;
import com.t3.lib.data.order.OrderPageResponse;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class OrderListPresenter extends BasePresenter<OrderListFragment> implements
        OrderListContract.Presenter {
    /**
     * Defaults to 1 and is sent as the first argument of getOrderList. A change affects only later
     * loads, not a request already in flight.
     */
    private int orderType = 1; // 订单类型
    private final OrderRepository orderRepository;
    final UserRepository userRepository;

    @Inject
    public OrderListPresenter(OrderListFragment view, OrderRepository dataRepository, UserRepository userRepository) {
        super(view);
        this.orderRepository = dataRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }

    @Override
    public void loadOrderList(int pageIndex, int pageSize, String month) {
        // The callback captures pageIndex and pageSize, so the view learns which page succeeded or
        // failed, even if several pages are requested in parallel.
        orderRepository.getOrderList(this.orderType, pageIndex, pageSize, month, getTag(), new NetCallback<OrderPageResponse<OrderListEntity>>() {
            @Override
            public void onSuccess(String tag, int businessCode, @Nullable OrderPageResponse<OrderListEntity> response, String bizMsg) {
                // Success needs both a live view and business code 200. Any other code, or a
                // missing view, falls through to onError, which itself does nothing when the view
                // is null.
                if (getView() != null && businessCode == 200) {
                    // 请求成功
                    if (response != null) {
                        List<OrderListEntity> orderList = response.list;
                        getView().onGetListSuccess(pageIndex, pageSize, orderList, response.hasMore, response.isEnd, response.queryMonth);
                    } else {
                        // A 200 with no body is still reported to the view as a failed load for
                        // this page, so the view handles it the same way as a server error.
                        getView().onGetListFail(pageIndex, new RuntimeException("the is Empty"));
                    }
                } else {
                    onError(tag, businessCode, bizMsg);
                }
            }

            @Override
            public void onError(String tag, int businessCode, @Nullable String bizMsg) {
                if (getView() != null) {
                    // Wraps the server's business code and message into one exception type, so the
                    // view can tell server rejections apart by code.
                    RequestErrorException exception = new RequestErrorException(businessCode, bizMsg);
                    getView().onGetListFail(pageIndex, exception);
                }
            }
        });
    }

    @Override
    public void applyReassignment(String orderCode) {
        // The returned string is not read; the outcome only decides between a reload and a notice
        // dialog.
        orderRepository.getOrderRessignment(orderCode, getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int businessCode, @android.support.annotation.Nullable String data, String bizMsg) {
                if (getView() != null) {
                    if (businessCode == 200) {
                        // On success the view reloads its list to pick up the reassigned order.
                        getView().onReloadRequested();
                    } else {
                        // Only codes 10022 and 10023 show the server message to the driver. Other
                        // codes and transport errors (onError below) produce no feedback.
                        if (businessCode == 10022 || businessCode == 10023) {
                            getView().showNoticeDialog(bizMsg);
                        }
                        // do nothing..
                    }
                }
            }

            @Override
            public void onError(String tag, int businessCode, @android.support.annotation.Nullable String bizMsg) {
                // do nothing..
            }
        });
    }

    @Override
    public void refreshCount() {
        orderRepository.getNotFinishReservationCount(getTag(), new NetCallback<Integer>() {
            @Override
            public void onSuccess(String tag, int businessCode, @Nullable Integer num, String bizMsg) {
                // A 200 with a null count leaves the shown count unchanged. A non-200 code goes to
                // onError.
                if (getView() != null && businessCode == 200) {
                    if (num != null) {
                        getView().showCount(num);
                    }
                } else {
                    onError(tag, businessCode, bizMsg);
                }
            }

            @Override
            public void onError(String tag, int businessCode, @Nullable String bizMsg) {
                if (getView() != null) {
                    RequestErrorException exception = new RequestErrorException(businessCode,
                            bizMsg);
                    // Count failures go to the shared exception handler with the hosting activity,
                    // not to a view callback.
                    ExceptionUtil.handleException(exception, userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void requestOrderDetail(String orderCode) {
        orderRepository.getOrderDetail(orderCode, getTag(), new NetCallback<OrderDetailEntity>() {
            // Shows a loading dialog for the detail request; onComplete below dismisses it.
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onSuccess(String tag, int businessCode, @android.support.annotation.Nullable OrderDetailEntity orderDetailEntity, String bizMsg) {
                if (getView() != null && businessCode == 200) {
                    // 请求成功
                    getView().navigateToOrderRoute(orderDetailEntity);
                } else {
                    onError(tag, businessCode, bizMsg);
                }
            }

            @Override
            public void onError(String tag, int businessCode, @android.support.annotation.Nullable String bizMsg) {
                if (getView() != null) {
                    RequestErrorException exception = new RequestErrorException(businessCode, bizMsg);
                    // Passes the view's context here, whereas refreshCount passes its activity.
                    ExceptionUtil.handleException(exception, userRepository, getView().getContext());
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    // Dismissed only while the view is still present.
                    getView().dismissDialogLoading();
                }
            }
        });
    }
}
