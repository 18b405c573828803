/*
 * Checks how the head-unit manager singletons behave when the ShadowHeadUnitServiceManager has no
 * head-unit service registered. Synchronous getters return fixed fallback values: 0, -1, 1, null,
 * an empty string, an empty list or an enum default. Asynchronous requests report failure through
 * the callback's onException, with a code and message, instead of throwing.
 */
package com.beltenor;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beltenor.proxy.ac.AirConditionManager;
import com.beltenor.proxy.bt.BtPhoneManager;
import com.beltenor.proxy.constant.DiscConstantsDef;
import com.beltenor.proxy.disc.DiscManager;
import com.beltenor.proxy.dtv.DtvManager;
import com.beltenor.proxy.ipod.IpodManager;
import com.beltenor.proxy.tbox.INetworkCallBack;
import com.beltenor.proxy.tbox.TboxManager;
import com.beltenor.vehicle.proxy.IVehicleNetworkCallback;
import com.beltenor.vehicle.proxy.VehicleNetworkManager;
import com.beltenor.vehicle.proxy.define.CommonTypeDefine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** With no head-unit service running, each manager answers its not-connected value. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeadUnitServiceManager.class)
public class HeadUnitOfflineTest {

    @Test
    public void gettersAnswerTheirDefaults() {
        AirConditionManager ac = AirConditionManager.getInstance();
        assertEquals(0, ac.getAcType());
        assertNull(ac.getACConfigs());
        BtPhoneManager bt = BtPhoneManager.getInstance();
        assertEquals(-1, bt.getBtPowerStatus());
        // A power status of -1 is not taken as powered off, so isBtPowerOff is false.
        assertFalse(bt.isBtPowerOff());
        assertNull(bt.getPairedDeviceList());
        // Contacts come back as an empty list, while the paired-device list is null.
        assertTrue(bt.getOnGoingContacts().isEmpty());
        DiscManager disc = DiscManager.getInstance();
        assertEquals("", disc.getRv());
        assertEquals(DiscConstantsDef.DeviceState.No_Disc, disc.getDisc());
        assertEquals(1, disc.getRepeat());
        DtvManager dtv = DtvManager.getInstance();
        assertEquals(-1, dtv.getCurrentStationIndex());
        // Without a service the station request is refused rather than queued.
        assertFalse(dtv.requestStation(1));
        assertEquals(0, IpodManager.getInstance().getPlayStatus());
        assertEquals(CommonTypeDefine.NetWorkState.UNKNOWN, VehicleNetworkManager.getInstance().getNetWorkState());
    }

    @Test
    public void asynchronousRequestsFailThroughTheirCallbacks() {
        // Both failures are expected before the assertion without any await, so each callback must
        // run synchronously inside its call, and the list keeps call order.
        List<String> results = new ArrayList<>();
        TboxManager.getInstance().getWanInfo(new INetworkCallBack() {
            public void onCompleted(int code, String message) {
                results.add("done");
            }

            public void onException(int code, String message) {
                results.add(code + " " + message);
            }
        });
        VehicleNetworkManager.getInstance().getToken(new IVehicleNetworkCallback() {
            public void onCompleted(String content) {
                results.add("done");
            }

            public void onException(int cause, String exception) {
                results.add(cause + " " + exception);
            }
        });
        // The TboxManager failure comes first with code -888, then the vehicle-network failure
        // with code -9, each joined to its message by a space.
        assertEquals(asList("-888 mClientInterface is null", "-9 Vehicle network service not running."), results);
    }
}
