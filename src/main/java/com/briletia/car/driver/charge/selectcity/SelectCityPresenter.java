/*
 * Fetches the city list from the charging repository, caches the last successful page in cities,
 * and pushes results to the attached fragment. Search filters that cache in memory, so it finds
 * matches only after loadCities has succeeded; an empty key triggers a fresh network load instead.
 * Hot cities are rows stored locally through LitePal, shown in reverse of the order findAll
 * returns.
 */
package com.briletia.car.driver.charge.selectcity;

import android.text.TextUtils;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.entity.CityEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;
import org.litepal.crud.DataSupport;

public class SelectCityPresenter extends BasePresenter<SelectCityFragmentNew> implements SelectCityContract.Presenter {

    private final ChargingRepository chargingRepository;

    private String keyword = "";
    List<CityEntity> cities;

    final UserRepository userRepository;

    @Inject
    public SelectCityPresenter(SelectCityFragmentNew fragment, ChargingRepository chargingRepository, UserRepository userRepository) {
        super(fragment);
        this.chargingRepository = chargingRepository;
        this.userRepository = userRepository;

    }

    /**
     * description 加载城市列表
     */
    @Override
    public void loadCities() {
        chargingRepository.getCityList(getTag(),new NetCallback() {

            @Override
            public void onSuccess(String requestId, int code, @Nullable Object data, String message) {
                onPageLoaded(requestId,code,(PageResponse) data,message);
            }

            public void onPageLoaded(String requestId, int code, @Nullable PageResponse<CityEntity> data, String msg) {
                // The reply may arrive after the fragment is gone, and then there is nothing to
                // update.
                if (getView() == null) {
                    return;
                }
                // Only 200 counts as success; any other code goes to onError, which clears the
                // list and reports the error.
                if (code == 200) {
                    if (data != null) {
                        cities = data.list;
                        getView().showCities(data.list);
                    } else {
                        getView().showCities(null);
                    }
                } else {
                    onError(requestId, code, msg);
                }
            }


            @Override
            public void onError(String requestId, int code, @Nullable String msg) {
                if (getView() == null) {
                    return;
                }
                // ExceptionUtil receives the wrapped code and message together with the user
                // repository and host activity.
                RequestErrorException exception = new RequestErrorException(code,msg);
                getView().showCities(null);
                ExceptionUtil.handleException(exception,userRepository,getView().getActivity());
            }
        });


    }

    /**
     * description 加载模糊查询列表
     */
    @Override
    public void searchCities(String key) {
        // A null or empty key reloads the full list from the network rather than reusing the
        // cache.
        if (TextUtils.isEmpty(key)) {
            loadCities();
        } else {
            // With no cached list, search shows null results instead of calling the network.
            if (cities == null || cities.size() == 0) {
                getView().showSearchResults(null);
                return;
            }
            List<CityEntity> resultCities = new ArrayList<>();
            for (CityEntity city : cities) {
                // Matching is a case-sensitive substring test: key an matches Nanjing but not
                // Anshan.
                if (city.cityName.contains(key)) {
                    resultCities.add(city);
                }
            }
            getView().showSearchResults(resultCities);
        }
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    /**
     * description 加载本地保存的城市（倒序）
     */
    @Override
    public void loadHotCities() {
        List<CityEntity> entities = DataSupport.findAll(CityEntity.class);
        // When nothing is stored, the view is left as it is rather than given an empty list.
        if (entities != null && entities.size() > 0) {
            Collections.reverse(entities);
            getView().showHotCities(entities);
        }
    }
}
