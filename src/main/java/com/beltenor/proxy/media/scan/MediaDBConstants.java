package com.beltenor.proxy.media.scan;

import android.net.Uri;

/**
 * URIs and columns of the head unit's media-scan provider.
 */
public final class MediaDBConstants {

    public static final String AUTHORITY = "coagent.media.scan";

    private static final String BASE = "content://" + AUTHORITY + "/";

    public static final Uri AUDIO_URI = Uri.parse(BASE + "audio");
    public static final Uri VIDEO_URI = Uri.parse(BASE + "video");
    public static final Uri IMAGE_URI = Uri.parse(BASE + "image");
    /** Every scanned file, whatever its type. */
    public static final Uri FILES_URI = Uri.parse(BASE + "files");
    /** Music, video and image files together. */
    public static final Uri MEDIA_URI = Uri.parse(BASE + "media");
    /** Folders holding files of one table under a path: ?table=audio&path=/storage/udisk */
    public static final Uri DIRECTORY_URI = Uri.parse(BASE + "directory");
    public static final Uri FAVORITE_URI = Uri.parse(BASE + "favorite");
    /** One row, one column: the SCAN_STATUS name. */
    public static final Uri SCAN_URI = Uri.parse(BASE + "scan");
    /** Runs the selection as an SQL query. */
    public static final Uri SQL_URI = Uri.parse(BASE + "sql");

    public static final String id = "_id";

    public static final String[] colums = {id, "path", "parent_path", "name", "media_type"};

    public static final String[] id3Colums = {id, "path", "title", "artist", "album", "duration"};

    private MediaDBConstants() {
    }
}
