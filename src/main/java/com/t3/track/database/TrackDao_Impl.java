/*
 * Implements TrackDao over a Room database. Two entity adapters turn TrackInfo objects into INSERT
 * OR REPLACE and DELETE statements, and three query methods map rows of the Track table back into
 * TrackInfo objects. Each write method runs in its own transaction, committed only when the
 * adapter call returns without throwing. Each read method acquires a pooled RoomSQLiteQuery, binds
 * arguments by 1-based index, walks the cursor, and closes the cursor and releases the statement
 * in finally. Column names and the TrackInfo constructor argument order must stay in step across
 * the adapters and all three queries.
 */
package com.t3.track.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class TrackDao_Impl implements TrackDao {

    private final RoomDatabase database;
    /**
     * Both adapters are built once in the constructor and hold the SQL and the binding logic. They
     * are used only inside the transactions opened by the write methods.
     */
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;

    /**
     * Creates this DAO
     *
     * @param database
     */
    public TrackDao_Impl(RoomDatabase database) {
        this.database = database;
        // Binds the six placeholders in the column order of the INSERT below. Each nullable field
        // binds SQL NULL when it is null.
        this.insertAdapter = new EntityInsertionAdapter<TrackInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, TrackInfo value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getCommonInfo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCommonInfo());
                }
                if (value.getGatherInfo() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getGatherInfo());
                }
                if (value.getCustom() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCustom());
                }
                // gatherTime is a primitive long, so it needs no null check.
                stmt.bindLong(5, value.getGatherTime());
                // SQLite has no boolean type, so pendingDelete is stored as 1 or 0. The queries
                // bind the same 1 or 0 when filtering and read it back with != 0.
                if (value.isPendingDelete()) {
                    stmt.bindLong(6, 1);
                } else {
                    stmt.bindLong(6, 0);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE: when the new row collides with an existing row on a unique key,
                // SQLite deletes the old row and inserts this one instead of failing.
                return "INSERT OR REPLACE INTO `Track`(`id`,`common_data`,`track_data`,`common_custom`,`timestamp`,`pending_delete`) VALUES (?,?,?,?,?,?)";
            }
        };
        // Binds only the id. A TrackInfo with a null id binds NULL, and `id` = NULL matches no
        // row, so that item deletes nothing.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TrackInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, TrackInfo value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `Track` WHERE `id` = ?";
            }
        };
    }

    @Override
    public long insert(TrackInfo trackInfo) {
        // The transaction is marked successful only if insertAndReturnId did not throw. Otherwise
        // endTransaction rolls it back and the exception propagates.
        this.database.beginTransaction();
        try {
            long _result = this.insertAdapter.insertAndReturnId(trackInfo);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<TrackInfo> trackInfos) {
        this.database.beginTransaction();
        try {
            // All rows go in through one transaction, so a failure part-way rolls back every row
            // in the list.
            this.insertAdapter.insert((Iterable) trackInfos);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int delete(List<TrackInfo> trackInfos) {
        // handleMultiple runs the DELETE once per item and sums the changed rows. Example: three
        // objects, one of them already gone, returns 2.
        int _total = 0;
        this.database.beginTransaction();
        try {
            _total += this.deleteAdapter.handleMultiple(trackInfos);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<TrackInfo> getAll() {
        // Reads every row whatever its pending_delete value. An empty table yields an empty list,
        // never null.
        final String _sql = "SELECT * FROM Track ";
        // Acquires a pooled statement sized for zero arguments. The release in finally returns it
        // to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if a column is missing.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCommonInfo = _cursor.getColumnIndexOrThrow("common_data");
            final int _cursorIndexOfGatherInfo = _cursor.getColumnIndexOrThrow("track_data");
            final int _cursorIndexOfCustom = _cursor.getColumnIndexOrThrow("common_custom");
            final int _cursorIndexOfGatherTime = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfIsPendingDelete = _cursor.getColumnIndexOrThrow("pending_delete");
            // Presized to the row count, so the list does not grow during the loop.
            final List<TrackInfo> _result = new ArrayList<TrackInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TrackInfo _item;
                final Long _tmpId;
                // id is the only column checked for NULL, because it maps to a boxed Long that can
                // hold null. String columns pass getString's result straight through.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpCommonInfo;
                _tmpCommonInfo = _cursor.getString(_cursorIndexOfCommonInfo);
                final String _tmpGatherInfo;
                _tmpGatherInfo = _cursor.getString(_cursorIndexOfGatherInfo);
                final String _tmpCustom;
                _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
                final long _tmpGatherTime;
                _tmpGatherTime = _cursor.getLong(_cursorIndexOfGatherTime);
                final boolean _tmpIsPendingDelete;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPendingDelete);
                // Any nonzero stored value reads back as true.
                _tmpIsPendingDelete = _tmp != 0;
                // The argument order must match TrackInfo's constructor: id, common, gather,
                // custom, time, then the pending flag.
                _item = new TrackInfo(_tmpId, _tmpCommonInfo, _tmpGatherInfo, _tmpCustom, _tmpGatherTime,
                        _tmpIsPendingDelete);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally frees both even if mapping
            // a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TrackInfo> getNeedUploadData(boolean pendingDelete, int limit) {
        // Returns at most limit rows with the given flag, lowest id first. Example: pendingDelete
        // false and limit 50 bind 0 and 50, returning the 50 smallest-id rows whose pending_delete
        // is 0.
        final String _sql = "SELECT * FROM Track where pending_delete =? order by id LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Placeholders are numbered from 1 in the order they appear in the SQL: 1 is the flag and
        // 2 is the limit.
        int _argIndex = 1;
        final int _tmp;
        _tmp = pendingDelete ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // In SQLite a negative LIMIT means no upper bound, so a negative limit returns every
        // matching row.
        _statement.bindLong(_argIndex, limit);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // The row mapping repeats getAll exactly, so a column change must be made in all three
            // query methods.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCommonInfo = _cursor.getColumnIndexOrThrow("common_data");
            final int _cursorIndexOfGatherInfo = _cursor.getColumnIndexOrThrow("track_data");
            final int _cursorIndexOfCustom = _cursor.getColumnIndexOrThrow("common_custom");
            final int _cursorIndexOfGatherTime = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfIsPendingDelete = _cursor.getColumnIndexOrThrow("pending_delete");
            final List<TrackInfo> _result = new ArrayList<TrackInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TrackInfo _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpCommonInfo;
                _tmpCommonInfo = _cursor.getString(_cursorIndexOfCommonInfo);
                final String _tmpGatherInfo;
                _tmpGatherInfo = _cursor.getString(_cursorIndexOfGatherInfo);
                final String _tmpCustom;
                _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
                final long _tmpGatherTime;
                _tmpGatherTime = _cursor.getLong(_cursorIndexOfGatherTime);
                final boolean _tmpIsPendingDelete;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPendingDelete);
                _tmpIsPendingDelete = _tmp_1 != 0;
                _item = new TrackInfo(_tmpId, _tmpCommonInfo, _tmpGatherInfo, _tmpCustom, _tmpGatherTime,
                        _tmpIsPendingDelete);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TrackInfo> getAllReadyData(boolean pendingDelete) {
        // Uses the same filter as getNeedUploadData but with no ORDER BY or LIMIT. Row order is
        // therefore unspecified, and every matching row is loaded into memory at once.
        final String _sql = "SELECT * FROM Track where pending_delete =? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = pendingDelete ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCommonInfo = _cursor.getColumnIndexOrThrow("common_data");
            final int _cursorIndexOfGatherInfo = _cursor.getColumnIndexOrThrow("track_data");
            final int _cursorIndexOfCustom = _cursor.getColumnIndexOrThrow("common_custom");
            final int _cursorIndexOfGatherTime = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfIsPendingDelete = _cursor.getColumnIndexOrThrow("pending_delete");
            final List<TrackInfo> _result = new ArrayList<TrackInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TrackInfo _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpCommonInfo;
                _tmpCommonInfo = _cursor.getString(_cursorIndexOfCommonInfo);
                final String _tmpGatherInfo;
                _tmpGatherInfo = _cursor.getString(_cursorIndexOfGatherInfo);
                final String _tmpCustom;
                _tmpCustom = _cursor.getString(_cursorIndexOfCustom);
                final long _tmpGatherTime;
                _tmpGatherTime = _cursor.getLong(_cursorIndexOfGatherTime);
                final boolean _tmpIsPendingDelete;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPendingDelete);
                _tmpIsPendingDelete = _tmp_1 != 0;
                _item = new TrackInfo(_tmpId, _tmpCommonInfo, _tmpGatherInfo, _tmpCustom, _tmpGatherTime,
                        _tmpIsPendingDelete);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
