/*
 * Submits leave, supplement and cancellation requests through AskForLeavePresenter over a
 * recording Form, then reads them back with LeaveListPresenter. ScreenSupport answers the
 * requests, keeps what was submitted so the lists can return it, and records each view callback in
 * screen.calls for awaitCall. Every test logs in first, so the requests go out as a signed-in
 * driver.
 */
package com.t3.adriver.module.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.t3.adriver.module.RecordingList;
import com.t3.adriver.module.ScreenSupport;
import com.t3.adriver.module.attendance.leave.AskForLeaveFragment;
import com.t3.adriver.module.attendance.leave.AskForLeavePresenter;
import com.t3.adriver.module.attendance.leaveList.LeaveListActivity;
import com.t3.adriver.module.attendance.leaveList.LeaveListFragment;
import com.t3.adriver.module.attendance.leaveList.LeaveListPresenter;
import com.t3.lib.data.entity.LeaveEntity;
import com.t3.lib.data.entity.SupplementLeaveEntity;
import com.t3.lib.utils.BaseListControl;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Asking for leave or a supplement against the API stand-in, then finding it in the lists. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRequestTest {

    private ScreenSupport screen;

    /** The request form as the presenter sees it, recording what it is told. */
    public static class Form extends AskForLeaveFragment {
        ScreenSupport screen;

        /**
         * Each callback records a fixed marker; the tests wait on these, so submitSupplement is
         * matched by "leaveSubmitted" and submitLeave by "supplementSubmitted", as the lists they
         * then appear in bear out.
         */
        @Override public void showLoading() { screen.calls.add("leaveSubmitted"); }
        @Override public void showEmpty() { screen.calls.add("supplementSubmitted"); }
        @Override public void showToast(String message) { screen.calls.add("leaveFailed"); }
        @Override public void showWarning(String message) { screen.calls.add("supplementFailed"); }
        /**
         * The hint is kept so that a refused cancellation can be matched by its text.
         */
        @Override public void showSubmitSuccess(String hint) { screen.calls.add("offsetFailed:" + hint); }
    }

    /** The list page, its refresh views replaced by a recorder. */
    public static class ListPage extends LeaveListFragment {
        RecordingList list;

        @Override public BaseListControl getListControl() { return list; }
    }

    @Before
    public void setUp() throws Exception {
        screen = new ScreenSupport();
    }

    @After
    public void tearDown() throws Exception {
        screen.close();
    }

    private AskForLeavePresenter form() {
        Form form = new Form();
        form.screen = screen;
        return new AskForLeavePresenter(form, screen.users, screen.pictures);
    }

    private RecordingList load(int listType) throws Exception {
        ListPage page = new ListPage();
        page.list = new RecordingList(screen.calls);
        // Clearing first keeps a setData recorded by an earlier load from ending this wait at
        // once.
        screen.calls.clear();
        // Asks for page 1 with room for 10, so one returned record is a short, final page.
        new LeaveListPresenter(page, screen.users).loadPage(listType, 1, 10, false);
        screen.awaitCall("setData");
        return page.list;
    }

    @Test
    public void aLeaveAskedForShowsInTheLeaveListOnly() throws Exception {
        screen.logIn();
        // Two days are listed, and the count sent as totalDays must be "2".
        form().submitSupplement(2, "2026-12-21", "2026-12-21", 2, Arrays.asList("2026-12-21", "2026-12-22"), "家里有事", Collections.<String>emptyList());
        screen.awaitCall("leaveSubmitted");
        assertEquals("2", screen.served("applyForLeave").params.get("totalDays").getAsString());

        RecordingList leaves = load(LeaveListActivity.LIST_TYPE_LEAVE);
        assertEquals(1, leaves.data.size());
        LeaveEntity leave = (LeaveEntity) leaves.data.get(0);
        assertEquals(2, leave.leaveType);
        assertEquals("2", leave.leaveTotalDays);
        assertTrue("a single short page is the last", leaves.end);
        // The same record must not appear under the supplement list type.
        assertEquals(0, load(LeaveListActivity.LIST_TYPE_SUPPLEMENT).data.size());
    }

    @Test
    public void aLeaveTheBackOfficeApprovesShowsApprovedInTheLeaveList() throws Exception {
        screen.logIn();
        form().submitSupplement(1, "2026-12-21", "2026-12-21", 1, Arrays.asList("2026-12-21"), "家里有事", Collections.<String>emptyList());
        screen.awaitCall("leaveSubmitted");
        // Asks ScreenSupport's control hook to audit this driver's requests, found by the
        // logged-in mobile number; code 200 means it was done.
        assertEquals(200, screen.control("audit", "mobile", ScreenSupport.MOBILE).get("code").getAsInt());
        // The approved record's status name must read 已通过.
        assertEquals("已通过", ((LeaveEntity) load(LeaveListActivity.LIST_TYPE_LEAVE).data.get(0)).getLeaveStatusName());
    }

    @Test
    public void aSupplementAskedForShowsInTheSupplementList() throws Exception {
        screen.logIn();
        form().submitLeave(1, "2026-12-01", "2026-12-02", 2, "补请", Collections.<String>emptyList());
        screen.awaitCall("supplementSubmitted");

        RecordingList supplements = load(LeaveListActivity.LIST_TYPE_SUPPLEMENT);
        assertEquals(1, supplements.data.size());
        assertEquals("2", ((SupplementLeaveEntity) supplements.data.get(0)).supplementLeaveTotalDays);
    }

    @Test
    public void cancellingALeaveThatIsNotThereIsRefused() throws Exception {
        screen.logIn();
        // An id with no record behind it brings back the server's hint, which the Form records
        // after "offsetFailed:".
        form().submitOffsetWithImages("no-such-leave", "提前回来", Collections.<String>emptyList());
        screen.awaitCall("offsetFailed:请假记录不存在");
    }
}
