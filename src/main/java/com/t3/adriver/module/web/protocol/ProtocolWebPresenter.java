/*
 * Signs the shown protocol for the logged-in driver and turns the server's answer into the view's
 * success or failure callback. It also passes the map manager's last location through for the
 * page's location calls. Callbacks check the view first, so a reply after the activity is gone has
 * no effect.
 */
package com.t3.adriver.module.web.protocol;

import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.h5.H5Repository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;

import javax.inject.Inject;

/**
 * Signs the protocol shown in ProtocolWebActivity for the logged-in driver (user type 1).
 */
public class ProtocolWebPresenter extends BasePresenter<ProtocolWebActivity> implements ProtocolWebContract.Presenter {
    /** The protocol signer is the driver. */
    static final int USER_TYPE_DRIVER = 1;

    private final UserRepository userRepository;
    private final H5Repository h5Repository;
    private final ConfigRepository configRepository;
    private final AMapManager aMapManager;

    @Inject
    public ProtocolWebPresenter(ProtocolWebActivity view, UserRepository userRepository, H5Repository h5Repository,
                                ConfigRepository configRepository, AMapManager aMapManager) {
        super(view);
        this.userRepository = userRepository;
        this.h5Repository = h5Repository;
        this.configRepository = configRepository;
        this.aMapManager = aMapManager;
    }

    /** The driver's last known position, for the page's location calls; null before the first fix. */
    public AMapLocation getLastLocation() {
        return aMapManager.getLastLocation();
    }

    @Override
    public void signProtocol(String protocolUuid, String imei) {
        DriverEntity driver = userRepository.getDriverEntity();
        // With no stored driver the request still goes out, with an empty driver uuid.
        String driverUuid = driver == null ? "" : driver.uuid;
        // USER_TYPE_DRIVER (1) marks the signer as a driver; the presenter's tag is passed along
        // with the request.
        configRepository.signAgreement(USER_TYPE_DRIVER, driverUuid, imei, protocolUuid, getTag(), new NetCallback<Object>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String msg) {
                // The activity may be gone by the time the reply arrives; then the result is
                // dropped.
                if (getView() == null) {
                    return;
                }
                // Only code 200 counts as signed. Any other code in a success reply is routed
                // through onError, so the view gets a failure with the server's message.
                if (code == 200) {
                    getView().onProtocolSigned();
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                // Transport errors and non-200 replies both end here.
                if (getView() != null) {
                    getView().onProtocolSignFailed(message);
                }
            }
        });
    }
}
