/*
 * Stand-in for LitePal (org.litepal.android:core), not served by any registry: the base class of
 * stored models, with the CRUD members this project uses. Rows live in SQLite (see Store: one
 * table per class, named as LitePal names it, lower-case by default); values go in as
 * parameters.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class DataSupport {

    /** The row id of this object once saved (0 before). */
    long baseObjId;

    /** Whether this object has a row (it was saved, or read from the database). */
    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts this object (or updates its row if it was saved or found before). */
    public synchronized boolean save() {
        try {
            Store store = Store.get();
            SQLiteDatabase db = store.db(getClass());
            ContentValues values = store.values(this);
            String table = store.tableName(getClass());
            if (isSaved()) {
                db.update(table, values, Store.ID + " = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                long id = db.insert(table, null, values);
                if (id == -1) {
                    return false;
                }
                baseObjId = id;
                Store.setIdField(this, id);
            }
            return true;
        } catch (Exception e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }

    /** Deletes this object's row; the number of rows deleted (0 if it was never saved). */
    public synchronized int delete() {
        if (!isSaved()) {
            return 0;
        }
        Store store = Store.get();
        int rows = store.db(getClass()).delete(store.tableName(getClass()), Store.ID + " = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    /** All rows of the class (or those with the given ids), in id order. */
    public static synchronized <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return Store.get().query(modelClass, null, null);
        }
        StringBuilder where = new StringBuilder(Store.ID).append(" IN (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ", ?");
            args[i] = String.valueOf(ids[i]);
        }
        return Store.get().query(modelClass, where.append(')').toString(), args);
    }

    /** The row with this id, or null. */
    public static synchronized <T> T find(Class<T> modelClass, long id) {
        List<T> list = Store.get().query(modelClass, Store.ID + " = ?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Starts a query: conditions[0] is the where clause with ? placeholders, the rest its values,
     * e.g. where("name = ? and age > ?", "Tom", "14").
     */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /**
     * Deletes the class's rows that match the conditions (all of them without conditions),
     * conditions as in where(); the number of rows deleted.
     */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        Store store = Store.get();
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions != null && conditions.length > 1
                ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return store.db(modelClass).delete(store.tableName(modelClass), where, args);
    }
}
