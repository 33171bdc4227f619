/*
 * Maps plain Java beans to rows of one SQLite file through reflection. Every public call first
 * resolves its table through table(), which creates the table on first use from the field list
 * that fields() builds and caches per class. save and delete turn field values into ContentValues
 * or bound ? arguments through toSql, and query turns rows back into new beans through
 * newInstance, read and set. All entry points end in synchronized methods on the instance, and
 * those methods are the only callers of the two unsynchronized caches.
 */
package net.duohuo.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;
import net.duohuo.core.db.ann.NoColumn;
import net.duohuo.core.ioc.Ioc;

/**
 * Stores beans in SQLite, one table per class (plus an optional name suffix). Columns are the
 * fields marked @Column and the other plain-typed fields not marked @NoColumn. A numeric key
 * that is null or 0 is assigned by the database on save; a set key makes save replace its row.
 * where clauses take their values as ? parameters.
 */
public class DhDB {

	/**
	 * File name under the app's database directory; every DhDB instance opens this same file.
	 */
	public static final String DB_NAME = "dhdb.db";

	private SQLiteDatabase db;

	/**
	 * Names of tables this instance has already created, so the create statement runs once per
	 * name; a table dropped from outside stays listed and is not created again.
	 */
	private final Set<String> tables = new HashSet<String>();

	/**
	 * Column fields per class, filled by fields() and never cleared.
	 */
	private final Map<Class, List<Field>> fieldCache = new HashMap<Class, List<Field>>();

	public DhDB() {
		// Ioc must already hold the application context; the file is created if it does not exist.
		db = SQLiteDatabase.openOrCreateDatabase(Ioc.getApplicationContext().getDatabasePath(DB_NAME), null);
	}

	public void save(Object bean) {
		save("", bean);
	}

	public synchronized void save(String suffix, Object bean) {
		Class type = bean.getClass();
		String table = table(suffix, type);
		ContentValues values = new ContentValues();
		Field pkField = null;
		for (Field field : fields(type)) {
			Object value = get(field, bean);
			if (isPk(field)) {
				pkField = field;
				// A null or zero numeric key is left out so that the database chooses it.
				if (value == null || (value instanceof Number && ((Number) value).longValue() == 0)) {
					continue;
				}
			}
			put(values, column(field), value);
		}
		long rowId = db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		// The key is written back only when it was left out, the insert worked (-1 means it
		// failed) and the key has an integer type; a float or text key is never filled in.
		if (pkField != null && rowId != -1 && !values.containsKey(column(pkField)) && isNumber(pkField.getType())) {
			set(pkField, bean, rowId);
		}
	}

	public <T> T queryFrist(Class<T> type, String where, Object... args) {
		return queryFrist("", type, where, args);
	}

	public <T> T queryFrist(String suffix, Class<T> type, String where, Object... args) {
		// The limit is appended to the caller's clause, so where may end with an order by clause
		// but not with a limit of its own.
		List<T> list = query(suffix, type, where + " limit 1", args);
		return list.isEmpty() ? null : list.get(0);
	}

	public <T> List<T> queryList(Class<T> type, String where, Object... args) {
		return queryList("", type, where, args);
	}

	public <T> List<T> queryList(String suffix, Class<T> type, String where, Object... args) {
		return query(suffix, type, where, args);
	}

	public <T> List<T> queryAll(Class<T> type) {
		return queryAll("", type);
	}

	public <T> List<T> queryAll(String suffix, Class<T> type) {
		// "1=1" keeps the where-based query form for a read of the whole table.
		return query(suffix, type, "1=1", new Object[0]);
	}

	/**
	 * Deletes the bean's row: by its key, or without a key by all its non-null column values.
	 */
	public void delete(Object bean) {
		delete("", bean);
	}

	public synchronized void delete(String suffix, Object bean) {
		Class type = bean.getClass();
		// Starting with "1=1" lets each matched field append " and col=?" with no special case for
		// the first one.
		StringBuilder where = new StringBuilder("1=1");
		List<Object> args = new ArrayList<Object>();
		for (Field field : fields(type)) {
			if (isPk(field)) {
				where = new StringBuilder(column(field) + "=?");
				args.clear();
				args.add(toSql(get(field, bean)));
				break;
			}
			Object value = get(field, bean);
			if (value != null) {
				where.append(" and ").append(column(field)).append("=?");
				args.add(toSql(value));
			}
		}
		delete(suffix, type, where.toString(), args.toArray());
	}

	public void delete(Class type, String where, Object... args) {
		delete("", type, where, args);
	}

	private synchronized void delete(String suffix, Class type, String where, Object[] args) {
		// A null args array counts as no arguments.
		Object[] values = new Object[args == null ? 0 : args.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = toSql(args[i]);
		}
		// The where text is spliced into the statement and only args are bound, after the same
		// conversion save applies, so booleans and JSON values compare against what was stored.
		db.execSQL("delete from " + table(suffix, type) + " where " + where, values);
	}

	public void deleteAll(Class type) {
		deleteAll("", type);
	}

	public synchronized void deleteAll(String suffix, Class type) {
		// A null where clause removes every row but keeps the table.
		db.delete(table(suffix, type), null, null);
	}

	/**
	 * Each row becomes a new bean; a column missing from the table or NULL in the row leaves that
	 * field as the no-arg constructor set it.
	 */
	private synchronized <T> List<T> query(String suffix, Class<T> type, String where, Object[] args) {
		String table = table(suffix, type);
		List<T> list = new ArrayList<T>();
		final Object[] values = args;
		// A custom cursor factory binds every argument with its own SQLite type (null, real,
		// integer or text) instead of passing all of them as strings.
		Cursor cursor = db.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
			@Override
			public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
				for (int i = 0; i < values.length; i++) {
					Object value = toSql(values[i]);
					if (value == null) {
						// Bind positions are 1-based and follow the order of the ?s.
						query.bindNull(i + 1);
					} else if (value instanceof Double || value instanceof Float) {
						// Checked before the general Number branch so that fractions are not cut
						// off by longValue.
						query.bindDouble(i + 1, ((Number) value).doubleValue());
					} else if (value instanceof Number) {
						query.bindLong(i + 1, ((Number) value).longValue());
					} else {
						query.bindString(i + 1, value.toString());
					}
				}
				return new SQLiteCursor(driver, editTable, query);
			}
		}, "select * from " + table + " where " + where, null, null);
		try {
			List<Field> fields = fields(type);
			while (cursor.moveToNext()) {
				T bean = newInstance(type);
				for (Field field : fields) {
					int index = cursor.getColumnIndex(column(field));
					if (index >= 0 && !cursor.isNull(index)) {
						set(field, bean, read(cursor, index, field.getType()));
					}
				}
				list.add(bean);
			}
		} finally {
			// The cursor is closed even when building a bean throws.
			cursor.close();
		}
		return list;
	}

	private String table(String suffix, Class type) {
		Entity entity = (Entity) type.getAnnotation(Entity.class);
		// Example: class User with no @Entity table name and suffix "_2" gives table "User_2";
		// suffix "" gives "User".
		String name = entity != null && !TextUtils.isEmpty(entity.table()) ? entity.table() : type.getSimpleName();
		if (suffix != null) {
			name = name + suffix;
		}
		if (!tables.contains(name)) {
			// Columns follow the order of fields(), e.g. "create table if not exists User (id
			// integer primary key,name text)". A table from an earlier run is left as it is, so
			// fields added to the class later get no column.
			StringBuilder sql = new StringBuilder("create table if not exists " + name + " (");
			List<Field> fields = fields(type);
			for (int i = 0; i < fields.size(); i++) {
				Field field = fields.get(i);
				sql.append(i == 0 ? "" : ",").append(column(field)).append(" ").append(sqlType(field.getType()));
				if (isPk(field)) {
					sql.append(" primary key");
				}
			}
			db.execSQL(sql.append(")").toString());
			tables.add(name);
		}
		return name;
	}

	private List<Field> fields(Class type) {
		List<Field> list = fieldCache.get(type);
		if (list != null) {
			return list;
		}
		list = new ArrayList<Field>();
		// Walks up through the superclasses, the subclass's fields first, and stops before Object.
		for (Class c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int mod = field.getModifiers();
				if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
						|| field.isAnnotationPresent(NoColumn.class)) {
					continue;
				}
				// With @Column any field type is accepted and stored as JSON text; without it only
				// the types of isPlain count.
				if (field.isAnnotationPresent(Column.class) || isPlain(field.getType())) {
					// Lets get and set reach private fields.
					field.setAccessible(true);
					list.add(field);
				}
			}
		}
		fieldCache.put(type, list);
		return list;
	}

	private static String column(Field field) {
		Column column = field.getAnnotation(Column.class);
		// An empty @Column name falls back to the field name.
		return column != null && !TextUtils.isEmpty(column.name()) ? column.name() : field.getName();
	}

	private static boolean isPk(Field field) {
		Column column = field.getAnnotation(Column.class);
		return column != null && column.pk();
	}

	/**
	 * Integer-like types only: they get an integer column, and only they receive a rowid back in
	 * save.
	 */
	private static boolean isNumber(Class c) {
		return c == int.class || c == Integer.class || c == long.class || c == Long.class || c == short.class
				|| c == Short.class || c == byte.class || c == Byte.class;
	}

	private static boolean isPlain(Class c) {
		return isNumber(c) || c == String.class || c == boolean.class || c == Boolean.class || c == float.class
				|| c == Float.class || c == double.class || c == Double.class;
	}

	private static String sqlType(Class c) {
		// Booleans are stored as the integers 1 and 0.
		if (isNumber(c) || c == boolean.class || c == Boolean.class) {
			return "integer";
		}
		if (c == float.class || c == Float.class || c == double.class || c == Double.class) {
			return "real";
		}
		return "text";
	}

	private static Object toSql(Object value) {
		// Boolean is handled before isPlain, which also accepts it, so it is stored as 1 or 0 and
		// not as the text "true".
		if (value instanceof Boolean) {
			return ((Boolean) value) ? 1 : 0;
		}
		if (value == null || isPlain(value.getClass())) {
			return value;
		}
		// Any other object becomes its fastjson text, which read parses back with the field's
		// type.
		return JSON.toJSONString(value);
	}

	private static void put(ContentValues values, String column, Object value) {
		value = toSql(value);
		if (value == null) {
			values.putNull(column);
		} else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
			values.put(column, ((Number) value).longValue());
		} else if (value instanceof Double || value instanceof Float) {
			values.put(column, ((Number) value).doubleValue());
		} else {
			values.put(column, value.toString());
		}
	}

	private static Object read(Cursor cursor, int index, Class c) {
		if (c == int.class || c == Integer.class) {
			return cursor.getInt(index);
		} else if (c == long.class || c == Long.class) {
			return cursor.getLong(index);
		} else if (c == short.class || c == Short.class) {
			return cursor.getShort(index);
		} else if (c == byte.class || c == Byte.class) {
			return (byte) cursor.getInt(index);
		} else if (c == boolean.class || c == Boolean.class) {
			return cursor.getInt(index) != 0;
		} else if (c == float.class || c == Float.class) {
			return cursor.getFloat(index);
		} else if (c == double.class || c == Double.class) {
			return cursor.getDouble(index);
		} else if (c == String.class) {
			return cursor.getString(index);
		}
		// Non-plain field types are parsed back by fastjson from the stored text.
		return JSON.parseObject(cursor.getString(index), c);
	}

	private static Object get(Field field, Object bean) {
		try {
			return field.get(bean);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static void set(Field field, Object bean, Object value) {
		try {
			Class c = field.getType();
			// A Long here comes from save's rowId, and reflection will not narrow a Long into an
			// int, short or byte field, so it is converted first, e.g. 7L becomes Integer 7.
			if ((c == int.class || c == Integer.class) && value instanceof Long) {
				value = ((Long) value).intValue();
			} else if ((c == short.class || c == Short.class) && value instanceof Long) {
				value = ((Long) value).shortValue();
			} else if ((c == byte.class || c == Byte.class) && value instanceof Long) {
				value = ((Long) value).byteValue();
			}
			field.set(bean, value);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> T newInstance(Class<T> type) {
		try {
			// Needs a no-arg constructor of any visibility; any failure surfaces as a
			// RuntimeException.
			java.lang.reflect.Constructor<T> con = type.getDeclaredConstructor();
			con.setAccessible(true);
			return con.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
