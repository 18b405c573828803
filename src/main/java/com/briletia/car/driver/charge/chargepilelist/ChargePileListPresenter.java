/*
 * Loads charging stations and cities for ChargePileListFragment through ChargingRepository. The
 * fragment must call setStationBean before any loadPage, and setSortType chooses the sort.
 * loadPage writes the page and sort onto that bean and reports back through showStations or
 * showError. loadData fetches the city list and always answers with showCityList when the view
 * reference is present, passing null on failure.
 */
package com.briletia.car.driver.charge.chargepilelist;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.bean.ChargingStationBean;
import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.entity.ChargingStationEntity;
import com.t3.lib.data.entity.CityEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class ChargePileListPresenter extends BasePresenter<ChargePileListFragment> implements ChargePileListContract.Presenter {
    private final ChargingRepository chargingRepository;
    final UserRepository userRepository;
    /**
     * Held by reference: loadPage writes curPage and sort onto the same object the fragment may
     * still hold.
     */
    ChargingStationBean stationBean;
    /**
     * Matches TYPE_ONE, the fragment's fallback.
     */
    private int sortType = 1;  //设置默认排序

    @Inject
    public ChargePileListPresenter(
            ChargePileListFragment fragment,
            ChargingRepository chargingRepository, UserRepository userRepository) {
        super(fragment);
        this.chargingRepository = chargingRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void loadPage(int page, int type) {
        // Precondition: a bean must have been set through setStationBean; otherwise a
        // RuntimeException is thrown on the caller's thread before any request.
        if (stationBean == null)
            throw new RuntimeException("u need set a int ChargingStationBean obj before request");
        stationBean.curPage = page;
        stationBean.sort = sortType;
        chargingRepository.getChargingStationList(stationBean, getTag(), new NetCallback<PageResponse<ChargingStationEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<ChargingStationEntity> obj, String msg) {
                // The view may be gone when the response arrives, and the result is then dropped.
                if (getView() == null)
                    return;
                // Non-200 codes are routed into onError, so each of these ends in showError with
                // the requested page.
                if (code == 200) {
                    if (obj != null) {
                        List<ChargingStationEntity> list = obj.list;
                        // hasMore false marks the last page, so hasMore false gives isEnd true.
                        boolean isEnd = !obj.hasMore;
                        getView().showStations(page, type, list, isEnd);
                    } else {
                        getView().showError(page, new RuntimeException("the is Empty"));
                    }
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() == null)
                    return;
                RequestErrorException exception = new RequestErrorException(code, msg);
                getView().showError(page, exception);
            }
        });
    }

    public void setStationBean(ChargingStationBean bean) {
        stationBean = bean;
    }

    public void setSortType(int type) {
        this.sortType = type;
    }

    @Override
    public void loadData() {
        //加载城市列表
        ChargePileListFragment fragment = getView();
        chargingRepository.getCityList(getTag(), new NetCallback<PageResponse<CityEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<CityEntity> obj, String msg) {
                if (fragment == null)
                    return;
                if (code == 200) {
                    if (obj != null) {
                        fragment.showCityList(obj.list);
                    } else {
                        // A null body still answers the view, and updateCityCode then does nothing
                        // for a null list.
                        fragment.showCityList(null);
                    }
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (fragment == null)
                    return;
                // The view is answered with null before ExceptionUtil handles the error with the
                // user repository and activity.
                fragment.showCityList(null);
                RequestErrorException exception = new RequestErrorException(code, msg);
                ExceptionUtil.handleException(exception, userRepository, fragment.getActivity());
            }
        });
    }

    /**
     * Returns an empty string when UserRepository has no driver info.
     */
    public String getUserUuid() {
        DriverEntity driverEntity = userRepository.getUserInfo();
        if (driverEntity == null)
            return "";
        return driverEntity.uuid;
    }
}
