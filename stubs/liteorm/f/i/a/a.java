/*
 * LiteOrm stand-in (no registry serves LiteOrm): f.i.a.a is the ORM, under the short names the code calls. It keeps
 * entities in Android's SQLite: one table per class (@Table / @k / orm.core @Table), one column per stored field of the
 * class and its superclasses (@Column names it, else the field name; @NotNull; @Ignore / @f_2, static and transient
 * fields are skipped). The key is the @PrimaryKey field, else a field named _id or id. String, int, long, boolean and
 * double fields are stored as they are, other types as JSON. @Mapping fields (array or List of entities) are saved with
 * their owner and linked through a key table mapping_<owner>_<child>.
 */
package f.i.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.litesuits.orm.db.assit.d_2;
import com.litesuits.orm.db.enums.AssignType;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import f.i.a.b.d.Column;
import f.i.a.b.d.Mapping;
import f.i.a.b.d.NotNull;
import f.i.a.b.d.PrimaryKey;
import f.i.a.b.d.f_2;
import f.i.a.b.d.k;
import orm.core.db.table.annotation.Ignore;

public class a {
    private static final String TAG = "LiteOrm";
    private static final Gson GSON = new Gson();
    private static final Map<Class<?>, Entity> ENTITIES = new HashMap<>();

    private final SQLiteDatabase db;
    private final boolean debugged;
    private final Set<String> tables = new HashSet<>();

    private a(f.i.a.b.b config) {
        if (config.dbName.contains(File.separator)) {
            File parent = new File(config.dbName).getParentFile();
            if (parent != null) parent.mkdirs();
            db = SQLiteDatabase.openOrCreateDatabase(config.dbName, null);
        } else {
            db = config.context.openOrCreateDatabase(config.dbName, Context.MODE_PRIVATE, null);
        }
        db.setVersion(config.d);
        debugged = config.b;
    }

    /** Opens (or creates) the database that the config names. */
    public static a a(f.i.a.b.b config) {
        return new a(config);
    }

    /** Inserts the entity, or each entity of a collection; returns the new row id (the count for a collection), -1 if none. */
    public long b(Object entity) {
        if (entity == null) return -1;
        if (entity instanceof Collection) {
            long count = 0;
            for (Object item : (Collection<?>) entity) if (b(item) != -1) count++;
            return count;
        }
        Entity e = table(entity.getClass());
        long id = db.insert(quote(e.table), null, e.values(entity));
        if (id == -1) return -1;
        if (e.auto) set(e.key, entity, id);
        saveMappings(e, entity);
        return id;
    }

    /** Updates the row that has the entity's key; returns the number of rows changed. */
    public int a(Object entity) {
        Entity e = table(entity.getClass());
        int count = db.update(quote(e.table), e.values(entity), quote(e.keyColumn) + " = ?", new String[]{e.key(entity)});
        if (count > 0) saveMappings(e, entity);
        return count;
    }

    /** Saves each entity: an update when its key is in the table, else an insert; returns how many were saved. */
    public int a(Collection<?> entities) {
        int count = 0;
        for (Object entity : entities) if (save(entity) > 0) count++;
        return count;
    }

    /** Runs the query builder's where-clause on its class's table. */
    public <T> ArrayList<T> a(d_2<T> query) {
        return select(query.getQueryClass(), query.getWhere(), query.getArgs());
    }

    /** All rows of a class. */
    public <T> ArrayList<T> a(Class<T> type) {
        return select(type, "", null);
    }

    /** The row with this key, or null. */
    public <T> T a(long id, Class<T> type) {
        Entity e = table(type);
        List<T> rows = select(type, quote(e.keyColumn) + " = ?", new String[]{String.valueOf(id)});
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Deletes the entity's row, with its mapped children; returns the number of rows deleted. */
    public int c(Object entity) {
        Entity e = table(entity.getClass());
        String key = e.key(entity);
        for (Field field : e.mappings) {
            Entity child = table(element(field));
            String relation = relation(e, child);
            for (String childKey : childKeys(relation, key)) {
                db.delete(quote(child.table), quote(child.keyColumn) + " = ?", new String[]{childKey});
            }
            db.delete(relation, "key1 = ?", new String[]{key});
        }
        return db.delete(quote(e.table), quote(e.keyColumn) + " = ?", new String[]{key});
    }

    /** Deletes each entity; returns the number of rows deleted. */
    public int b(Collection<?> entities) {
        int count = 0;
        for (Object entity : entities) count += c(entity);
        return count;
    }

    /** Fills the @Mapping fields of the entities with those of the given children that are linked to them. */
    public <E, T> void a(Collection<E> entities, Collection<T> children) {
        for (E entity : entities) {
            Entity e = table(entity.getClass());
            for (Field field : e.mappings) {
                Class<?> type = element(field);
                Entity child = table(type);
                Set<String> keys = new HashSet<>(childKeys(relation(e, child), e.key(entity)));
                List<Object> linked = new ArrayList<>();
                for (T item : children) {
                    if (type.isInstance(item) && keys.contains(child.key(item))) linked.add(item);
                }
                if (field.getType().isArray()) {
                    Object array = Array.newInstance(type, linked.size());
                    for (int i = 0; i < linked.size(); i++) Array.set(array, i, linked.get(i));
                    set(field, entity, array);
                } else {
                    set(field, entity, linked);
                }
            }
        }
    }

    /** Closes the database. */
    public void a() {
        db.close();
    }

    private long save(Object entity) {
        Entity e = table(entity.getClass());
        String key = e.key(entity);
        boolean saved = key != null && !(e.auto && "0".equals(key))
                && !select(entity.getClass(), quote(e.keyColumn) + " = ?", new String[]{key}).isEmpty();
        return saved ? a(entity) : b(entity);
    }

    /** Saves the children of each set @Mapping field and links them to the entity (a null field leaves the links). */
    private void saveMappings(Entity e, Object entity) {
        for (Field field : e.mappings) {
            Object value = get(field, entity);
            if (value == null) continue;
            Entity child = table(element(field));
            String relation = relation(e, child);
            String key = e.key(entity);
            db.delete(relation, "key1 = ?", new String[]{key});
            List<?> items = value.getClass().isArray() ? Arrays.asList((Object[]) value) : new ArrayList<>((Collection<?>) value);
            for (Object item : items) {
                save(item);
                ContentValues link = new ContentValues();
                link.put("key1", key);
                link.put("key2", child.key(item));
                db.insert(relation, null, link);
            }
        }
    }

    private String relation(Entity owner, Entity child) {
        String name = quote("mapping_" + owner.table + "_" + child.table);
        if (tables.add(name)) db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (key1 TEXT, key2 TEXT)");
        return name;
    }

    private List<String> childKeys(String relation, String key) {
        List<String> keys = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT key2 FROM " + relation + " WHERE key1 = ?", new String[]{key})) {
            while (cursor.moveToNext()) keys.add(cursor.getString(0));
        }
        return keys;
    }

    private <T> ArrayList<T> select(Class<T> type, String where, String[] args) {
        Entity e = table(type);
        String sql = "SELECT * FROM " + quote(e.table) + (where.isEmpty() ? "" : " WHERE " + where);
        if (debugged) Log.d(TAG, sql + " " + Arrays.toString(args));
        ArrayList<T> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) rows.add(type.cast(e.read(cursor)));
        }
        return rows;
    }

    /** The entity description of a class, its table created in this database on first use. */
    private Entity table(Class<?> type) {
        Entity e;
        synchronized (ENTITIES) {
            e = ENTITIES.get(type);
            if (e == null) ENTITIES.put(type, e = new Entity(type));
        }
        if (tables.add(e.table)) {
            if (debugged) Log.d(TAG, e.createSql());
            // A table that already exists is left as it is, so a field added to an entity class
            // later gets no column in this stub, unlike LiteOrm, which adds the missing columns to
            // an existing table.
            db.execSQL(e.createSql());
        }
        return e;
    }

    private static Class<?> element(Field field) {
        if (field.getType().isArray()) return field.getType().getComponentType();
        return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** How one class is stored. */
    private static final class Entity {
        final Class<?> type;
        final String table;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
        final List<Field> mappings = new ArrayList<>();
        Field key;
        String keyColumn;
        boolean auto;

        Entity(Class<?> type) {
            this.type = type;
            table = tableName(type);
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) chain.add(0, c);
            for (Class<?> c : chain) {
                for (Field field : c.getDeclaredFields()) {
                    int m = field.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isFinal(m) || Modifier.isTransient(m) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class) || field.isAnnotationPresent(f_2.class)) continue;
                    field.setAccessible(true);
                    if (field.isAnnotationPresent(Mapping.class)) {
                        mappings.add(field);
                        continue;
                    }
                    Column column = field.getAnnotation(Column.class);
                    fields.add(field);
                    columns.add(column != null ? column.value() : field.getName());
                    PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
                    if (primaryKey != null) {
                        key = field;
                        auto = primaryKey.value() == AssignType.AUTO_INCREMENT;
                    }
                }
            }
            for (int i = 0; key == null && i < fields.size(); i++) {
                if (columns.get(i).equals("_id") || columns.get(i).equals("id")) key = fields.get(i);
            }
            if (key == null) throw new IllegalArgumentException(type + " has no primary key");
            keyColumn = columns.get(fields.indexOf(key));
        }

        private static String tableName(Class<?> type) {
            f.i.a.b.d.Table table = type.getAnnotation(f.i.a.b.d.Table.class);
            if (table != null) return table.value();
            k shortTable = type.getAnnotation(k.class);
            if (shortTable != null) return shortTable.value();
            orm.core.db.table.annotation.Table coreTable = type.getAnnotation(orm.core.db.table.annotation.Table.class);
            return coreTable != null ? coreTable.value() : type.getName().replace('.', '_');
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table)).append(" (");
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                sql.append(i == 0 ? "" : ", ").append(quote(columns.get(i))).append(' ').append(sqlType(field.getType()));
                if (field == key) sql.append(auto ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                else if (field.isAnnotationPresent(NotNull.class)) sql.append(" NOT NULL");
            }
            return sql.append(')').toString();
        }

        private static String sqlType(Class<?> t) {
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == boolean.class || t == Boolean.class) return "INTEGER";
            if (t == double.class || t == Double.class) return "REAL";
            return "TEXT";
        }

        String key(Object entity) {
            Object value = get(key, entity);
            return value == null ? null : String.valueOf(value);
        }

        /** The entity's column values; an auto key that is still 0 is left for SQLite to assign. */
        ContentValues values(Object entity) {
            ContentValues values = new ContentValues();
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                Object value = get(field, entity);
                String column = quote(columns.get(i));
                Class<?> t = field.getType();
                if (field == key && auto && ((Number) value).longValue() == 0) continue;
                if (value == null) values.putNull(column);
                else if (t == String.class) values.put(column, (String) value);
                else if (t == boolean.class || t == Boolean.class) values.put(column, (Boolean) value ? 1 : 0);
                else if (sqlType(t).equals("INTEGER")) values.put(column, ((Number) value).longValue());
                else if (sqlType(t).equals("REAL")) values.put(column, (Double) value);
                else values.put(column, GSON.toJson(value));
            }
            return values;
        }

        Object read(Cursor cursor) {
            Object entity;
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                entity = constructor.newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                int index = cursor.getColumnIndex(columns.get(i));
                if (index < 0 || (cursor.isNull(index) && field.getType().isPrimitive())) continue;
                Class<?> t = field.getType();
                Object value;
                if (cursor.isNull(index)) value = null;
                else if (t == String.class) value = cursor.getString(index);
                else if (t == boolean.class || t == Boolean.class) value = cursor.getLong(index) != 0;
                else if (t == int.class || t == Integer.class) value = cursor.getInt(index);
                else if (t == long.class || t == Long.class) value = cursor.getLong(index);
                else if (t == double.class || t == Double.class) value = cursor.getDouble(index);
                else value = GSON.fromJson(cursor.getString(index), field.getGenericType());
                set(field, entity, value);
            }
            return entity;
        }
    }
}
