// Stand-in for the AMap location SDK (com.amap.api.location): the location device is not rebuilt; fixes come from Android's LocationManager (Robolectric's under test) or a test's own call.
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates through Android's LocationManager: the enabled GPS and network providers, at the
 * option's interval; the last known fix is delivered at once on start. With setNeedAddress the
 * address comes from the search API's regeocode, when one is set. A missing permission or no
 * provider answers a fix with an error code.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation lastLocation;
    private boolean started;

    private final LocationListener androidListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option.clone();
        if (started) {
            stopLocation();
            startLocation();
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isStarted() {
        return started;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (manager != null) {
            for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // In Battery_Saving mode GPS is still requested whenever it is enabled, because
                // only Device_Sensors narrows the list (to GPS alone); the SDK's Battery_Saving
                // mode locates by network only and never uses GPS.
                if (manager.isProviderEnabled(p)
                        && (p.equals(LocationManager.GPS_PROVIDER) || option.getLocationMode()
                        != AMapLocationClientOption.AMapLocationMode.Device_Sensors)) {
                    providers.add(p);
                }
            }
        }
        if (providers.isEmpty()) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location provider is enabled");
            return;
        }
        try {
            started = true;
            Location best = null;
            for (String p : providers) {
                Location last = manager.getLastKnownLocation(p);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
                manager.requestLocationUpdates(p, option.getInterval(), 0F, androidListener, Looper.getMainLooper());
            }
            if (best != null) {
                final Location first = best;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (started) {
                            deliver(first);
                        }
                    }
                });
            }
        } catch (SecurityException e) {
            started = false;
            fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "缺少定位权限");
        }
    }

    public void stopLocation() {
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(androidListener);
        }
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    public AMapLocation getLastKnownLocation() {
        if (lastLocation != null) {
            return lastLocation;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location last = manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null && manager != null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return last == null ? null : new AMapLocation(last);
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Hands a fix to the listeners, as if the device had reported it. */
    public void deliver(Location location) {
        if (location == null) {
            return;
        }
        final AMapLocation fix = location instanceof AMapLocation ? (AMapLocation) location : new AMapLocation(location);
        if (option.isNeedAddress() && fix.getCity().isEmpty()) {
            // The address lookup goes over HTTP, so it runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fillAddress(fix);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyListeners(fix);
                        }
                    });
                }
            }, "AMapLocationClient").start();
        } else {
            notifyListeners(fix);
        }
    }

    private void fillAddress(AMapLocation fix) {
        try {
            RegeocodeAddress a = new GeocodeSearch(context).getFromLocation(
                    new RegeocodeQuery(new LatLonPoint(fix.getLatitude(), fix.getLongitude()), 200, GeocodeSearch.AMAP));
            fix.setProvince(a.getProvince());
            fix.setCity(a.getCity());
            fix.setCityCode(a.getCityCode());
            fix.setDistrict(a.getDistrict());
            fix.setAdCode(a.getAdCode());
            fix.setAddress(a.getFormatAddress());
        } catch (AMapException e) {
            // No search API: the fix goes out without an address.
        }
    }

    private void notifyListeners(AMapLocation fix) {
        lastLocation = fix;
        if (option.isOnceLocation()) {
            stopLocation();
        }
        for (AMapLocationListener l : new ArrayList<>(listeners)) {
            l.onLocationChanged(fix);
        }
    }

    private void fail(final int code, final String info) {
        final AMapLocation error = new AMapLocation("lbs");
        error.setErrorCode(code);
        error.setErrorInfo(info);
        main.post(new Runnable() {
            @Override
            public void run() {
                for (AMapLocationListener l : new ArrayList<>(listeners)) {
                    l.onLocationChanged(error);
                }
            }
        });
    }
}
