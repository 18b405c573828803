/*
 * Checks that the map presenter's driver load hands the server's list to the view with its fields
 * intact. The Map fragment keeps what showDrivers receives and tags the call, so the test can wait
 * for it.
 */
package com.t3.adriver.module.finddriver;

import static org.junit.Assert.assertEquals;

import com.t3.adriver.module.MockApi;
import com.t3.lib.data.entity.MainDriverEntity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main drivers near a co-driver, on the map. */
@RunWith(RobolectricTestRunner.class)
public class FindCoDriverTest {

    private MockApi api;
    private List<MainDriverEntity> shown;

    /**
     * An inner class rather than a static one, so showDrivers can write the test's shown and api
     * fields.
     */
    public class Map extends FrindDriverMapFragment {
        @Override public void showDrivers(List<MainDriverEntity> drivers) {
            shown = drivers;
            api.calls.add("drivers");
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
    public void theMainDriversAroundAreShown() throws Exception {
        // One driver with distance 800 and resumeId m-1; both fields are checked on the shown
        // list.
        api.answer("driver", 200, "success", "{\"list\":[{\"name\":\"王师傅\",\"distance\":800,\"resumeId\":\"m-1\"}]}");
        new FrindDriverMapPresenter(new Map(), api.users).loadDrivers();
        api.awaitCall("drivers");
        assertEquals("m-1", shown.get(0).resumeId);
        assertEquals(800, shown.get(0).distance);
    }
}
