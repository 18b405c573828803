/*
 * Loads charging brands for a city code from ChargingRepository and hands them to
 * ChargingScanFragment. A 200 reply always produces a non-null list for showBrands, which is empty
 * when the reply has none. Any other code, and any network failure, goes through onError, which
 * runs the shared error handling and then calls showError.
 */
package com.briletia.car.driver.charge.scan;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.entity.BrandListEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.ExceptionUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class ChargingScanPresenter extends BasePresenter<ChargingScanFragment> implements ChargingScanContract.Presenter {
    private ChargingRepository chargingRepository;


    /**
     * Used only as an argument to ExceptionUtil.handleException.
     */
    UserRepository userRepository;

    @Inject
    public ChargingScanPresenter(ChargingScanFragment fragment, ChargingRepository chargingRepository, UserRepository userRepository) {
        super(fragment);
        this.chargingRepository = chargingRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void loadBrands(String cityCode) {
        chargingRepository.getBrandList(cityCode, getTag(), new NetCallback<PageResponse<BrandListEntity>>() {
            @Override
            public void onSuccess(String uuid, int code, @Nullable PageResponse<BrandListEntity> data, String msg) {
                handleResponse(uuid, code, data, msg);
            }

            void handleResponse(String uuid, int code, @Nullable PageResponse<BrandListEntity> data, String msg) {
                if (getView() != null && code == 200) {
                    // Null data and an empty list both become a new empty ArrayList, so showBrands
                    // never receives null from this path.
                    if (data != null && !EmptyUtil.isCollectionEmpty(data.list)) {
                        getView().showBrands(data.list);
                    } else {
                        getView().showBrands(new ArrayList<>());
                    }
                } else {
                    onError(uuid, code, msg);
                }
            }

            @Override
            public void onError(String uuid, int code, @Nullable String msg) {
                if (getView() != null) {
                    RequestErrorException error = new RequestErrorException(code, msg);
                    // Error handling receives the fragment's activity, not the fragment.
                    // getActivity() may be null if the fragment detached while the request was
                    // running.
                    ExceptionUtil.handleException(error, userRepository, getView().getActivity());
                    getView().showError(error);
                }
            }
        });
    }

}
