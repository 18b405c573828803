/*
 * Covers two services. The first part is dual-screen support, which depends on system properties,
 * together with file transfer, theme and slide events to the cluster and a music service on the
 * second screen. The second part is the online radio manager, which must keep working after its
 * service is restarted. Each manager is reached through getInstance and is used only after a value
 * planted on its service is read back or its background thread is seen waiting. Callbacks append
 * to a shared results list that is compared once at the end of each step.
 */
package com.beltenor.proxy.dualinteractive;

import static com.beltenor.HeadUnitTesting.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemProperties;

import org.robolectric.RuntimeEnvironment;

import com.beltenor.ShadowHeadUnitServiceManager;
import com.beltenor.headunit.DualInteractiveMusicService;
import com.beltenor.headunit.DualInteractiveService;
import com.beltenor.headunit.HeadUnit;
import com.beltenor.headunit.OnlineRadioService;
import com.beltenor.proxy.binder.callback.IDualInterActiveSendFileCallBack;
import com.beltenor.proxy.binder.callback.IDualInterThemeSetCallBack;
import com.beltenor.proxy.setting.SettingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeadUnitServiceManager.class)
public class DualScreenAndOnlineRadioTest {

    /**
     * Provides a real file for a successful transfer and a directory where a second name is never
     * created.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HeadUnit headUnit;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        headUnit = HeadUnit.start();
    }

    @After
    public void tearDown() {
        headUnit.shutdown();
    }

    @Test
    public void dualScreenWorksOnlyOnSupportedModels() throws Exception {
        // Support depends on both properties: the car type here and the customer id on the next
        // line.
        SystemProperties.set(SettingManager.PROP_CAR_TYPE, "X70");
        SystemProperties.set(SettingManager.PROP_CUSTOMER_ID, "CHANGAN_S401_PLUS");
        assertTrue(DualInteractiveManager.isSupportDualInteractive());
        // The customer id set above stays in place, so this check differs from the first only by
        // car type.
        SystemProperties.set(SettingManager.PROP_CAR_TYPE, "CHANGAN_S401_L1");
        assertFalse(DualInteractiveManager.isSupportDualInteractive());

        SystemProperties.set(SettingManager.PROP_CAR_TYPE, "L4");
        DualInteractiveService cluster = headUnit.service(DualInteractiveManager.DUAL_INTERACTIVE_SERVICE_NAME);
        cluster.clusterVersion = "C-" + cluster.hashCode();
        await(() -> cluster.clusterVersion.equals(DualInteractiveManager.getInstance().getClusterVersion()));
        DualInteractiveManager dual = DualInteractiveManager.getInstance();

        File picture = folder.newFile("p.png");
        // The file exists, so the callback records "sent".
        dual.sendFile("p.png", picture.getPath(), 0, 1, sendFileCallBack());
        // q.png is never created in the temporary folder, so this transfer reports "failed".
        dual.sendFile("q.png", new File(folder.getRoot(), "q.png").getPath(), 0, 1, sendFileCallBack());
        assertTrue(dual.setIPTheme(1, new IDualInterThemeSetCallBack.Stub() {
            public void onThemeSetResult(int theme, boolean success) {
                results.add("theme " + theme + " " + success);
            }
        }));
        dual.sendSlideEvent(0x02);
        // The callbacks run before each call returns, because results are compared without waiting
        // and in call order.
        assertEquals(asList("sent", "failed", "theme 1 true"), results);
        assertEquals(1, dual.getIPTheme());
        // The cluster records the raw slide value it received.
        assertEquals(asList(0x02), cluster.slideEvents);

        DualInteractiveMusicService music = headUnit.service(DualInteractiveMusicManager.DUALINTERACTIVE_MUSIC_SERVICE_NAME);
        music.tracks.addAll(asList("a", "b"));
        music.source = 5;
        DualInteractiveMusicManager player = DualInteractiveMusicManager.getInstance();
        await(() -> player.getSource() == 5);
        player.play(0);
        // play(0) starts "a", and next moves to "b", which is what getMusicInfo then reports.
        player.musicNext();
        player.getMusicInfo();
        // The music service writes its answer to the info request into lastAnswer, combining the
        // current track and the play state.
        assertEquals("info=b,playing", music.lastAnswer);
    }

    @Test
    public void onlineRadioFollowsItsServiceAcrossARestart() {
        OnlineRadioService radio = headUnit.service(OnlineManager.RADIO_SERVICE_NAME);
        radio.stations.addAll(asList("News", "Music"));
        OnlineManager online = OnlineManager.getInstance(RuntimeEnvironment.getApplication());
        // Waits until the manager holds its service and its background thread has parked in
        // WAITING, so that playStation is not sent before the manager is ready.
        await(() -> online.mService != null && online.mMotion.getState() == Thread.State.WAITING);
        online.playStation(1);
        // Station 1 is "Music", returned as JSON with its id, name and playing flag.
        assertEquals("{\"id\":1,\"name\":\"Music\",\"playing\":true}", online.getCurrentRadioInfo());

        // The restart replaces the service with a new instance that gets one extra station,
        // "Talk". The old instance stays with the head unit's previous state.
        OnlineRadioService restarted = headUnit.restart(OnlineManager.RADIO_SERVICE_NAME,
                (OnlineRadioService s) -> s.stations.add("Talk"));
        // Right after the restart, the manager has no current station to report.
        assertNull(online.getCurrentRadioInfo());
        await(() -> {
            // The request is repeated on every poll until the new instance records station 0. Any
            // request sent before the manager reaches the restarted service never changes current.
            online.playStation(0);
            return restarted.current == 0;
        });
        assertEquals("[]", online.getLocalRadioCollectBeanList());
    }

    /**
     * A new stub is made on each call, so each transfer has its own callback, and both record into
     * the shared results list.
     */
    private IDualInterActiveSendFileCallBack sendFileCallBack() {
        return new IDualInterActiveSendFileCallBack.Stub() {
            public void onTransSuccess() {
                results.add("sent");
            }

            public void onTransFailed() {
                results.add("failed");
            }
        };
    }
}
