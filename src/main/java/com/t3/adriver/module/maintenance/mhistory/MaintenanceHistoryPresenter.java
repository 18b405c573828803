/*
 * Loads pages of maintenance history through UserRepository.queryMaintenaceList and passes them to
 * the fragment's BaseListControl. refreshList replaces the shown data and loadMoreList appends to
 * it; otherwise the two methods behave the same. A page counts as successful only with a non-null
 * response and code 200. Anything else calls onError, which shows the list's load-error state.
 * Each callback checks getView() first, so results that arrive after the view is gone are dropped.
 */
package com.t3.adriver.module.maintenance.mhistory;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.MaintenanceEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 保养记录表
 */
public class MaintenanceHistoryPresenter extends BasePresenter<MaintenanceHistoryFragment> {

    private final UserRepository userRepository;

    @Inject
    public MaintenanceHistoryPresenter(@NotNull MaintenanceHistoryFragment view,
                                       UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    /**
     * Called by the fragment for the first page or on reload. pageSize is final because the
     * callback uses it to decide whether more pages exist.
     */
    public void refreshList(int pageNo, final int pageSize) {
        userRepository.queryMaintenaceList(pageNo, pageSize, getTag(),
                new NetCallback<PageResponse<MaintenanceEntity>>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable PageResponse<MaintenanceEntity> pageResponse, String message) {
                        if (getView() != null) {
                            if (pageResponse != null && code == 200) {
                                // A full page means more may follow. With pageSize 10, a page of
                                // 10 items gives hasMore true and a page of 7 gives false. A null
                                // list also gives false.
                                boolean hasMore = pageResponse.list != null && (pageResponse.list.size() >= pageSize);
                                // The second argument is the negation of hasMore, so it is true
                                // when the page came back short or null.
                                getView().getListControl().setData(pageResponse.list, !hasMore);
                            } else {
                                // A null response or any code other than 200 ends up in the same
                                // load-error state as a network failure.
                                onError(tag, code, message);
                            }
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

    /**
     * Same request and checks as refreshList, for the next page number the list control asks for.
     */
    public void loadMoreList(int pageNo, final int pageSize) {
        userRepository.queryMaintenaceList(pageNo, pageSize, getTag(),
                new NetCallback<PageResponse<MaintenanceEntity>>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable PageResponse<MaintenanceEntity> pageResponse, String message) {
                        if (getView() != null) {
                            if (pageResponse != null && code == 200) {
                                boolean hasMore = pageResponse.list != null && (pageResponse.list.size() >= pageSize);
                                // The new page is appended to the rows already shown, and the same
                                // end flag is derived from hasMore.
                                getView().getListControl().appendData(pageResponse.list, !hasMore);
                            } else {
                                onError(tag, code, message);
                            }
                        }
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String message) {
                        if (getView() != null) {
                            // A failed next page shows the load-error state.
                            getView().getListControl().showLoadError();
                        }
                    }
                });
    }
}
