/*
 * Drives HomePresenter through a View subclass of HomeFragment whose overrides append short tags
 * to the shared screen.calls list, so each test waits for a tag instead of rendering the fragment.
 * Every test logs in through ScreenSupport first, builds the view and presenter with view(), then
 * calls presenter methods and waits for the matching tag. The isWork helper reads the driver's
 * work state back through the picture repository, so going online and offline is checked against
 * the server's record and not only against the view callback.
 */
package com.t3.adriver.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.t3.adriver.module.ScreenSupport;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.ExamAppHomeResEntity;
import com.t3.lib.data.entity.IsTakePictureEntity;
import com.t3.lib.data.entity.TodayStatisticsEntity;
import com.t3.lib.data.entity.WorkOnEntity;
import com.t3.lib.data.entity.WrapperPassengerEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab: going online and offline, and today's figures, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {

    private ScreenSupport screen;
    private HomePresenter presenter;

    /** The home tab as the presenter sees it. */
    public static class View extends HomeFragment {
        /**
         * Must be set before the presenter calls back, since every override writes to
         * screen.calls.
         */
        ScreenSupport screen;
        TodayStatisticsEntity today;
        /**
         * Filled only when showExamInfo runs; the header test reads its child views.
         */
        HomeHeaderView header;

        @Override
        public void showExamInfo(ExamAppHomeResEntity entity) {
            // A new HomeHeaderView is built on each call, so the test can read the TextViews that
            // setDriverClass fills for the latest entity.
            header = new HomeHeaderView(screen.app, null);
            header.setDriverClass(entity);
            screen.calls.add("exam");
        }

        @Override
        public void showWorkOn(WorkOnEntity entity, boolean bigOrderImmersion, String errorMsg) {
            // Only the arrival of the callback matters; the entity and error text are ignored.
            screen.calls.add("online");
        }

        @Override
        public void hideRefresh() {
            // The tests take hideRefresh as the sign that going offline finished, so it records
            // "offline".
            screen.calls.add("offline");
        }

        @Override
        public void showErrorMessage(int code, String errorMsg) {
            // The code goes into the tag, so a test can wait for one specific refusal such as
            // "error 20003".
            screen.calls.add("error " + code);
        }

        @Override
        public void showProgressHud(boolean cancelable) {
        }

        @Override
        public void hideProgressHud() {
            screen.calls.add("hud hidden");
        }

        @Override
        public void showTodayStatistics(TodayStatisticsEntity entity) {
            today = entity;
            screen.calls.add("today");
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

    /**
     * Also assigns the presenter field, so call it before any presenter use; each call replaces
     * the previous presenter.
     */
    private View view() {
        View view = new View();
        view.screen = screen;
        presenter = new HomePresenter(view, screen.orders, screen.users, new ConfigRepository(),
                new AMapManager(screen.app), screen.pictures, new AgreementRepository(screen.sp));
        return view;
    }

    /**
     * Fetches the state through a Done callback and polls until done is set; the tests expect 2
     * after workOn and 1 after workOff.
     */
    private int isWork() throws Exception {
        ScreenSupport.Done<IsTakePictureEntity> status = new ScreenSupport.Done<>();
        screen.pictures.getIsTakePicture("test", status);
        ScreenSupport.await(() -> status.done);
        return status.data.isWork;
    }

    @Test
    public void goesOnlineAndOfflineAndShowsTodaysFigures() throws Exception {
        screen.logIn();
        View view = view();

        presenter.workOn();
        screen.awaitCall("online");
        assertEquals(2, isWork());

        presenter.refreshHomeData();
        screen.awaitCall("today");
        assertTrue(view.today != null);

        presenter.workOff();
        screen.awaitCall("offline");
        assertEquals(1, isWork());
    }

    @Test
    public void theHeaderShowsTheDriversUnfinishedTasks() throws Exception {
        screen.logIn();
        View view = view();
        // For a freshly logged-in driver the header's tv_test view is expected to be visible.
        presenter.refreshFenceStatus();
        screen.awaitCall("exam");
        assertEquals(android.view.View.VISIBLE, view.header.findViewById(com.t3.adriver.R.id.tv_test).getVisibility());

        // Adds one unfinished exam for the logged-in mobile on the server side, so the next
        // refresh has a task to count.
        screen.control("exam", "mobile", ScreenSupport.MOBILE, "kind", "exam", "content", "安全考试未完成");
        // Cleared so the next awaitCall("exam") cannot match the entry left by the first refresh.
        screen.calls.clear();
        presenter.refreshFenceStatus();
        screen.awaitCall("exam");
        // One unfinished item yields the count text with its trailing space, exactly as asserted.
        assertEquals("1个未完成 ", ((android.widget.TextView) view.header.findViewById(com.t3.adriver.R.id.tv_undo_num)).getText().toString());
    }

    @Test
    public void goingOfflineWhileCarryingAPassengerIsRefused() throws Exception {
        screen.logIn();
        view();
        presenter.workOn();
        screen.awaitCall("online");
        // an order assigned to the driver, who sets off to pick the passenger up
        String order = screen.control("push", "opCode", "2001", "mobile", ScreenSupport.MOBILE)
                .getAsJsonObject("data").get("orderUuid").getAsString();
        // pickUpPas puts the driver on the way to the passenger; the test waits for its callback
        // before trying to go offline.
        ScreenSupport.Done<WrapperPassengerEntity> pickUp = new ScreenSupport.Done<>();
        screen.orders.pickUpPas(order, "test", pickUp);
        ScreenSupport.await(() -> pickUp.done);

        presenter.workOff();
        // The refusal arrives as showErrorMessage with code 20003, and isWork still reads 2, so
        // the driver stayed online.
        screen.awaitCall("error 20003");
        assertEquals(2, isWork());
    }
}
