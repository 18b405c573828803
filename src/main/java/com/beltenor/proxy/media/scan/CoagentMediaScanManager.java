/*
 * Wraps the ContentResolver calls a media player needs against a custom media provider: path-based
 * file and directory listings, favorites, ID3 lookups and the scanner's status. A lazily created
 * singleton keeps the Context from its first creation, and every query method resolves through
 * that Context. Listings pick their content URI or table from the MEDIA_TYPE, and getMediaList
 * merges a directory cursor with a file cursor for root views. Some methods send hand-built SQL
 * through SQL_URI as the selection string. Returned cursors belong to the caller; getScanStatus
 * and isFavorite close their own.
 */
package com.beltenor.proxy.media.scan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MergeCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.beltenor.proxy.constant.MediaConstantsDef.MEDIA_TYPE;
import com.beltenor.proxy.constant.MediaConstantsDef.SCAN_STATUS;
import com.beltenor.proxy.constant.SourceConstantsDef;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CoagentMediaScanManager {
    private static final String TAG = CoagentMediaScanManager.class.getName();
    /**
     * Shared instance and Context; both are set together on the first getMediaScanManager call and
     * never replaced.
     */
    private static CoagentMediaScanManager mMediaScanManager;
    private static Context mContext;
    private CoagentMediaScanManager(){

    }

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static CoagentMediaScanManager getMediaScanManager(Context context) {
        if(mMediaScanManager == null){
            mContext = context;
            mMediaScanManager = new CoagentMediaScanManager();
        }
        return mMediaScanManager;
    }

    /**
     * Prefix match on path: "/storage/udisk" becomes "/storage/udisk%", which also matches any
     * path that merely starts with those characters. A null rooPath becomes "null%" through
     * String.valueOf.
     */
    public Cursor getAllMedia(String rooPath , MEDIA_TYPE media_type){
        Uri uri = getMediaUri(media_type);
        String selection = getSelection();
        String[] selectionArgs = {new StringBuilder(String.valueOf(rooPath)).append("%").toString()};
        return mContext.getContentResolver().query(uri, MediaDBConstants.colums, selection, selectionArgs, null);
    }

    public Cursor getMediaDirectorys(String rooPath , MEDIA_TYPE media_type){
        String table = getTable(media_type);
        // The table name and URL-encoded path travel as query parameters, e.g. VIDEO with
        // "/storage/udisk" gives DIRECTORY_URI + "?table=video&path=%2Fstorage%2Fudisk".
        Uri uri = getDirectoryUri(table , rooPath);
        return mContext.getContentResolver().query(uri,  MediaDBConstants.colums, null, null, null);
    }

    public Cursor getMediaFiles(String parentPath , MEDIA_TYPE media_type){
        Uri uri = getMediaUri(media_type);
        // Exact match on the direct parent, stored with a trailing slash: "/storage/udisk/Music"
        // selects parent_path = '/storage/udisk/Music/'. sqlEscapeString quotes the value and
        // doubles any single quotes.
        String selection = "parent_path =" + DatabaseUtils.sqlEscapeString(new StringBuilder(String.valueOf(parentPath)).append("/").toString());
        return mContext.getContentResolver().query(uri,  MediaDBConstants.colums, selection, null, null);
    }

    public Cursor getMediaList(String path, MEDIA_TYPE media_type, boolean isRoot){
        // A null or empty path falls back to the USB root.
        if(TextUtils.isEmpty(path)) {
            path = "/storage/udisk";
        }

        if(isRoot){
            // MergeCursor yields every directory row before any file row.
            Cursor[] cursors = {getMediaDirectorys(path, media_type), getMediaFiles(path, media_type)};
            return new MergeCursor(cursors);
        } else {
            return getMediaFiles(path, media_type);
        }
    }

    /**
     * The whole statement goes in the selection argument; SQL_URI's provider is what runs it.
     */
    public Cursor queryWithSQL(String sql) {
        return mContext.getContentResolver().query(MediaDBConstants.SQL_URI, null, sql, null, null);
    }

    public SCAN_STATUS getScanStatus(){
        Cursor cursor = mContext.getContentResolver().query(MediaDBConstants.SCAN_URI, null, null, null, null);
        String status = null;
        if (cursor != null) {
            // The first column of the first row must hold the exact name of a SCAN_STATUS
            // constant, or valueOf throws.
            cursor.moveToFirst();
            status = cursor.getString(0);
            if(!cursor.isClosed()) {
                cursor.close();
            }
            Log.e(TAG,"getScanStatus "+status);
            return SCAN_STATUS.valueOf(status);
        } else {
            return null;
        }
    }

    /**
     * Any other type, null included, keeps the generic MEDIA_URI; getTable mirrors this mapping
     * with "media" as its default, so the two must change together.
     */
    private Uri getMediaUri(MEDIA_TYPE media_type){
        Uri uri = MediaDBConstants.MEDIA_URI;
        if(media_type == MEDIA_TYPE.MUSIC){
            uri = MediaDBConstants.AUDIO_URI;
        } else if (media_type == MEDIA_TYPE.VIDEO){
            uri = MediaDBConstants.VIDEO_URI;
        } else if (media_type == MEDIA_TYPE.IMAGE){
            uri = MediaDBConstants.IMAGE_URI;
        }
        return uri;
    }

    private Uri getDirectoryUri(String table , String rooPath){
        Log.e(TAG,table+" getDirectoryUri "+rooPath);
        String uri = null;
        try {
            uri =new StringBuilder(MediaDBConstants.DIRECTORY_URI.toString())
                    .append("?").append("table").append("=").append(table)
                    .append("&").append("path").append("=")
                    .append(URLEncoder.encode(rooPath, "UTF-8")).toString();
            // UTF-8 support is guaranteed by Java, so the null return below is only reached if
            // encoding fails.
            return Uri.parse(uri);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getTable(MEDIA_TYPE media_type){
        String table = "media";
        if(media_type == MEDIA_TYPE.MUSIC){
            table = "audio";
        } else if (media_type == MEDIA_TYPE.VIDEO){
            table = "video";
        } else if (media_type == MEDIA_TYPE.IMAGE){
            table = "image";
        }
        return table;
    }

    public void setFavorite(String path, boolean isFavorite){
        // The favorite row is keyed by path; is_favorite is stored as a Boolean value.
        ContentValues values = new ContentValues();
        values.put("path",path);
        values.put("is_favorite",isFavorite);
        mContext.getContentResolver().insert(MediaDBConstants.FAVORITE_URI, values);
    }

    public Cursor getFavoriteList(MEDIA_TYPE media_type){
        StringBuilder sql = new StringBuilder();
        // Inner join, so only favorites that still have a files row come back, newest favorite
        // first by descending _id.
        sql.append("select files.* from files join favorite on files.path = favorite.path order by favorite._id DESC");
        return mContext.getContentResolver().query(MediaDBConstants.SQL_URI, null, sql.toString(), null, null);
    }

    public void deleteAllFavorite() {
        mContext.getContentResolver().delete(MediaDBConstants.FAVORITE_URI, null, null);
    }

    public boolean isFavorite(String path){

        // Stays false when the cursor is null or no row matches; only the first row is read, and
        // only the value 1 counts as favorite.
        boolean isFavorite = false;
        Cursor cursor = mContext.getContentResolver().query(MediaDBConstants.FAVORITE_URI,
                new String[]{"is_favorite"},
                "path" + "=?",
                new String[]{path},
                null);
        if (cursor!= null){
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                isFavorite = (cursor.getInt(0) == 1) ? true : false;
            }
            cursor.close();
        }
        return isFavorite;

    }

    public Cursor getMusicFolder(MEDIA_TYPE media_type, SourceConstantsDef.SourceID sourceID){

        StringBuilder sql=new StringBuilder();
        // Distinct parent folders of audio rows; HDD limits them to internal storage, USB to the
        // udisk mount, and any other source returns folders from all storage.
        sql.append("select distinct ").append("parent_path").append(" from ")
                .append("audio");

        if(sourceID == SourceConstantsDef.SourceID.HDD){
            sql.append(" where ").append("parent_path").append(" like ").append("'/storage/emulated/0/%'");
        }else if (sourceID == SourceConstantsDef.SourceID.USB){
            sql.append(" where ").append("parent_path").append(" like ").append("'/storage/udisk/%'");
        }
        return mContext.getContentResolver().query(MediaDBConstants.SQL_URI, null, sql.toString(), null, null);

    }

    public int delDbDataByPath(String path) {
        Log.d(TAG, "delDbDataByPath, path is " + path);
        // Exact path match; returns the number of rows the provider reports deleted, 0 when
        // nothing matched.
        return mContext.getContentResolver().delete(MediaDBConstants.FILES_URI,
                "path" + "=?",
                new String[]{path});
    }

    // get id3 cursor by path
    public Cursor getID3CursorByPath(String path) {

        if (path == null) {
            Log.e(TAG,"get cursor by path is null");
            return null;
        }

        // Prefix LIKE on the audio table using the ID3 column set; the cursor comes back already
        // moved to its first row.
        Cursor cursor = mContext.getContentResolver().query(MediaDBConstants.AUDIO_URI,
                MediaDBConstants.id3Colums,
                getSelection(),
                new String[]{new StringBuilder(path).append("%").toString()},
                null);

        if (cursor != null) {
            // moveToFirst returns false on an empty result, so callers should check getCount
            // before reading.
            cursor.moveToFirst();
        } else {
            Log.e(TAG,"get cursor by path fail :" + path);
            return null;
        }

        return cursor;
    }

    public Cursor getCursorByID3(String title ,String artist, String album, SourceConstantsDef.SourceID sourceID) {
        // At least one of the three fields must be non-empty; empty ones become "" so their
        // pattern is "%%", which matches any non-null value but not a NULL column.
        if(TextUtils.isEmpty(title) && TextUtils.isEmpty(artist) && TextUtils.isEmpty(album)) {
            return null;
        }else {
            if(TextUtils.isEmpty(title)){
                title="";
            }
            if(TextUtils.isEmpty(artist)){
                artist ="";
            }
            if(TextUtils.isEmpty(album)){
                album="";
            }
        }

        final String whereClause = "title like ?  AND artist like ?  AND album like ?  AND path like ? ";

        // The source chooses the path prefix; any other source searches all of /storage.
        String path = "/storage/%";
        if(sourceID == SourceConstantsDef.SourceID.HDD){
            path = "/storage/emulated/0/%";
        }else if (sourceID == SourceConstantsDef.SourceID.USB){
            path="/storage/udisk/%";
        }

        // Title "Rain" with no artist or album and USB source gives {"%Rain%", "%%", "%%",
        // "/storage/udisk/%"}.
        final String[] selectionArgs = new String[] {"%"+ title+"%", "%"+ artist+"%", "%"+album+"%" ,path};

        Cursor cursor = mContext.getContentResolver().query(MediaDBConstants.AUDIO_URI,
                MediaDBConstants.id3Colums,
                whereClause,
                selectionArgs,
                null);

        if (cursor != null) {
            cursor.moveToFirst();
        } else {
            return null;
        }

        return cursor;
    }

    public Cursor getCursorByID3(String title ,String artist, String album) {

            // SourceID.NULL matches neither branch, so the search covers every path under
            // /storage.
            return getCursorByID3( title , artist, album , SourceConstantsDef.SourceID.NULL);
    }

    /**
     * Produces "path like ?"; callers append the "%" wildcard to the argument themselves.
     */
    private String getSelection(){
        StringBuilder sb = new StringBuilder();
        sb.append("path").append(" like ").append("?");
        return sb.toString();
    }
}
