/*
 * Checks three screen rules without a server. The first is which label the charging map's status
 * button shows for each undone-order status. The second is how the distance filter's seek bar
 * snaps a released touch to a step and turns it into kilometres. The third is which message codes
 * the station page's JS bridge posts. The status test puts a TextView into a private field by
 * reflection, the distance test lays the bar out by hand and sends touches, and the bridge test
 * collects messages on a main-looper handler.
 */
package com.briletia.car.driver.charge;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.briletia.car.driver.charge.main.ChargingMainFragment;
import com.briletia.car.driver.charge.main.ChargingStatus;
import com.briletia.car.driver.charge.main.filter.ChargingFilterDistanceView;
import com.briletia.car.driver.charge.nativewithh5.bridge.ChargeJsBridgeApi;
import com.jaygoo.widget.RangeSeekBar;
import com.t3.lib.data.entity.UndoneOrderEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the charging screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ChargingRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds an undone order with a fixed uuid and the given status.
     */
    private static UndoneOrderEntity order(int status) {
        UndoneOrderEntity order = new UndoneOrderEntity();
        order.orderInfoUuid = "o-1";
        order.status = status;
        return order;
    }

    @Test
    public void statusButtonFollowsTheUndoneOrdersState() throws Exception {
        ChargingMainFragment fragment = new ChargingMainFragment();
        TextView button = new TextView(app);
        // The field is private and looked up by name, so renaming chargingStatusView in the
        // fragment breaks this test.
        Field field = ChargingMainFragment.class.getDeclaredField("chargingStatusView");
        field.setAccessible(true);
        field.set(fragment, button);
        // 4 first: the charging hint dialog is only offered on the first answer.
        int[] states = {4, 1, 3, 6, 7, 5, 9};
        ChargingStatus[] expected = {ChargingStatus.STATUS_WAIT_PAY, ChargingStatus.STATUS_PREPARING,
                ChargingStatus.STATUS_CHARGING, ChargingStatus.STATUS_STOPPING_OR_STOP_FAIL,
                ChargingStatus.STATUS_STOPPING_OR_STOP_FAIL, ChargingStatus.STATUS_SCAN_FOR_CHARGING,
                ChargingStatus.STATUS_SCAN_FOR_CHARGING};
        for (int i = 0; i < states.length; i++) {
            fragment.onUndoneOrder(order(states[i]));
            assertEquals("state " + states[i], app.getString(expected[i].bean.textRes), button.getText().toString());
        }
        // No order at all also shows the scan label.
        fragment.onUndoneOrder(null);
        assertEquals(app.getString(ChargingStatus.STATUS_SCAN_FOR_CHARGING.bean.textRes), button.getText().toString());
    }

    /**
     * A press and a release at the same x, 50 ms apart, so the bar sees a tap that ends at x.
     */
    private static void release(RangeSeekBar bar, float x) {
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void distanceSnapsToTheNearestStepAndMapsToKilometres() {
        ChargingFilterDistanceView view = new ChargingFilterDistanceView(app);
        RangeSeekBar bar = view.findViewById(R.id.sb);
        // The thumb is 26 dp, converted to pixels with the screen density.
        float thumb = 26 * app.getResources().getDisplayMetrics().density;
        // track of 5000 px: x = thumb/2 + value
        bar.layout(0, 0, (int) (5000 + thumb), 48);
        // Each release snaps to the nearest step. For example, 1499 is 499 from 1000 and 1501 from
        // 3000, so it goes to 1000; 2600 goes to 3000. Steps 0, 1000, 3000 and 5000 read as 1, 2,
        // 5 and 20 km.
        float[] released = {300, 1499, 2600, 4600};
        float[] steps = {0, 1000, 3000, 5000};
        double[] km = {1, 2, 5, 20};
        for (int i = 0; i < released.length; i++) {
            release(bar, thumb / 2 + released[i]);
            assertEquals(steps[i], view.getProgress(), 0.5);
            assertEquals(km[i], view.getDistance(), 0.01);
        }
        // setDistance does not snap: 7.5 km sets progress 3500 and reads back as 7.5.
        view.setDistance(7.5);
        assertEquals(3500, view.getProgress(), 0.5);
        assertEquals(7.5, view.getDistance(), 0.01);
    }

    @Test
    public void stationPageJsCallsReachTheActivityUnderTheirCodes() {
        List<Integer> codes = new ArrayList<>();
        ChargeJsBridgeApi api = new ChargeJsBridgeApi();
        api.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                codes.add(msg.what);
            }
        });
        // Each call posts one message: getStationNav 101, backHome 102, loadPay 103 and
        // qccodeString 106, expected in call order.
        api.getStationNav("{}", null);
        api.backHome("{}", null);
        api.loadPay("{}", null);
        api.qccodeString("{}", null);
        // The posted messages reach handleMessage only once the main looper is idled.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList(101, 102, 103, 106), codes);
    }
}
