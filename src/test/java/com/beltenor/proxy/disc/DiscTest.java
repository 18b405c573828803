/*
 * Exercises the disc manager through a whole disc session on a simulated DVD service: insert, list
 * folders and files, play a file, set repeat, then force eject. A version string planted on the
 * service is awaited first, so the manager is known to talk to this head unit. State queries are
 * asserted right after each call. Listener events are awaited at the end and checked as a single
 * ordered list.
 */
package com.beltenor.proxy.disc;

import static com.beltenor.HeadUnitTesting.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beltenor.ShadowHeadUnitServiceManager;
import com.beltenor.headunit.DiscService;
import com.beltenor.headunit.HeadUnit;
import com.beltenor.proxy.constant.DiscConstantsDef.DeviceState;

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
public class DiscTest {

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
    public void playsAFileOfTheInsertedDiscAndEjectsIt() {
        DiscService.Dvd dvd = headUnit.<DiscService>service(DiscManager.SERVICE_NAME_DISC).dvd;
        // The hash code makes the version unique to this service instance, so the await cannot
        // succeed on a value from an earlier head unit.
        dvd.version = "DVD-" + dvd.hashCode();
        DiscManager disc = DiscManager.getInstance();
        await(() -> dvd.version.equals(disc.getRv()));
        List<String> events = new ArrayList<>();
        DiscManager.DiscChangedListener listener = new DiscManager.DiscChangedListener() {
            public void onDiscChanged(DeviceState state) {
                events.add("disc " + state);
            }

            public void onRepeatChanged(int mode) {
                events.add("repeat " + mode);
            }

            public void onTimesRefresh(byte[] bs) {
            }

            public void onFileName(String fileName) {
            }

            public void onMediaPlay(CurrentTrack track) {
                events.add("play " + track.getCurrentFolderNum() + "/" + track.getCurrentFileNum());
            }

            public void onMediaPause() {
            }

            public void onMediaStop() {
                events.add("stop");
            }

            public void onMediaArtistShow(String artist) {
            }

            public void onMediaAlbumShow(String album) {
            }

            public void onMediaTitleShow(String title) {
                events.add("title " + title);
            }

            public void onUpdateStatus(int status) {
            }

            public void onUpdateFolderList(List<DiscFolder> folderList) {
                events.add("folders " + folderList.size());
            }

            public void onUpdateFileList(int folderID, List<DiscFile> fileList) {
            }

            public void onUpdateFileListProgress(int folderID, int value) {
            }
        };
        disc.addDiscChangedListener(listener);
        try {
            // Two folders are inserted, the first holding two files and the second holding one.
            dvd.insert(asList(new DiscFolder(), new DiscFolder()),
                    asList(asList(new DiscFile(), new DiscFile()), asList(new DiscFile())));
            assertEquals(DeviceState.Disc_In, disc.getDisc());
            assertEquals(2, disc.getFolderList().size());
            // Folder index 1 returns one file, so getFileList counts folders from 0 and index 1 is
            // the second folder.
            assertEquals(1, disc.getFileList(1).size());

            // File 2 is reported as "play 1/0" and titled "File 2", as the assertions and the
            // expected events show.
            disc.gotoFile(2);
            assertTrue(disc.isPlaying());
            assertEquals("File 2", disc.getFileName());
            disc.repeatControl(3);
            assertEquals(3, disc.getRepeat());
            // The eject yields two events, in order: "stop" for the playing file, then the No_Disc
            // state.
            disc.ForceEjectDisc();
            assertEquals(DeviceState.No_Disc, disc.getDisc());

            // Seven events in total. Empty callbacks such as pause and the file list updates
            // contribute nothing.
            await(() -> events.size() == 7);
            assertEquals(asList("disc Disc_In", "folders 2", "play 1/0", "title File 2", "repeat 3", "stop",
                    "disc No_Disc"), events);
        } finally {
            disc.removeDiscChangedListener(listener);
        }
    }
}
