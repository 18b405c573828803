/*
 * Drives NavigationPresenter with canned answers from MockApi for the "navigation" call. The
 * Places view records the list it is handed and logs "list", and awaitCall waits on that log. The
 * test checks the title and distance of a listed place, the requested type, and that kind 5 lists
 * 家 first.
 */
package com.t3.adriver.module.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.services.core.PoiItem;
import com.t3.adriver.module.MockApi;
import com.t3.lib.data.order.OrderRepository;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Nearby places by kind; the driver's home always shows as 家. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPlacesTest {

    private MockApi api;
    private List<PoiItem> shown;

    /**
     * An inner class, not a static one, so its callbacks can write the test's api and shown
     * fields.
     */
    public class Places extends NavigationFragment {
        @Override public void showProgress(boolean cancel) { }
        @Override public void dismissProgress() { }
        @Override public void clearList() { api.calls.add("cleared"); }
        @Override public void showList(List<PoiItem> items, boolean needClean) {
            shown = items;
            api.calls.add("list");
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
    public void placesOfAKindAreListedWithTheirDistance() throws Exception {
        NavigationPresenter presenter = new NavigationPresenter(new Places(), new OrderRepository(api.users), api.users);
        String place = "{\"list\":[{\"name\":\"中石化\",\"address\":\"中山路1号\",\"lat\":32.05,\"lng\":118.79,\"distance\":650}]}";
        api.answer("navigation", 200, "success", place);
        presenter.loadNavigationList(1, 32.04, 118.78, true);
        api.awaitCall("list");
        assertEquals("中石化", shown.get(0).getTitle());
        assertEquals(650, shown.get(0).getDistance());
        // The request body must carry the kind asked for, here "type":1.
        assertTrue(api.body("navigation").contains("\"type\":1"));

        // The "list" entry from the first load is cleared, so the next awaitCall waits for the
        // second load rather than returning at once.
        api.calls.clear();
        // No new answer is queued for kind 5, yet the first item shown must be titled 家.
        presenter.loadNavigationList(5, 32.04, 118.78, true);
        api.awaitCall("list");
        assertEquals("家", shown.get(0).getTitle());
    }
}
