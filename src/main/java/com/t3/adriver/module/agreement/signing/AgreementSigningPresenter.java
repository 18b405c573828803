/*
 * Runs the two network steps behind agreement signing and feeds the results to
 * AgreementSigningFrament. checkCanPay asks the deposit repository whether the stored driver may
 * pay; on a 200 reply with a result it calls dismissLoading when paying is allowed, which makes
 * the fragment call createAgreement, or onSignFailed with the reason otherwise. createAgreement
 * shows a loading dialog for the request and opens the agreement page when a 200 reply carries an
 * entity. While a view is attached, any other reply or failure in either step re-enables the sign
 * button and passes the code and message to ExceptionUtil along with the user repository.
 */
package com.t3.adriver.module.agreement.signing;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.deposit.PayDepositRepository;
import com.t3.lib.data.entity.CanPayResult;
import com.t3.lib.data.entity.VehicleAgreementInfoEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class AgreementSigningPresenter extends BasePresenter<AgreementSigningFrament> implements
        AgreementSigningContract.Presenter {

    private AgreementRepository agreementRepository;

    private PayDepositRepository payDepositRepository;

    /**
     * Package-visible, unlike the other two repositories; supplies the driver entity for
     * checkCanPay and is handed to ExceptionUtil on errors.
     */
    UserRepository userRepository;

    @Inject
    public AgreementSigningPresenter(@NotNull AgreementSigningFrament view,
                                     AgreementRepository agreementRepository, UserRepository userRepository, PayDepositRepository payDepositRepository) {
        super(view);
        this.agreementRepository = agreementRepository;
        this.userRepository = userRepository;
        this.payDepositRepository = payDepositRepository;
    }

    @Override
    public void createAgreement() {
        agreementRepository.agreementCreate(false, getTag(), new NetCallback<VehicleAgreementInfoEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable VehicleAgreementInfoEntity entity, String msg) {
                handleSuccess(tag, code, entity, msg);
            }

            @Override
            public void onStart(String tag) {
                // onStart and onComplete bracket the request with the loading dialog; the view
                // check skips the dialog when no view is attached.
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
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().enableSignButton();
                    ExceptionUtil.handleException(
                            new RequestErrorException(code, msg)
                            , userRepository
                            , getView().getContext()
                    );
                }
            }

            public void handleSuccess(String tag, int code, @Nullable VehicleAgreementInfoEntity entity, String msg) {
                if (getView() != null) {
                    // Only a 200 code with a non-null entity opens the page; for example a 200
                    // with no body, or a 401, goes to onError.
                    if (entity != null && code == HttpURLConnection.HTTP_OK) {
                        // 返回签署链接返回
                        getView().openAgreementPage(entity);
                        return;
                    }
                    onError(tag, code, msg);
                }
            }
        });
    }

    @Override
    public void checkCanPay() {
        // Without a stored driver entity there is no user id to send, so no request is made and no
        // callback reaches the view.
        if (userRepository.getDriverEntity() == null) {
            return;
        }
        payDepositRepository.checkISCanPay(userRepository.getDriverEntity().userId
                , getTag(), new NetCallback<CanPayResult>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable CanPayResult entity, String msg) {
                        handleCanPayResult(tag, code, entity, msg);
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String msg) {
                        if (getView() != null) {
                            getView().enableSignButton();
                            ExceptionUtil.handleException(
                                    new RequestErrorException(code, msg)
                                    , userRepository
                                    , getView().getContext()
                            );
                        }
                    }

                    public void handleCanPayResult(String tag, int code, @Nullable CanPayResult entity, String msg) {
                        if (getView() != null) {
                            if (entity != null && code == HttpURLConnection.HTTP_OK) {
                                // 能够签署合同
                                if (entity.canPayDeposit) {
                                    getView().dismissLoading();
                                } else {
                                    getView().onSignFailed(entity.reason);
                                }
                                return;
                            }
                            // A non-200 code or a missing result is reported the same way as a
                            // request failure.
                            onError(tag, code, msg);
                        }
                    }
                });
    }

}
