/*
 * Tests VehicleNetworkManager against the VehicleNetworkService of a freshly started HeadUnit. It
 * covers requests answered from the service's canned response map, a file download that reports
 * progress, and values the manager gathers from the CAN and Bluetooth services. setUp gives the
 * service a VIN derived from that service and waits until the manager reads it back, which shows
 * the manager is bound to this run's service. getToken, getTotalMile and btCall all answer into
 * one ordered list, so each test checks those answers in call order.
 */
package com.beltenor.vehicle.proxy;

import static com.beltenor.HeadUnitTesting.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beltenor.ShadowHeadUnitServiceManager;
import com.beltenor.headunit.BluetoothService;
import com.beltenor.headunit.CanService;
import com.beltenor.headunit.HeadUnit;
import com.beltenor.headunit.VehicleNetworkService;
import com.beltenor.proxy.bt.BtDevice;
import com.beltenor.proxy.bt.BtPhoneManager;
import com.beltenor.proxy.can.CanManager;
import com.beltenor.vehicle.proxy.define.CommonTypeDefine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeadUnitServiceManager.class)
public class VehicleNetworkTest {

    private HeadUnit headUnit;
    private VehicleNetworkService service;
    private VehicleNetworkManager network;
    /**
     * The recorder stores a completion's content as is and an exception as "cause exception".
     */
    private final List<String> results = new ArrayList<>();
    private final IVehicleNetworkCallback recorder = new IVehicleNetworkCallback() {
        public void onCompleted(String content) {
            results.add(content);
        }

        public void onException(int cause, String exception) {
            results.add(cause + " " + exception);
        }
    };

    @Before
    public void setUp() {
        headUnit = HeadUnit.start();
        service = headUnit.service(VehicleNetworkManager.SERVICE_NAME_VEHICLE_NETWORK);
        service.ids.put("VIN", "VIN-" + service.hashCode());
        network = VehicleNetworkManager.getInstance();
        await(() -> service.ids.get("VIN").equals(network.getIdWithType(CommonTypeDefine.IDType.VIN)));
    }

    @After
    public void tearDown() {
        headUnit.shutdown();
    }

    @Test
    public void requestsGoThroughTheServiceAndAnswerOnce() {
        // Responses are keyed by "METHOD path". A path with no entry is answered with 404 and "no
        // response for" followed by the path, as the /missing request shows.
        service.responses.put("GET /orders", "[1,2]");
        List<String> answers = new ArrayList<>();
        IVehicleNetworkRequestCallback request = new IVehicleNetworkRequestCallback() {
            public void onSuccess(String content) {
                answers.add(content);
            }

            public void onError(int cause, String exception) {
                answers.add(cause + " " + exception);
            }

            public void onProgress(float progress) {
            }
        };
        network.getToken(recorder);
        network.requestNet("/orders", "GET", Collections.singletonMap("page", "1"), request);
        network.requestNet("/missing", "GET", Collections.<String, String>emptyMap(), request);
        // Both the null URL and the null params are reported in one onError, their messages joined
        // by a comma, with cause -10.
        network.requestNet(null, "GET", null, request);
        assertEquals(asList("[1,2]", "404 no response for /missing", "-10 URL null pointer.,params null pointer."),
                answers);
        // service.requests records each request's parameter map in arrival order; the first one
        // carries the page parameter of the /orders call.
        assertEquals("1", service.requests.get(0).get("page"));
        assertTrue(network.changedEnvironment(CommonTypeDefine.CertificationEnvironment.DEMO));
        assertEquals(CommonTypeDefine.NetWorkState.CONNECTED, network.getNetWorkState());

        int[] clicked = new int[1];
        // The listener receives the index of the pressed button, and under this setup it answers 1
        // before the call returns. The one-element array lets the lambda store that index.
        network.showConfirmDialogWithStatus("bind?", which -> clicked[0] = which);
        assertEquals(1, clicked[0]);
        // Only the token is in results, because requestNet answers go to the request callback and
        // not to the recorder.
        assertEquals(asList("token-1"), results);
    }

    @Test
    public void aDownloadReportsItsProgressAndThenItsAnswer() {
        service.responses.put("GET /maps/city.bin", "saved");
        // The queued progress values are passed to onProgress before onSuccess; a float 1f prints
        // as "1.0".
        service.downloadProgress.addAll(asList(0.5f, 1f));
        List<String> events = new ArrayList<>();
        network.downloadFile("/maps/city.bin", "/sdcard/maps", Collections.<String, String>emptyMap(),
                new IVehicleNetworkRequestCallback() {
                    public void onSuccess(String content) {
                        events.add(content);
                    }

                    public void onError(int cause, String exception) {
                        events.add(cause + " " + exception);
                    }

                    public void onProgress(float progress) {
                        events.add(String.valueOf(progress));
                    }
                });
        assertEquals(asList("0.5", "1.0", "saved"), events);
    }

    @Test
    public void mileageComesFromCanAndCallsFromBluetooth() {
        // drive sets the CAN total mileage. The await then waits until CanManager reports 12345
        // and Bluetooth has a friendly name, so both services are ready before the network manager
        // reads from them.
        headUnit.<CanService>service(CanManager.SERVICE_NAME_CAN).drive(12345);
        BluetoothService.Phone phone = headUnit.<BluetoothService>service("coagent.bluetooth").phone;
        phone.nearby.add(new BtDevice("Phone", "AA:00", 0));
        BtPhoneManager bt = BtPhoneManager.getInstance();
        await(() -> CanManager.getInstance().getMaintainInfo().getTotalityMileageInformation() == 12345
                && bt.getFriendlyName() != null);

        network.getTotalMile(recorder);
        // Before pairing, btCall fails with cause -2. After AA:00 is paired and connected, the
        // same call answers "dial success".
        network.btCall("10086", recorder);
        bt.startPair("AA:00", "0000", 0);
        bt.reqPairedDeviceConnection("AA:00", true);
        network.btCall("10086", recorder);
        // getTotalMile answers with the CAN mileage as a decimal string.
        assertEquals(asList("12345", "-2 BtPhone is net connect", "dial success"), results);
    }
}
