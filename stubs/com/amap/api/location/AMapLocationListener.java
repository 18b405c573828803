// Stand-in for the AMap location SDK (com.amap.api.location): the location device is not rebuilt; fixes come from Android's LocationManager (Robolectric's under test) or a test's own call.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
