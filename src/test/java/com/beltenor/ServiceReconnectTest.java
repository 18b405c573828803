/*
 * Starts a HeadUnit that publishes its services through ShadowHeadUnitServiceManager, then kills
 * or restarts single services to test how the managers recover. The AC manager must read the new
 * service and keep its listener working. The Bluetooth manager must keep waiting while the
 * restarted host has no client ready. The Tbox manager must take up the new service's client.
 * Managers reconnect on their own threads, so every check waits through HeadUnitTesting.await,
 * which runs the main looper for up to 5 s.
 */
package com.beltenor;

import static com.beltenor.HeadUnitTesting.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.beltenor.headunit.AirConditionService;
import com.beltenor.headunit.BluetoothService;
import com.beltenor.headunit.HeadUnit;
import com.beltenor.headunit.TboxService;
import com.beltenor.proxy.ac.AirConditionManager;
import com.beltenor.proxy.bt.BtPhoneManager;
import com.beltenor.proxy.tbox.TboxManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A service that dies is found again when it comes back, and the listeners keep hearing it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeadUnitServiceManager.class)
public class ServiceReconnectTest {

    private HeadUnit headUnit;
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        headUnit = HeadUnit.start();
    }

    @After
    public void tearDown() {
        headUnit.shutdown();
    }

    @Test
    public void acManagerReconnectsAndRegistersItsCallbackAgain() {
        // The value is set on the running service first; await then waits until the manager has
        // connected and reads it.
        headUnit.<AirConditionService>service(AirConditionManager.SERVICE_NAME_AC).acType = 5;
        AirConditionManager ac = AirConditionManager.getInstance();
        await(() -> ac.getAcType() == 5);
        AirConditionManager.SimpleAirConditionListener listener = new AirConditionManager.SimpleAirConditionListener() {
            @Override
            public void onACAQSStateChanged(boolean isOn) {
                events.add("aqs " + isOn);
            }
        };
        ac.addListener(listener);
        try {
            headUnit.kill(AirConditionManager.SERVICE_NAME_AC);
            // Right after the kill, the getter falls back to 0 without waiting.
            assertEquals(0, ac.getAcType());
            // Made while the service is down; the final event list holds only "aqs false", so this
            // request must reach no listener.
            ac.requestAQS(true);

            // The lambda sets acType on the new service, so reading 6 proves the manager is
            // talking to the restarted instance.
            headUnit.restart(AirConditionManager.SERVICE_NAME_AC, (AirConditionService s) -> s.acType = 6);
            await(() -> ac.getAcType() == 6);
            ac.requestAQS(false);
            await(() -> events.size() == 1);
            assertEquals(asList("aqs false"), events);
        } finally {
            // The manager is a process-wide singleton, so the listener is removed even when an
            // assertion fails.
            ac.removeListener(listener);
        }
    }

    @Test
    public void btManagerWaitsUntilTheHostHandsOutItsClient() throws Exception {
        BtPhoneManager bt = BtPhoneManager.getInstance();
        await(() -> bt.getBtPowerStatus() == BluetoothService.POWER_ON);
        BtPhoneManager.OnPowerChangedListener power = status -> events.add("power " + status);
        bt.registerOnPowerChangedListener(power);
        try {
            // restart returns the new host, whose clientReady flag stays false until the test
            // flips it.
            BluetoothService host = headUnit.restart("coagent.bluetooth", (BluetoothService s) -> s.clientReady = false);
            // 1.2 s of real time, during which the manager finds no client and the power status
            // stays at -1.
            Thread.sleep(1200);
            assertEquals(-1, bt.getBtPowerStatus());

            // Once the host hands out its client, the manager can connect and reads POWER_ON
            // again.
            host.clientReady = true;
            await(() -> bt.getBtPowerStatus() == BluetoothService.POWER_ON);
            bt.setBtPower(false);
            await(() -> events.size() == 1);
            // Only the power-off caused by setBtPower(false) is heard; nothing is reported while
            // reconnecting.
            assertEquals(asList("power " + BluetoothService.POWER_OFF), events);
        } finally {
            bt.unregisterOnPowerChangedListener(power);
        }
    }

    @Test
    public void tboxManagerDropsItsClientWhenTheClientDies() {
        TboxManager tbox = TboxManager.getInstance();
        TboxService first = headUnit.service(TboxManager.SERVICE_NAME_TBOX);
        // Waits until the manager reports the first service's client MAC.
        await(() -> first.client.mac.equals(tbox.getTboxMac()));
        // The restarted service's client reports "NEW", so the manager must drop its old client
        // and ask the new one.
        headUnit.restart(TboxManager.SERVICE_NAME_TBOX, (TboxService s) -> s.client.mac = "NEW");
        await(() -> "NEW".equals(tbox.getTboxMac()));
    }
}
