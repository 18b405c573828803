/*
 * Runs a keyword place search through the AMap PoiSearch and saves a chosen result as a home
 * address through UserRepository. search builds a query for one city, starts it asynchronously and
 * hands the result list or the failure code to the view. saveHomeAddress copies the picked PoiItem
 * into an AddressEntity, posts it with TYPE_HOME and the presenter's tag, and reports that entity
 * or the server's message back. Every callback checks getView() first, because an answer can
 * arrive after the view has gone.
 */
package com.t3.adriver.module.mine.setting.address;

import android.support.annotation.Nullable;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Searches places through the map search service and saves the picked one as the driver's home
 * address (address type 3).
 */
public class AddHomeAddressPresenter extends BasePresenter<AddHomeAddressActivity> implements AddHomeAddressContract.Presenter {
    /** The address type of a home address. */
    static final int TYPE_HOME = 3;

    private final UserRepository userRepository;

    @Inject
    public AddHomeAddressPresenter(AddHomeAddressActivity view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    @Override
    public void search(String keyword, String city) {
        if (getView() == null) {
            return;
        }
        // The empty second argument leaves the category open, so only the keyword and the city
        // narrow the search.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        // The view is the Context that PoiSearch needs, which is why search returns early when
        // there is no view.
        PoiSearch search = new PoiSearch(getView(), query);
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                if (getView() == null) {
                    return;
                }
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    // A successful code with a null result becomes an empty list instead of
                    // reaching the view as null.
                    getView().showSearchResult(result == null ? new ArrayList<>() : result.getPois());
                } else {
                    getView().showSearchError(rCode);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        search.searchPOIAsyn();
    }

    @Override
    public void saveHomeAddress(PoiItem item) {
        // item must not be null and must carry a LatLonPoint, because getLatLonPoint() is
        // dereferenced without a check.
        AddressEntity address = new AddressEntity();
        address.addressTitle = item.getTitle();
        address.address = item.getSnippet();
        address.lat = item.getLatLonPoint().getLatitude();
        address.lng = item.getLatLonPoint().getLongitude();
        // Both coordinate pairs get the same values, so code reading lat/lng and code reading
        // latitude/longitude see the same point.
        address.latitude = address.lat;
        address.longitude = address.lng;
        address.adCode = item.getAdCode();
        // The entity is built before the request, so the success branch can hand this same object
        // to the view.
        userRepository.addAddress(address.addressTitle, address.address, address.lat, address.lng, TYPE_HOME,
                address.adCode, getTag(), new NetCallback<Object>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable Object data, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        // A transport success with a code other than 200 goes through onError, so
                        // the view gets onAddressSaveFailed with the server's message, the same as
                        // a network error.
                        if (code == 200) {
                            getView().onAddressSaved(address);
                        } else {
                            onError(tag, code, msg);
                        }
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String message) {
                        if (getView() != null) {
                            getView().onAddressSaveFailed(message);
                        }
                    }
                });
    }
}
