/*
 * Loads one page of leave, supplement or time-compensation records through UserRepository and
 * hands it to the fragment's BaseListControl. loadPage picks the query by list type. A shared
 * PageCallback turns the response into setData for a first load, appendData for a next page, or a
 * load-error state.
 */
package com.t3.adriver.module.attendance.leaveList;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;

import javax.inject.Inject;

/**
 * 请假 / 补假 / 时间补偿列表的分页加载
 */
public class LeaveListPresenter extends BasePresenter<LeaveListFragment> {

    private final UserRepository userRepository;

    @Inject
    public LeaveListPresenter(LeaveListFragment view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    /**
     * listType 1 请假 2 补假 3 时间补偿; append adds the page to the list, otherwise it replaces it.
     */
    public void loadPage(int listType, int pageNo, int pageSize, boolean append) {
        // Any type other than supplement and compensation, including the fragment's default of 0,
        // falls through to the leave query.
        if (listType == LeaveListActivity.LIST_TYPE_SUPPLEMENT) {
            userRepository.querySupplementLeaves(pageNo, pageSize, getTag(), new PageCallback<>(pageSize, append));
        } else if (listType == LeaveListActivity.LIST_TYPE_COMPENSATION) {
            userRepository.queryTimeCompensations(pageNo, pageSize, getTag(), new PageCallback<>(pageSize, append));
        } else {
            userRepository.queryLeaves(pageNo, pageSize, getTag(), new PageCallback<>(pageSize, append));
        }
    }

    /**
     * Generic over the row type, so one callback serves all three queries; it keeps the page size
     * for the full-page test and whether to append.
     */
    private class PageCallback<T> extends NetCallback<PageResponse<T>> {
        private final int pageSize;
        private final boolean append;

        PageCallback(int pageSize, boolean append) {
            this.pageSize = pageSize;
            this.append = append;
        }

        @Override
        public void onSuccess(String tag, int code, @Nullable PageResponse<T> page, String message) {
            // If the fragment is gone by the time the response arrives, the result is dropped.
            if (getView() == null) return;
            if (page != null && code == 200) {
                // A full page means more may follow.
                boolean hasMore = page.list != null && page.list.size() >= pageSize;
                // For pageSize 20, a page of 20 rows gives hasMore true and passes false as the
                // end flag; 7 rows or a null list passes true.
                if (append) {
                    getView().getListControl().appendData(page.list, !hasMore);
                } else {
                    getView().getListControl().setData(page.list, !hasMore);
                }
            } else {
                // A non-200 code or a null page reaches the same load-error view as a failed
                // request.
                onError(tag, code, message);
            }
        }

        @Override
        public void onError(String tag, int code, @Nullable String message) {
            if (getView() != null) {
                getView().getListControl().showLoadError();
            }
        }
    }
}
