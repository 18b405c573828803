/*
 * Feeds pass-through push intents straight into XGPushMessageReceiver and checks what the app
 * shows for them. A popup is detected by its tv_msg text among the views added through the top
 * activity's window manager. Notifications are read from Robolectric's notification manager. The
 * push type decides the result: 0 gives a popup only, 8 gives a popup and a notification, and 3
 * gives a notification whose tap intent opens XgPushClickDealWithActivity with the push's url and
 * title. setUp registers a launched activity with AppManager, and tearDown finishes all activities
 * again.
 */
package com.briletia.car.driver.pushlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.t3.lib.utils.AppManager;
import com.tencent.android.tpush.XGPushBaseReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** XG pushes reaching the app's receiver: a popup, a notification, or both, by type. */
@RunWith(RobolectricTestRunner.class)
public class PushDeliveryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FragmentActivity top;

    @Before
    public void setUp() {
        top = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppManager.getInstance().pushActivity(top);
    }

    @After
    public void tearDown() {
        AppManager.getInstance().finishAllActivities();
    }

    /** A pass-through message as the push service sends it to the app's receiver. */
    private void deliver(String content, int type) throws InterruptedException {
        // The custom content is JSON with the type, a pushId built from the type, and the url that
        // the click page should open.
        deliverCustom(content, "{\"type\":" + type + ",\"pushId\":\"p-" + type + "\",\"url\":\"http://127.0.0.1/notice\"}");
    }

    private void deliverCustom(String content, String customContent) throws InterruptedException {
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE);
        intent.putExtra(XGPushBaseReceiver.EXTRA_TITLE, "T3");
        intent.putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content);
        intent.putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent);
        new XGPushMessageReceiver().onReceive(app, intent);
        // Idling the main looper runs the UI work the receiver posted, so the popup and
        // notification exist before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
        // the next push comes a little later (the receiver ids its notification by the wall clock)
        Thread.sleep(10);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Every view added through top's window manager is searched. Views without a tv_msg are
     * skipped, so the list holds only popup messages.
     */
    private List<String> popupTexts() {
        List<String> texts = new ArrayList<>();
        ShadowWindowManagerImpl wm = Shadow.extract(top.getWindowManager());
        for (View v : wm.getViews()) {
            TextView msg = v.findViewById(R.id.tv_msg);
            if (msg != null) texts.add(msg.getText().toString());
        }
        return texts;
    }

    @Test
    public void typeDecidesPopupOrNotificationAndTheTapOpensTheClickPage() throws Exception {
        deliver("预约单已取消", 0);
        // Type 0 shows only the popup, so the notification count stays at 0.
        assertEquals(0, notifications().size());
        assertTrue(popupTexts().contains("预约单已取消"));

        deliver("充电完成", 8);
        assertTrue(popupTexts().contains("充电完成"));
        // Type 8 adds a popup and also the first notification.
        assertEquals(1, notifications().size());

        deliver("新的通知", 3);
        assertEquals(2, notifications().size());
        // Index 1 is taken to be the notification from the type-3 push, the second one posted.
        Notification last = notifications().get(1);
        Intent tap = shadowOf(last.contentIntent).getSavedIntent();
        assertEquals(XgPushClickDealWithActivity.class.getName(), tap.getComponent().getClassName());
        // the click page opens the url the custom content carries
        assertEquals("http://127.0.0.1/notice", tap.getStringExtra(XgPushClickDealWithActivity.EXTRA_CUSTOM_CONTENT));
        assertEquals("T3", tap.getStringExtra(XgPushClickDealWithActivity.EXTRA_PUSH_TITLE));
    }

    @Test
    public void eachNotificationOpensThePageItCameWith() throws Exception {
        // Both pushes are type 3 and have no pushId. Each notification must still keep its own url
        // rather than share one.
        deliverCustom("第一条", "{\"type\":3,\"url\":\"http://127.0.0.1/first\"}");
        deliverCustom("第二条", "{\"type\":3,\"url\":\"http://127.0.0.1/second\"}");
        assertEquals(2, notifications().size());
        for (Notification n : notifications()) {
            String text = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            String url = shadowOf(n.contentIntent).getSavedIntent().getStringExtra(XgPushClickDealWithActivity.EXTRA_CUSTOM_CONTENT);
            // Notifications are matched to urls by their text, not their position, so the check
            // does not depend on the order they are listed in.
            assertEquals(text, "第一条".equals(text) ? "http://127.0.0.1/first" : "http://127.0.0.1/second", url);
        }
    }

    @Test
    public void aPushWithoutCustomContentIsShown() throws Exception {
        // An empty custom content still gives one notification, and its tap intent still carries
        // the title.
        deliverCustom("新的通知", "");
        assertEquals(1, notifications().size());
        assertEquals("T3", shadowOf(notifications().get(0).contentIntent).getSavedIntent()
                .getStringExtra(XgPushClickDealWithActivity.EXTRA_PUSH_TITLE));
    }
}
