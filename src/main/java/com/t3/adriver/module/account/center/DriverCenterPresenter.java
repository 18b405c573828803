/*
 * Presents the driver center. The injected fragment is its view, and it uses user and agreement
 * repositories. Creating the lifecycle starts a driver info request. The other requests start when
 * the fragment calls the contract methods. Each request is tagged with getTag() and reports to a
 * callback object that holds this presenter.
 */
package com.t3.adriver.module.account.center;

import android.arch.lifecycle.LifecycleOwner;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.user.UserRepository;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class DriverCenterPresenter extends BasePresenter<DriverCenterFragment> implements DriverCenterContract.Presenter {

    /**
     * Package-private so the driver info callback can pass it to the shared exception handler.
     */
    UserRepository userRepository;

    private AgreementRepository agreementRepository;

    @Inject
    public DriverCenterPresenter(DriverCenterFragment view, UserRepository userRepository, AgreementRepository agreementRepository) {
        super(view);
        this.userRepository = userRepository;
        this.agreementRepository = agreementRepository;
    }

    /**
     * Loading starts as soon as the lifecycle owner is created, so the fragment need not request
     * driver info itself.
     */
    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
        super.onCreate(owner);
        loadDriverInfo();
    }

    /**
     * Reads the repository's copy of the driver directly, without a request or callback.
     */
    public DriverEntity getDriverEntity() {
        return userRepository.getDriverEntity();
    }

    @Override
    public void loadDriverInfo (){
        userRepository.getDriverInfo(getTag(), new DriverCenterPresenterDriverInfoCallback(this));
    }

    @Override
    public void openVehicleDeposit(){
        agreementRepository.getVehicleAgreementExpiredTime(getTag(), new DriverCenterPresenterVehicleExpiredTimeCallback(this));
    }

    @Override
    public void loadExpiredTime(){
        userRepository.getLoginInfo(getTag(), new DriverCenterPresenterLoginInfoCallback(this));
    }
}
