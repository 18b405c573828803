/*
 * Loads maintenance info for the home screen by calling UserRepository.marryRuleByVin and passing
 * the outcome to the fragment. A loading dialog appears when the request starts and is dismissed
 * when it completes. A non-empty list with code 200 is shown through showMaintainInfo, and every
 * other outcome goes down the error path. The error path shows the empty state and passes a
 * RequestErrorException to ExceptionUtil. Each callback checks getView() first, so nothing touches
 * the view once it is gone.
 */
package com.t3.adriver.module.maintenance.home;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.MaintainInfoEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 保养主页--保养带数据
 */
public class MaintenanceHomePresenter extends BasePresenter<MaintenanceHomeFragment> implements MaintenanceHomeContact.Presenter {
    final UserRepository userRepository;

    @Inject
    public MaintenanceHomePresenter(@NotNull MaintenanceHomeFragment view,
                                    UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    @Override
    public void loadMaintainInfo() {
        userRepository.marryRuleByVin(getTag(), new NetCallback<PageResponse<MaintainInfoEntity>>() {
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    getView().dismissDialogLoading();
                }
            }

            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<MaintainInfoEntity> response, String message) {
                if (getView() != null) {
                    // Success needs all three checks: a non-null response, at least one item and
                    // code 200. For example, code 200 with an empty list goes to onError, so the
                    // user sees the empty state instead of an empty list.
                    if (response != null && response.list.size() > 0 && code == 200) {
                        getView().showMaintainInfo(response.list);
                    } else {
                        onError(tag, code, message);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() != null) {
                    // The dialog is also dismissed here because onSuccess calls this method
                    // directly for a rejected response, not only the network layer.
                    getView().dismissDialogLoading();
                    getView().showEmpty();
                    // The error handler runs after showEmpty, and it gets the fragment's activity
                    // along with the repository.
                    ExceptionUtil.handleException(new RequestErrorException(code, message), userRepository, getView().getActivity());
                }
            }
        });
    }
}
