/*
 * Loads one page of violation records from VehicleManagerRepository and hands it to the fragment's
 * list control. The rows either replace or extend the list, together with a flag saying whether
 * the end has been reached. Failures show the list control's load error.
 */
package com.t3.adriver.module.vehiclemanager.violation;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.ViolationEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.vehiclemanager.VehicleManagerRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * 车辆违章记录的分页加载
 */
public class ViolationListPresenter extends BasePresenter<ViolationListFragment> {

    private final VehicleManagerRepository vehicleRepository;
    private final UserRepository userRepository;

    @Inject
    public ViolationListPresenter(ViolationListFragment view, VehicleManagerRepository vehicleRepository, UserRepository userRepository) {
        super(view);
        this.vehicleRepository = vehicleRepository;
        this.userRepository = userRepository;
    }

    public void loadPage(int pageNo, final int pageSize, final boolean append) {
        vehicleRepository.violation(pageNo, pageSize, getTag(), new NetCallback<PageResponse<ViolationEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<ViolationEntity> page, String message) {
                // If there is no view, the fragment has gone and the page is dropped.
                if (getView() == null) return;
                if (page != null && code == 200) {
                    // A full page counts as possibly having more. For example, with pageSize 10, a
                    // page of 10 rows allows another load, while a page of 7 rows marks the list
                    // finished. A null list counts as the end.
                    boolean hasMore = page.list != null && page.list.size() >= pageSize;
                    if (append) {
                        getView().getListControl().appendData(page.list, !hasMore);
                    } else {
                        getView().getListControl().setData(page.list, !hasMore);
                    }
                } else {
                    // A null page or a code other than 200 shares the onError path, so the list
                    // shows its load error in both cases.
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
