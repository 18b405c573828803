/*
 * Sends the launch screen's network requests and turns each answer into one View call. Every
 * request carries getTag(), and every callback first checks getView(), so an answer that arrives
 * after the view is gone does nothing. A success counts only with code 200 and a non-null result;
 * otherwise onSuccess hands over to onError. signDriver feeds onDriverSigned, which may call
 * loadVehicleAgreementStatus or checkEntry; checkEntry leads to loginWithToken or the wait page,
 * and loginWithToken ends on the home page.
 */
package com.t3.adriver.module.launch;

import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.common.TimHelper;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.entity.DiverAgreementEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.DriverSignEntity;
import com.t3.lib.data.entity.PayDepositResult;
import com.t3.lib.data.entity.VehicleAgreementInfoEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

public class LaunchPresenter extends BasePresenter<LaunchActivity> implements LaunchContact.Presenter {

    final UserRepository userRepository;
    private final AgreementRepository agreementRepository;

    @Inject
    public LaunchPresenter(LaunchActivity activity, UserRepository repository, AgreementRepository agreementRepository) {
        super(activity);
        userRepository = repository;
        this.agreementRepository = agreementRepository;
    }


    @Override
    public void loadSignAgreements() {
        userRepository.queryNeedSignAgreements(getTag(), new NetCallback<DiverAgreementEntity>() {


            @Override
            public void onSuccess(String msg, int code, @Nullable DiverAgreementEntity result, String traceId) {
                // The agreement page opens only when the detail holds at least one agreement; a
                // null detail, a null or empty list, or a non-200 code falls back to
                // showAgreementDialog.
                if (getView() != null && code == 200 && result != null && result.getDetail() != null && result.getDetail().getAgreements() != null && result.getDetail().getAgreements().size() > 0) {
                    getView().openUserAgreement();
                } else {
                    onError(msg, code, traceId);
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode, @Nullable String traceId) {
                if (getView() != null) {
                    // Any failure still moves the launch on through the local agreement check
                    // instead of stopping it.
                    getView().showAgreementDialog();
                }
            }
        });
    }


    @Override
    public void signDriver(int status) {
        // The status argument is not sent; it is captured and handed back unchanged to
        // onDriverSigned as its second argument.
        userRepository.driverSign(getTag(), new NetCallback<DriverSignEntity>() {
            @Override
            public void onSuccess(String msg, int code, @Nullable DriverSignEntity result, String traceId) {
                if (getView() != null && code == 200 && result != null) {
                    getView().onDriverSigned(result, status);
                } else {
                    onError(msg, code, traceId);
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode, @Nullable String traceId) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(errorCode, traceId), userRepository, getView());
                    // After the error is handled, the login page opens whenever the view still
                    // exists.
                    ARouter.getInstance().build("/user/login").navigation();
                }
            }
        });
    }

    @Override
    public void loadVehicleAgreementStatus() {
        agreementRepository.getVehicleAgreementStatus(getTag(), new NetCallback<VehicleAgreementInfoEntity>() {

            @Override
            public void onSuccess(String msg, int code, @Nullable VehicleAgreementInfoEntity result, String traceId) {
                if (getView() != null) {
                    if (code == 200 && result != null) {
                        getView().onVehicleAgreementStatus(result);
                    } else {
                        onError(msg, code, traceId);
                    }
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode, @Nullable String traceId) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(errorCode, traceId), userRepository, getView());
                }
            }
        });
    }

    public void checkEntry() {
        // Without stored user info, nothing is sent and no View method is called, so the screen
        // stays where it is.
        DriverEntity userInfo = userRepository.getUserInfo();
        if (userInfo == null) {
            return;
        }

        userRepository.checkIsEntry(userInfo.userId, userInfo.mobile, getTag(), new NetCallback<PayDepositResult>() {
            @Override
            public void onSuccess(String msg, int code, @Nullable PayDepositResult result, String traceId) {
                if (getView() != null) {
                    if (result != null && code == 200) {
                        // A true status means entry is approved and the token login follows; false
                        // opens the waiting page and closes the screen.
                        if (result.status) {
                            loginWithToken();
                        } else {
                            ARouter.getInstance().build("/app/wait_entry").navigation();
                            getView().finish();
                        }
                    } else {
                        onError(msg, code, traceId);
                    }
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode, @Nullable String traceId) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(errorCode, traceId), userRepository, getView());
                }
            }
        });
    }

    public void loginWithToken() {
        // Signs in again with the stored driver token and the stored mobile number, with no
        // password.
        userRepository.loginWithoutPsw(userRepository.getDriverToken(), userRepository.getUserInfo().mobile, getTag(), new NetCallback<DriverEntity>() {
            @Override
            public void onSuccess(String msg, int code, @Nullable DriverEntity result, String traceId) {
                if (getView() != null) {
                    if (result != null && code == 200) {
                        KLog.d(JSON.toJSON(result));
                        // Home opens before the TIM login starts, so the TIM result has no effect
                        // on navigation.
                        getView().navigateHome();
                        TimHelper.getInstance().checkAndLoginTim(LaunchPresenter::onTimLoginComplete);
                    } else {
                        onError(msg, code, traceId);
                    }
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode, @Nullable String traceId) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(errorCode, traceId), userRepository, getView());
                }
            }
        });
    }

    private static void onTimLoginComplete(boolean success) {
        // the result is ignored
    }
}
