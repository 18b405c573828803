/*
 * Tests maintenance booking at two levels. Booking, an inner class, lets the presenter be driven
 * directly, storing offered slots in the test's slots field and logging outcomes with the server's
 * message. Picking is hosted for real in Host, whose androidInjector builds the
 * AppointmentDetailPresenter from the static Host.api, so the page loads its garages and slots and
 * the test can click through the garage picker dialog. listIn finds the dialog's ListView by
 * walking its view tree.
 */
package com.t3.adriver.module.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.t3.adriver.R;
import com.t3.adriver.module.MockApi;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailFragment;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailPresenter;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.entity.MaintainShopTime;

import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Booking maintenance: the garage's time slots, then the booking of one. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceBookingTest {

    private MockApi api;
    /**
     * Set by Booking.showShopTimes and read after the "slots" entry appears.
     */
    private List<MaintainShopTime> slots;

    public class Booking extends AppointmentDetailFragment {
        @Override public void showShopTimes(List<MaintainShopTime> list) {
            slots = list;
            api.calls.add("slots");
        }
        /**
         * The server's message is part of the entry, so success and refusal are told apart by
         * their text.
         */
        @Override public void showSuccessDialog(String message) { api.calls.add("booked:" + message); }
        @Override public void showSubmitError(String message) { api.calls.add("refused:" + message); }
    }

    /** The booking page, telling when a garage's slots arrived. */
    public static class Picking extends AppointmentDetailFragment {
        /**
         * Must be set before the page is attached, since showShopTimes adds to it.
         */
        List<String> calls;

        @Override public void showShopTimes(List<MaintainShopTime> list) {
            // Calling super keeps the real page's handling of the slots.
            super.showShopTimes(list);
            calls.add("slots");
        }
    }

    /** Hosts the booking page and injects its presenter, as the app's injector does. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        /**
         * Static because Robolectric constructs the activity; each test sets it before
         * buildActivity.
         */
        static MockApi api;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> BaseMvpFragment_MembersInjector.injectPresenter((AppointmentDetailFragment) instance,
                    new AppointmentDetailPresenter((AppointmentDetailFragment) instance, api.users));
        }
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
        // The request body must carry the picked day as appointTime and the garage as garageUuid;
        // the body is the failure message.
        assertTrue(body, body.contains("\"appointTime\":\"2026-12-20\"") && body.contains("\"garageUuid\":\"g-3\""));

        // The same slot, now scripted as full with 409, must reach showSubmitError with the
        // server's message.
        api.answer("confirmAppoint", 409, "该时段已约满", "null");
        presenter.submitAppointment("m-1", "g-3", "2026-12-20", "1");
        api.awaitCall("refused:该时段已约满");
    }

    @Test
    public void anotherGarageCanBePickedWhenTheFirstHasNoSlots() throws Exception {
        api.answer("listGarageByOrderNum", 200, "success", "{\"list\":[{\"id\":3,\"garageName\":\"东站店\"},{\"id\":4,\"garageName\":\"西站店\"}]}");
        // An empty slot list for the first garage, so the page has no time to offer and the driver
        // has to switch garage.
        api.answer("listGaragePeriodTime", 200, "success", "{\"list\":[]}");
        Host.api = api;
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Picking page = new Picking();
        page.calls = api.calls;
        page.setArguments(AppointmentDetailFragment.newInstance("m-1", false, false).getArguments());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        api.awaitCall("slots");

        // Clicking the shop row is expected to open a dialog listing the two scripted garages.
        page.getView().findViewById(R.id.ll_maintenance_shop).performClick();
        assertNotNull("no garage picker", ShadowDialog.getLatestDialog());
        // Position 1 is the second garage scripted, so the shop label must then read its name.
        listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 1, 1);
        assertEquals("西站店", ((TextView) page.getView().findViewById(R.id.tv_maintenance_shop)).getText().toString());
    }

    /**
     * Depth-first search: returns the view itself if it is a ListView, otherwise the first
     * ListView among its descendants in child order, or null if there is none; a view that is
     * neither a ListView nor a ViewGroup yields null because the loop condition fails at once.
     */
    static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }
}
