/*
 * Performs a server-side logout for the test screen. It sends the current driver id and last known
 * map position through the user repository, and shows the view's loading HUD while the request
 * runs. On success it hands over to the view's logout, which clears local state and restarts the
 * app; errors go to the shared exception handler.
 */
package com.t3.adriver.module.test;

import android.support.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

public class TestAppPresenter extends BasePresenter<TestAppActivity> implements TestAppContract.Presenter {

    private final AMapManager mapManager;

    final UserRepository userRepository;

    @Inject
    public TestAppPresenter(TestAppActivity activity, AMapManager mapManager, UserRepository userRepository) {
        super(activity);
        this.mapManager = mapManager;
        this.userRepository = userRepository;
    }


    @Override
    public void logout() {
        DriverEntity driverEntity = userRepository.getDriverEntity();
        // If there is no driver entity, the id stays an empty string rather than null, and the
        // request is still sent.
        String driverId = "";
        if(driverEntity != null){
            driverId = driverEntity.uuid;
        }

        // The position is built from the map manager's last coordinates. The repository call below
        // receives longitude before latitude.
        LatLng latLng = new LatLng(mapManager.getLastLatitude(), mapManager.getLastLongitude());

        userRepository.logout(driverId, latLng.longitude, latLng.latitude, getTag(), new NetCallback<Object>() {

            @Override
            public void onStart(String request_id) {
                super.onStart(request_id);
                // Each callback checks getView for null because the activity may have been
                // destroyed by the time the response arrives.
                if(getView() != null) getView().showLoading(true);
            }

            @Override
            public void onSuccess(String request_id, int code, @Nullable Object response, String message) {
                if(getView() != null) getView().logout();
            }

            @Override
            public void onError(String request_id, int code, @Nullable String errorMsg) {
                ExceptionUtil.handleException(new RequestErrorException(code,errorMsg), userRepository, getView());
            }

            @Override
            public void onComplete(String request_id) {
                super.onComplete(request_id);
                if(getView() != null) getView().hideLoading();
            }
        });
    }
}
