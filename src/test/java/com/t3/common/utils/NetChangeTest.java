/*
 * Tests the network helpers against Robolectric's shadow ConnectivityManager. getNetWorkState and
 * isNetworkConnected are checked by swapping the active NetworkInfo. The NetConnectService tests
 * take the NetworkCallback the service registered and call it by hand with fake networks and
 * capabilities. They then idle the main looper and read the states an INetChangeProtocol activity
 * received. Each of these tests resets the singleton service first, and afterwards removes its
 * activity from ActivityExt and releases the service, so nothing carries over to the next test.
 */
package com.t3.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import com.t3.common.ApplicationKt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetChangeTest {

    /**
     * Keeps every networkState passed to netChanged, in arrival order.
     */
    public static class NetActivity extends Activity implements INetChangeProtocol {
        final List<Integer> states = new ArrayList<>();

        @Override
        public void netChanged(int networkState) {
            states.add(networkState);
        }
    }

    private ShadowConnectivityManager connectivity;

    @Before
    public void setUp() {
        // Installs the Robolectric application before getContextGlobal is asked for the
        // connectivity service.
        ApplicationKt.install(RuntimeEnvironment.getApplication());
        // The shadow lets tests set the active network and read the callbacks registered with the
        // system service.
        connectivity = shadowOf((ConnectivityManager) ApplicationKt.getContextGlobal()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    private static NetworkInfo info(int type) {
        // Builds a connected, available NetworkInfo of the given legacy type with subtype 0.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }

    @Test
    public void netWorkStateGivesTheActiveTransport() {
        connectivity.setActiveNetworkInfo(info(ConnectivityManager.TYPE_WIFI));
        assertEquals(INetChangeProtocol.NETWORK_WIFI, NetExtKt.getNetWorkState());
        connectivity.setActiveNetworkInfo(info(ConnectivityManager.TYPE_MOBILE));
        assertEquals(INetChangeProtocol.NETWORK_MOBILE, NetExtKt.getNetWorkState());
        assertTrue(NetExtKt.isNetworkConnected());
        // With no active network, the state becomes NETWORK_NONE and isNetworkConnected turns
        // false.
        connectivity.setActiveNetworkInfo(null);
        assertEquals(INetChangeProtocol.NETWORK_NONE, NetExtKt.getNetWorkState());
        assertFalse(NetExtKt.isNetworkConnected());
    }

    /** The service registered anew, with an activity that hears its changes. */
    private NetActivity listeningActivity() {
        // The service is released before register, because the tests take the first callback the
        // shadow holds.
        NetConnectService.INSTANCE.release();
        NetConnectService.INSTANCE.register();
        NetActivity activity = Robolectric.buildActivity(NetActivity.class).create().get();
        // The tests expect netChanged to be called on activities added to ActivityExt.
        ActivityExt.INSTANCE.addActivity(activity);
        return activity;
    }

    @Test
    public void callbackTellsActivitiesOnceAndSendsNoneWhenTheLastNetworkGoes() {
        NetActivity activity = listeningActivity();
        // Robolectric records callbacks registered with the shadow; the tests use the first one.
        ConnectivityManager.NetworkCallback callback = connectivity.getNetworkCallbacks().iterator().next();
        Network wifi = ShadowNetwork.newInstance(1);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);

        callback.onAvailable(wifi);
        callback.onCapabilitiesChanged(wifi, caps);
        callback.onCapabilitiesChanged(wifi, caps); // repeats after the first are dropped
        callback.onLost(wifi);
        // Idles the main looper before reading states, so anything posted to it has run.
        shadowOf(Looper.getMainLooper()).idle();
        // The exact sequence must be 2, -2, 0: the duplicate capabilities call adds no extra
        // entry, and 0 comes only after onLost.
        assertEquals(Arrays.asList(2, -2, 0), activity.states);

        // Removing the activity and releasing the service keeps the singletons from carrying this
        // test's state into the next.
        ActivityExt.INSTANCE.removeActivity(activity);
        NetConnectService.INSTANCE.release();
    }

    @Test
    public void losingWifiWhileCellularStaysUpDoesNotReportNoNetwork() {
        NetActivity activity = listeningActivity();
        ConnectivityManager.NetworkCallback callback = connectivity.getNetworkCallbacks().iterator().next();
        Network wifi = ShadowNetwork.newInstance(1);
        // A second network, given the cellular transport below, stays available after wifi is
        // lost.
        Network cellular = ShadowNetwork.newInstance(2);
        NetworkCapabilities wifiCaps = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifiCaps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        NetworkCapabilities cellularCaps = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellularCaps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);

        callback.onAvailable(wifi);
        callback.onAvailable(cellular);
        callback.onCapabilitiesChanged(wifi, wifiCaps);
        callback.onCapabilitiesChanged(cellular, cellularCaps);
        callback.onLost(wifi);
        shadowOf(Looper.getMainLooper()).idle();
        // Two networks report here, so only membership is checked, not order or count; the failure
        // message prints the whole list.
        assertTrue(activity.states.toString(), activity.states.contains(1) && activity.states.contains(-2));
        // 0 must not appear while the cellular network is still available.
        assertFalse(activity.states.toString(), activity.states.contains(0));

        ActivityExt.INSTANCE.removeActivity(activity);
        NetConnectService.INSTANCE.release();
    }
}
