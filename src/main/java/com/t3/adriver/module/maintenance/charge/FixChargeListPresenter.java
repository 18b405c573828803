/*
 * Loads one charge's payment detail through UserRepository.queryPayInfo and hands it to the
 * activity's showPayDetail. The request is labelled with getTag().
 */
package com.t3.adriver.module.maintenance.charge;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.FixPayDetailEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;

import javax.inject.Inject;

public class FixChargeListPresenter extends BasePresenter<FixChargeListActivity>
        implements FixChargeListContact.Presenter {
    /***
     * 用户仓库
     */
    private final UserRepository userRepository;

    @Inject
    public FixChargeListPresenter(FixChargeListActivity view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    @Override
    public void loadPayDetail(String uuid) {
        userRepository.queryPayInfo(uuid, getTag(), new NetCallback<FixPayDetailEntity>() {

            @Override
            public void onSuccess(String tag, int code, @Nullable FixPayDetailEntity data, String message) {
                // All three checks must hold: the view is attached, code is 200 and data is
                // non-null. Otherwise the screen is left as it was.
                if (getView() != null && code == 200 && data != null) {
                    getView().showPayDetail(data);
                }
            }

            @Override
            public void onError(String tag, int what, @Nullable String message) {

            }
        });
    }

}
