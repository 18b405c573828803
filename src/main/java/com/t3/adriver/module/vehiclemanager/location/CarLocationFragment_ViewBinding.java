/*
 * Binds the fragment's MapView to mMapView and nulls it on unbind.
 */
package com.t3.adriver.module.vehiclemanager.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.t3.adriver.R;

public class CarLocationFragment_ViewBinding<T extends CarLocationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarLocationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the inflated layout has no map_view, so initMap can rely on mMapView being set.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;

    this.target = null;
  }
}
