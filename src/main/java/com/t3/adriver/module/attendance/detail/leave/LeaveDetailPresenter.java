/*
 * Runs the two network requests for the leave detail screen through UserRepository and reports the
 * results to the fragment. Both callbacks first check that a view is still attached and do nothing
 * otherwise. Loading needs code 200 and non-null data; anything else goes through its onError,
 * which hands a RequestErrorException to ExceptionUtil along with the repository and the view's
 * activity. Cancelling needs only code 200, and its failures reach the fragment's showError so the
 * submit button is re-enabled.
 */
package com.t3.adriver.module.attendance.detail.leave;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.LeaveDetailEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LeaveDetailPresenter extends BasePresenter<LeaveDetailFragment> implements LeaveDetailContact.Presenter {
    final UserRepository mUserRepository;

    @Inject
    public LeaveDetailPresenter(@NotNull LeaveDetailFragment mBaseView, UserRepository userRepository) {
        super(mBaseView);
        mUserRepository = userRepository;
    }

    @Override
    public void loadLeaveDetail(String leaveUuid) {
        mUserRepository.queryLeaveDetail(leaveUuid, getTag(),new NetCallback<LeaveDetailEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable LeaveDetailEntity data, String message) {
                if(getView() != null){
                    if (data != null && code == 200) {
                        getView().showLeaveDetail(data);
                    }else{
                        // Non-200 codes and a 200 with null data share one failure path, so code
                        // 200 with null data is reported as an error carrying code 200.
                        onError(tag,code,message);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if(getView() != null)
                    ExceptionUtil.handleException(new RequestErrorException(code, message), mUserRepository, getView().getActivity());
            }
        });
    }

    @Override
    public void cancelLeave(String leaveUuid) {
        mUserRepository.cancelForLevel(leaveUuid, getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String message) {
                if(getView() != null){
                    // The response data is not read here; the code alone decides success.
                    if (code == 200) {
                        getView().showLeaveCanceled();
                    }else{
                        onError(tag,code,message);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if(getView() != null)
                    getView().showError(message);
            }
        });
    }
}
