// Stand-in for the head unit's digital TV service "coagent.dtv" (a device, not a library): a
// tuner with a station list that a search fills.
package com.beltenor.headunit;

import com.beltenor.proxy.binder.callback.IDtvCallBackInterface;
import com.beltenor.proxy.binder.service.IDtvInterface;
import com.beltenor.proxy.dtv.DtvInfo;

import java.util.ArrayList;
import java.util.List;

public class DtvService extends IDtvInterface.Stub {

    final Callbacks<IDtvCallBackInterface> callbacks = new Callbacks<IDtvCallBackInterface>(IDtvCallBackInterface.Stub::asInterface);

    public boolean exist = true;
    public String ca = "CA-0001";
    public String version = "DTV-1.0";
    /** Stations on air, found by a search. */
    public final List<String> onAir = new ArrayList<String>();
    public final List<String> stations = new ArrayList<String>();
    public int current = -1;

    @Override
    public void registerCallBack(IDtvCallBackInterface callback) {
        callbacks.register(callback);
    }

    @Override
    public void unregisterCallBack(IDtvCallBackInterface callback) {
        callbacks.unregister(callback);
    }

    @Override
    public boolean isExist() {
        return exist;
    }

    @Override
    public String getCA() {
        return ca;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public void search() {
        stations.clear();
        stations.addAll(onAir);
        List<String> list = new ArrayList<String>(stations);
        callbacks.broadcast(c -> c.onStationListNotify(list));
        if (!stations.isEmpty()) {
            requestStation(0);
        }
    }

    @Override
    public void previous() {
        if (!stations.isEmpty()) {
            requestStation((current - 1 + stations.size()) % stations.size());
        }
    }

    @Override
    public void next() {
        if (!stations.isEmpty()) {
            requestStation((current + 1) % stations.size());
        }
    }

    @Override
    public List<String> getStationList() {
        return stations;
    }

    @Override
    public void requestStation(int index) {
        if (index < 0 || index >= stations.size()) {
            return;
        }
        current = index;
        DtvInfo info = new DtvInfo();
        info.stationIndex = index;
        info.stationName = stations.get(index);
        callbacks.broadcast(c -> c.onDtvInfoNotify(info));
    }

    @Override
    public int getCurrentStationIndex() {
        return current;
    }

    /** The tuner is switched on or off. */
    public void power(boolean on) {
        callbacks.broadcast(c -> c.onStatusNotify(on));
    }
}
