/*
 * Sends a station-change request from the Flutter low-battery page to the user repository and
 * answers the Flutter side when it succeeds. changeStation reads the driver's city id and business
 * type from the repository. It passes them with the coordinates and status flag to
 * chooseChangeStation, tagged with this presenter's tag. A loading dialog is shown when the
 * request starts and dismissed on error or on completion. Every view call first checks that
 * getView() is not null.
 */
package com.t3.adriver.module.flutter.lowbattery;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;
import com.t3.lib.utils.gson.GsonUtils;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FlutterBatteryPresenter extends BasePresenter<FlutterLowBatteryActivity> implements FlutterLowBatteryContract.Presenter {

    final UserRepository userRepository;
    /**
     * Public so the activity can read the last known location as presenter.aMapManager when
     * opening map navigation.
     */
    public final AMapManager aMapManager;

    @Inject
    public FlutterBatteryPresenter(FlutterLowBatteryActivity activity, UserRepository repository, AMapManager aMapManager) {
        super(activity);
        this.userRepository = repository;
        this.aMapManager = aMapManager;
    }


    @Override
    public void changeStation(String latitude, String longitude, int statusFlag, BasicMessageChannel.Reply reply) {
        DriverEntity driverEntity = userRepository.getDriverEntity();
        // When there is no driver entity, the request goes out with an empty city id instead of
        // failing.
        String cityUuid = driverEntity != null ? driverEntity.cityUuid : "";
        userRepository.chooseChangeStation(latitude, longitude, cityUuid,
                userRepository.getBusinessType(), statusFlag, getTag(), new NetCallback<String>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable String data, String msg) {
                        handleResponse(tag, code, data, msg);
                    }

                    @Override
                    public void onStart(String tag) {
                        super.onStart(tag);
                        if (getView() != null) {
                            getView().showDialogLoading();
                        }
                    }

                    private void handleResponse(String tag, int code, @Nullable String data, String msg) {
                        // Only code 200 counts as success; the reply carries a JSON object with a
                        // single "message" entry, and this is the only path that answers the
                        // Flutter caller.
                        if (code == 200) {
                            Map<String, String> result = new HashMap<>();
                            result.put("message", "收到消息");
                            reply.reply(GsonUtils.createPatchedGson().toJson(result));
                        } else {
                            // Other response codes go through onError, so business failures get
                            // the same dialog dismissal and exception handling as transport
                            // errors.
                            onError(tag, code, msg);
                        }
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String msg) {
                        if (getView() != null) {
                            getView().dismissDialogLoading();
                            ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView());
                        }
                    }

                    @Override
                    public void onComplete(String tag) {
                        super.onComplete(tag);
                        if (getView() != null) {
                            getView().dismissDialogLoading();
                        }
                    }
                });
    }


}
