/*
 * Exercises SettingPresenter through a SettingActivity subclass that logs into screen.calls. The
 * first test runs against a logged-in ScreenSupport session: no home address at first, then
 * addAddress, a reload to see the stored address, and logout, whose request is looked up at
 * login/logout. The second test swaps in MockApi to make logout fail while the view still logs
 * into screen, and checks that the refusal appears as a toast.
 */
package com.t3.adriver.module.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.t3.adriver.module.MockApi;
import com.t3.adriver.module.ScreenSupport;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.data.vo.SettingInfoVO;
import com.t3.lib.utils.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings: the home address is added when there is none, and the driver logs out. */
@RunWith(RobolectricTestRunner.class)
public class SettingPresenterTest {

    private ScreenSupport screen;

    /** The settings screen as the presenter sees it. */
    public static class View extends SettingActivity {
        ScreenSupport screen;

        @Override
        public void showSettingInfo(SettingInfoVO entity) {
            screen.calls.add("settings");
        }

        @Override
        public void onAddAddressSuccess(String channel) {
            screen.calls.add("address added");
        }

        @Override
        public void onLogoutSuccess(String channel) {
            screen.calls.add("logged out");
        }

        @Override
        public void showLoading(boolean cancelable) {
        }

        @Override
        public void hideLoading() {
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
    public void addsTheHomeAddressAndLogsOut() throws Exception {
        screen.logIn();
        View view = new View();
        view.screen = screen;
        SettingPresenter presenter = new SettingPresenter(view, screen.users, new AMapManager(screen.app));

        presenter.loadSettingInfo();
        screen.awaitCall("settings");
        // getSettingInfo gives what the last load stored; with no address saved, driverAddress is
        // null.
        assertNull(presenter.getSettingInfo().driverAddress);

        AddressEntity home = new AddressEntity();
        home.addressTitle = "新街口";
        home.address = "中山路1号";
        home.lat = 32.04;
        home.lng = 118.78;
        home.adCode = "320102";
        presenter.addAddress(home);
        screen.awaitCall("address added");
        // Cleared so the next awaitCall("settings") waits for the reload instead of matching the
        // first load.
        screen.calls.clear();
        presenter.loadSettingInfo();
        screen.awaitCall("settings");
        assertNotNull(presenter.getSettingInfo().driverAddress);
        assertEquals("中山路1号", presenter.getSettingInfo().driverAddress.address);

        presenter.logout();
        screen.awaitCall("logged out");
        // The result is not used; the call is there to look up the logout request on the server.
        screen.served("login/logout");
    }

    @Test
    public void aRefusedLogoutIsShownAndTheDriverStaysIn() throws Exception {
        MockApi api = new MockApi();
        try {
            // ToastUtil is bound to this app before the presenter shows the refusal, so
            // ShadowToast can see the toast.
            ToastUtil.init(api.app);
            api.answer("logout", 409, "退出失败", "null");
            View view = new View();
            view.screen = screen;
            // The presenter uses api.users, so its logout meets the scripted 409, while the view
            // still logs into screen.
            new SettingPresenter(view, api.users, new AMapManager(api.app)).logout();
            // Waits until the latest toast text equals the refusal message.
            ScreenSupport.await(() -> "退出失败".equals(ShadowToast.getTextOfLatestToast()));
            // A refused logout must not record "logged out".
            assertFalse(screen.calls.contains("logged out"));
        } finally {
            // Runs whether or not the wait or the assertion above failed.
            api.close();
        }
    }
}
