/*
 * Checks that car control commands sent through the manager update the simulated car service and
 * come back as state, and that signals raised on the service reach a registered listener. The test
 * first waits for the manager to read a switch value planted on the service. It then registers a
 * listener that records only fuel, gear, cruise and window callbacks. Window changes are awaited,
 * while the other callbacks are expected before the assertions that follow the calls.
 */
package com.beltenor.proxy.carcontrol;

import static com.beltenor.HeadUnitTesting.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.beltenor.ShadowHeadUnitServiceManager;
import com.beltenor.headunit.CarControlService;
import com.beltenor.headunit.HeadUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeadUnitServiceManager.class)
public class CarControlTest {

    private HeadUnit headUnit;

    @Before
    public void setUp() {
        headUnit = HeadUnit.start();
    }

    @After
    public void tearDown() {
        headUnit.shutdown();
    }

    @Test
    public void commandsMoveTheCarAndItsSignalsReachListeners() {
        CarControlService car = headUnit.service(CarControlManager.SERVICE_NAME);
        // Switch 9 set to 1 is only a marker. Once the manager reports it, the manager is reading
        // from this head unit's service.
        car.deviceSwitches.put(9, 1);
        CarControlManager manager = CarControlManager.getInstance();
        await(() -> manager.getDeviceSwitch(9) == 1);
        // Both lists are copy-on-write because window callbacks are awaited from another thread
        // while the test thread reads the lists.
        List<String> events = new CopyOnWriteArrayList<>();
        List<String> windows = new CopyOnWriteArrayList<>();
        CarControlManager.ICarControlListener listener = new CarControlManager.ICarControlListener() {
            // Light changes are checked through getCarLightInfo below, so this callback stays
            // empty.
            public void onCarLightChangeCallback(CarLightInfo carLightInfo) {
            }

            public void onCarWindowChangeCallback(CarWindowInfo info) {
                windows.add(info.leftFront + " " + info.sunroof);
            }

            public void onFuelListener(int fuel) {
                events.add("fuel " + fuel);
            }

            public void onBrakeListener(int brake) {
            }

            public void onSafetyBeltListener(int position, int status) {
            }

            public void onKeyPositionListener(int position) {
            }

            public void onGearListener(int gear) {
                events.add("gear " + gear);
            }

            public void onHandBrakeListener(int statu) {
            }

            public void onCarLampFailureListener(int[] failureList, int[] failureStatus) {
            }

            public void automaticParkingCallBack(int done, int percent) {
            }

            public void cruiseControlCallBack(int status, String speed) {
                events.add("cruise " + status + " " + speed);
            }
        };
        manager.addCarControlListener(listener);
        try {
            manager.setDeviceSwitchControl(3, false);
            // Turning switch 3 off reads back as 0 right away, so the command updates the service
            // state before returning.
            assertEquals(0, manager.getDeviceSwitch(3));
            manager.setCarWindowControl(CarControlService.WINDOW_LEFT_FRONT, 40);
            assertEquals(40, manager.getCarWindowInfo().leftFront);
            manager.setHeadLightSwitch(CarLightInfo.HeadLightStatus.DIPPED_ON.index);
            assertEquals(CarLightInfo.HeadLightStatus.DIPPED_ON, manager.getCarLightInfo().mHeadLightStatus);
            // The returned value is unused. The call is here because it triggers the "fuel 50"
            // callback, with 50 coming from the service.
            manager.getFuelState();
            // The speed 80f reaches the listener as the string "80.0", as the expected event
            // shows.
            manager.setCruiseControl(1, 80f);
            // The gear change starts on the service side rather than through the manager.
            car.shiftGear(4);
            // All three events must already be present without waiting, in the order the calls
            // were made.
            assertEquals(asList("fuel 50", "cruise 1 80.0", "gear 4"), events);
            await(() -> windows.size() == 1);
            // Only the left-front window moved, to 40, so the sunroof still reads 0.
            assertEquals("40 0", windows.get(0));
        } finally {
            manager.removeCarControlListener(listener);
        }
    }
}
