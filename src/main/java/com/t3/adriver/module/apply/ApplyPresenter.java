/*
 * Fetches driver, team-leader, apply-config and statistics data through the user repository and
 * hands each good result to the apply fragment. Every request is tagged with getTag(), and each
 * success callback first checks getView(), so a reply that arrives after the view is gone is
 * dropped. A reply counts only when the code is 200 and the data is non-null. loadData merges a
 * few server fields into the cached driver, and refreshDriver stores the fetched apply config only
 * when isNewerVersion finds its version higher than the stored one.
 */
package com.t3.adriver.module.apply;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.ApplyConfigEntity;
import com.t3.lib.data.entity.DayStatisticsEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.DriverInfoEntity;
import com.t3.lib.data.entity.IndexStatisticsEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.utils.ToastUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ApplyPresenter extends BasePresenter<ApplyFragment> implements ApplyContract.Presenter {

    /**
     * Repository that holds the cached driver and the stored apply-config JSON, and that issues
     * every network call in this presenter.
     */
    UserRepository userRepository;

    @Inject
    public ApplyPresenter(@NotNull ApplyFragment fragment,
                          UserRepository userRepository) {
        super(fragment);
        this.userRepository = userRepository;
    }

    public DriverEntity getDriverEntity() {
        return userRepository.getDriverEntity();
    }

    @Override
    public void loadData() {
        // Read before the request is sent, so both callbacks work on the driver that was cached
        // when loading began.
        DriverEntity driverEntityLocal = userRepository.getDriverEntity();
        userRepository.getLoginInfo(getTag(), new NetCallback<DriverEntity>() {
            @Override
            public void onSuccess(String requestTag, int code, @Nullable DriverEntity data, String msg) {
                if (getView() == null) {
                    return;
                }
                if (data != null && code == 200) {
                    // Only cityUuid, chiefDeputyDriver and operationType are copied from the
                    // server; all other cached fields are kept. The merged object is saved before
                    // the server copy is shown.
                    if (driverEntityLocal != null) {
                        driverEntityLocal.cityUuid = data.cityUuid;
                        driverEntityLocal.chiefDeputyDriver = data.chiefDeputyDriver;
                        driverEntityLocal.operationType = data.operationType;
                        userRepository.setDriverEntity(driverEntityLocal);
                        getView().showDriver(data);

                    } else {
                        // With no cached driver, the server object is stored whole and the view is
                        // not updated in this branch.
                        userRepository.setDriverEntity(data);
                    }
                }


            }

            @Override
            public void onError(String requestTag, int code, @Nullable String msg) {
                if (getView() == null) {
                    return;
                }
                // On failure the view falls back to the cached driver, if there is one.
                if (driverEntityLocal != null) {
                    getView().showDriver(driverEntityLocal);
                }
            }
        });
    }

    @Override
    public void refreshIndex() {
        userRepository.getDriverInfo(getTag(), new NetCallback<DriverInfoEntity>() {
            @Override
            public void onSuccess(String requestTag, int code, @Nullable DriverInfoEntity data, String msg) {
                if (getView() == null) {
                    return;
                }
                if (data != null && code == 200) {
                    // The team-leader flag controls whether fleet management is visible; on error
                    // (empty onError) the visibility stays as it was.
                    getView().setFleetManagementVisible(data.isDriverTeamLeader);
                }
            }

            @Override
            public void onError(String requestTag, int code, @Nullable String msg) {

            }
        });
    }

    @Override
    public void refreshDriver() {
        userRepository.getApplyConfig(getTag(), new NetCallback<ApplyConfigEntity>() {
            @Override
            public void onSuccess(String requestTag, int code, @Nullable ApplyConfigEntity data, String msg) {
                if (getView() == null) {
                    return;
                }
                if (data != null && code == 200) {
                    Log.e("test", "data:" + new Gson().toJson(data));
                    // The stored JSON is replaced only for a higher version, but the view receives
                    // the fetched config either way.
                    if (isNewerVersion(data.version)) {
                        userRepository.saveApplyConfig(new Gson().toJson(data));
                    }

                    getView().showApplyConfig(data);
                }
            }

            @Override
            public void onError(String requestTag, int code, @Nullable String msg) {

            }
        });
    }


    @Override
    public void loadApplyConfig(String type) {

        userRepository.getDayStatistics(type, getTag(), new NetCallback<DayStatisticsEntity>() {
            @Override
            public void onSuccess(String requestTag, int code, @Nullable DayStatisticsEntity data, String msg) {
                if (getView() == null) {
                    return;
                }
                if (data != null && code == 200) {

                    getView().showDayStatistics(data);

                }
            }

            @Override
            public void onError(String requestTag, int code, @Nullable String msg) {
                ToastUtil.getInstance().show(msg);
            }
        });


    }

    @Override
    public void refreshConfig() {
        userRepository.getIndexStatistics(getTag(), new NetCallback<IndexStatisticsEntity>() {
            @Override
            public void onSuccess(String requestTag, int code, @Nullable IndexStatisticsEntity data, String msg) {
                if (getView() == null) {
                    return;
                }
                if (data != null && code == 200) {

                    getView().showIndexStatistics(data);

                }
            }

            @Override
            public void onError(String requestTag, int code, @Nullable String msg) {
                ToastUtil.getInstance().show(msg);
            }
        });


    }

    /**
     * Returns the apply-config JSON last saved by refreshDriver; this may be empty if nothing was
     * stored.
     */
    public String getApplyConfigJson() {
        return userRepository.getApplyConfig();
    }

    /**
     * Compares newVersion with the version inside the stored config, numerically and part by part.
     * It returns true when no config is stored or the stored version is empty, and false when the
     * first three parts match. Both strings are read as dot-separated integers with at least three
     * parts.
     */
    public boolean isNewerVersion(String newVersion) {
        String[] versions = newVersion.split("\\.");//注意此处为正则匹配，不能用"."；
        String applyConfigJson = userRepository.getApplyConfig();
        if (!TextUtils.isEmpty(applyConfigJson)) {
            ApplyConfigEntity applyConfigEntity = new Gson().fromJson(applyConfigJson, ApplyConfigEntity.class);
            if (TextUtils.isEmpty(applyConfigEntity.version)) {
                return true;
            } else {
                String[] oldVersions = applyConfigEntity.version.split("\\.");//注意此处为正则匹配，不能用"."；

                // Parts are compared as ints, not text. For example, "2.10.0" against stored
                // "2.9.5" has equal first parts, so the second parts decide: 10 > 9 gives true. A
                // string comparison would have put "10" before "9".
                if (TextUtils.equals(versions[0], oldVersions[0])) {
                    if (TextUtils.equals(versions[1], oldVersions[1])) {
                        if (TextUtils.equals(versions[2], oldVersions[2])) {
                            return false;
                        } else {
                            return Integer.parseInt(versions[2]) > Integer.parseInt(oldVersions[2]);
                        }
                    } else {
                        return Integer.parseInt(versions[1]) > Integer.parseInt(oldVersions[1]);
                    }
                } else {
                    return Integer.parseInt(versions[0]) > Integer.parseInt(oldVersions[0]);
                }
            }
        }
        return true;

    }
}
