// Stand-in for LiteOrm (com.litesuits.orm), which is not served; written from its callers.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cascade object store on android.database.sqlite. Each entity class is a table: the @Table name
 * (else the simple class name), one column per field of type String, int/Integer, long/Long,
 * double/Double or boolean/Boolean (the @Column name, else the field name), and the @PrimaryKey
 * field as key. A @Mapping field holds an entity stored in its own class's table and linked to
 * the owner row through a link table; save, query and delete follow that link. Calls are
 * serialised on the instance.
 */
public class LiteOrm {

    private static final String ROW_ID = "_rid";

    private final Context context;
    private final String name;
    private final SQLiteHelper helper;
    private final Map<Class<?>, Entity> entities = new HashMap<Class<?>, Entity>();

    private LiteOrm(DataBaseConfig config) {
        this.context = config.context;
        this.name = config.dbName;
        this.helper = new SQLiteHelper(config.context, config.dbName, config.dbVersion, config.onUpdateListener);
    }

    /**
     * Opens (creating if needed) the database file the config names, at its version; a file of an
     * older version is reported to the config's update listener.
     */
    public static LiteOrm newCascadeInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    /**
     * Inserts the object, replacing the row with the same key together with its mapped rows,
     * then saves its mapped objects and links them. Returns the new row id, or -1.
     */
    public synchronized long save(Object object) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            long rowId = insert(db, object);
            db.setTransactionSuccessful();
            return rowId;
        } finally {
            db.endTransaction();
        }
    }

    public synchronized <T> int save(Collection<T> collection) {
        int count = 0;
        for (T object : collection) {
            if (save(object) != -1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Saves the object again if a row with its key exists. Returns the rows updated.
     */
    public synchronized int update(Object object) {
        Entity e = entity(object.getClass());
        Object key = e.key == null ? null : get(e.key, object);
        if (key == null || DatabaseUtils.queryNumEntries(helper.getWritableDatabase(), e.table,
                quote(e.keyColumn) + "=?", new String[]{String.valueOf(key)}) == 0) {
            return 0;
        }
        return save(object) == -1 ? 0 : 1;
    }

    public synchronized <T> int update(Collection<T> collection) {
        int count = 0;
        for (T object : collection) {
            count += update(object);
        }
        return count;
    }

    /**
     * Updates the given columns of the object's row (all columns when columnsValue is null), with
     * the values of columnsValue or, when it has none, of the object.
     */
    public synchronized int update(Object object, ColumnsValue columnsValue, ConflictAlgorithm algorithm) {
        Entity e = entity(object.getClass());
        Object key = e.key == null ? null : get(e.key, object);
        if (key == null) {
            return 0;
        }
        ContentValues values = new ContentValues();
        for (int i = 0; i < e.columns.size(); i++) {
            String column = e.columns.get(i);
            if (columnsValue == null) {
                put(values, column, get(e.fields.get(i), object));
                continue;
            }
            int index = indexOf(columnsValue.columns, column);
            if (index >= 0) {
                put(values, column, columnsValue.values != null ? columnsValue.values[index]
                        : get(e.fields.get(i), object));
            }
        }
        return helper.getWritableDatabase().updateWithOnConflict(e.table, values,
                quote(e.keyColumn) + "=?", new String[]{String.valueOf(key)}, conflict(algorithm));
    }

    /**
     * Sets the columns of columnsValue to its values in every row the WHERE clause matches.
     */
    public synchronized int update(WhereBuilder where, ColumnsValue columnsValue, ConflictAlgorithm algorithm) {
        Entity e = entity(where.getTableClass());
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsValue.columns.length; i++) {
            put(values, columnsValue.columns[i], columnsValue.values[i]);
        }
        return helper.getWritableDatabase().updateWithOnConflict(e.table, values, where.getWhere(),
                where.getWhereArgs(), conflict(algorithm));
    }

    public synchronized <T> ArrayList<T> query(Class<T> type) {
        return query(new QueryBuilder<T>(type));
    }

    /**
     * Runs the query and fills one object per row, with its mapped objects.
     */
    public synchronized <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> type = builder.getQueryClass();
        Entity e = entity(type);
        SQLiteDatabase db = helper.getWritableDatabase();
        ArrayList<T> list = new ArrayList<T>();
        List<Long> rowIds = new ArrayList<Long>();
        Cursor cursor = db.rawQuery(builder.createSql(e.table), builder.getWhereBuilder().getWhereArgs());
        try {
            while (cursor.moveToNext()) {
                T object = newInstance(type);
                for (int i = 0; i < e.fields.size(); i++) {
                    int index = cursor.getColumnIndex(e.columns.get(i));
                    if (index >= 0) {
                        set(e.fields.get(i), object, cursor, index);
                    }
                }
                list.add(object);
                rowIds.add(cursor.getLong(cursor.getColumnIndexOrThrow(ROW_ID)));
            }
        } finally {
            cursor.close();
        }
        for (int i = 0; i < list.size(); i++) {
            for (Field mapping : e.mappings) {
                Long child = linkedRow(db, e, mapping, rowIds.get(i));
                if (child != null) {
                    List<?> children = query(new QueryBuilder<Object>(objectClass(mapping.getType()))
                            .where("rowid=?", child));
                    setValue(mapping, list.get(i), children.isEmpty() ? null : children.get(0));
                }
            }
        }
        return list;
    }

    /**
     * The object whose primary key equals id, or null.
     */
    public synchronized <T> T queryById(String id, Class<T> type) {
        Entity e = entity(type);
        if (e.key == null) {
            return null;
        }
        List<T> list = query(new QueryBuilder<T>(type).where(quote(e.keyColumn) + "=?", id).limit("1"));
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized long queryCount(Class<?> type) {
        return DatabaseUtils.queryNumEntries(helper.getWritableDatabase(), entity(type).table);
    }

    /**
     * Number of rows the query returns.
     */
    public synchronized long queryCount(QueryBuilder<?> builder) {
        return DatabaseUtils.longForQuery(helper.getWritableDatabase(), "SELECT COUNT(*) FROM ("
                + builder.createSql(entity(builder.getQueryClass()).table) + ")",
                builder.getWhereBuilder().getWhereArgs());
    }

    /**
     * Deletes the object's row (found by its primary key) with its mapped rows.
     */
    public synchronized int delete(Object object) {
        Entity e = entity(object.getClass());
        Object key = e.key == null ? null : get(e.key, object);
        if (key == null) {
            return 0;
        }
        return delete(e, quote(e.keyColumn) + "=?", new String[]{String.valueOf(key)});
    }

    public synchronized <T> int delete(Collection<T> collection) {
        int count = 0;
        for (T object : collection) {
            count += delete(object);
        }
        return count;
    }

    public synchronized <T> int delete(Class<T> type) {
        return delete(entity(type), null, null);
    }

    /**
     * Deletes rows start (inclusive) to end (exclusive) in ascending order of the given column.
     */
    public synchronized <T> int delete(Class<T> type, long start, long end, String orderAscColumn) {
        Entity e = entity(type);
        return delete(e, "rowid IN (SELECT rowid FROM " + quote(e.table) + " ORDER BY "
                + orderAscColumn + " ASC LIMIT " + (end - start) + " OFFSET " + start + ")", null);
    }

    public synchronized int delete(WhereBuilder where) {
        return delete(entity(where.getTableClass()), where.getWhere(), where.getWhereArgs());
    }

    /**
     * Closes and deletes the database file; tables are created again on next use.
     */
    public synchronized boolean deleteDatabase() {
        helper.close();
        entities.clear();
        return context.deleteDatabase(name);
    }

    private long insert(SQLiteDatabase db, Object object) {
        Entity e = entity(object.getClass());
        Object key = e.key == null ? null : get(e.key, object);
        if (key != null) {
            remove(db, e, quote(e.keyColumn) + "=?", new String[]{String.valueOf(key)});
        }
        ContentValues values = new ContentValues();
        for (int i = 0; i < e.fields.size(); i++) {
            put(values, e.columns.get(i), get(e.fields.get(i), object));
        }
        long rowId = db.insertWithOnConflict(e.table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId == -1) {
            return -1;
        }
        for (Field mapping : e.mappings) {
            Object child = get(mapping, object);
            if (child != null) {
                ContentValues link = new ContentValues();
                link.put("parent", rowId);
                link.put("child", insert(db, child));
                db.insertWithOnConflict(linkTable(e, mapping), null, link, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
        return rowId;
    }

    private int delete(Entity e, String where, String[] whereArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            int count = remove(db, e, where, whereArgs);
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the matching rows, their mapped rows and the links between them.
     */
    private int remove(SQLiteDatabase db, Entity e, String where, String[] whereArgs) {
        if (!e.mappings.isEmpty()) {
            List<Long> rowIds = new ArrayList<Long>();
            Cursor cursor = db.rawQuery("SELECT rowid FROM " + quote(e.table)
                    + (where == null ? "" : " WHERE " + where), whereArgs);
            try {
                while (cursor.moveToNext()) {
                    rowIds.add(cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
            for (Long rowId : rowIds) {
                for (Field mapping : e.mappings) {
                    Long child = linkedRow(db, e, mapping, rowId);
                    if (child != null) {
                        remove(db, entity(mapping.getType()), "rowid=?", new String[]{String.valueOf(child)});
                    }
                    db.delete(linkTable(e, mapping), "parent=?", new String[]{String.valueOf(rowId)});
                }
            }
        }
        return db.delete(e.table, where == null ? "1" : where, whereArgs);
    }

    private Long linkedRow(SQLiteDatabase db, Entity e, Field mapping, long rowId) {
        Cursor cursor = db.rawQuery("SELECT child FROM " + quote(linkTable(e, mapping)) + " WHERE parent=?",
                new String[]{String.valueOf(rowId)});
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads the class's table layout once and creates its table and link tables if missing.
     */
    private synchronized Entity entity(Class<?> type) {
        Entity e = entities.get(type);
        if (e != null) {
            return e;
        }
        e = new Entity();
        Table table = type.getAnnotation(Table.class);
        e.table = table != null ? table.value() : type.getSimpleName();
        StringBuilder columns = new StringBuilder();
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            if (field.isAnnotationPresent(Mapping.class)) {
                // The Mapping's Relation value is never read in this stub, so each mapped field is
                // treated as holding one object, linked through a table with one row per owner;
                // LiteOrm also maps collections for one-to-many and many-to-many relations.
                e.mappings.add(field);
                continue;
            }
            // Fields of any type that sqlType does not list, such as float, short, Date or byte[],
            // are skipped and never stored in this stub, unlike LiteOrm, which maps these types to
            // columns too.
            String sqlType = sqlType(field.getType());
            if (sqlType == null) {
                continue;
            }
            Column column = field.getAnnotation(Column.class);
            String columnName = column != null ? column.value() : field.getName();
            columns.append(columns.length() == 0 ? "" : ", ").append(quote(columnName)).append(' ').append(sqlType);
            // The PrimaryKey's AssignType is ignored in this stub, so the key column only ever
            // holds the value the object already carries and nothing is written back to the object
            // after save; LiteOrm writes the generated id into an AUTO_INCREMENT key field on
            // insert.
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                e.key = field;
                e.keyColumn = columnName;
                columns.append(" PRIMARY KEY");
            }
            e.fields.add(field);
            e.columns.add(columnName);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + quote(e.table) + " (" + columns + ")");
        for (Field mapping : e.mappings) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + quote(linkTable(e, mapping))
                    + " (parent INTEGER PRIMARY KEY, child INTEGER)");
        }
        entities.put(type, e);
        return e;
    }

    private static String linkTable(Entity e, Field mapping) {
        return "mapping_" + e.table + "_" + mapping.getName();
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        } else if (type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else {
            values.put(column, String.valueOf(value));
        }
    }

    private static void set(Field field, Object object, Cursor cursor, int index) {
        Class<?> type = field.getType();
        Object value;
        if (cursor.isNull(index)) {
            if (type.isPrimitive()) {
                return;
            }
            value = null;
        } else if (type == String.class) {
            value = cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            value = cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            value = cursor.getLong(index);
        } else if (type == double.class || type == Double.class) {
            value = cursor.getDouble(index);
        } else {
            value = cursor.getInt(index) != 0;
        }
        setValue(field, object, value);
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static void setValue(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception ex) {
            throw new IllegalStateException("No usable no-argument constructor in " + type, ex);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<Object> objectClass(Class<?> type) {
        return (Class<Object>) type;
    }

    private static int indexOf(String[] columns, String column) {
        for (int i = 0; columns != null && i < columns.length; i++) {
            if (column.equals(columns[i])) {
                return i;
            }
        }
        return -1;
    }

    private static int conflict(ConflictAlgorithm algorithm) {
        return algorithm == null ? SQLiteDatabase.CONFLICT_NONE : algorithm.algorithm;
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    /**
     * Table layout of one entity class.
     */
    private static class Entity {
        String table;
        Field key;
        String keyColumn;
        final List<Field> fields = new ArrayList<Field>();
        final List<String> columns = new ArrayList<String>();
        final List<Field> mappings = new ArrayList<Field>();
    }
}
