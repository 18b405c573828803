/*
 * Tests TboxManager, the client of the head unit's TBOX service, against a HeadUnit that is
 * started fresh for each test. It checks what arrives at INetworkCallBack and at the change
 * listeners. setUp gives the service client a MAC derived from that client, then waits until the
 * manager reports the same MAC, so each test starts only once the manager reads this run's
 * service. The recorder puts completions as "code message" and failures as "error code message"
 * into one ordered list, so a single assertEquals checks both the answers and their order.
 */
package com.beltenor.proxy.tbox;

import static com.beltenor.HeadUnitTesting.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.beltenor.ShadowHeadUnitServiceManager;
import com.beltenor.headunit.HeadUnit;
import com.beltenor.headunit.TboxService;
import com.beltenor.proxy.constant.TboxConstantsDef;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeadUnitServiceManager.class)
public class TboxTest {

    private HeadUnit headUnit;
    private TboxService.Client client;
    private TboxManager tbox;
    /**
     * Each recorder method adds exactly one entry per call, and the tests compare the whole list,
     * so an extra or missing callback fails the assertion.
     */
    private final List<String> results = new ArrayList<>();
    private final INetworkCallBack recorder = new INetworkCallBack() {
        public void onCompleted(int code, String message) {
            results.add(code + " " + message);
        }

        public void onException(int code, String message) {
            results.add("error " + code + " " + message);
        }
    };

    @Before
    public void setUp() {
        headUnit = HeadUnit.start();
        client = headUnit.<TboxService>service(TboxManager.SERVICE_NAME_TBOX).client;
        // The client's hashCode makes the MAC differ from one client to the next, so the await
        // below passes only once the manager has read this client's value.
        client.mac = "MAC-" + client.hashCode();
        tbox = TboxManager.getInstance();
        await(() -> client.mac.equals(tbox.getTboxMac()));
    }

    @After
    public void tearDown() {
        headUnit.shutdown();
    }

    @Test
    public void setsTheHotspotAndAnswersThroughTheCallback() {
        client.ids.put("VIN", "LVIN0001");
        tbox.setWiFiSSID("MyCar", recorder);
        // The list is asserted without any await, so each of these three calls has answered before
        // it returns.
        tbox.setWiFiPwd(false, "short", recorder);
        tbox.getWiFiSSID(recorder);
        assertEquals("LVIN0001", tbox.getId(TboxConstantsDef.ID_TYPE.VIN));
        assertEquals(asList("3 success", "error -1 invalid password", "1 MyCar"), results);
    }

    @Test
    public void callsAndStatusEventsReachListeners() {
        List<String> events = new ArrayList<>();
        TboxManager.TboxChangedListener listener = new TboxManager.TboxChangedListener() {
            public void onCallStatusChanged(int status, int type) {
                events.add("call " + status + " " + type);
            }

            public void onTboxMobileSignalChanged(int cmd, int level, int value) {
                events.add("signal " + level);
            }

            public void onTboxMobileSwitchStateChanged(int state) {
            }

            public void onTboxWifiStationConnectStatusChanged(int cmd, String value) {
            }

            public void onTboxCallStateReport(TboxCommonDefine.TboxCallReportCMD result, String number) {
                events.add("report " + result + " " + number);
            }
        };
        TboxManager.TBoxBookingChrgChangedListener booking =
                (type, start, stop, sts, mode, isFail, failResult) -> events.add("booking " + start + "-" + stop);
        tbox.addTBoxChangedListener(listener);
        tbox.addTBoxBookingChrgChangedListener(booking);
        try {
            // An empty number is refused with -888 through onException, and nothing reaches the
            // listeners: the four expected events all come from the second call, the signal and
            // the booking.
            tbox.sendCallRequest("", TboxCommonDefine.TboxCallType.BCALL, recorder);
            tbox.sendCallRequest("4008", TboxCommonDefine.TboxCallType.BCALL, recorder);
            // Pushes a signal change from the service side; the listener records only the level,
            // 4, and drops the cmd and the value -70.
            client.signal(1, 4, -70);
            tbox.setTBoxBookingChrg(1, 2, "22:00", "06:00");
            // The callback answers are checked at once, but the listener events arrive later and
            // need the await below.
            assertEquals(asList("error -888 Invalid phone number.", "3 success"), results);
            await(() -> events.size() == 4);
            assertEquals(asList("call 1 1", "report DIALING 4008", "signal 4", "booking 22:00-06:00"), events);
        } finally {
            tbox.removeTBoxChangedListener(listener);
            tbox.removeTBoxBookingChrgChangedListener(booking);
        }
    }
}
