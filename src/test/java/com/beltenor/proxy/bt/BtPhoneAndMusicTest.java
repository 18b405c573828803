/*
 * Runs the Bluetooth phone manager and music player against a simulated phone service that has one
 * nearby device. Each test pairs and connects that device before exercising calls, the phone book
 * or music playback. The manager is obtained through getInstance, and setUp waits until it reports
 * the service's friendly name. That confirms the manager is bound to the freshly started head
 * unit. Listeners are registered around each test and released in finally blocks.
 */
package com.beltenor.proxy.bt;

import static com.beltenor.HeadUnitTesting.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beltenor.ShadowHeadUnitServiceManager;
import com.beltenor.headunit.BluetoothService;
import com.beltenor.headunit.HeadUnit;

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
public class BtPhoneAndMusicTest {

    private HeadUnit headUnit;
    private BluetoothService.Phone phone;
    private BtPhoneManager bt;
    /**
     * A plain list. The callbacks here are checked either after await or after calls that have
     * already completed.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        headUnit = HeadUnit.start();
        phone = headUnit.<BluetoothService>service("coagent.bluetooth").phone;
        // The device at address AA:00 is the only one the tests pair with and connect to.
        phone.nearby.add(new BtDevice("Phone", "AA:00", 0x200));
        // Mixing in the hash code makes the name differ from one head unit to the next. The await
        // below therefore cannot pass on a name left over from a previous test's service.
        phone.friendlyName = "Car-" + phone.hashCode();
        bt = BtPhoneManager.getInstance();
        await(() -> phone.friendlyName.equals(bt.getFriendlyName()));
    }

    @After
    public void tearDown() {
        headUnit.shutdown();
    }

    @Test
    public void pairsConnectsAndCarriesACall() {
        BtPhoneManager.OnPairingResultListener pairing = (address, status) -> events.add("pair " + address + " " + status);
        BtPhoneManager.OnHfpConnectedListener hfp = status -> events.add("hfp " + status);
        BtPhoneManager.OnCallStateListener calls = (onGoing, waiting) -> events.add("calls " + onGoing.size());
        bt.registerOnPairingResultListener(pairing);
        bt.registerOnHfpConnectedListener(hfp);
        bt.registerOnCallStateListener(calls);
        try {
            // Pairing, the pairing check and the HFP connection all return their outcome
            // synchronously, so no waiting is needed between these steps.
            assertTrue(bt.startPair("AA:00", "0000", 0));
            assertTrue(bt.isPairedDevice("AA:00"));
            assertTrue(bt.reqPairedDeviceConnection("AA:00", true));
            assertTrue(bt.isHfpConnected());
            assertEquals("AA:00", bt.getConnectedDevice().address);

            assertTrue(bt.dialByTel("10086"));
            // The phone simulates the remote side picking up. This produces the second "calls 1"
            // event without changing the number of ongoing calls.
            phone.answeredByRemote();
            // The active contact carries the dialled number as its first telephone entry.
            assertEquals("10086", bt.getActivedContacts().get(0).tel.get(0));
            assertTrue(bt.sendDtmf("1"));
            assertTrue(bt.hangUpCurrentCall());
            // After hanging up, the count is already 0 when the call returns. The listener events
            // are still awaited because their delivery is checked separately.
            assertEquals(0, bt.getCallCount());
            await(() -> events.size() == 5);
            // Sending DTMF adds no event. Of the three call-state events, the first comes from
            // dialling, the second from the remote answer and the third from hanging up.
            assertEquals(asList("pair AA:00 1", "hfp 2", "calls 1", "calls 1", "calls 0"), events);
        } finally {
            bt.unregisterOnPairingResultListener(pairing);
            bt.unregisterOnHfpConnectedListener(hfp);
            bt.unregisterOnCallStateListener(calls);
        }
    }

    @Test
    public void phoneBookOfMoreThanAThousandContactsComesInSlices() {
        // 2500 entries is more than twice a thousand, so the download has to span several slices.
        for (int i = 0; i < 2500; i++) {
            Contact c = new Contact();
            c.name = "n" + i;
            phone.phoneBook.add(c);
        }
        bt.startPair("AA:00", "0000", 0);
        bt.reqPairedDeviceConnection("AA:00", true);
        // The download completes within this call, because the sync flag and the contacts are
        // checked right after without waiting.
        bt.downLoadAllPhoneBook();

        assertTrue(bt.isContactsSyncComplete());
        List<Contact> contacts = bt.getContacts();
        assertEquals(2500, contacts.size());
        // Entry 1000 lies past the first thousand and entry 2499 is the last one. Both must keep
        // their original positions when the slices are joined.
        assertEquals("n1000", contacts.get(1000).name);
        assertEquals("n2499", contacts.get(2499).name);
    }

    @Test
    public void musicPlayerReportsTheFirstStateThenOnlyChanges() {
        A2dpMetaData meta = new A2dpMetaData();
        meta.Title = "Track 1";
        meta.Track = 1;
        meta.Total = 3;
        // Time 1000 becomes the duration in the first progress event, "progress 0/1000".
        meta.Time = 1000;
        phone.meta = meta;
        bt.startPair("AA:00", "0000", 0);
        bt.reqPairedDeviceConnection("AA:00", true);
        BtMusicPlayer player = new BtMusicPlayer();
        player.setOnMetaDataChangedListener(m -> events.add("meta " + m.Title));
        player.setOnPlayStateListener(new BtMusicPlayer.OnPlayStateListener() {
            public void onProgress(long position, long duration) {
                events.add("progress " + position + "/" + duration);
            }

            public void onPlay() {
                events.add("play");
            }

            public void onPause() {
                events.add("pause");
            }

            public void onStop() {
                events.add("stop");
            }

            public void onRepeatModeChanged(int mode) {
                events.add("repeat " + mode);
            }

            public void onShuffleModeChanged(int mode) {
                events.add("shuffle " + mode);
            }

            public void onStreamChanged(boolean streaming) {
                events.add("stream " + streaming);
            }
        });
        try {
            assertTrue(player.play());
            assertTrue(bt.musicNext());
            assertTrue(player.setPlayerRepeatMode(BtMusicPlayer.PLAYER_REPEAT_ALL));
            // Six events cover play, next and repeat: stream, progress, play and the first
            // metadata from play(); the Track 2 metadata from musicNext; and repeat from
            // setPlayerRepeatMode.
            await(() -> events.size() == 6);
            // No second stream, progress or play event follows musicNext. Only the changed
            // metadata is reported, which is what the test name refers to as reporting only
            // changes.
            assertEquals(asList("stream true", "progress 0/1000", "play", "meta Track 1", "meta Track 2", "repeat 3"),
                    events);
            assertEquals("Track 2", player.getPlayingTitle());
            assertEquals(BtMusicPlayer.PLAYSTATUS_PLAYING, player.getPlayStatus());
        } finally {
            // The player is created per test, so it is destroyed here even if an assertion fails.
            player.destroy();
        }
    }
}
