package com.t3.adriver.module.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.t3.adriver.module.MockApi;
import com.t3.adriver.module.RecordingList;
import com.t3.adriver.module.attendance.compensation.ApplyCompensationFragment;
import com.t3.adriver.module.attendance.compensation.ApplyCompensationPresenter;
import com.t3.adriver.module.attendance.reset.list.ResetApplyListFragment;
import com.t3.adriver.module.attendance.reset.list.ResetApplyListPresenter;
import com.t3.lib.data.entity.ResetApplyListEntity;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.utils.BaseListControl;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The time-compensation request and the rest-day applications, against answers the test sets. */
@RunWith(RobolectricTestRunner.class)
public class CompensationAndRestListTest {

    private MockApi api;

    public static class Form extends ApplyCompensationFragment {
        MockApi api;

        @Override public void showError(String msg) { api.calls.add("submitted"); }
        @Override public void showToast(String msg) { api.calls.add("toast:" + msg); }
    }

    public static class RestList extends ResetApplyListFragment {
        RecordingList list;

        @Override public BaseListControl getListControl() { return list; }
    }

    @Before
    public void setUp() throws Exception {
        api = new MockApi();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    private ApplyCompensationPresenter form() {
        Form form = new Form();
        form.api = api;
        return new ApplyCompensationPresenter(form, api.users, new PictureRepository());
    }

    @Test
    public void aCompensationRequestCarriesItsTypeTimesAndFiles() throws Exception {
        api.answer("applyForTimeCompensation", 200, "success", "\"c-1\"");
        form().submitApplication("type-9", "2026-12-01 08:00", "2026-12-01 10:00", "路上堵车",
                Collections.singletonList("img-1"), Collections.singletonList("video-1"));
        api.awaitCall("submitted");
        String body = api.body("applyForTimeCompensation");
        assertTrue(body, body.contains("type-9") && body.contains("2026-12-01 10:00") && body.contains("img-1") && body.contains("video-1"));
    }

    @Test
    public void aRefusedRequestShowsTheServersReason() throws Exception {
        api.answer("applyForTimeCompensation", 500, "time passed", "null");
        form().submitApplication("type-9", "2026-12-01 08:00", "2026-12-01 10:00", "", Collections.<String>emptyList(), Collections.<String>emptyList());
        api.awaitCall("toast:time passed");
    }

    @Test
    public void aFullPageOfRestApplicationsAsksForMore() throws Exception {
        api.answer("queryRests", 200, "success", "{\"list\":[{\"uuid\":\"r1\",\"restTime\":\"2026-12-05\",\"status\":0},"
                + "{\"uuid\":\"r2\",\"restTime\":\"2026-12-06\",\"status\":1}]}");
        RestList page = new RestList();
        page.list = new RecordingList(api.calls);
        new ResetApplyListPresenter(page, api.users).loadPage(1, 2, false);
        api.awaitCall("setData");
        assertEquals(2, page.list.data.size());
        assertEquals("2026-12-06", ((ResetApplyListEntity) page.list.data.get(1)).restTime);
        assertFalse("a full page may have more behind it", page.list.end);
        assertTrue(api.body("queryRests").contains("\"pageNo\":1"));
    }
}
