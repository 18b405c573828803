/*
 * Turns a map position into an address for the fragment. onLatLngChanged wraps an AMap reverse
 * geocode in an Observable and passes it through RxUtil.getIoMainTransformer. It hands each result
 * to the fragment's showAddress and logs any error. Subscriptions collect in one composite, which
 * is disposed when the lifecycle owner is destroyed.
 */
package com.briletia.car.driver.order.point;

import android.arch.lifecycle.LifecycleOwner;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.socks.library.KLog;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class SelectFromMapPresenter extends BasePresenter<SelectFromMapFragment> implements SelectFromMapContract.Presenter {
    private final UserRepository userRepository;
    protected CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public SelectFromMapPresenter(SelectFromMapFragment fragment, UserRepository userRepository) {
        super(fragment);
        this.userRepository = userRepository;
    }

    public String getCityCode3() {
        return userRepository.getCityCode();
    }

    /**
     * Each camera stop starts a new lookup and adds it to the composite; each result that arrives
     * replaces the address shown.
     */
    @Override
    public void onLatLngChanged(LatLng latLng) {
        // 更新标点
        disposables.add(reverseGeocode(latLng)
                .compose(RxUtil.getIoMainTransformer())
                .subscribe(
                        getView()::showAddress,
                        KLog::e
                ));
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        super.onDestroy(owner);

        // Any lookup still pending is disposed, and anything added afterwards is disposed at once.
        disposables.dispose();
    }

    private Observable<AddressEntity> reverseGeocode( LatLng latLng) {
        // The lookup starts only on subscription and emits at most one address, or an error.
        return Observable.create((ObservableEmitter<AddressEntity> emitter) -> doReverseGeocode(latLng, emitter));
    }

    private void doReverseGeocode( LatLng latLng,  ObservableEmitter emitter) throws Exception {
        // 逆地址解析
        GeocodeSearch geocodeSearch = new GeocodeSearch(getView().getActivity());
        // GeocodeSearch.AMAP marks the point as AMap coordinates, matching the camera target it
        // comes from.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude),
                0, GeocodeSearch.AMAP);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                try {
                    // 1000 表示解析成功
                    if (rCode == 1000) {
                        if (result != null && result.getRegeocodeAddress() != null) {
                            // 解析result获取地址描述信息
                            AddressEntity addressEntity = toAddressEntity(result, latLng);
                            // Checked before emitting so a lookup disposed while the query was
                            // running sends nothing.
                            if (emitter.isDisposed())
                                return;

                            KLog.d("经纬度解析成功" + addressEntity.toString());
                            emitter.onNext(addressEntity);
                            emitter.onComplete();
                        }
                    } else {
                        // Any code other than 1000 becomes an error built from the result's text,
                        // which the subscriber logs.
                        if (emitter.isDisposed())
                            return;

                        // 处理异常
                        emitter.onError(new Throwable(result.toString()));
                    }
                } catch (Exception e) {
                    // Exceptions thrown while building the entity are also routed to onError,
                    // unless the subscriber is already gone.
                    if (emitter.isDisposed())
                        return;
                    emitter.onError(e);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {

            }
        });
        // The query runs asynchronously; the listener above is the only path back to the emitter.
        geocodeSearch.getFromLocationAsyn(query);
    }

    private AddressEntity toAddressEntity( RegeocodeResult result,  LatLng latLng) {
        AddressEntity addressEntity = new AddressEntity();
        // The province, city and district names are stripped from the formatted address, each
        // first match only. For example, with province AA, city BB and district CC, the address
        // AABBCCDDDRoad 12 becomes DDDRoad 12. replaceFirst takes each name as a regular
        // expression.
        String addressTitle = result.getRegeocodeAddress().getFormatAddress()
                .replaceFirst(result.getRegeocodeAddress().getProvince(), "")
                .replaceFirst(result.getRegeocodeAddress().getCity(), "")
                .replaceFirst(result.getRegeocodeAddress().getDistrict(), "");
        // The length counts characters. In the example, DDDRoad 12 has 10, so a township DDD is
        // also removed, leaving Road 12.
        if (addressTitle.length() > 9) {
            addressTitle = addressTitle.replaceFirst(result.getRegeocodeAddress().getTownship(), "");
        }
        List<PoiItem> poiList = result.getRegeocodeAddress().getPois();
        // A non-empty title on the first POI replaces the trimmed address entirely.
        if (poiList != null && !poiList.isEmpty() && !poiList.get(0).getTitle().isEmpty()) {
            addressTitle = poiList.get(0).getTitle();
        }

        KLog.e("aMapManager", addressTitle + " " + result.getRegeocodeAddress().getFormatAddress());
        addressEntity.addressTitle = addressTitle;
        addressEntity.adCode = result.getRegeocodeAddress().getAdCode();
        addressEntity.address = result.getRegeocodeAddress().getFormatAddress();
        // Coordinates are the camera target itself, not those of the POI whose title may be used.
        addressEntity.lat = latLng.latitude;
        addressEntity.lng = latLng.longitude;
        addressEntity.cityCode = result.getRegeocodeAddress().getCityCode();
        addressEntity.district = result.getRegeocodeAddress().getDistrict();
        return addressEntity;
    }
}
