/*
 * Asks the charging repository for a pay string on behalf of ChargeWebActivity and hands the
 * result back to it. requestPay needs a locally stored driver UUID. With one, the repository call
 * is tagged with getTag(), and its callback either passes the data to the view's
 * reqPayStringSuccess or hands an error to ExceptionUtil.
 */
package com.briletia.car.driver.charge.nativewithh5;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.entity.PayEntity;
import com.t3.lib.data.h5.H5Repository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

public class ChargeWebPresenter extends BasePresenter<ChargeWebActivity> implements ChargeWebContract.Presenter {
    final UserRepository userRepository;
    private ChargingRepository chargingRepository;
    private H5Repository h5Repository;

    @Inject
    public ChargeWebPresenter(ChargeWebActivity view, UserRepository userRepository, ChargingRepository chargingRepository, H5Repository h5Repository) {
        super(view);
        this.userRepository = userRepository;
        this.chargingRepository = chargingRepository;
        this.h5Repository = h5Repository;
    }

    @Override
    public void requestPay(boolean useT3, String payWay, String orderInfoUuid) {
        String driverUuid = userRepository.getLocalDriverUuid();
        // Without a driver UUID no request is made, and no callback reaches the view.
        if (EmptyUtil.isStringEmpty(driverUuid)) {
            return;
        }
        chargingRepository.pay(useT3, payWay, orderInfoUuid, driverUuid, getTag(), new NetCallback<PayEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PayEntity data, String msg) {
                handleSuccess(tag, code, data, msg);
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                // Errors are ignored once the view is gone.
                if (null != getView()) {
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView());
                }
            }

            public void handleSuccess(String tag, int code, @Nullable PayEntity data, String msg) {
                if (null != getView()) {
                    // Non-empty data goes to the view; an empty body becomes a
                    // RequestErrorException carrying the server's code and message.
                    if (!EmptyUtil.isObjectEmpty(data)) {
                        getView().reqPayStringSuccess(data);
                    } else {//无数据
                        RequestErrorException exception = new RequestErrorException(code, msg);
                        ExceptionUtil.handleException(exception, userRepository, getView());
                    }
                } else {
                    // With no view, the error still goes to ExceptionUtil, but with a null view.
                    ExceptionUtil.handleException(new Throwable("data is empty"), userRepository, getView());
                }
            }
        });
    }
}
