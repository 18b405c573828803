/*
 * Exercises the violation screens by pairing each presenter with a fragment subclass that records
 * into api.calls. The two list pages hand the presenter a RecordingList, while Detail and Appeal
 * are inner classes so they can store into the test's detail field and log to api. Each step first
 * scripts MockApi with api.answer for one endpoint name, then runs the presenter and waits for the
 * matching entry. The appeal test chains list, detail and appeal by carrying the first row's
 * orderId forward; the car records test checks a first page load and then a failing later page.
 */
package com.t3.adriver.module.iolation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.t3.adriver.module.MockApi;
import com.t3.adriver.module.RecordingList;
import com.t3.adriver.module.iolation.apply.edit.IolationApplyFragment;
import com.t3.adriver.module.iolation.apply.edit.IolationApplyPresenter;
import com.t3.adriver.module.iolation.detail.IolationDetailFragment;
import com.t3.adriver.module.iolation.detail.IolationDetailPresenter;
import com.t3.adriver.module.iolation.list.IolationListFragment;
import com.t3.adriver.module.iolation.list.IolationListPresenter;
import com.t3.adriver.module.vehiclemanager.violation.ViolationListFragment;
import com.t3.adriver.module.vehiclemanager.violation.ViolationListPresenter;
import com.t3.lib.data.entity.FileInfoDto;
import com.t3.lib.data.entity.IolationListEntity;
import com.t3.lib.data.entity.ViolationEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.vehiclemanager.VehicleManagerRepository;
import com.t3.lib.utils.BaseListControl;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Violations: the list, one violation, an appeal against it, and the car's violation records. */
@RunWith(RobolectricTestRunner.class)
public class ViolationAppealTest {

    private MockApi api;
    /**
     * Written by Detail.showDetail; null until the detail step has run.
     */
    private IolationListEntity detail;

    /**
     * getListControl is overridden so the presenter feeds its pages into a RecordingList built on
     * api.calls, the list the test waits on.
     */
    public static class Listing extends IolationListFragment {
        RecordingList list;

        @Override public BaseListControl getListControl() { return list; }
    }

    public static class CarViolations extends ViolationListFragment {
        RecordingList list;

        @Override public BaseListControl getListControl() { return list; }
    }

    /**
     * Non-static so it can reach the enclosing test's detail and api fields.
     */
    public class Detail extends IolationDetailFragment {
        @Override public void showDetail(IolationListEntity d) {
            detail = d;
            api.calls.add("detail");
        }
    }

    public class Appeal extends IolationApplyFragment {
        @Override public void onSubmitSuccess() { api.calls.add("appealed"); }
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
    public void aViolationIsListedShownAndAppealed() throws Exception {
        OrderRepository orders = new OrderRepository(api.users);
        api.answer("getDriverOrderList", 200, "success", "{\"list\":[{\"orderId\":\"o-1\",\"forfeit\":200,\"appealStatus\":0,\"showButton\":true}]}");
        Listing listing = new Listing();
        listing.list = new RecordingList(api.calls);
        // Loads page 1 with 10 per page; the row read back is the single one scripted for
        // getDriverOrderList.
        new IolationListPresenter(listing, orders, api.users).loadPage(1, 10, false);
        api.awaitCall("setData");
        IolationListEntity row = (IolationListEntity) listing.list.data.get(0);
        assertEquals("o-1", row.orderId);

        api.answer("getDriverOrderDetail", 200, "success", "{\"orderId\":\"o-1\",\"forfeit\":200,\"violationContent\":\"闯红灯\",\"showButton\":true}");
        // The orderId of the listed row is what the detail request asks for, linking the two
        // steps.
        new IolationDetailPresenter(new Detail(), orders, api.users).loadDetail(row.orderId);
        api.awaitCall("detail");
        assertEquals("闯红灯", detail.violationContent);
        assertTrue(detail.showButton);

        // An empty JSON string is the scripted success body; only the onSubmitSuccess callback
        // matters.
        api.answer("getDriverOrderAppeal", 200, "success", "\"\"");
        // One uploaded file in the first list and an empty second list.
        new IolationApplyPresenter(new Appeal(), api.users, orders, new PictureRepository())
                .submitApply("o-1", "当时是绿灯", Collections.singletonList(new FileInfoDto("f-1", "http://127.0.0.1/a.png")), Collections.<FileInfoDto>emptyList());
        api.awaitCall("appealed");
        // The recorded request body must carry the order id, the appeal text and the file's id;
        // the body is passed as the assertion message so a failure shows it.
        String body = api.body("getDriverOrderAppeal");
        assertTrue(body, body.contains("o-1") && body.contains("当时是绿灯") && body.contains("f-1"));
    }

    @Test
    public void theCarsViolationRecordsLoadAndAFailureShowsTheRetry() throws Exception {
        CarViolations page = new CarViolations();
        page.list = new RecordingList(api.calls);
        api.answer("record", 200, "success", "{\"list\":[{\"reason\":\"超速\",\"fines\":100}]}");
        new ViolationListPresenter(page, new VehicleManagerRepository(), api.users).loadPage(1, 10, false);
        api.awaitCall("setData");
        assertEquals(100, ((ViolationEntity) page.list.data.get(0)).fines);

        // A 500 for the next page; the same page fragment is reused so the failure lands on its
        // list.
        api.answer("record", 500, "down", "null");
        new ViolationListPresenter(page, new VehicleManagerRepository(), api.users).loadPage(2, 10, true);
        // Loading page 2 with the true flag is expected to surface the failure as showLoadError on
        // the RecordingList.
        api.awaitCall("showLoadError");
    }
}
