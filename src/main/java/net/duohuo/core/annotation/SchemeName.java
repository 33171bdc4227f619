/*
 * Type-level annotation holding one string value that defaults to empty.
 */
package net.duohuo.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface SchemeName {
    String value() default "";
}
