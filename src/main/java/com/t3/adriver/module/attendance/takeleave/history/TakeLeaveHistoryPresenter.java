/*
 * Loads pages of leave records through UserRepository and pushes them into
 * TakeLeaveHistoryFragment. requestPage serves refreshes and ends in showList, and requestNextPage
 * serves load-more and ends in appendList; otherwise their callbacks match. A null response or any
 * code other than 200 goes to onError. onError shows the fragment's error state and passes a
 * RequestErrorException to ExceptionUtil with the repository and the activity. Records are
 * converted to TakeLeaveHistoryVO before they reach the view.
 */
package com.t3.adriver.module.attendance.takeleave.history;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.TakeLeaveHistoryEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.vo.TakeLeaveHistoryVO;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class TakeLeaveHistoryPresenter extends BasePresenter<TakeLeaveHistoryFragment> {
    /**
     * Set once by the injected constructor and used for every request.
     */
    UserRepository userRepository;

    @Inject
    public TakeLeaveHistoryPresenter(
            TakeLeaveHistoryFragment fragment,
            UserRepository userRepository) {
        super(fragment);

        this.userRepository = userRepository;
    }

    public void requestPage(int page, int pageSize) {
        // Asks for the given page with a fixed size of 20 records.
        userRepository.takeLeaveRecord(page, 20, getTag(), new NetCallback<PageResponse<TakeLeaveHistoryEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<TakeLeaveHistoryEntity> response, String errorMessage) {
                handleResponse(tag, code, response, errorMessage);
            }

            public void handleResponse(String tag, int code, @Nullable PageResponse<TakeLeaveHistoryEntity> response, String errorMessage) {
                // The response can arrive after the fragment has gone, so a missing view ends the
                // callback.
                if (getView() == null) {
                    return;
                }

                if (response == null || code != 200) {
                    onError(tag, code, errorMessage);

                    return;
                }

                // An empty list is reported as null with no more data, which the fragment shows as
                // its empty view. Otherwise hasMore is inverted into the fragment's no-more flag,
                // so hasMore false ends load-more.
                if (EmptyUtil.isCollectionEmpty(response.list)) {
                    getView().showList(null, true);
                } else {
                    getView().showList(TakeLeaveHistoryVO.createFrom(response.list), !response.hasMore);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errorMessage) {
                if (getView() == null) {
                    return;
                }

                getView().showError();
                // The view is updated first; the handler then receives the code and message as a
                // RequestErrorException together with the activity.
                ExceptionUtil.handleException(new RequestErrorException(code, errorMessage), userRepository, getView().getActivity());
            }
        });
    }

    public void requestNextPage(int page, int pageSize) {
        userRepository.takeLeaveRecord(page, 20, getTag(), new NetCallback<PageResponse<TakeLeaveHistoryEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<TakeLeaveHistoryEntity> response, String errorMessage) {
                handleResponse(tag, code, response, errorMessage);
            }

            public void handleResponse(String tag, int code, @Nullable PageResponse<TakeLeaveHistoryEntity> response, String errorMessage) {
                if (getView() == null) {
                    return;
                }

                if (response == null || code != 200) {
                    onError(tag, code, errorMessage);

                    return;
                }

                // An empty later page appends nothing and marks the list as finished.
                if (EmptyUtil.isCollectionEmpty(response.list)) {
                    getView().appendList(null, true);
                } else {
                    getView().appendList(TakeLeaveHistoryVO.createFrom(response.list), !response.hasMore);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errorMessage) {
                if (getView() == null) {
                    return;
                }

                getView().showError();
                ExceptionUtil.handleException(new RequestErrorException(code, errorMessage), userRepository, getView().getActivity());
            }
        });
    }

}
