/*
 * Runs the two network calls behind the supplement-leave detail screen through UserRepository and
 * forwards results to the fragment held by BasePresenter. Each callback first checks getView(), so
 * replies that arrive once no view is present are dropped. A reply counts as success only with
 * code 200; other replies are routed into the same onError handler as error callbacks. Load
 * failures go to ExceptionUtil, while cancel failures are shown by the fragment.
 */
package com.t3.adriver.module.attendance.detail.supplement;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.SupplementLeaveDetailEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SupplementDetailPresenter extends BasePresenter<SupplementDetailFragment> implements SupplementDetailContact.Presenter {
    final UserRepository userRepository;

    @Inject
    public SupplementDetailPresenter(@NotNull SupplementDetailFragment SupplementDetailFragment, UserRepository userRepository) {
        super(SupplementDetailFragment);
        this.userRepository = userRepository;
    }

    @Override
    public void loadDetail(String uuid) {
        userRepository.querySupplementLeaveDetail(uuid, getTag(), new NetCallback<SupplementLeaveDetailEntity>() {
            @Override
            public void onSuccess(String url, int code, @Nullable SupplementLeaveDetailEntity data, String message) {
                handleDetailResult(url, code, data, message);
            }

            public void handleDetailResult(String url, int code, @Nullable SupplementLeaveDetailEntity data, String message){
                if (getView() != null) {
                    // Needs both a non-null body and code 200; a 200 reply with null data is
                    // treated as an error, with message passed as the error text.
                    if (data != null && code == 200) {
                        getView().showDetail(data);
                    }else{
                        onError(url, code, message);
                    }
                }
            }

            @Override
            public void onError(String url, int code, @Nullable String error) {
                if (getView() != null) {
                    // Failures are wrapped in a RequestErrorException and passed, with the
                    // repository and the activity, to ExceptionUtil; the fragment's showError is
                    // not called on this path.
                    ExceptionUtil.handleException(new RequestErrorException(code, error), userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void cancelSupplement(String uuid) {
        userRepository.cancelForSupplementLevel(uuid, getTag(), new NetCallback<String>(){
            @Override
            public void onSuccess(String url, int code, @Nullable String data, String message) {
                handleCancelResult(url, code, data, message);
            }

            public void handleCancelResult(String url, int code, @Nullable String data, String message){
                if (getView() != null) {
                    // Only the status code is checked; the returned data string is not used.
                    if (code == 200) {
                        getView().showCancelled();
                    }else{
                        onError(url, code, message);
                    }
                }
            }

            @Override
            public void onError(String url, int code, @Nullable String error) {
                if (getView() != null) {
                    // Leads to a toast and re-enables the cancel button through showError.
                    getView().showError(error);
                }
            }
        });
    }
}
