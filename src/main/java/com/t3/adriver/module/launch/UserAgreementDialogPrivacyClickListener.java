/*
 * Opens the privacy agreement on the "/web/common" route. The URL comes from
 * ApiConfig.getRuleAgreement1Url() and a fixed privacy-agreement title is passed under the extra
 * keys that route reads.
 */
package com.t3.adriver.module.launch;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.t3.lib.api.ApiConfig;

class UserAgreementDialogPrivacyClickListener implements View.OnClickListener {
    final UserAgreementDialog dialog;

    UserAgreementDialogPrivacyClickListener(UserAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/web/common")
                .withString("common_key_url", ApiConfig.getRuleAgreement1Url())
                .withString("common_key_title", "隐私协议")
                .navigation();
    }
}
