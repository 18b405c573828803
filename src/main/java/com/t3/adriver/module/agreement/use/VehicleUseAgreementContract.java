/*
 * Pairs the view and presenter roles of the agreement screen. Presenter methods start network
 * requests, and View methods are the callbacks that bring the results back to the screen: an
 * agreement URL to open, a reminder dialog, or the expiry and renewal message.
 */
package com.t3.adriver.module.agreement.use;

import com.t3.lib.data.entity.ExpiredTimeEntity;

/**
 * 合约说明页面
 */

interface VehicleUseAgreementContract {
    interface View {
        //弹出注意事项对话框
        void showRemindDialog();

        /**
         * Both open methods receive a web page URL that the server returned for the agreement.
         */
        void openAgreementPage(String url);

        void openAgreementPageWithoutTitle(String url);

        //显示过期时间和续签提醒
        void showExpiredTime(ExpiredTimeEntity entity);

        void onRenewFinished();

        void onAgreementReset();
    }

    interface Presenter {
        //加载当前协议
        void loadCurrentContract();

        //取消协议
        void cancelAgreement();

        //协议续签
        void renewAgreement();

        //协议创建
        void createAgreement();

        //请求url
        void queryUrlById(String fileUuid);

        //下载pdf
        void downloadFile(String baseUrl, String token);

        //获取到期时间和续签提醒
        void loadExpiredTime();
    }
}
