/*
 * Pairs the detail screen's view callbacks with the presenter operations that feed them: loading a
 * request by uuid and cancelling one by id.
 */
package com.t3.adriver.module.attendance.reset.detail;

import com.t3.lib.data.entity.RestDetailEntity;

public interface ResetDetailContract {

    interface View {

        void showDetail(RestDetailEntity restDetail);

        void showSubmitSuccess();
    }

    interface Presenter {

        void queryDetail(String uuid);

        void cancelApply(String id);
    }
}
