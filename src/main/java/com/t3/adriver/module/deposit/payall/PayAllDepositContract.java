/*
 * Pairs the screen's view, which can navigate home or retry, with a presenter whose only request
 * is checkEntry.
 */
package com.t3.adriver.module.deposit.payall;

import com.t3.lib.common.impl.IBasePresenter;
import com.t3.lib.common.impl.IBaseView;

public interface PayAllDepositContract {
    interface View extends IBaseView<Presenter> {

        void navigateHome();

        void onRetry();
    }

    interface Presenter extends IBasePresenter {


        void checkEntry();
    }
}
