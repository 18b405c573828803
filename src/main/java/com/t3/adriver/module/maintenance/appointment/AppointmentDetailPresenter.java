/*
 * Drives the appointment detail screen. Each public method sends one UserRepository request,
 * labelled with getTag(), and an anonymous NetCallback passes the reply back to the fragment. A
 * reply counts as success only when the view is still attached and code is 200. Any other reply
 * goes to the same callback's onError, so server refusals and transport errors take one path.
 * Submit and change requests show their error text through showSubmitError, while the three list
 * loads only call hideLoading. No state is kept between calls except the repository reference.
 */
package com.t3.adriver.module.maintenance.appointment;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.GarageEntity;
import com.t3.lib.data.entity.MaintainShopTime;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class AppointmentDetailPresenter extends BasePresenter<AppointmentDetailFragment>
        implements AppointmentDetailContact.Presenter {

    /**
     * 用户仓库
     */
    private final UserRepository userRepository;

    @Inject
    public AppointmentDetailPresenter(@NotNull AppointmentDetailFragment view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    @Override
    public void submitAppointment(String uuid, String fixShopUuid, String shopTimeStartTime, String message) {
        // The repository takes the start time before the shop uuid, so the arguments are reordered
        // from this method's own signature.
        userRepository.confirmAppoint(uuid, shopTimeStartTime, fixShopUuid, message, getTag(),
                new NetCallback<String>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable String data, String msg) {
                        // If the view is detached, control still falls into onError, whose own
                        // null check makes it do nothing, so a closed screen is never touched.
                        if (getView() != null && code == 200) {
                            getView().showSuccessDialog(msg);
                        } else {
                            // For example, code 500 with msg "x" becomes onError(tag, 500, "x"),
                            // and showSubmitError("x") displays the server's text.
                            onError(tag, code, msg);
                        }
                    }

                    @Override
                    public void onError(String tag, int msg, @Nullable String code) {
                        if (getView() != null) {
                            getView().showSubmitError(code);
                        }
                    }
                });
    }

    @Override
    public void loadShopTimes(String uuid) {
        userRepository.queryShopTimeList(uuid, getTag(), new NetCallback<PageResponse<MaintainShopTime>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<MaintainShopTime> data, String message) {
                if (getView() != null && code == 200) {
                    // Only the page's list field reaches the view. The rest of the page response
                    // is dropped.
                    getView().showShopTimes(data.list);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int msg, @Nullable String code) {
                if (getView() != null) {
                    // A failed time query shows no message to the user. It only stops the loading
                    // indicator.
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void loadAccidentShopTimes(String shopUuid) {
        //加载维修时间
        userRepository.queryFixTimeList(shopUuid, getTag(), new NetCallback<PageResponse<MaintainShopTime>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<MaintainShopTime> data, String message) {
                // Handled exactly like loadShopTimes, but the times come from queryFixTimeList,
                // keyed by the shop uuid rather than by the appointment uuid.
                if (getView() != null && code == 200) {
                    getView().showShopTimes(data.list);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int msg, @Nullable String code) {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void loadShops(String uuid) {
        // Garage query for the given uuid. Success fills the list through showGarageList, and
        // failure only hides loading.
        userRepository.maintenanceGarage(uuid, getTag(), new NetCallback<PageResponse<GarageEntity>>() {

            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<GarageEntity> data, String message) {
                if (getView() != null && code == 200) {
                    getView().showGarageList(data.list);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int msg, @Nullable String code) {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void submitChangeAppointment(String uuid, String fixShopUuid, String shopTimeStartTime, String message) {
        // Same argument order and flow as submitAppointment, but it calls changeAppoint, and a
        // success opens showInfoDialog instead of showSuccessDialog.
        userRepository.changeAppoint(uuid, shopTimeStartTime, fixShopUuid, message, getTag(),
                new NetCallback<String>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable String data, String message) {
                        if (getView() != null && code == 200) {
                            getView().showInfoDialog(message);
                        } else {
                            onError(tag, code, message);
                        }
                    }

                    @Override
                    public void onError(String tag, int msg, @Nullable String code) {
                        if (getView() != null) {
                            getView().showSubmitError(code);
                        }
                    }
                });
    }
}
