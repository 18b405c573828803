/*
 * Hosts the real heat-map fragment in an activity whose injector fills in its map manager,
 * preferences and presenter from the current MockApi. Forecast requests are counted through the
 * mock's served list. After the first load, 14 minutes of main-looper time must bring no new
 * request, and one more minute must bring exactly the second.
 */
package com.t3.adriver.module.heatmap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.t3.adriver.module.MockApi;
import com.t3.adriver.module.ScreenSupport;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.amap.AMapManager;

import java.time.Duration;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The heat map on screen asks for its layer again every 15 minutes, not sooner. */
@RunWith(RobolectricTestRunner.class)
public class HeatMapRefreshTest {

    /**
     * Static because Host is a static nested class created by Robolectric and reaches the mock
     * only through this field.
     */
    private static MockApi api;

    /** Hosts the map and injects it as the app's injector does. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                HeatMapFragment map = (HeatMapFragment) instance;
                HeatMapFragment_MembersInjector.injectAMapManager(map, new AMapManager(api.app));
                HeatMapFragment_MembersInjector.injectSp(map, api.sp);
                BaseMvpFragment_MembersInjector.injectPresenter(map, new HeatMapPresenter(map, api.users));
            };
        }
    }

    @Before
    public void setUp() throws Exception {
        api = new MockApi();
        // The answer is set before the fragment is added, since its first layer request is already
        // expected once it is added.
        api.answer("forecast", 200, "success", "{\"list\":[{\"callLat\":32.04,\"callLng\":118.78,\"routeCount\":3}]}");
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    /**
     * Sleeps 300 ms so requests on other threads can finish, and idles the main looper so their
     * results run. It then counts served entries whose first element is forecast.
     */
    private int layerRequests() throws Exception {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        int n = 0;
        for (String[] served : api.served) if (served[0].equals("forecast")) n++;
        return n;
    }

    @Test
    public void theLayerIsAskedForAgainAfterFifteenMinutes() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HeatMapFragment.newInstance(1)).commitNow();
        ScreenSupport.await(() -> layerRequests() == 1);

        // idleFor advances the main looper's clock and runs every task due within those 14
        // minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        assertEquals("not before the interval", 1, layerRequests());

        // Together with the 14 minutes before, this reaches 15 minutes, when the second request
        // must arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        ScreenSupport.await(() -> layerRequests() == 2);
    }
}
