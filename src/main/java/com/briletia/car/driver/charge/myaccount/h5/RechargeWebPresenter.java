/*
 * Runs a two-step recharge for RechargeWebActivity. requestRecharge reads the local driver uuid
 * and creates a recharge for the amount, and the settlementUuid it returns feeds requestPay for
 * the chosen pay way. A PayEntity from that second request goes to reqPayStringSuccess. A failure
 * in either step reaches onError, and so fail, which notifies the view and hands a
 * RequestErrorException to ExceptionUtil. Both requests carry the presenter's tag, and every
 * success callback checks for a view before using it.
 */
package com.briletia.car.driver.charge.myaccount.h5;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.entity.PayEntity;
import com.t3.lib.data.entity.RechargeEntity;
import com.t3.lib.data.h5.H5Repository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

/**
 * 充值 Presenter: creates a recharge of an amount, then asks for its pay string for the chosen
 * pay way and hands it to the activity.
 */
public class RechargeWebPresenter extends BasePresenter<RechargeWebActivity> {
    private final ChargingRepository chargingRepository;
    /**
     * Not private; besides supplying the driver uuid, it is passed to ExceptionUtil in fail.
     */
    final UserRepository userRepository;
    private final H5Repository h5Repository;

    @Inject
    public RechargeWebPresenter(RechargeWebActivity view, ChargingRepository chargingRepository,
                                UserRepository userRepository, H5Repository h5Repository) {
        super(view);
        this.chargingRepository = chargingRepository;
        this.userRepository = userRepository;
        this.h5Repository = h5Repository;
    }

    /**
     * Without a local driver nothing is requested.
     */
    public void requestRecharge(String money, int payWay) {
        String driverUuid = userRepository.getLocalDriverUuid();
        if (EmptyUtil.isStringEmpty(driverUuid)) {
            return;
        }
        // money is passed on as given, with no parsing or range check here; driverUuid is captured
        // for the second step.
        chargingRepository.recharge(money, driverUuid, getTag(), new NetCallback<RechargeEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable RechargeEntity data, String msg) {
                if (getView() == null) {
                    return;
                }
                // A 200 without data, or without a settlementUuid, is treated as a failure with
                // the server's own code and message; for example, code 200 with null data ends in
                // fail(200, msg) and reqPayStringFail.
                if (code == 200 && data != null && !EmptyUtil.isStringEmpty(data.settlementUuid)) {
                    // Uses the uuid read before the first request, so both steps name the same
                    // driver even if the stored uuid changes in between.
                    requestPay(payWay, data.settlementUuid, driverUuid);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                fail(code, msg);
            }
        });
    }

    private void requestPay(int payWay, String settlementUuid, String driverUuid) {
        chargingRepository.rechargePay(payWay, settlementUuid, driverUuid, getTag(), new NetCallback<PayEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PayEntity data, String msg) {
                if (getView() == null) {
                    return;
                }
                // Unlike the first step, no field of the PayEntity is checked: any non-null data
                // with code 200 goes straight to the view.
                if (code == 200 && data != null) {
                    getView().reqPayStringSuccess(data);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                fail(code, msg);
            }
        });
    }

    /**
     * reqPayStringFail runs before ExceptionUtil sees the error; with no view attached neither
     * runs, so a failure that arrives after the screen has gone is dropped.
     */
    private void fail(int code, String msg) {
        if (getView() != null) {
            getView().reqPayStringFail();
            ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView());
        }
    }
}
