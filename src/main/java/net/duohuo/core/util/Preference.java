package net.duohuo.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;

/**
 * Settings kept as the fields of a subclass: load reads them from the SharedPreferences named
 * after the subclass, commit writes them there (each as JSON text), reset brings back the
 * subclass's initial values and commits them.
 */
public class Preference {

	private SharedPreferences preferences() {
		// Named after the subclass's full class name, so moving or renaming the class leaves
		// stored values under the old name.
		return Ioc.getApplicationContext().getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
	}

	private List<Field> fields() {
		List<Field> list = new ArrayList<Field>();
		// This stops at Preference. Static, final, transient and synthetic fields, such as an
		// inner class's outer reference, are not stored.
		for (Class c = getClass(); c != Preference.class && c != null; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int mod = field.getModifiers();
				if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
					continue;
				}
				field.setAccessible(true);
				list.add(field);
			}
		}
		return list;
	}

	/**
	 * Fields without a stored value keep what they hold.
	 */
	public void load() {
		SharedPreferences preferences = preferences();
		for (Field field : fields()) {
			String text = preferences.getString(field.getName(), null);
			if (text == null) {
				continue;
			}
			try {
				// The generic type lets a List<String> parse with its element type.
				Object value = JSON.parseObject(text, field.getGenericType());
				// A stored null leaves a primitive as it is but sets an object field to null.
				if (value != null || !field.getType().isPrimitive()) {
					field.set(this, value);
				}
			} catch (Exception e) {
			}
		}
	}

	public void commit() {
		SharedPreferences.Editor editor = preferences().edit();
		for (Field field : fields()) {
			try {
				// Each value is stored as JSON text, e.g. 3 as "3" and a string with its quotes.
				editor.putString(field.getName(), JSON.toJSONString(field.get(this)));
			} catch (Exception e) {
			}
		}
		// commit writes synchronously, unlike apply.
		editor.commit();
	}

	public void reset() {
		try {
			// A no-arg constructor is needed, though it may be private. A non-static inner class
			// has none, so reset throws.
			java.lang.reflect.Constructor con = getClass().getDeclaredConstructor();
			con.setAccessible(true);
			// Every field is copied from the fresh instance, nulls included.
			BeanUtil.copyBean(this, con.newInstance(), fields());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		commit();
	}
}
