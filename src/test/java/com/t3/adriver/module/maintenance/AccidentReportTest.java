/*
 * Covers the accident and repair screens in two styles. The list and report tests call presenters
 * directly with fragment subclasses that log into api.calls, Detail being an inner class so it can
 * store the shown report. The repair test instead hosts a real FixDetailFragment in RepairHost,
 * whose androidInjector builds the FixDetailPresenter from the static RepairHost.api, so that
 * field must be set before the activity is built. Every test first scripts MockApi responses by
 * endpoint name and then waits for a logged entry.
 */
package com.t3.adriver.module.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.t3.adriver.R;
import com.t3.adriver.module.MockApi;
import com.t3.adriver.module.RecordingList;
import com.t3.adriver.module.maintenance.accident.AccidentReportDetailFragment;
import com.t3.adriver.module.maintenance.accident.AccidentReportDetailPresenter;
import com.t3.adriver.module.maintenance.ahistory.AccidentHistoryFragment;
import com.t3.adriver.module.maintenance.ahistory.AccidentHistoryPresenter;
import com.t3.adriver.module.maintenance.fix.FixDetailFragment;
import com.t3.adriver.module.maintenance.fix.FixDetailPresenter;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.entity.FixDetailEntity;
import com.t3.lib.data.entity.ReportAccidentEntity;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.utils.BaseListControl;

import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The accident reports: their list, one report, and its insurance policy. */
@RunWith(RobolectricTestRunner.class)
public class AccidentReportTest {

    private MockApi api;
    /**
     * Filled by Detail.showReportDetail and read after the "report" entry appears.
     */
    private ReportAccidentEntity shown;

    public static class History extends AccidentHistoryFragment {
        RecordingList list;

        @Override public BaseListControl getListControl() { return list; }
    }

    public class Detail extends AccidentReportDetailFragment {
        @Override public void showReportDetail(ReportAccidentEntity report) {
            shown = report;
            api.calls.add("report");
        }

        /**
         * Logs both the source and whether it came from a uuid, so each preview path has its own
         * entry to wait for.
         */
        @Override public void showImage(String source, boolean isUuid) { api.calls.add("image:" + source + ":" + isUuid); }
    }

    /** The repair order's page, telling what it showed and what was refused. */
    public static class Repair extends FixDetailFragment {
        /**
         * Assigned from api.calls before the fragment is attached, since both overrides add to it.
         */
        List<String> calls;

        @Override public void showDetail(FixDetailEntity detail) {
            // super runs first so the real page fills its views, which the test later clicks.
            super.showDetail(detail);
            calls.add("detail");
        }

        @Override public void showMessage(String message) {
            super.showMessage(message);
            calls.add("refused:" + message);
        }
    }

    /** Hosts the repair order's page and injects its presenter, as the app's injector does. */
    public static class RepairHost extends FragmentActivity implements HasAndroidInjector {
        /**
         * Static because Robolectric constructs the activity, leaving no way to hand an instance
         * field in; each test sets it before buildActivity.
         */
        static MockApi api;

        @Override
        public AndroidInjector<Object> androidInjector() {
            // Every injected instance is cast to FixDetailFragment, so this host can carry only
            // that page.
            return instance -> BaseMvpFragment_MembersInjector.injectPresenter((FixDetailFragment) instance,
                    new FixDetailPresenter((FixDetailFragment) instance, api.users));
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
    public void theAccidentListEndsOnAShortPage() throws Exception {
        api.answer("queryRecordByDriver", 200, "success", "{\"list\":[{\"orderNum\":\"A1\",\"accidentType\":2}]}");
        History page = new History();
        page.list = new RecordingList(api.calls);
        new AccidentHistoryPresenter(page, api.users).loadPage(1, 10, false);
        api.awaitCall("setData");
        // Accident type 2 must come out as the name "多方".
        assertEquals("多方", ((ReportAccidentEntity) page.list.data.get(0)).getAccidentTypeName());
        // One row against a page size of 10 is a short page, so the list is expected to be marked
        // at its end.
        assertTrue(page.list.end);
    }

    @Test
    public void aReportLoadsAndItsPolicyUuidTurnsIntoAnAddress() throws Exception {
        api.answer("getAccidentDetail", 200, "success", "{\"orderNum\":\"A1\",\"accidentVideoList\":[\"v1\"],"
                + "\"vehicleTaxVoList\":[{\"attachmentUrlUuid\":\"f-7\"}]}");
        api.answer("getInternalImgUrl", 200, "success", "{\"url\":\"http://127.0.0.1/p.png\"}");
        AccidentReportDetailPresenter presenter = new AccidentReportDetailPresenter(new Detail(), api.users, new PictureRepository());
        presenter.loadReportDetail("A1");
        api.awaitCall("report");
        assertEquals("v1", shown.getAccidentVideoList().get(0));
        // The requested order number must appear in the detail request body.
        assertTrue(api.body("getAccidentDetail").contains("A1"));

        // A policy with a uuid is resolved through getInternalImgUrl, so the shown source is the
        // returned URL and isUuid is true.
        presenter.previewAttachment(shown.getVehicleTaxVoList().get(0).getAttachmentUrlUuid(), null, "交强险");
        api.awaitCall("image:http://127.0.0.1/p.png:true");
        // With an empty uuid the given path is shown as it is, with isUuid false.
        presenter.previewAttachment("", "upload/policy.pdf", "商业险");
        api.awaitCall("image:upload/policy.pdf:false");
    }

    @Test
    public void aRefusedLeaveLetsTheDriverConfirmLeavingAgain() throws Exception {
        // The repair order is scripted in state 6, and leaveConfirm answers 409 with a message.
        api.answer("getOrderDetail", 200, "success", "{\"id\":\"f-1\",\"orderNum\":\"R1\",\"state\":6,\"orderStatus\":6}");
        api.answer("leaveConfirm", 409, "出厂失败", "null");
        RepairHost.api = api;
        RepairHost host = Robolectric.buildActivity(RepairHost.class).setup().get();
        Repair page = new Repair();
        page.calls = api.calls;
        // Arguments come from newInstance so the page asks for order f-1 as in the app.
        page.setArguments(FixDetailFragment.newInstance("f-1").getArguments());
        // commitNow attaches the page synchronously, which runs injection through RepairHost and
        // starts the detail load.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        api.awaitCall("detail");
        View leave = page.getView().findViewById(R.id.tv_confirm_out);
        leave.performClick();
        api.awaitCall("refused:出厂失败");
        // After the refusal the message has been shown and the confirm button is still enabled for
        // another try.
        assertTrue(leave.isEnabled());
    }
}
