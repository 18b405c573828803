/*
 * Declares the two sides of the login MVP pair. View holds the results that the presenter's
 * request callbacks push back to the screen. Presenter holds the actions the screen starts, plus
 * access to the account and driver type that LoginPresenter keeps in UserRepository.
 */
package com.briletia.car.driver.login;

import com.t3.lib.data.entity.DriverSignEntity;
import com.t3.lib.data.entity.VehicleAgreementInfoEntity;

public interface LoginContract {
    interface View {

        /**
         * LoginPresenterPayLoginCallback calls this with the server's error message for code
         * 10012, despite the parameter name.
         */
        void showErrorMessage(String verifyCode);

        /**
         * The type is the one passed to driverSign, carried back unchanged by its callback.
         */
        void onSignResult(DriverSignEntity sign, int type);

        /**
         * LoginPresenterImageCodeCallback passes the entity's random and imageCode, in that order.
         */
        void onVerifyCodeLoaded(String rand, String token);

        void onVerifyCodeSent();

        void onLoginSuccess();

        void showVehicleAgreement(VehicleAgreementInfoEntity entity);

        void onLoginVerified();

        void showToast(String message);

        void showSignAgreement();

        /**
         * 显示未注册
         */
        void showRegisterRequired();

        /**
         * Pay login passes the int status from the login response here.
         */
        void setLoading(int showLoading);

        void hideLoading();

        void onSignCompleted();

        void onSignFailed();
    }

    interface Presenter {

        void setDriverType(int type);

        int getDriverType();

        void login(String phone, String password);

        /**
         * 获取图形验证码
         */
        void requestImageVerifyCode(String phone);

        /**
         * 请求发送验证码
         */
        void requestVerifyCode(String phone, String imageCode, String random);

        void checkVehicleAgreement();

        void checkSignAgreements();

        void driverSign(int type);

        void setAccount(String mobile);

        String getAccount();
    }
}
