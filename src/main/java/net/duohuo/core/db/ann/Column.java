package net.duohuo.core.db.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A stored field: name of its column (the field's name when empty), pk for the primary key, auto
 * for a key the database assigns.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
	String name() default "";

	/**
	 * A numeric pk that is null or 0 is assigned by the database on save.
	 */
	boolean pk() default false;

	/**
	 * DhDB does not read auto. Assignment depends only on a null or 0 numeric key.
	 */
	boolean auto() default false;
}
