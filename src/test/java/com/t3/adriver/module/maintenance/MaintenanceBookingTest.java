package com.t3.adriver.module.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.t3.adriver.module.MockApi;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailFragment;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailPresenter;
import com.t3.lib.data.entity.MaintainShopTime;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Booking maintenance: the garage's time slots, then the booking of one. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceBookingTest {

    private MockApi api;
    private List<MaintainShopTime> slots;

    public class Booking extends AppointmentDetailFragment {
        @Override public void showShopTimes(List<MaintainShopTime> list) {
            slots = list;
            api.calls.add("slots");
        }
        @Override public void showSuccessDialog(String message) { api.calls.add("booked:" + message); }
        @Override public void showSubmitError(String message) { api.calls.add("refused:" + message); }
    }

    @Before
    public void setUp() throws Exception {
        api = new MockApi();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    @Test
    public void aSlotOfferedIsBookedAndATakenOneRefused() throws Exception {
        AppointmentDetailPresenter presenter = new AppointmentDetailPresenter(new Booking(), api.users);
        api.answer("listGaragePeriodTime", 200, "success", "{\"list\":[{\"garageId\":3,\"beginTime\":\"09:00\",\"endTime\":\"10:00\",\"timeType\":\"1\"}]}");
        presenter.loadShopTimes("m-1");
        api.awaitCall("slots");
        assertEquals("09:00", slots.get(0).beginTime);

        // as AppointmentDetailFragment.submit calls it: the shop, the picked day, the period's timeType
        api.answer("confirmAppoint", 200, "预约成功", "\"\"");
        presenter.submitAppointment("m-1", "g-3", "2026-12-20", "1");
        api.awaitCall("booked:预约成功");
        String body = api.body("confirmAppoint");
        assertTrue(body, body.contains("\"appointTime\":\"2026-12-20\"") && body.contains("\"garageUuid\":\"g-3\""));

        api.answer("confirmAppoint", 409, "该时段已约满", "null");
        presenter.submitAppointment("m-1", "g-3", "2026-12-20", "1");
        api.awaitCall("refused:该时段已约满");
    }
}
