/*
 * Queries the media-scan manager against a content provider built in the test and filled with five
 * files. Four files are audio and video under one USB root and one audio file is under internal
 * storage. Each test works from that same data set and covers folder listing, tag search by
 * source, favourites, the scan status and deletion. The column helper turns a cursor into a list
 * of one column's values and closes it.
 */
package com.beltenor.proxy.media.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.beltenor.headunit.MediaScanProvider;
import com.beltenor.proxy.constant.MediaConstantsDef;
import com.beltenor.proxy.constant.SourceConstantsDef;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaScanTest {

    private MediaScanProvider provider;
    private CoagentMediaScanManager scan;

    @Before
    public void setUp() {
        // Registering the provider under MediaDBConstants.AUTHORITY makes the manager's queries
        // resolve to this in-memory provider.
        provider = Robolectric.buildContentProvider(MediaScanProvider.class).create(MediaDBConstants.AUTHORITY).get();
        provider.addFile("/storage/udisk/pop/a.mp3", MediaScanProvider.TYPE_AUDIO, "Alpha", "Ann", "First", 1000);
        provider.addFile("/storage/udisk/pop/b.mp3", MediaScanProvider.TYPE_AUDIO, "Beta", "Bob", "First", 2000);
        provider.addFile("/storage/udisk/top.mp3", MediaScanProvider.TYPE_AUDIO, "Top", "Ann", "Second", 3000);
        // The only video file. It is excluded from music queries but included when no media type
        // is given.
        provider.addFile("/storage/udisk/clip.mp4", MediaScanProvider.TYPE_VIDEO, "Clip", null, null, 4000);
        // The only file outside /storage/udisk. It counts only in searches that are not limited to
        // a source.
        provider.addFile("/storage/emulated/0/c.mp3", MediaScanProvider.TYPE_AUDIO, "Gamma", "Ann", "Third", 5000);
        scan = CoagentMediaScanManager.getMediaScanManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsFoldersBeforeFilesOfOneType() {
        Cursor cursor = scan.getMediaList("/storage/udisk", MediaConstantsDef.MEDIA_TYPE.MUSIC, true);
        // Non-recursive music listing: the pop folder comes first, then top.mp3. clip.mp4 is left
        // out because it is a video.
        assertEquals(Arrays.asList("/storage/udisk/pop", "/storage/udisk/top.mp3"), column(cursor, "path"));
        assertEquals(Arrays.asList("/storage/udisk/pop/a.mp3", "/storage/udisk/pop/b.mp3", "/storage/udisk/top.mp3",
                "/storage/udisk/clip.mp4"), column(scan.getAllMedia("/storage/udisk", null), "path"));
    }

    @Test
    public void findsSongsByTagsOnOneSource() {
        Cursor usb = scan.getCursorByID3(null, "Ann", null, SourceConstantsDef.SourceID.USB);
        assertEquals(2, usb.getCount());
        // The cursor is read without moving it first, so getCursorByID3 returns it already on its
        // first row, Alpha.
        assertEquals("Alpha", usb.getString(usb.getColumnIndex("title")));
        // Without a source, Ann matches three songs: Alpha, Top and Gamma on internal storage.
        assertEquals(3, scan.getCursorByID3(null, "Ann", null).getCount());
        // Parent paths end with a slash. One entry is returned per folder that holds music on USB.
        assertEquals(Arrays.asList("/storage/udisk/pop/", "/storage/udisk/"),
                column(scan.getMusicFolder(MediaConstantsDef.MEDIA_TYPE.MUSIC, SourceConstantsDef.SourceID.USB),
                        "parent_path"));
    }

    @Test
    public void keepsFavouritesAndTheScanState() {
        scan.setFavorite("/storage/udisk/top.mp3", true);
        assertTrue(scan.isFavorite("/storage/udisk/top.mp3"));
        assertFalse(scan.isFavorite("/storage/udisk/pop/a.mp3"));
        assertEquals(Arrays.asList("Top"), column(scan.getFavoriteList(MediaConstantsDef.MEDIA_TYPE.MUSIC), "title"));
        scan.deleteAllFavorite();
        assertFalse(scan.isFavorite("/storage/udisk/top.mp3"));

        // The provider stores the status as text, which the manager maps to the enum.
        provider.setScanStatus("SCANNING");
        assertEquals(MediaConstantsDef.SCAN_STATUS.SCANNING, scan.getScanStatus());
        // The returned count is the number of rows deleted, 1 for the single clip file.
        assertEquals(1, scan.delDbDataByPath("/storage/udisk/clip.mp4"));
    }

    private static List<String> column(Cursor cursor, String name) {
        List<String> values = new ArrayList<>();
        // Cursors may arrive already on a row, like the one from getCursorByID3. Rewinding to
        // before the first row makes moveToNext start at row 0.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            values.add(cursor.getString(cursor.getColumnIndex(name)));
        }
        // The helper closes the cursor, so a cursor passed in must not be used afterwards.
        cursor.close();
        return values;
    }
}
