/*
 * Loads a walking route between two points through AMapManager and reports the outcome to the
 * fragment. The subscriptions are kept in a CompositeDisposable that the fragment clears when its
 * view is destroyed.
 */
package com.t3.adriver.module.vehiclemanager.location;

import com.amap.api.services.core.LatLonPoint;
import com.socks.library.KLog;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.utils.RxUtil;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CarLocationPresenter extends BasePresenter<CarLocationFragment> implements CarLocationContract.Presenter {
    private final AMapManager aMapManager;
    /**
     * Holds every route subscription so that clearDisposables can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public CarLocationPresenter(CarLocationFragment view, AMapManager aMapManager) {
        super(view);
        this.aMapManager = aMapManager;
    }

    /**
     * clear() cancels the current subscriptions but leaves the container usable, so a later
     * loadRoute can still add to it; dispose() would not allow that.
     */
    public void clearDisposables() {
        if (disposables != null && !disposables.isDisposed()) disposables.clear();
    }

    @Override
    public void loadRoute(LatLonPoint start, LatLonPoint end) {
        // The result goes straight to the view's showWalkRoute, and any error goes to handleError.
        disposables.add(aMapManager.routeWalkSearch(start, end)
            .compose(RxUtil.getIoMainTransformer())
            .subscribe(getView()::showWalkRoute, this::handleError));
    }

    /**
     * Logs the message and tells the view that the route failed, which leads it to set
     * walkDistance to -1.
     */
    private void handleError(Throwable throwable) throws Exception {
        KLog.e(CarLocationPresenter.class.getSimpleName(), throwable.getMessage());
        getView().showRouteFailure();
    }
}
