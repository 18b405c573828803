/*
 * Fetches deposit figures and payment orders for PayPartDepositActivity through
 * PayDepositRepository. The requests use the userId, mobile and uuid of the cached DriverEntity.
 * Each request gets a callback that holds this presenter and pushes the result to the view or to
 * error handling.
 */
package com.t3.adriver.module.deposit.paypart;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.deposit.PayDepositRepository;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.user.UserRepository;

import javax.inject.Inject;

public class PayPartDepositPresenter extends BasePresenter<PayPartDepositActivity> implements PayPartDepositContract.Presenter {
    /**
     * Payment method codes, passed unchanged to rechargePay. The activity compares its payType
     * against them to pick the SDK.
     */
    public static final int TYPE_ALIPAY = 1;
    public static final int TYPE_WECHAT = 2;

    private PayDepositRepository depositRepository;

    final UserRepository userRepository;

    @Inject
    public PayPartDepositPresenter(PayPartDepositActivity view, UserRepository userRepository, PayDepositRepository depositRepository) {
        super(view);
        this.userRepository = userRepository;
        this.depositRepository = depositRepository;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadPaymentInfo() {
        // Without a cached driver no request is made, and the screen keeps whatever it last
        // showed.
        if (userRepository.getDriverEntity() == null) {
            return;
        }
        depositRepository.getPaymentInfo(userRepository.getDriverEntity().userId, userRepository.getDriverEntity().mobile, getTag(), new PayPartDepositPresenterPaymentInfoCallback(this));
    }

    @Override
    public void pay(int type, String amount) {
        DriverEntity entity = userRepository.getDriverEntity();
        if (entity == null) {
            return;
        }
        depositRepository.rechargePay(type, userRepository.getDriverEntity().userId, amount, entity.uuid, getTag(), new PayPartDepositPresenterRechargePayCallback(this));
    }

    @Override
    public void release() {

    }
}
