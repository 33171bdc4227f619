package net.duohuo.core.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class BeanUtil {

	/**
	 * Copies each field of from that is not null into to (to must be from's class or a subclass).
	 */
	public static void copyBeanWithOutNull(Object to, Object from) {
		List<Field> fields = new ArrayList<Field>();
		// This walks from's class chain up to, but not including, Object. Static and final fields
		// are skipped.
		for (Class c = from.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		try {
			for (Field field : fields) {
				// The fields belong to from's classes, so field.set throws
				// IllegalArgumentException when to is not from's class or a subclass.
				Object value = field.get(from);
				// Null never overwrites. Primitive fields are boxed, so they are never null and
				// always copied.
				if (value != null) {
					field.set(to, value);
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * This copies nulls too, and the fields must already be accessible.
	 */
	static void copyBean(Object to, Object from, List<Field> fields) throws IllegalAccessException {
		for (Field field : fields) {
			field.set(to, field.get(from));
		}
	}

	/**
	 * The value of the named property through its getter, else its field; null when it has none.
	 */
	public static Object getProperty(Object bean, String name) {
		// "title" becomes "getTitle". An empty name throws. "is" getters are not tried.
		String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
		try {
			// getMethod finds public getters only, inherited ones included. Any failure falls back
			// to fields.
			Method method = bean.getClass().getMethod(getter);
			return method.invoke(bean);
		} catch (Exception e) {
		}
		// The search runs up to Object, and the first class declaring the name wins.
		for (Class c = bean.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(bean);
			} catch (Exception e) {
			}
		}
		return null;
	}
}
