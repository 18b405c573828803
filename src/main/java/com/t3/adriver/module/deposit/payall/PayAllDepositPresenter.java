/*
 * Checks whether the stored user has entry status and, if the server confirms it, logs the driver
 * in again with the saved token and mobile. checkEntry starts the chain, and its callback calls
 * login; the login callback then sends the view home. Both steps read userRepository, which the
 * callbacks also use for error handling.
 */
package com.t3.adriver.module.deposit.payall;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.deposit.PayDepositRepository;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.user.UserRepository;

import javax.inject.Inject;

public class PayAllDepositPresenter extends BasePresenter<PayAllDepositActivity> implements
        PayAllDepositContract.Presenter {

    public static final int PAY_TYPE_DEPOSIT = 1;
    public static final int PAY_TYPE_ALL = 2;

    /**
     * Package-visible so that both callback classes can pass it to ExceptionUtil.
     */
    final UserRepository userRepository;


    @Inject
    public PayAllDepositPresenter(PayAllDepositActivity activity, UserRepository userRepository,
                                  PayDepositRepository payDepositRepository) {
        super(activity);
        this.userRepository = userRepository;
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }


    /**
     * Package-visible so PayAllDepositPresenterEntryCheckCallback can start it. Expects getUserInfo() to be non-null, which
     * checkEntry checks before this can run.
     */
    final void login() {
        userRepository.loginWithoutPsw(userRepository.getDriverToken(),
                userRepository.getUserInfo().mobile, getTag(), new PayAllDepositPresenterTokenLoginCallback(this));
    }

    public void saveIdentity(int identity) {
        // Stores the identity value through the repository; nothing in this presenter reads it
        // back.
        userRepository.saveDriverIdentity(identity);
    }

    @Override
    public void checkEntry() {
        DriverEntity entity = userRepository.getUserInfo();
        // With no stored user info, no request is sent and the view does not change.
        if (entity == null) {
            return;
        }
        userRepository.checkIsEntry(entity.userId, entity.mobile, getTag(), new PayAllDepositPresenterEntryCheckCallback(this));
    }

}
