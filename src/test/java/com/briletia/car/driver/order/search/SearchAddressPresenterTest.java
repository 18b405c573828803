/*
 * Tests SearchAddressPresenter's two sources: the locally stored history of picked addresses, and
 * the map service's place text search. The view is an anonymous SearchAddressFragment whose
 * showList records the latest page, the last-page flag and that an answer came. LitePalApplication
 * is set as the app so DataSupport can use the database. Place search requests go to a local
 * MockWebServer, which is set as the SDK's API root in setUp and cleared in tearDown.
 */
package com.briletia.car.driver.order.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amap.api.services.core.ServiceSettings;
import com.briletia.car.driver.DriverTestSupport;
import com.briletia.car.driver.order.point.GuideSelectionHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The address search page: the picked-address history and the place search of the map service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class SearchAddressPresenterTest {

    /**
     * The fields below are written only by showList. shown is cleared on each call, so it always
     * holds just the most recent page.
     */
    private final List<MapSelectionEntity> shown = new ArrayList<>();
    private boolean lastPage;
    private boolean answered;
    private SearchAddressPresenter presenter;
    private MockWebServer placeSearch;

    @Before
    public void setUp() throws Exception {
        SearchAddressFragment view = new SearchAddressFragment() {
            @Override
            public void showList(int currPage, int totalPage, List datas, boolean isLastPage) {
                shown.clear();
                shown.addAll(datas);
                lastPage = isLastPage;
                answered = true;
            }
        };
        presenter = new SearchAddressPresenter(view);
        presenter.bindAdapter(null, null);
        placeSearch = new MockWebServer();
        placeSearch.start();
        ServiceSettings.getInstance().setApiUrl(placeSearch.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        ServiceSettings.getInstance().setApiUrl(null);
        placeSearch.shutdown();
    }

    @Test
    public void historyKeepsTheSixLatestPicksNewestFirst() throws Exception {
        // Emptying the table first makes the eight rows saved below the only ones, so the expected
        // count after trimming is exact.
        DataSupport.deleteAll(MapSelectionEntity.class);
        for (char name = 'A'; name <= 'H'; name++) {
            new MapSelectionEntity(String.valueOf(name), "南京", 32.0, 118.7, true).save();
        }
        // what each guidance launch runs after storing the destination
        Method trim = GuideSelectionHelper.class.getDeclaredMethod("trimSelectionHistory");
        trim.setAccessible(true);
        // The method is static and private, so it is invoked by reflection with a null receiver.
        // Of the eight picks A to H, the two oldest, A and B, are removed.
        trim.invoke(null);

        presenter.loadPage(SearchAddressFragment.TYPE_REFRESH, 20);
        // No await: the history page is delivered before loadPage returns.
        assertTrue(answered);
        assertEquals(6, shown.size());
        assertEquals("H", shown.get(0).getAddressTitle());
        // Newest first means index 0 is H and index 5 is C, the oldest pick that survived the
        // trim.
        assertEquals("C", shown.get(5).getAddressTitle());
        // The trim deletes rows from the table rather than just limiting what the page shows.
        assertEquals(6, DataSupport.findAll(MapSelectionEntity.class).size());
    }

    @Test
    public void searchesPlacesInTheDriversCityPageByPage() throws Exception {
        // The reply claims 3 results but lists only two. With a page size of 2 this is page 1 of
        // 2, which is why lastPage is expected to be false.
        placeSearch.enqueue(new MockResponse().setBody("{\"status\":\"1\",\"count\":\"3\",\"pois\":["
                + "{\"id\":\"B1\",\"name\":\"南京南站\",\"address\":\"雨花台区\",\"location\":\"118.797,31.969\","
                + "\"adname\":\"雨花台区\",\"adcode\":\"320114\"},"
                + "{\"id\":\"B2\",\"name\":\"南京南站北广场\",\"address\":\"玉兰路\",\"location\":\"118.798,31.971\","
                + "\"adname\":\"雨花台区\",\"adcode\":\"320114\"}]}"));
        presenter.setCity("025");
        presenter.setKeyword("南京南站");

        // Page 1 with size 2. The size goes out as the offset query parameter, and the city set
        // above goes out as city.
        presenter.loadPage(1, 2);
        DriverTestSupport.await(() -> answered);

        RecordedRequest request = placeSearch.takeRequest();
        assertTrue(request.getPath().startsWith("/v3/place/text?"));
        assertEquals("025", request.getRequestUrl().queryParameter("city"));
        assertEquals("2", request.getRequestUrl().queryParameter("offset"));
        assertEquals(2, shown.size());
        assertEquals("南京南站", shown.get(0).getAddressTitle());
        // location is "lng,lat", so the latitude is the second number, 31.969.
        assertEquals(31.969, shown.get(0).getLat(), 1e-6);
        assertEquals("320114", shown.get(0).getAdCode());
        assertFalse(shown.get(0).isHistory());
        // 3 places in pages of 2: a second page follows
        assertFalse(lastPage);
    }
}
