// Stand-in for the head unit's air-cleaner service "incall.airclean.service" (a device, not a
// library): keeps the cleaner state, answers getAirCleanerInfo and reports changes.
package com.beltenor.headunit;

import com.beltenor.proxy.aircleaner.AirCleanerInfo;
import com.beltenor.proxy.aircleaner.IAirCleanerCallbackInterface;
import com.beltenor.proxy.aircleaner.IAirCleanerInterface;

public class AirCleanerService extends IAirCleanerInterface.Stub {

    final Callbacks<IAirCleanerCallbackInterface> callbacks = new Callbacks<IAirCleanerCallbackInterface>(IAirCleanerCallbackInterface.Stub::asInterface);

    public final AirCleanerInfo info = new AirCleanerInfo();
    public boolean autoProtect;
    public boolean defrost;

    @Override
    public AirCleanerInfo getAirCleanerInfo() {
        return info;
    }

    @Override
    public boolean getAutoProtectState() {
        return autoProtect;
    }

    @Override
    public void registerCallback(IAirCleanerCallbackInterface callback) {
        callbacks.register(callback);
    }

    @Override
    public void setACDEFAdjust(boolean on) {
        defrost = on;
        changed();
    }

    @Override
    public void setACFanAdjust(int value) {
        // Any int is stored and reported as the fan level as given, with no range check, unlike a
        // real fan, which has only a fixed set of levels.
        info.setACFanValue(value);
        changed();
    }

    @Override
    public void setAutoProtectState(boolean on) {
        autoProtect = on;
    }

    @Override
    public void setCirculationMode(int mode) {
        info.setRecycleType(mode);
        changed();
    }

    @Override
    public void setIonizerEnable(boolean enabled) {
        info.setPlasmaSt(enabled ? 1 : 0);
        changed();
    }

    /** The air-quality sensors report a level inside and outside the car. */
    public void reportAirQuality(int inCar, int outCar) {
        info.setAirQualityInCarLevel(inCar);
        info.setAirQualityOutCarLevel(outCar);
        callbacks.broadcast(c -> c.onAirQualityInCarStateChanged(inCar));
        callbacks.broadcast(c -> c.onAirQualityOutCarStateChanged(outCar));
    }

    private void changed() {
        callbacks.broadcast(c -> c.onAirCleanerChangedCallBack(info));
    }
}
