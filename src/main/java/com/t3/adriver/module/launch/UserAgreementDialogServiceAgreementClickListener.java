/*
 * Opens the user service agreement on the "/web/common" route. The URL comes from
 * ApiConfig.getRuleAgreement2Url() and a fixed service-agreement title is passed under the same
 * extra keys as the privacy link.
 */
package com.t3.adriver.module.launch;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.t3.lib.api.ApiConfig;

class UserAgreementDialogServiceAgreementClickListener implements View.OnClickListener {
    final UserAgreementDialog dialog;

    UserAgreementDialogServiceAgreementClickListener(UserAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/web/common")
                .withString("common_key_url", ApiConfig.getRuleAgreement2Url())
                .withString("common_key_title", "用户服务协议")
                .navigation();
    }
}
