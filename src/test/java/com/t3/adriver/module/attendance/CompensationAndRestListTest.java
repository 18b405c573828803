/*
 * Drives the time-compensation form and the rest-application list against a MockApi whose answers
 * each test registers first. A presenter is either built directly over a recording view subclass,
 * whose callbacks append markers to api.calls for awaitCall, or the real form is shown inside Host
 * so its presenter is injected as in the app. Requests are checked by reading the JSON body
 * MockApi received for a path. Each test gets a fresh MockApi in setUp, which tearDown closes.
 */
package com.t3.adriver.module.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.t3.adriver.R;
import com.t3.adriver.module.MockApi;
import com.t3.adriver.module.RecordingList;
import com.t3.adriver.module.ScreenSupport;
import com.t3.adriver.module.attendance.compensation.ApplyCompensationFragment;
import com.t3.adriver.module.attendance.compensation.ApplyCompensationPresenter;
import com.t3.adriver.module.attendance.reset.list.ResetApplyListFragment;
import com.t3.adriver.module.attendance.reset.list.ResetApplyListPresenter;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.entity.CompensationTypeEntity;
import com.t3.lib.data.entity.PictureEntity;
import com.t3.lib.data.entity.ResetApplyListEntity;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.utils.BaseListControl;

import java.util.Collections;
import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The time-compensation request and the rest-day applications, against answers the test sets. */
@RunWith(RobolectricTestRunner.class)
public class CompensationAndRestListTest {

    /**
     * Static because Robolectric, not the test, creates Host, so its injector can reach the
     * current MockApi only through this field; setUp replaces it before each test.
     */
    private static MockApi api;

    public static class Form extends ApplyCompensationFragment {
        MockApi api;

        /**
         * A finished submission reaches this view through showError, so the success test waits on
         * "submitted"; showToast keeps its text so that a refusal can be matched by the server's
         * message.
         */
        @Override public void showError(String msg) { api.calls.add("submitted"); }
        @Override public void showToast(String msg) { api.calls.add("toast:" + msg); }
    }

    /** Hosts the request form and injects its presenter, as the app's injector does. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            // Every object handed to this injector is taken to be the compensation form, and it
            // receives a presenter wired to the current MockApi's repository.
            return instance -> BaseMvpFragment_MembersInjector.injectPresenter((ApplyCompensationFragment) instance,
                    new ApplyCompensationPresenter((ApplyCompensationFragment) instance, api.users, new PictureRepository()));
        }
    }

    public static class RestList extends ResetApplyListFragment {
        RecordingList list;

        /**
         * With the recorder swapped in, a loaded page lands in RecordingList, which notes setData
         * in api.calls and keeps the data and the end flag for the assertions.
         */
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
        // A 500 answer with a message and null data must surface that message, here "time passed",
        // as a toast.
        api.answer("applyForTimeCompensation", 500, "time passed", "null");
        form().submitApplication("type-9", "2026-12-01 08:00", "2026-12-01 10:00", "", Collections.<String>emptyList(), Collections.<String>emptyList());
        api.awaitCall("toast:time passed");
    }

    @Test
    public void aFullPageOfRestApplicationsAsksForMore() throws Exception {
        // Two entries answer a request whose page size is two, so the page counts as full.
        api.answer("queryRests", 200, "success", "{\"list\":[{\"uuid\":\"r1\",\"restTime\":\"2026-12-05\",\"status\":0},"
                + "{\"uuid\":\"r2\",\"restTime\":\"2026-12-06\",\"status\":1}]}");
        RestList page = new RestList();
        page.list = new RecordingList(api.calls);
        // Page 1 of size 2; the page number is checked in the request body below.
        new ResetApplyListPresenter(page, api.users).loadPage(1, 2, false);
        api.awaitCall("setData");
        assertEquals(2, page.list.data.size());
        assertEquals("2026-12-06", ((ResetApplyListEntity) page.list.data.get(1)).restTime);
        assertFalse("a full page may have more behind it", page.list.end);
        assertTrue(api.body("queryRests").contains("\"pageNo\":1"));
    }

    /** The form on screen with its type and times filled in. */
    private ApplyCompensationFragment shownForm() throws Exception {
        // The form asks for its compensation types when it is shown; an empty list lets it load
        // without offering any.
        api.answer("queryCompensationType", 200, "success", "[]");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ApplyCompensationFragment form = ApplyCompensationFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        // served holds one array per request with the path first, so this waits until the type
        // request has gone out.
        ScreenSupport.await(() -> api.served.stream().anyMatch(served -> served[0].equals("queryCompensationType")));
        // Runs posted main-thread work so the answer reaches the form before its rows are filled
        // in.
        shadowOf(Looper.getMainLooper()).idle();
        // Fills the type, sub-type, start and end rows with the same text so that none of them is
        // empty.
        for (int id : new int[]{R.id.txt_compensation_type, R.id.txt_compensation_sec_type,
                R.id.txt_compensation_start_time, R.id.txt_compensation_end_time}) {
            ((TextView) form.getView().findViewById(id)).setText("2026-12-01 08:00");
        }
        return form;
    }

    /** Taps the cancel mark on the picture at the given place. */
    private static void removePicture(ApplyCompensationFragment form, int position) {
        RecyclerView pictures = form.getView().findViewById(R.id.ll_pic_update);
        // RecyclerView binds view holders only once laid out, so the list is measured and laid out
        // at 1080 by 400 first; without this the holder lookup returns null.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1080, 400);
        // Clicks the cancel mark inside that item, and idling lets the removal and any change to
        // the submit button take effect.
        pictures.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_pic_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void removingTheOnlyPictureTurnsSubmitOff() throws Exception {
        ApplyCompensationFragment form = shownForm();
        form.addPicture("/sdcard/p1.jpg", "img-1", 0, PictureEntity.Statu.LOAD_SUCCESS);
        View submit = form.getView().findViewById(R.id.bt_submit);
        assertTrue(submit.isEnabled());

        removePicture(form, 0);
        assertFalse("a picture is required", submit.isEnabled());
    }

    /** Taps the row and the entry at the given place in the list it opens. */
    private static void choose(ApplyCompensationFragment form, int row, int position) {
        form.getView().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row opens a bottom-sheet dialog whose first child is the list of choices; clicking
        // by position acts like tapping that entry.
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(R.id.design_bottom_sheet);
        ((ListView) sheet.getChildAt(0)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anotherTypeAsksForItsOwnSubType() throws Exception {
        ApplyCompensationFragment form = shownForm();
        // Gson reads this relaxed JSON, with unquoted names and single quotes, into two types:
        // ct-1 with one sub-type and ct-2 with none.
        form.showCompensationTypes(new Gson().fromJson("[{compensationTypeUuid:'ct-1',compensationTypeName:'车辆故障',"
                + "secondOutageCategories:[{compensationTypeUuid:'ct-11',compensationTypeName:'车辆维修'}]},"
                + "{compensationTypeUuid:'ct-2',compensationTypeName:'系统故障',secondOutageCategories:[]}]",
                new TypeToken<List<CompensationTypeEntity>>() { }.getType()));
        choose(form, R.id.rl_compensation_type, 0);
        choose(form, R.id.rl_compensation_sec_type, 0);
        // Switching to the second type after a sub-type of the first was chosen must empty the
        // sub-type row.
        choose(form, R.id.rl_compensation_type, 1);
        assertEquals("", ((TextView) form.getView().findViewById(R.id.txt_compensation_sec_type)).getText().toString());
    }

    @Test
    public void removingOneOfThreePicturesGivesTheAddSlotBack() throws Exception {
        ApplyCompensationFragment form = shownForm();
        // Three loaded pictures fill the list, so an item count of 3 means no add slot is shown.
        for (int i = 0; i < 3; i++) {
            form.addPicture("/sdcard/p" + i + ".jpg", "img-" + i, i, PictureEntity.Statu.LOAD_SUCCESS);
        }
        RecyclerView pictures = form.getView().findViewById(R.id.ll_pic_update);
        assertEquals(3, pictures.getAdapter().getItemCount());

        removePicture(form, 0);
        // After one removal the count stays 3: the two remaining pictures plus the add slot, which
        // returns below three.
        assertEquals("two pictures and the add slot", 3, pictures.getAdapter().getItemCount());
    }
}
