package com.t3.adriver.module.attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.t3.adriver.R;
import com.t3.adriver.module.ScreenSupport;
import com.t3.adriver.module.attendance.takeleave.TakeLeaveActivity;
import com.t3.adriver.module.attendance.takeleave.TakeLeaveActivity_MembersInjector;
import com.t3.adriver.module.attendance.takeleave.TakeLeavePresenter;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.utils.ToastUtil;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The leave type tapped on the take-leave screen is the one its request sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TakeLeaveTypeTest.App.class)
public class TakeLeaveTypeTest {

    static ScreenSupport screen;

    /** Injects the screen's presenter and repository over the stand-in, as the app's injector does. */
    public static class App extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                TakeLeaveActivity page = (TakeLeaveActivity) instance;
                BaseMvpActivity_MembersInjector.injectPresenter(page, new TakeLeavePresenter(page, screen.users));
                TakeLeaveActivity_MembersInjector.injectUserRepository(page, screen.users);
            };
        }
    }

    @Before
    public void setUp() throws Exception {
        screen = new ScreenSupport();
        ToastUtil.init(screen.app);
        screen.logIn();
    }

    @After
    public void tearDown() throws Exception {
        screen.close();
    }

    /** Taps a view, then lets the main looper run (the taps are debounced until it does). */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a date row and confirms the date the picker opens on (today). */
    private static void pickToday(TakeLeaveActivity page, int row) {
        tap(page.findViewById(row));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
    }

    @Test
    public void sickLeaveTappedGoesOutAsSickLeave() throws Exception {
        TakeLeaveActivity page = Robolectric.buildActivity(TakeLeaveActivity.class).setup().get();
        tap(page.findViewById(R.id.rb_sick_leave));
        pickToday(page, R.id.rl_start_time);
        pickToday(page, R.id.rl_end_time);
        ((EditText) page.findViewById(R.id.et_reason)).setText("发烧");
        tap(page.findViewById(R.id.btn_submit));
        ScreenSupport.await(page::isFinishing);
        assertEquals(2, screen.served("leave/apply").params.get("leaveType").getAsInt());
    }
}
