/*
 * Covers the compensatory rest rules screen in two ways. The presenter's loadRules is driven
 * directly through a View stub that records "rules" in screen.calls. The real activity is also
 * launched with Robolectric under RulesApp, whose injector hands it a presenter. The second test
 * sets three served/quota pairs and checks that each progress marker's left margin equals the
 * bar's percentage in dp.
 */
package com.t3.adriver.module.rules;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.t3.adriver.R;
import com.t3.adriver.module.ScreenSupport;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.entity.CompensatoryRestRulesEntity;
import com.t3.lib.data.entity.TodayStatisticsEntity;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The compensatory rest rules screen loads the rules for the driver's city. */
@RunWith(RobolectricTestRunner.class)
public class CompensatoryRestPresenterTest {

    private ScreenSupport screen;

    /** The rules screen as the presenter sees it. */
    public static class View extends CompensatoryRestRulesActivity {
        ScreenSupport screen;

        @Override
        public void showRules(CompensatoryRestRulesEntity entity) {
            screen.calls.add("rules");
        }
    }

    /** The app's injector as it serves the rules screen. */
    public static class RulesApp extends Application implements HasAndroidInjector {
        static ScreenSupport screen;

        @Override
        public AndroidInjector<Object> androidInjector() {
            // Every instance asking for injection is cast to the rules activity and given a
            // presenter built on that same activity, so the presenter's view is the activity under
            // test.
            return instance -> BaseMvpActivity_MembersInjector.injectPresenter((CompensatoryRestRulesActivity) instance,
                    new CompensatoryRestPresenter((CompensatoryRestRulesActivity) instance, screen.users));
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
    public void loadsTheRules() throws Exception {
        screen.logIn();
        View view = new View();
        view.screen = screen;

        new CompensatoryRestPresenter(view, screen.users).loadRules();
        screen.awaitCall("rules");
        // The rules request must carry cityCode, and for this logged-in driver it is the empty
        // string.
        assertEquals("", screen.served("api/driver/v1/restRules").params.get("cityCode").getAsString());
    }

    @Test
    @Config(application = RulesApp.class)
    public void theBarsShowTheShareOfEachQuotaKept() throws Exception {
        RulesApp.screen = screen;
        TodayStatisticsEntity today = new TodayStatisticsEntity();
        // The pairs give 6/12 = 50 %, 3/4 = 75 % and 10/40 = 25 %, the dp margins asserted below.
        today.keepServDura = 6;
        today.servOfflineQuota = 12;
        today.keepFareDura = 3;
        today.chargeOfflineQuota = 4;
        today.natureWeekKeepFareDura = 10;
        today.weekOfflineQuota = 40;
        Intent intent = new Intent(screen.app, CompensatoryRestRulesActivity.class).putExtra("key_compensatory_rest", today);
        CompensatoryRestRulesActivity rules = Robolectric.buildActivity(CompensatoryRestRulesActivity.class, intent).setup().get();
        // Each bar's marker stands as many dp from the start as the bar's percentage.
        assertEquals(dp(rules, 50), marginOf(rules, R.id.iv_total_service_time_title));
        assertEquals(dp(rules, 75), marginOf(rules, R.id.iv_billing_time));
        assertEquals(dp(rules, 25), marginOf(rules, R.id.iv_week_billing_time));
    }

    /**
     * Converts dp to pixels with the activity's display metrics, truncating to int so it can be
     * compared with an integer margin.
     */
    static int dp(Activity activity, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    static int marginOf(Activity activity, int marker) {
        // Assumes the marker's layout params are margin params; any other kind throws
        // ClassCastException.
        return ((ViewGroup.MarginLayoutParams) activity.findViewById(marker).getLayoutParams()).leftMargin;
    }
}
