/*
 * Stand-in for LitePal (org.litepal.android:core), not served by any registry: the storage under
 * DataSupport. It reads assets/litepal.xml (dbname, version, cases, the mapped classes), opens the
 * SQLite database and keeps one table per model class (named after the class, cased as litepal.xml
 * says: lower by default) with an "id" key column and one column per field of a supported type
 * (numbers, boolean, char, String, Date, byte[]; static and transient fields are left out). A
 * class's table is created, and missing columns added, the first time it is used.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import org.litepal.LitePalApplication;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {

    private static final String TAG = "LitePal";
    static final String ID = "id";

    private static Store sInstance;

    private final SQLiteOpenHelper helper;
    private final String cases;
    private final Set<Class<?>> synced = new HashSet<>();
    private final Map<Class<?>, List<Field>> fieldCache = new HashMap<>();

    static synchronized Store get() {
        if (sInstance == null) {
            sInstance = new Store(LitePalApplication.getContext());
        }
        return sInstance;
    }

    private Store(Context context) {
        String dbName = "litepal";
        int version = 1;
        String casesValue = "lower";
        final List<String> mappings = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String value = parser.getAttributeValue(null, "value");
                switch (parser.getName()) {
                    case "dbname":
                        dbName = value;
                        break;
                    case "version":
                        version = Integer.parseInt(value.trim());
                        break;
                    case "cases":
                        casesValue = value;
                        break;
                    case "mapping":
                        mappings.add(parser.getAttributeValue(null, "class"));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // A missing or unreadable litepal.xml only logs here and falls back to litepal.db,
            // version 1, lower case and no mappings, whereas LitePal throws a
            // configuration-parsing exception when it cannot find or read that file.
            Log.w(TAG, "no usable assets/litepal.xml, using defaults", e);
        }
        if (!dbName.endsWith(".db")) {
            dbName = dbName + ".db";
        }
        cases = casesValue;
        helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                syncMapped(db, mappings);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // On upgrade this only creates missing tables and adds missing columns for the
                // mapped classes, unlike LitePal, which also drops the tables and columns that are
                // no longer in the mapped models.
                syncMapped(db, mappings);
            }
        };
    }

    private void syncMapped(SQLiteDatabase db, List<String> mappings) {
        for (String name : mappings) {
            try {
                syncTable(db, Class.forName(name));
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "mapped class not found: " + name);
            }
        }
    }

    /** The open database, with modelClass's table in place. */
    synchronized SQLiteDatabase db(Class<?> modelClass) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (!synced.contains(modelClass)) {
            syncTable(db, modelClass);
        }
        return db;
    }

    private void syncTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = tableName(modelClass);
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(modelClass)) {
            create.append(", ").append(columnName(field)).append(' ').append(sqlType(field.getType()));
        }
        db.execSQL(create.append(')').toString());
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase(Locale.US));
            }
        }
        for (Field field : fields(modelClass)) {
            String column = columnName(field);
            if (!existing.contains(column.toLowerCase(Locale.US))) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + ' ' + sqlType(field.getType()));
            }
        }
        synced.add(modelClass);
    }

    String tableName(Class<?> modelClass) {
        return applyCase(modelClass.getSimpleName());
    }

    String columnName(Field field) {
        return applyCase(field.getName());
    }

    private String applyCase(String name) {
        if ("upper".equalsIgnoreCase(cases)) {
            return name.toUpperCase(Locale.US);
        }
        if ("keep".equalsIgnoreCase(cases)) {
            return name;
        }
        return name.toLowerCase(Locale.US);
    }

    /** The stored fields of a model class (its own and its superclasses' up to DataSupport). */
    synchronized List<Field> fields(Class<?> modelClass) {
        List<Field> list = fieldCache.get(modelClass);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Fields whose type is another model or a collection have no sqlType and are
                // skipped, so associations are never stored here, unlike LitePal, which keeps them
                // as foreign-key columns or join tables.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null
                        || ID.equalsIgnoreCase(field.getName()) || "_id".equalsIgnoreCase(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                list.add(field);
            }
        }
        fieldCache.put(modelClass, list);
        return list;
    }

    /** The model's own id field ("id" or "_id"), if it has one. */
    static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> t = field.getType();
                if ((ID.equalsIgnoreCase(field.getName()) || "_id".equalsIgnoreCase(field.getName()))
                        && (t == int.class || t == long.class || t == Integer.class || t == Long.class)
                        && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    ContentValues values(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields(model.getClass())) {
            String column = columnName(field);
            Object v = field.get(model);
            if (v == null) {
                values.putNull(column);
            } else if (v instanceof Boolean) {
                values.put(column, (Boolean) v ? 1 : 0);
            } else if (v instanceof Date) {
                values.put(column, ((Date) v).getTime());
            } else if (v instanceof Character) {
                values.put(column, v.toString());
            } else if (v instanceof byte[]) {
                values.put(column, (byte[]) v);
            } else if (v instanceof Double || v instanceof Float) {
                values.put(column, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                values.put(column, ((Number) v).longValue());
            } else {
                values.put(column, v.toString());
            }
        }
        return values;
    }

    /** Reads the rows of a query on modelClass's table into new model objects. */
    <T> List<T> query(Class<T> modelClass, String where, String[] args) {
        SQLiteDatabase db = db(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(tableName(modelClass), null, where, args, null, null, ID + " ASC")) {
            while (cursor.moveToNext()) {
                result.add(read(modelClass, cursor));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
        return result;
    }

    private <T> T read(Class<T> modelClass, Cursor cursor) throws ReflectiveOperationException {
        T model = newInstance(modelClass);
        for (Field field : fields(modelClass)) {
            int index = cursor.getColumnIndex(columnName(field));
            if (index < 0) {
                continue;
            }
            Class<?> t = field.getType();
            if (cursor.isNull(index)) {
                if (!t.isPrimitive()) {
                    field.set(model, null);
                }
                continue;
            }
            if (t == int.class || t == Integer.class) {
                field.set(model, cursor.getInt(index));
            } else if (t == long.class || t == Long.class) {
                field.set(model, cursor.getLong(index));
            } else if (t == short.class || t == Short.class) {
                field.set(model, cursor.getShort(index));
            } else if (t == byte.class || t == Byte.class) {
                field.set(model, (byte) cursor.getInt(index));
            } else if (t == boolean.class || t == Boolean.class) {
                field.set(model, cursor.getInt(index) != 0);
            } else if (t == float.class || t == Float.class) {
                field.set(model, cursor.getFloat(index));
            } else if (t == double.class || t == Double.class) {
                field.set(model, cursor.getDouble(index));
            } else if (t == char.class || t == Character.class) {
                String s = cursor.getString(index);
                field.set(model, s.isEmpty() ? '\0' : s.charAt(0));
            } else if (t == String.class) {
                field.set(model, cursor.getString(index));
            } else if (t == Date.class) {
                field.set(model, new Date(cursor.getLong(index)));
            } else if (t == byte[].class) {
                field.set(model, cursor.getBlob(index));
            }
        }
        long id = cursor.getLong(cursor.getColumnIndex(ID));
        if (model instanceof DataSupport) {
            ((DataSupport) model).baseObjId = id;
        }
        setIdField(model, id);
        return model;
    }

    static void setIdField(Object model, long id) throws IllegalAccessException {
        Field idField = idField(model.getClass());
        if (idField != null) {
            Class<?> t = idField.getType();
            if (t == int.class || t == Integer.class) {
                idField.set(model, (int) id);
            } else {
                idField.set(model, id);
            }
        }
    }

    /** A new model: through its no-argument constructor, else the one with fewest parameters. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> c : modelClass.getDeclaredConstructors()) {
            if (best == null || c.getParameterTypes().length < best.getParameterTypes().length) {
                best = c;
            }
        }
        if (best == null) {
            throw new InstantiationException("no constructor in " + modelClass.getName());
        }
        best.setAccessible(true);
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = defaultValue(types[i]);
        }
        return (T) best.newInstance(args);
    }

    private static Object defaultValue(Class<?> t) {
        if (t == boolean.class) {
            return false;
        }
        if (t == char.class) {
            return '\0';
        }
        if (t == byte.class) {
            return (byte) 0;
        }
        if (t == short.class) {
            return (short) 0;
        }
        if (t == int.class) {
            return 0;
        }
        if (t == long.class) {
            return 0L;
        }
        if (t == float.class) {
            return 0f;
        }
        if (t == double.class) {
            return 0d;
        }
        if (t == String.class) {
            return "";
        }
        return null;
    }
}
