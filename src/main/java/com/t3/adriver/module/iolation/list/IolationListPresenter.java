/*
 * Loads violation pages through OrderRepository.queryIolationList and feeds them into the
 * fragment's BaseListControl, either replacing or appending according to the append flag. Each
 * failure, including a reply whose code is not 200, makes the control show its load-error state.
 */
package com.t3.adriver.module.iolation.list;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.IolationListEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * 违章列表的分页加载
 */
public class IolationListPresenter extends BasePresenter<IolationListFragment> {

    private final OrderRepository orderRepository;
    private final UserRepository userRepository;

    @Inject
    public IolationListPresenter(IolationListFragment view, OrderRepository orderRepository, UserRepository userRepository) {
        super(view);
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    public void loadPage(int pageNo, final int pageSize, final boolean append) {
        orderRepository.queryIolationList(pageNo, pageSize, getTag(), new NetCallback<PageResponse<IolationListEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<IolationListEntity> page, String message) {
                if (getView() == null) return;
                if (page != null && code == 200) {
                    // A full page counts as having more pages. For example, with pageSize 20, 20
                    // rows leave paging open, while 15 rows, no rows or a null list mark the last
                    // page.
                    boolean hasMore = page.list != null && page.list.size() >= pageSize;
                    if (append) {
                        // The second argument is true when there are no more pages to load.
                        getView().getListControl().appendData(page.list, !hasMore);
                    } else {
                        getView().getListControl().setData(page.list, !hasMore);
                    }
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                // No error toast or exception handling happens here; only the list's error state
                // is shown, and only while the view is attached.
                if (getView() != null) {
                    getView().getListControl().showLoadError();
                }
            }
        });
    }
}
