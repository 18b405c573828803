/*
 * Fetches one page of rest-day applications through UserRepository.queryRests and feeds it to the
 * fragment's BaseListControl. A first load replaces the list and a next page is appended.
 */
package com.t3.adriver.module.attendance.reset.list;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.ResetApplyListEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;

import javax.inject.Inject;

/**
 * 报班申请列表的分页加载
 */
public class ResetApplyListPresenter extends BasePresenter<ResetApplyListFragment> {

    private final UserRepository userRepository;

    @Inject
    public ResetApplyListPresenter(ResetApplyListFragment view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    /**
     * pageSize and append are read by the anonymous callback after the request returns, for the
     * full-page test and to choose setData or appendData.
     */
    public void loadPage(int pageNo, final int pageSize, final boolean append) {
        userRepository.queryRests(pageNo, pageSize, getTag(), new NetCallback<PageResponse<ResetApplyListEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<ResetApplyListEntity> page, String message) {
                // If the fragment is gone when the response arrives, the result is dropped.
                if (getView() == null) return;
                if (page != null && code == 200) {
                    // For pageSize 10, ten rows mean another page may exist and false is passed as
                    // the end flag; three rows or a null list pass true.
                    boolean hasMore = page.list != null && page.list.size() >= pageSize;
                    if (append) {
                        getView().getListControl().appendData(page.list, !hasMore);
                    } else {
                        getView().getListControl().setData(page.list, !hasMore);
                    }
                } else {
                    // A null page or a non-200 code shows the same load error as a failed request.
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() != null) {
                    getView().getListControl().showLoadError();
                }
            }
        });
    }
}
