/*
 * Sets up the Room store for the single `Track` table. createOpenHelper gives a RoomOpenHelper a
 * delegate that creates, drops and validates that table at schema version 2, then passes the
 * resulting callback to the configured open-helper factory. onOpen keeps the opened database and
 * starts the invalidation tracker, which watches only `Track`. clearAllTables empties the table
 * inside a transaction, then checkpoints and vacuums. getTrackDao builds one TrackDao_Impl per
 * database instance, lazily, using double-checked locking on a volatile field.
 */
package com.t3.track.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class TrackDatabase_Impl extends TrackDatabase {
  /**
   * Volatile so that a DAO assigned inside the synchronized block in getTrackDao is visible to
   * threads that take the unlocked fast path.
   */
  private volatile TrackDao _trackDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument 2 is the schema version. The first string is the same identity hash
    // that createAllTables writes into room_master_table, and RoomOpenHelper compares the two to
    // detect a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These columns must match the expected TableInfo in validateMigration exactly, or a
        // migrated database fails its check on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `common_data` TEXT NOT NULL, `track_data` TEXT NOT NULL, `common_custom` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `pending_delete` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash in the single fixed row, so later opens can confirm
        // that the on-disk schema matches this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ba09a0930e732cfb98e2b12020751531\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only `Track` is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `Track`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null, so every loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned first so that the invalidation tracker and every registered callback work
        // against the database that was just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of `Track` and compares it with what TableInfo.read finds on
        // disk. `id` is nullable and has primary-key position 1; the other columns are NOT NULL
        // with position 0, meaning they are not part of the key. For example, a migration that
        // left common_custom nullable fails equals and throws, showing both the expected and the
        // found layout.
        final HashMap<String, TableInfo.Column> _columnsTrack = new HashMap<String, TableInfo.Column>(6);
        _columnsTrack.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTrack.put("common_data", new TableInfo.Column("common_data", "TEXT", true, 0));
        _columnsTrack.put("track_data", new TableInfo.Column("track_data", "TEXT", true, 0));
        _columnsTrack.put("common_custom", new TableInfo.Column("common_custom", "TEXT", true, 0));
        _columnsTrack.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsTrack.put("pending_delete", new TableInfo.Column("pending_delete", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrack = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrack = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrack = new TableInfo("Track", _columnsTrack, _foreignKeysTrack, _indicesTrack);
        final TableInfo _existingTrack = TableInfo.read(_db, "Track");
        if (! _infoTrack.equals(_existingTrack)) {
          throw new IllegalStateException("Migration didn't properly handle Track(com.t3.track.database.TrackInfo).\n"
                  + " Expected:\n" + _infoTrack + "\n"
                  + " Found:\n" + _existingTrack);
        }
      }
    }, "ba09a0930e732cfb98e2b12020751531", "890f1f1025ddde2807f1eb600c4b9f5d");
    // The file name comes from the DatabaseConfiguration. Create, open and upgrade events reach
    // the delegate above through _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only `Track` is tracked, so observers are notified about changes to that table alone.
    return new InvalidationTracker(this, "Track");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and the VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Track`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even if the delete throws. The checkpoint folds WAL pages
      // into the main file before VACUUM shrinks it. VACUUM cannot run inside a transaction, so it
      // is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TrackDao getTrackDao() {
    // The unlocked check avoids synchronizing once the DAO exists. The second check inside the
    // lock stops two threads that both passed the first check from each creating a DAO.
    if (_trackDao != null) {
      return _trackDao;
    } else {
      synchronized(this) {
        if(_trackDao == null) {
          _trackDao = new TrackDao_Impl(this);
        }
        return _trackDao;
      }
    }
  }
}
