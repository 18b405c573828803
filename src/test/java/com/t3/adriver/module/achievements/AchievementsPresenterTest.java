/*
 * Checks the achievement records request AchievementsPresenter sends for each period tab. The View
 * subclass records first-page, more and error callbacks into ScreenSupport.calls. For each of day,
 * week and month, the test builds a presenter, sets the period and a cursor, and loads finished
 * records. It then checks the parameters of the last statRecord request the server served. The
 * month presenter then loads unfinished records, which must keep the same cursor and report no
 * error.
 */
package com.t3.adriver.module.achievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.t3.adriver.module.ScreenSupport;
import com.t3.stubserver.ApiServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Achievements by day, week and month: the tab's period goes with each page request. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsPresenterTest {

    private ScreenSupport screen;

    /** One period's tab as the presenter sees it. */
    public static class View extends AchievementsFragment {
        ScreenSupport screen;

        @Override
        public void onFirstPageLoaded(List data, boolean isLastPage) {
            screen.calls.add("first " + data.size() + " last=" + isLastPage);
        }

        @Override
        public void onMoreDataLoaded(List data, boolean isLastPage) {
            screen.calls.add("more " + data.size() + " last=" + isLastPage);
        }

        @Override
        public void onLoadError() {
            screen.calls.add("error");
        }
    }

    @Before
    public void setUp() throws Exception {
        screen = new ScreenSupport();
    }

    @After
    public void tearDown() throws Exception {
        screen.close();
    }

    @Test
    public void eachPeriodAsksForItsOwnRecordsFromTheChosenDate() throws Exception {
        screen.logIn();
        int[] periods = {AchievementsFragment.TYPE_DAY, AchievementsFragment.TYPE_WEEK, AchievementsFragment.TYPE_MONTH};
        AchievementsPresenter presenter = null;
        for (int period : periods) {
            View view = new View();
            view.screen = screen;
            presenter = new AchievementsPresenter(view, screen.users);
            // The period is given to the presenter as its page index, and the request carries it
            // as pageIndex.
            presenter.setPageIndex(period);
            presenter.setFinishedCursor("2026-12");
            // Clearing calls ensures awaitCall waits for this period's callback, not an earlier
            // one.
            screen.calls.clear();

            presenter.loadFinished();
            // The server has no records for this driver, so the first page is empty and last.
            screen.awaitCall("first 0 last=true");

            ApiServer.Served request = screen.served("stat/new/statRecord");
            assertEquals(period, request.params.get("pageIndex").getAsInt());
            assertEquals("Y", request.params.get("finished").getAsString());
            assertEquals("2026-12", request.params.get("cursor").getAsString());
            assertEquals(screen.users.getLocalDriverUuid(), request.params.get("driverUuid").getAsString());
        }

        // an empty first page leaves the next page to go on from the chosen date
        presenter.loadUnfinished();
        screen.awaitCall("more 0 last=true");
        ApiServer.Served more = screen.served("stat/new/statRecord");
        assertEquals("N", more.params.get("finished").getAsString());
        assertEquals("2026-12", more.params.get("cursor").getAsString());
        assertTrue(screen.calls.toString(), !screen.calls.contains("error"));
    }
}
