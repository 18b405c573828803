/*
 * Loads the current user's order notifications page by page from ConfigRepository, marks them
 * read, and deletes the ones the fragment selected. List data goes back into the fragment's
 * BaseListControl, and delete results go back through the fragment's view methods. Each network
 * callback that touches the view first checks getView and returns without effect when it is null.
 * The refresh and load-more requests return at once, without calling the view, when no user or
 * user uuid is known.
 */
package com.briletia.car.driver.msglib.ordernotifylist;

import android.text.TextUtils;

import com.socks.library.KLog;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.OrderNotifyEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class OrderNotifyListPresenter extends BasePresenter<OrderNotifyListFragment> implements OrderNotifyListContract.Presenter {

    final UserRepository userRepository;
    private final ConfigRepository configRepository;
    private final OrderRepository orderRepository;

    @Inject
    public OrderNotifyListPresenter(OrderNotifyListFragment view, UserRepository userRepository, ConfigRepository configRepositoryObject, OrderRepository orderRepositoryObject) {
        // The fragment itself is the view, supplied by OrderNotifyListPresenter_Factory.
        super(view);
        this.userRepository = userRepository;
        this.configRepository = configRepositoryObject;
        this.orderRepository = orderRepositoryObject;
    }

    /**
     * 刷新消息列表（下拉刷新）
     */
    public void refreshNotifyList(int pageIndex, int pageSize) {

        // When no logged-in uuid is available nothing is requested and the list control is not
        // called.
        if (userRepository.getUserInfo() == null || TextUtils.isEmpty(userRepository.getUserInfo().uuid)) {
            return;
        }
        configRepository.getOrderNotifyList(pageIndex, userRepository.getUserInfo().uuid,
                getTag(), new NetCallback<PageResponse<OrderNotifyEntity>>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable PageResponse<OrderNotifyEntity> data, String msg) {
                        handleRefreshResponse(tag, code, data, msg);
                    }

                    public void handleRefreshResponse(String tag, int code, PageResponse<OrderNotifyEntity> json, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        // A null body or any code other than 200 goes to onError, which shows the
                        // list's load-error state and passes the error to ExceptionUtil.
                        if (json == null || code != 200) {
                            onError(tag, code, msg);
                            return;
                        }
                        // setData replaces the list; its second argument is true when the server
                        // reports no further pages.
                        getView().getListControl().setData(json.list, !json.hasMore);
                        // After a successful refresh the notifications are marked read.
                        loadNotifyList();
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String message) {
                        if (getView() != null) {
                            getView().getListControl().showLoadError();
                            ExceptionUtil.handleException(new RequestErrorException(code, message), userRepository, getView().getContext());
                        }
                    }
                });
    }

    /**
     * 加载更多消息
     *
     * @param pageIndex
     * @param pageSize
     */
    public void loadMoreNotifyList(int pageIndex, int pageSize) {
        if (userRepository.getUserInfo() == null || TextUtils.isEmpty(userRepository.getUserInfo().uuid)) {
            return;
        }
        configRepository.getOrderNotifyList(pageIndex, userRepository.getUserInfo().uuid,
                getTag(), new NetCallback<PageResponse<OrderNotifyEntity>>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable PageResponse<OrderNotifyEntity> data, String msg) {
                        handleLoadMoreResponse(tag, code, data, msg);
                    }

                    public void handleLoadMoreResponse(String tag, int code, PageResponse<OrderNotifyEntity> json, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        if (json == null || code != 200) {
                            onError(tag, code, msg);
                            return;
                        }
                        boolean isEnd = true;
                        // The end of the list is inferred from the page's size. A page of 10 or
                        // more items, say 12, leaves load-more on, while 9 items or a null list
                        // mark the end.
                        if (json.list != null && json.list.size() >= 10) {
                            isEnd = false;
                        }
                        getView().getListControl().appendData(json.list, isEnd);
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String message) {
                        if (getView() != null) {
                            getView().getListControl().showLoadError();
                            ExceptionUtil.handleException(new RequestErrorException(code, message), userRepository, getView().getContext());
                        }
                    }
                });

    }

    /**
     * 删除所选的通知
     *
     * @param idList
     */
    @Override
    public void deleteNotifications(List<String> idList) {
        // A null or empty selection shows a toast and makes no request.
        if (idList == null || idList.size() == 0) {
            ExceptionUtil.showToast("未选中任何选项");
            return;
        }
        // Ids are joined with a comma after each one, so ["a", "b"] becomes "a,b,".
        StringBuilder deleteIds = new StringBuilder();
        for (String deleteId : idList) {
            deleteIds.append(deleteId).append(",");
        }
        configRepository.deleteOrderNotifyByIds(deleteIds.toString(), getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String msg) {
                handleDeleteResponse(tag, code, data, msg);
            }

            public void handleDeleteResponse(String tag, int code, String json, String msg) {
                if (getView() == null) {
                    return;
                }
                // Only the code is checked; success does not need the response body.
                if (code != 200) {
                    onError(tag, code, msg);
                    return;
                }
                // showNotifications posts the event, leaves edit mode and reloads the list.
                getView().showNotifications(idList);
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() != null) {
                    // On failure the view shows its failure toast before the shared error handling
                    // runs.
                    getView().showDeletedNotifications(idList);
                    ExceptionUtil.handleException(new RequestErrorException(code, message), userRepository, getView().getContext());
                }
            }
        });

    }

    /**
     * 更新通知已读
     */
    @Override
    public void loadNotifyList() {
        // Despite the name, this only tells the server that the user's notifications have been
        // read. No view is touched, so there is no getView check, and failures are only logged.
        configRepository.updateOrderNotifyReadStatus(getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String msg) {
                handleMarkReadResponse(tag, code, data, msg);
            }

            public void handleMarkReadResponse(String tag, int code, String json, String msg) {
                if (code == 200) {
                    KLog.d("updataOrderNotifyRead", json);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                KLog.e("updataOrderNotifyRead", message);
            }
        });
    }
}
