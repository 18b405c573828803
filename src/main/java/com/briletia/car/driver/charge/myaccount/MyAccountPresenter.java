/*
 * Fetches wallet data for MyAccountFragment. loadBalance asks the charging repository for the
 * balance, and loadSecretFreeStatus asks the user repository for the password-free status. Each
 * uses an anonymous NetCallback that checks the view is still attached before touching it, and
 * passes failures to ExceptionUtil together with the user repository and the view's context.
 */
package com.briletia.car.driver.charge.myaccount;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.entity.BalanceEntity;
import com.t3.lib.data.entity.SecretFreeStatusEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * 我的钱包 Presenter: the charging balance and the password-free pay state.
 */
public class MyAccountPresenter extends BasePresenter<MyAccountFragment> {
    /**
     * Needed by the error path of both requests, which hands it to ExceptionUtil.
     */
    final UserRepository userRepository;
    private final ChargingRepository chargingRepository;

    @Inject
    public MyAccountPresenter(MyAccountFragment view, UserRepository userRepository, ChargingRepository chargingRepository) {
        super(view);
        this.userRepository = userRepository;
        this.chargingRepository = chargingRepository;
    }

    public void loadBalance(String driverUuid) {
        chargingRepository.balance(driverUuid, getTag(), new NetCallback<BalanceEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable BalanceEntity data, String msg) {
                // The fragment may be gone by the time the reply arrives, in which case the reply
                // is dropped.
                if (getView() == null) {
                    return;
                }
                // Only code 200 with a body counts as success; any other code or a null body goes
                // down the error path, so the user sees the unknown-balance text.
                if (code == 200 && data != null) {
                    getView().showBalance(data.balance);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().showBalanceError();
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getContext());
                }
            }
        });
    }

    public void loadSecretFreeStatus() {
        userRepository.getSecretFreeStatus(getTag(), new NetCallback<SecretFreeStatusEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable SecretFreeStatusEntity data, String msg) {
                // A null body or a detached view ends the request with no visible effect.
                if (getView() != null && data != null) {
                    getView().openFreePay(data);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getContext());
                }
            }
        });
    }
}
