// Stand-in for the car head unit's system services (a device, not a library): starts one
// stand-in per service and publishes each with ServiceManager.addService under the name the
// com.beltenor managers look up, as the head unit's service processes do at boot.
package com.beltenor.headunit;

import android.os.Binder;
import android.os.IBinder;
import android.os.ServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The head unit. start() boots every service; kill(name) ends one service process (its binders
 * die), restart(name) ends it and boots a fresh one in its place, and shutdown() ends them all.
 * Under Robolectric the test's ServiceManager shadow must keep what addService publishes.
 */
public final class HeadUnit {

    private static final Map<String, Callable<Binder>> FACTORIES = new LinkedHashMap<String, Callable<Binder>>();

    static {
        FACTORIES.put("coagent.ac", AirConditionService::new);
        FACTORIES.put("incall.airclean.service", AirCleanerService::new);
        FACTORIES.put("coagent.aux", AuxService::new);
        FACTORIES.put("coagent.bluetooth", BluetoothService::new);
        FACTORIES.put("coagent.carcontrol", CarControlService::new);
        FACTORIES.put("coagent.cluster", ClusterService::new);
        FACTORIES.put("coagent.disc", DiscService::new);
        FACTORIES.put("coagent.dtv", DtvService::new);
        FACTORIES.put("coagent.dualinteractiveservice.service", DualInteractiveService::new);
        FACTORIES.put("com.beltenor.dualinteractive.music", DualInteractiveMusicService::new);
        FACTORIES.put("incall.radio.servic", OnlineRadioService::new);
        FACTORIES.put("coagent.ipod", IpodService::new);
        FACTORIES.put("coagent.tbox", TboxService::new);
        FACTORIES.put("coagent.theme", ThemeService::new);
        FACTORIES.put("coagent.vehicle.network", VehicleNetworkService::new);
        FACTORIES.put("coagent.can", CanService::new);
    }

    private final Map<String, Binder> mServices = new HashMap<String, Binder>();
    private final Map<String, List<HeadUnitBinder>> mBinders = new HashMap<String, List<HeadUnitBinder>>();

    private HeadUnit() {
    }

    /** Boots every head-unit service. */
    public static HeadUnit start() {
        HeadUnit headUnit = new HeadUnit();
        for (String name : FACTORIES.keySet()) {
            headUnit.boot(name, null);
        }
        return headUnit;
    }

    /** The names the services are published under. */
    public static List<String> serviceNames() {
        return new ArrayList<String>(FACTORIES.keySet());
    }

    /** The running service published under name. */
    @SuppressWarnings("unchecked")
    public synchronized <T extends Binder> T service(String name) {
        return (T) mServices.get(name);
    }

    /** The service process ends: all its binders die. */
    public void kill(String name) {
        List<HeadUnitBinder> binders;
        synchronized (this) {
            binders = mBinders.remove(name);
            mServices.remove(name);
        }
        if (binders != null) {
            for (HeadUnitBinder binder : binders) {
                binder.kill();
            }
        }
    }

    /** Prepares a fresh service before it is published. */
    public interface Setup<T extends Binder> {
        void prepare(T service);
    }

    /** The service process crashes and comes back with fresh state. */
    public <T extends Binder> T restart(String name) {
        return restart(name, null);
    }

    /** As restart(name), with setup run on the fresh service before it is published. */
    @SuppressWarnings("unchecked")
    public <T extends Binder> T restart(String name, Setup<T> setup) {
        kill(name);
        boot(name, (Setup<Binder>) setup);
        return service(name);
    }

    public void shutdown() {
        for (String name : FACTORIES.keySet()) {
            kill(name);
        }
    }

    private void boot(String name, Setup<Binder> setup) {
        Binder service;
        try {
            service = FACTORIES.get(name).call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (setup != null) {
            setup.prepare(service);
        }
        HeadUnitBinder binder = new HeadUnitBinder(service);
        List<HeadUnitBinder> binders = new ArrayList<HeadUnitBinder>();
        binders.add(binder);
        if (service instanceof BluetoothService) {
            binders.add(((BluetoothService) service).clientBinder);
        } else if (service instanceof DiscService) {
            binders.add(((DiscService) service).clientBinder);
        } else if (service instanceof TboxService) {
            binders.add(((TboxService) service).clientBinder);
        }
        synchronized (this) {
            mServices.put(name, service);
            mBinders.put(name, binders);
        }
        publish(name, binder);
    }

    private static void publish(String name, IBinder binder) {
        ServiceManager.addService(name, binder);
    }
}
