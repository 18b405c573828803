package com.t3.adriver.module.rules;

import static org.junit.Assert.assertEquals;

import com.t3.adriver.module.ScreenSupport;
import com.t3.lib.data.entity.CompensatoryRestRulesEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals("", screen.served("api/driver/v1/restRules").params.get("cityCode").getAsString());
    }
}
