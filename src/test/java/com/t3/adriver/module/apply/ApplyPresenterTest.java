package com.t3.adriver.module.apply;

import static org.junit.Assert.assertEquals;

import com.t3.adriver.module.ScreenSupport;
import com.t3.lib.data.entity.DriverEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The apply tab picks its entries by the driver's role: the server's city, main/co-driver and
 * operation type are merged into the stored driver, the rest stays as stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyPresenterTest {

    private ScreenSupport screen;

    /** The apply tab as the presenter sees it. */
    public static class View extends ApplyFragment {
        ScreenSupport screen;

        @Override
        public void showDriver(DriverEntity driver) {
            screen.calls.add("driver");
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
    public void mergesTheServersRoleIntoTheStoredDriver() throws Exception {
        DriverEntity server = screen.logIn();
        DriverEntity stored = screen.users.getDriverEntity();
        stored.cityUuid = "stale";
        stored.name = "本地姓名";
        screen.users.setDriverEntity(stored);
        View view = new View();
        view.screen = screen;

        new ApplyPresenter(view, screen.users).loadData();
        screen.awaitCall("driver");

        DriverEntity merged = screen.users.getDriverEntity();
        assertEquals(server.cityUuid, merged.cityUuid);
        assertEquals(server.operationType, merged.operationType);
        assertEquals("本地姓名", merged.name);
    }
}
