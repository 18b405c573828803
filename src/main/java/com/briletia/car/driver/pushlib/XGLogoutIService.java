/*
 * Logs the driver out of both XG push and the app, and is exposed as an ARouter service. init must
 * run first: it builds DaggerCompancte from the app's base component and injects userRepository,
 * which xgLogout needs.
 */
package com.briletia.car.driver.pushlib;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.user.ILogoutIService;
import com.t3.lib.data.user.UserRepository;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import javax.inject.Inject;

@Route(path = "/push/xg_logout_service")
public class XGLogoutIService implements ILogoutIService {
    @Inject
    UserRepository userRepository;

    @Override
    public void xgLogout(){
        DriverEntity driverEntity=userRepository.getUserInfo();
        // When no driver is stored, the account removal is still requested, with an empty uuid.
        String uuid=driverEntity==null?"":driverEntity.uuid;
        // logoutApp runs from both callbacks, so the app logout happens whether or not the push
        // account removal succeeds, but only once the push SDK answers.
        XGPushManager.delAccount(BaseApp.getApplication(), uuid, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                userRepository.logoutApp();
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                userRepository.logoutApp();
            }
        });
    }


    @Override
    public void init(Context context) {
        DaggerCompancte.builder().appComponent(BaseApp.getBaseApp().getBaseAppComponent()).build().inject(this);
    }

}
