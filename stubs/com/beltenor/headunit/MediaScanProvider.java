// Stand-in for the head unit's media-scan provider (authority "coagent.media.scan", a device
// service, not a library): an SQLite index of the scanned files, the favourites and the scanner
// state, served under the URIs of com.beltenor.proxy.media.scan.MediaDBConstants.
package com.beltenor.headunit;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.Set;

public class MediaScanProvider extends ContentProvider {

    public static final int TYPE_DIRECTORY = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_IMAGE = 3;

    private SQLiteDatabase mDb;
    private String mScanStatus = "IDLE";

    @Override
    public boolean onCreate() {
        mDb = SQLiteDatabase.create(null);
        mDb.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT UNIQUE,"
                + " parent_path TEXT, name TEXT, media_type INTEGER, title TEXT, artist TEXT,"
                + " album TEXT, duration INTEGER)");
        mDb.execSQL("CREATE VIEW audio AS SELECT * FROM files WHERE media_type = " + TYPE_AUDIO);
        mDb.execSQL("CREATE VIEW video AS SELECT * FROM files WHERE media_type = " + TYPE_VIDEO);
        mDb.execSQL("CREATE VIEW image AS SELECT * FROM files WHERE media_type = " + TYPE_IMAGE);
        mDb.execSQL("CREATE VIEW media AS SELECT * FROM files WHERE media_type IN (1, 2, 3)");
        mDb.execSQL("CREATE TABLE favorite (_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT UNIQUE,"
                + " is_favorite INTEGER)");
        return true;
    }

    /** The scanner finds a file: it goes into the index with its tags. */
    public void addFile(String path, int mediaType, String title, String artist, String album, int duration) {
        ContentValues values = new ContentValues();
        int slash = path.lastIndexOf('/');
        values.put("path", path);
        values.put("parent_path", path.substring(0, slash + 1));
        values.put("name", path.substring(slash + 1));
        values.put("media_type", mediaType);
        values.put("title", title);
        values.put("artist", artist);
        values.put("album", album);
        values.put("duration", duration);
        mDb.insertWithOnConflict("files", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void setScanStatus(String status) {
        mScanStatus = status;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = uri.getLastPathSegment();
        switch (table) {
            case "scan": {
                MatrixCursor cursor = new MatrixCursor(new String[]{"status"});
                cursor.addRow(new Object[]{mScanStatus});
                return cursor;
            }
            case "sql":
                return mDb.rawQuery(selection, selectionArgs);
            case "directory":
                return directories(uri.getQueryParameter("table"), uri.getQueryParameter("path"), projection);
            case "files":
            case "audio":
            case "video":
            case "image":
            case "media":
            case "favorite":
                return mDb.query(table, projection, selection, selectionArgs, null, null, sortOrder);
            default:
                return null;
        }
    }

    /**
     * One row per folder directly below root that holds files of the table, with the columns
     * asked for (media_type TYPE_DIRECTORY).
     */
    private Cursor directories(String table, String root, String[] projection) {
        String base = root.endsWith("/") ? root : root + "/";
        Set<String> folders = new LinkedHashSet<String>();
        Cursor c = mDb.query(table, new String[]{"parent_path"}, "parent_path LIKE ?", new String[]{base + "%"},
                null, null, "parent_path");
        try {
            while (c.moveToNext()) {
                String rest = c.getString(0).substring(base.length());
                int slash = rest.indexOf('/');
                if (slash > 0) {
                    folders.add(rest.substring(0, slash));
                }
            }
        } finally {
            c.close();
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        int id = -1;
        for (String folder : folders) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_id": row[i] = id; break;
                    case "path": row[i] = base + folder; break;
                    case "parent_path": row[i] = base; break;
                    case "name": row[i] = folder; break;
                    case "media_type": row[i] = TYPE_DIRECTORY; break;
                    default: row[i] = null;
                }
            }
            id--;
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!"favorite".equals(uri.getLastPathSegment())) {
            return null;
        }
        long id = mDb.insertWithOnConflict("favorite", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = uri.getLastPathSegment();
        if ("favorite".equals(table) || "files".equals(table)) {
            return mDb.delete(table, selection, selectionArgs);
        }
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
