/*
 * Drives driver pairing, car status and password-free pay through the app's repositories against
 * the local ApiServer that FlowSupport starts, with a fresh FlowSupport for each test. Each test
 * logs a driver in first, because the token that logIn sets is what later requests carry; acting
 * as another driver means logging in again with that mobile. Server-side changes that a car or a
 * signing page would cause, such as a new battery level or a completed signing, are made through
 * FlowSupport.control.
 */
package com.t3.lib.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.t3.lib.data.DriverLocationEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.MainDriverEntity;
import com.t3.lib.data.entity.PhoneEntity;
import com.t3.lib.data.entity.SecretFreeStatusEntity;
import com.t3.lib.data.entity.VehicleInfoEntity;
import com.t3.lib.data.entity.WorkOnEntity;
import com.t3.lib.data.vehiclemanager.VehicleManagerRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The car's battery, the co-driver matching and password-free pay through the app's repositories. */
@RunWith(RobolectricTestRunner.class)
public class FleetRoutesTest {

    private FlowSupport flow;

    @Before
    public void setUp() throws Exception {
        flow = new FlowSupport();
    }

    @After
    public void tearDown() throws Exception {
        flow.close();
    }

    /**
     * Logs the driver in and puts it to work at the given longitude and latitude, so it shows up
     * in the nearby-driver lists. The login also makes this driver the one that later requests
     * speak for.
     */
    private DriverEntity onlineAt(String mobile, double lng, double lat) throws Exception {
        DriverEntity d = flow.logIn(mobile);
        flow.ok((NetCallback<WorkOnEntity> cb) -> flow.users.workOn(lng, lat, "", "co", cb));
        return d;
    }

    /**
     * Reads the main-driver list when main is true and the co-driver list otherwise. It fails
     * unless the page holds exactly one entry, which holds here because each test puts only two
     * drivers online.
     */
    private MainDriverEntity first(boolean main) throws Exception {
        PageResponse<MainDriverEntity> page = flow.ok((NetCallback<PageResponse<MainDriverEntity>> cb) -> {
            if (main) flow.users.getMainDriverList("co", cb);
            else flow.users.getCoDriverList("co", cb);
        });
        assertEquals(1, page.list.size());
        return page.list.get(0);
    }

    @Test
    public void driversNearAreListedAndTheirIntentionsAndInvitationsKept() throws Exception {
        // The other driver goes online first, so the second login leaves MOBILE as the driver
        // making the requests.
        DriverEntity other = onlineAt("13800005678", 118.79, 32.05);
        onlineAt(FlowSupport.MOBILE, 118.78, 32.04);
        DriverLocationEntity self = flow.ok((NetCallback<DriverLocationEntity> cb) -> flow.users.getDriverLocationInfo("co", cb));
        assertEquals(32.04, self.latitude, 1e-9);
        assertEquals(118.78, self.longitude, 1e-9);

        MainDriverEntity main = first(true);
        assertEquals(other.uuid, main.resumeId);
        // The two positions are 0.01 degrees apart in both latitude and longitude, and the server
        // reports 1458 as their distance.
        assertEquals(1458, main.distance);
        assertEquals(0, main.driverIntent);
        flow.ok((NetCallback<String> cb) -> flow.users.setMainDriverIntention(other.uuid, "co", cb));
        assertEquals(1, first(true).driverIntent);

        // Messaging the other driver and asking for its phone number are what set msgStatus and
        // phoneStatus to 1 in the co-driver entry. driverIntent there stays 0 because only this
        // driver has declared an intention.
        flow.ok((NetCallback<String> cb) -> flow.users.sendToCoDriverMessage(other.uuid, "co", cb));
        assertEquals("13800005678", flow.ok((NetCallback<PhoneEntity> cb) -> flow.users.getCallPhoneNumber(other.uuid, "co", cb)).phone);
        MainDriverEntity co = first(false);
        assertEquals(1, co.msgStatus);
        assertEquals(1, co.phoneStatus);
        assertEquals(0, co.driverIntent);
        // An unknown driver uuid is answered with 404, so call is used here instead of ok, which
        // would fail on any code other than 200.
        assertEquals(404, flow.call((NetCallback<String> cb) -> flow.users.sendToCoDriverMessage("driver-0", "co", cb)).code);

        // the other driver sees this one's intention among its co-drivers
        flow.logIn("13800005678");
        assertEquals(1, first(false).driverIntent);
    }

    @Test
    public void theCarsBatteryAndRangeAreKeptAsTheCarReports() throws Exception {
        flow.logIn(FlowSupport.MOBILE);
        VehicleManagerRepository cars = new VehicleManagerRepository();
        VehicleInfoEntity car = flow.ok((NetCallback<VehicleInfoEntity> cb) -> cars.vehicleInfo("car", cb));
        assertEquals("100%", car.cssEvBattery);
        // Sets the battery level reported for this driver's car to 45 on the server, as the car
        // itself would.
        flow.control("car", "mobile", FlowSupport.MOBILE, "cssEvBattery", "45");
        car = flow.ok((NetCallback<VehicleInfoEntity> cb) -> cars.vehicleInfo("car", cb));
        assertEquals("45%", car.cssEvBattery);
        // The range follows the new battery level instead of keeping its full-charge value.
        assertEquals("180km", car.cssEndurance);
    }

    @Test
    public void passwordFreePayIsSignedPerPayTypeOnlyAfterBeingSentToSign() throws Exception {
        flow.logIn(FlowSupport.MOBILE);
        // Signing before any sign request exists is refused with 404, so the request has to come
        // before the signing.
        assertEquals(404, flow.control("secretFree", "mobile", FlowSupport.MOBILE, "payType", "3").get("code").getAsInt());
        String request = flow.ok((NetCallback<String> cb) -> flow.users.getSecretFreeString(3, "pay", cb));
        assertTrue(request, request.contains(FlowSupport.MOBILE));
        // The same control call now succeeds because the sign string for pay type 3 was requested
        // first.
        flow.control("secretFree", "mobile", FlowSupport.MOBILE, "payType", "3");
        SecretFreeStatusEntity status = flow.ok((NetCallback<SecretFreeStatusEntity> cb) -> flow.users.getSecretFreeStatus("pay", cb));
        // Pay type 3 is reported as netcomPay while aliPay stays unsigned; the single-type queries
        // then confirm that type 3 is signed and type 1 is not.
        assertEquals(1, status.netcomPay);
        assertEquals(0, status.aliPay);
        assertEquals(1, flow.ok((NetCallback<SecretFreeStatusEntity> cb) -> flow.users.getSingleSecretFreeStatus("pay", 3, cb)).status);
        assertEquals(0, flow.ok((NetCallback<SecretFreeStatusEntity> cb) -> flow.users.getSingleSecretFreeStatus("pay", 1, cb)).status);

        flow.ok((NetCallback<String> cb) -> flow.users.closeSecretFree(3, "pay", cb));
        assertEquals(0, flow.ok((NetCallback<SecretFreeStatusEntity> cb) -> flow.users.getSecretFreeStatus("pay", cb)).netcomPay);
        // Closing a pay type that is already closed is answered with 400.
        assertEquals(400, flow.call((NetCallback<String> cb) -> flow.users.closeSecretFree(3, "pay", cb)).code);
    }
}
