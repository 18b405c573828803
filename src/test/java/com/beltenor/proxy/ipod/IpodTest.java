/*
 * Tests the iPod manager with a simulated device that holds two songs. Device events (insert and
 * sync) and player events (track, state, mode) go to two separate listener interfaces, and both
 * are registered before the device is inserted. The manager first has to report the planted play
 * mode, which ties it to this head unit. After insert, play, mode change and pause, the six
 * recorded events are checked in order.
 */
package com.beltenor.proxy.ipod;

import static com.beltenor.HeadUnitTesting.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.beltenor.ShadowHeadUnitServiceManager;
import com.beltenor.headunit.HeadUnit;
import com.beltenor.headunit.IpodService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeadUnitServiceManager.class)
public class IpodTest {

    private HeadUnit headUnit;

    @Before
    public void setUp() {
        headUnit = HeadUnit.start();
    }

    @After
    public void tearDown() {
        headUnit.shutdown();
    }

    @Test
    public void browsesAndPlaysTheInsertedIpod() {
        IpodService ipod = headUnit.service("coagent.ipod");
        // Song B is the entry at list index 1, which later plays and becomes the current track.
        ipod.songs.addAll(asList(new ListsInfos(1, "Song A"), new ListsInfos(2, "Song B")));
        // The service stores the mode's type value, while the manager reports it back as the enum.
        ipod.playMode = IpodManager.PlayMode.REPEAT_ALL.type;
        IpodManager manager = IpodManager.getInstance();
        await(() -> manager.getPlayMode() == IpodManager.PlayMode.REPEAT_ALL);
        List<String> events = new ArrayList<>();
        IpodDeviceInterface device = new IpodDeviceInterface() {
            public void onDeviceInserted(int deviceHandle) {
                events.add("inserted " + deviceHandle);
            }

            public void onDeviceEjected(int deviceHandle) {
                events.add("ejected " + deviceHandle);
            }

            public void onSyncStarted() {
            }

            public void onSyncCompleted() {
                events.add("synced");
            }
        };
        IpodStateInterface state = new IpodStateInterface() {
            public void onPlayerStateChanged(int playerState) {
                events.add("state " + playerState);
            }

            public void onPlayModeStateChanged(IpodManager.PlayMode playMode) {
                events.add("mode " + playMode);
            }

            public void onTrackChanged() {
                events.add("track");
            }
        };
        manager.addIpodDeviceInterface(device);
        manager.addIpodStateInterfaces(state);
        try {
            // Handle 7 shows up in the "inserted 7" event. Inserting also syncs, which produces
            // "synced".
            ipod.insert(7);
            // The count is checked without waiting, so insert must register the device before it
            // returns.
            assertEquals(1, manager.getDeviceNum());
            assertEquals("Song B", manager.getListInfos(IpodManager.ListType.SONGS).get(1).getTitle());
            // Playing list index 1 produces a "track" event and then "state 2".
            manager.playList(1);
            assertEquals(IpodManager.PLAYSTATUS_PLAY, manager.getPlayStatus());
            assertEquals("Song B", manager.getMusicInfo().title);
            manager.setPlayMode(IpodManager.PlayMode.REPEAT_SHUFFLE);
            manager.musicPause();
            await(() -> events.size() == 6);
            // The last event carries the paused status constant set by musicPause.
            assertEquals(asList("inserted 7", "synced", "track", "state 2", "mode REPEAT_SHUFFLE",
                    "state " + IpodManager.PLAYSTATUS_PAUSED), events);
        } finally {
            manager.removeIpodDeviceInterface(device);
            manager.removeIpodStateInterfaces(state);
        }
    }
}
