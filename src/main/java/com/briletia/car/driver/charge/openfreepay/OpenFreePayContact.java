/*
 * Contract between the password-free payment screen and its presenter. The View receives status,
 * payment string and sign results. The Presenter takes channel codes 1 to 3 to start, cancel or
 * query a contract.
 */
package com.briletia.car.driver.charge.openfreepay;

import com.t3.lib.data.entity.SecretFreeStatusEntity;

public interface OpenFreePayContact {
    public interface View{
        void showStatus(SecretFreeStatusEntity freeStatusEntity);
        void showPayUrl(String qrUrl);
        void onPayCancelled();
        //签约结果
        void showSignResult(SecretFreeStatusEntity freeStatusEntity);
        //支付后从后台获取最新的结果
        void onPayResultCheck();
        void onNetworkError();
    }

    public interface Presenter{
        void loadSecretFreeStatus();
        void startContract(int payType);

        void cancelContract(int type);
        void queryContract(int type);
    }

}
