/*
 * Fetches a navigation list for a type and position through OrderRepository and turns each entry
 * into an AMap PoiItem for the fragment to show. The network callback drives the view: progress on
 * start, the list on a success with code 200, and progress dismissed on completion. On failure the
 * list is cleared and the error goes to ExceptionUtil. Each step checks getView() for null, so a
 * response that arrives after the view is gone changes nothing.
 */
package com.t3.adriver.module.service;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.NavigationEntity;
import com.t3.lib.data.entity.NavigationItemEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.ExceptionUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class NavigationPresenter extends BasePresenter<NavigationFragment> implements NavigationContract.Presenter {
    private final OrderRepository orderRepository;
    /**
     * Used only inside the callback's onError, where it is passed to ExceptionUtil.
     */
    final UserRepository userRepository;

    @Inject
    public NavigationPresenter(NavigationFragment view, OrderRepository orderRepository, UserRepository userRepository) {
        super(view);
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void loadNavigationList(int type, double lat, double lng, final boolean refresh) {
        // type, lat and lng are forwarded to the repository. refresh is not sent; it is captured
        // and only handed back to the view with the results.
        orderRepository.getNavigationList(type, lat, lng, getTag(), new NetCallback() {

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showProgress(true);
                }
            }

            @Override
            public void onSuccess(String tag, int errorNo, @Nullable Object data, String message) {
                handleResponse(tag, errorNo, (NavigationEntity) data, message);
            }

            public void handleResponse(String tag, int errorNo, @Nullable NavigationEntity data, String message) {
                if (getView() != null) {
                    // Success needs both a non-null payload and errorNo 200. Anything else,
                    // including 200 with null data, goes to onError with the same tag, code and
                    // message, and onError clears the list.
                    if (data != null && errorNo == 200) {
                        List<PoiItem> poiItems = new ArrayList<>();
                        List<NavigationItemEntity> list = data.getList();
                        // A null or empty list is not an error: showList still gets called, with
                        // an empty list.
                        if (!EmptyUtil.isCollectionEmpty(list)){
                            for (NavigationItemEntity navigationItemEntity : list) {
                                // LatLonPoint takes latitude first, then longitude.
                                LatLonPoint latLonPoint = new LatLonPoint(navigationItemEntity.getLat(), navigationItemEntity.getLng());
                                PoiItem poiItem;
                                // 类型 5 为自己的家，标题固定显示“家”
                                if (type != 5){
                                    // The first argument is the POI id. The entry's name becomes
                                    // the title and its address the snippet, which
                                    // NavigationAdapter shows as tv_name and tv_address.
                                    poiItem = new PoiItem("", latLonPoint, navigationItemEntity.getName(), navigationItemEntity.getAddress());
                                }else {
                                    poiItem = new PoiItem("", latLonPoint, "家", navigationItemEntity.getAddress());
                                }
                                // The server's distance is copied so NavigationAdapter can format
                                // it as metres or kilometres.
                                poiItem.setDistance(navigationItemEntity.getDistance());
                                poiItems.add(poiItem);
                            }
                        }

                        getView().showList(poiItems, refresh);

                    } else {
                        // Calls onError directly. onError checks getView() again before it touches
                        // the view.
                        onError(tag, errorNo, message);
                    }

                }
            }

            @Override
            public void onError(String tag, int errorNo, @Nullable String message) {
                if (getView() != null) {
                    getView().clearList();
                    // Wraps the code and message in a RequestErrorException and passes it to
                    // ExceptionUtil together with the user repository and the fragment's activity.
                    ExceptionUtil.handleException(new RequestErrorException(errorNo, message), userRepository, getView().getActivity());
                }
            }

            @Override
            public void onComplete(String tag) {
                // Pairs with the showProgress call in onStart.
                super.onComplete(tag);
                if (getView() != null) {
                    getView().dismissProgress();
                }
            }
        });

    }
}
