/*
 * Starts the deposit screen's network requests and routes each answer to its own callback class,
 * which then writes to the view. Every request except loadAgreementStatus first needs a driver
 * from userRepository. When none is stored, the request returns silently, so no callback runs and
 * the view does not change. The callbacks read the package-visible userRepository to handle
 * errors. start and release do nothing.
 */
package com.t3.adriver.module.deposit.pay;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.deposit.PayDepositRepository;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.user.UserRepository;

import javax.inject.Inject;

/**
 * Sends the deposit requests for the stored driver. Each request is tagged with getTag() and
 * answered by its own callback class.
 */
public class PayDepositPresenter extends BasePresenter<PayDepositActivity> implements PayDepositContract.Presenter {

    public static final int PAY_TYPE_DEPOSIT = 1;
    public static final int PAY_TYPE_RECHARGE = 2;

    /**
     * Package-visible so the callback classes can pass it to ExceptionUtil.handleException.
     */
    final UserRepository userRepository;

    private final PayDepositRepository payDepositRepository;
    private final AgreementRepository agreementRepository;

    @Inject
    public PayDepositPresenter(PayDepositActivity activity, UserRepository userRepository,
                               PayDepositRepository payDepositRepository, AgreementRepository agreementRepository) {
        super(activity);
        this.userRepository = userRepository;
        this.payDepositRepository = payDepositRepository;
        this.agreementRepository = agreementRepository;
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public void loadDepositInfo() {
        if (userRepository.getDriverEntity() == null) {
            return;
        }
        // Sends the driver's userId and mobile; the DriverEntity that comes back goes to
        // PayDepositPresenterPaymentInfoCallback.
        payDepositRepository.getPaymentInfo(userRepository.getDriverEntity().userId, userRepository.getDriverEntity
                        ().mobile,
                getTag(), new PayDepositPresenterPaymentInfoCallback(this));
    }

    @Override
    public void payDeposit(int type, String rechargePrice) {
        DriverEntity driverEntity = userRepository.getDriverEntity();
        if (driverEntity == null) {
            return;
        }
        // rechargePrice is passed on as the caller's string without being parsed here, and the
        // driver's userId and uuid identify who pays.
        payDepositRepository.rechargePay(type, userRepository.getDriverEntity().userId, rechargePrice,
                driverEntity.uuid,
                getTag(),
                new PayDepositPresenterRechargePayCallback(this));
    }

    @Override
    public void checkCanPay() {
        if (userRepository.getDriverEntity() == null) {
            return;
        }
        // Both outcomes, allowed or refused, reach the view through PayDepositPresenterCanPayCallback.
        payDepositRepository.checkISCanPay(userRepository.getDriverEntity().userId, getTag(), new PayDepositPresenterCanPayCallback(this));
    }

    @Override
    public void loadAgreementStatus() {
        // Unlike the other requests, this one sends no driver fields, so it runs even when no
        // driver is stored.
        agreementRepository.getVehicleAgreementStatus(getTag(), new PayDepositPresenterAgreementStatusCallback(this));
    }

}
