/*
 * Checks the home-address flow end to end: a place is searched by name on the map search service,
 * and the first result is saved for the logged-in driver. A MockWebServer stands in for the search
 * service, and ServiceSettings is pointed at it for the whole test. The View subclass overrides
 * the presenter's callbacks so each one records a line in screen.calls, and awaitCall blocks until
 * that line appears. Each test queues the search response before calling the presenter, so the
 * asynchronous request finds it waiting.
 */
package com.t3.adriver.module.mine.setting.address;

import static org.junit.Assert.assertEquals;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.t3.adriver.module.ScreenSupport;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.stubserver.ApiServer;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home address: a place searched by name on the map search service, then saved for the driver. */
@RunWith(RobolectricTestRunner.class)
public class AddHomeAddressPresenterTest {

    private ScreenSupport screen;
    /**
     * Started fresh for each test and shut down in tearDown; it answers queued responses in order.
     */
    private MockWebServer search;

    /** The address screen as the presenter sees it. */
    public static class View extends AddHomeAddressActivity {
        ScreenSupport screen;
        List<PoiItem> found;
        AddressEntity saved;

        @Override
        public void showSearchResult(List<PoiItem> items) {
            found = items;
            screen.calls.add("found " + items.size());
        }

        @Override
        public void showSearchError(int code) {
            screen.calls.add("search error");
        }

        @Override
        public void onAddressSaved(AddressEntity address) {
            saved = address;
            screen.calls.add("saved");
        }

        @Override
        public void onAddressSaveFailed(String message) {
            screen.calls.add("save failed");
        }
    }

    @Before
    public void setUp() throws Exception {
        screen = new ScreenSupport();
        search = new MockWebServer();
        // The server has to be started before url() is read, because url() needs its bound port.
        search.start();
        String base = search.url("/").toString();
        // url("/") ends with a slash, and it is cut off here so the SDK's own paths such as
        // "/v3/place/text" join onto a bare host:port.
        ServiceSettings.getInstance().setApiUrl(base.substring(0, base.length() - 1));
    }

    @After
    public void tearDown() throws Exception {
        // The global API URL is cleared before the server goes away, so the shared settings do not
        // keep pointing at a closed port.
        ServiceSettings.getInstance().setApiUrl(null);
        search.shutdown();
        screen.close();
    }

    @Test
    public void findsThePlaceByNameAndSavesItAsTheHomeAddress() throws Exception {
        screen.logIn();
        // Queues one POI. Its location is "longitude,latitude", which is why the saved lat and lng
        // asserted below are 32.04 and 118.78.
        search.enqueue(new MockResponse().setBody("{\"status\":\"1\",\"count\":\"1\",\"pois\":[{\"id\":\"B001\","
                + "\"name\":\"新街口\",\"address\":\"中山路1号\",\"location\":\"118.78,32.04\",\"adname\":\"玄武区\",\"adcode\":\"320102\"}]}"));
        View view = new View();
        view.screen = screen;
        AddHomeAddressPresenter presenter = new AddHomeAddressPresenter(view, screen.users);

        // The search runs asynchronously, so the test waits for "found 1" before it reads the
        // request the server took.
        presenter.search("新街口", "南京");
        screen.awaitCall("found 1");
        RecordedRequest asked = search.takeRequest();
        assertEquals("/v3/place/text", asked.getRequestUrl().encodedPath());
        assertEquals("新街口", asked.getRequestUrl().queryParameter("keywords"));

        // Saves the first POI found. The add request must carry its name as addressTitle, type 3,
        // split coordinates, and the POI's adcode on the saved entity.
        presenter.saveHomeAddress(view.found.get(0));
        screen.awaitCall("saved");
        ApiServer.Served add = screen.served("account/address/add");
        assertEquals("新街口", add.params.get("addressTitle").getAsString());
        assertEquals(3, add.params.get("type").getAsInt());
        assertEquals(32.04, add.params.get("lat").getAsDouble(), 1e-6);
        assertEquals(118.78, add.params.get("lng").getAsDouble(), 1e-6);
        assertEquals("320102", view.saved.adCode);
    }

    @Test
    public void aFailingSearchServiceIsReportedToTheScreen() throws Exception {
        // An HTTP 500 with an empty city must still reach showSearchError, not leave the screen
        // waiting.
        search.enqueue(new MockResponse().setResponseCode(500));
        View view = new View();
        view.screen = screen;

        new AddHomeAddressPresenter(view, screen.users).search("新街口", "");
        screen.awaitCall("search error");
    }
}
