/*
 * Presenter behind the login fragment. It checks the phone and password, chooses password login or
 * third-party pay login by the stored system id, and sends each request through a repository with
 * the presenter's tag and its own callback object. The callbacks chain the next step: a successful
 * password login calls checkSignAgreements, which leads either to the sign-agreement screen or to
 * checkVehicleAgreement. The entry check leads either to token login or to the wait-entry route.
 * Account, driver type and identity are kept in UserRepository, not in the presenter.
 */
package com.briletia.car.driver.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.text.RegUtils;
import com.briletia.car.driver.R;

import javax.inject.Inject;

/**
 * Every request callback holds this presenter and checks getView() for null before touching the
 * screen, except LoginPresenterImageCodeCallback.onStart.
 */
public class LoginPresenter extends BasePresenter<LoginFragment> implements LoginContract.Presenter {
    /**
     * This field is not private because the callback classes read presenter.userRepository to pass
     * it to ExceptionUtil.
     */
    final UserRepository userRepository;
    private final ConfigRepository configRepository;
    private final AgreementRepository agreementRepository;

    /**
     * Compared against userRepository.getSystemId() in login to select pay login.
     */
    private static final String payPlatformId = "15";   //第三方支付的平台 id

    @Inject
    public LoginPresenter(LoginFragment view, UserRepository userRepository, ConfigRepository configRepository,
                          AgreementRepository agreementRepository) {
        super(view);
        this.userRepository = userRepository;
        this.configRepository = configRepository;
        this.agreementRepository = agreementRepository;
    }


    @Override
    public void setAccount(String account) {
        userRepository.saveAccount(account);
    }

    @Override
    public String getAccount() {
        return userRepository.getAccount();
    }

    @Override
    public void setDriverType(int driverType) {
        userRepository.saveDriverType(driverType);
    }

    public void saveDriverIdentity(int identity) {
        userRepository.saveDriverIdentity(identity);
    }

    @Override
    public int getDriverType() {
        return userRepository.getDriverType();
    }

    @Override
    public void requestImageVerifyCode(String phone) {
        // The callback's onStart shows loading, and a success hands the code to
        // onVerifyCodeLoaded.
        configRepository.getBitmapVerifyCode(getTag(), phone, new LoginPresenterImageCodeCallback(this));
    }

    @Override
    public void requestVerifyCode(String phone, String imageCode, String random) {
        // The repository takes random before imageCode, the reverse of this method's parameter
        // order.
        userRepository.reqVerifyCode(phone, random, imageCode, getTag(), new LoginPresenterSmsCodeCallback(this));
    }

    @Override
    public void login(String phone, String pwd) {

        // The checks run in order (empty phone, malformed phone, empty password), and the first
        // failure shows its tip and stops. For example, an empty phone gets login_empty_phone, not
        // login_error_phone.
        if (TextUtils.isEmpty(phone)) {
            getView().showTip(R.string.login_empty_phone);
            return;
        }
        if (!RegUtils.isMobile(phone)) {
            getView().showTip(R.string.login_error_phone);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            getView().showTip(R.string.login_empty_pwd);
            return;
        }
        // The empty check skips the comparison for a null or empty id. Only an id equal to "15"
        // selects pay login; any other value falls through to password login.
        if (!TextUtils.isEmpty(userRepository.getSystemId())) {
            if (payPlatformId.equals(userRepository.getSystemId())) {
                //第三方支付
                loginByPay(phone, pwd);
                return;
            }
        }

        loginByPassword(phone, pwd);
    }

    /**
     * 请求账号密码登录
     */
    public void loginByPassword(String phone, String pwd) {
        // Phone and password go to the callback so that, on code 4108, it can retry the same
        // credentials through loginByPay.
        userRepository.reqLogin(phone, pwd, getTag(), new LoginPresenterPasswordLoginCallback(this, phone, pwd));
    }

    /**
     * 请求第三方支付登录
     */
    public void loginByPay(String phone, String pwd) {
        userRepository.reqLoginPay(phone, pwd, getTag(), new LoginPresenterPayLoginCallback(this));
    }

    @Override
    public void checkVehicleAgreement() {
        agreementRepository.getVehicleAgreementStatus(getTag(), new LoginPresenterVehicleAgreementCallback(this));
    }

    @Override
    public void checkSignAgreements() {
        userRepository.queryNeedSignAgreements(getTag(), new LoginPresenterSignAgreementsCallback(this));
    }

    @Override
    public void driverSign(int type) {
        // The type is not sent with the request; it only rides in the callback and is handed back
        // to onSignResult.
        userRepository.driverSign(getTag(), new LoginPresenterDriverSignCallback(this, type));
    }

    /**
     * token登录
     */
    public void loginWithoutPassword() {
        // Uses the stored driver token and the mobile from the stored user info.
        userRepository.loginWithoutPsw(
                userRepository.getDriverToken(),
                userRepository.getUserInfo().mobile,
                getTag(),
                new LoginPresenterTokenLoginCallback(this));
    }

    /**
     * 检验是否已入驻
     */
    public void checkEntry() {
        DriverEntity entity = userRepository.getUserInfo();
        // Without stored user info, no request is made and nothing is shown.
        if (entity == null) return;
        userRepository.checkIsEntry(entity.userId, entity.mobile, getTag(), new LoginPresenterEntryCheckCallback(this));
    }

    public CountDownTimer createCountDownTimer(TextView view) {

        // Runs 61000 ms with 1000 ms ticks, while LoginPresenterVerifyCodeCountDown counts its own secondsLeft
        // down from 60.
        return new LoginPresenterVerifyCodeCountDown(this, 61000L, 1000L, view);
    }
}
