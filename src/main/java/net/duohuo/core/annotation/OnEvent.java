/*
 * Runtime-visible method annotation that requires a name and has boolean flags ui, newThread,
 * autoUnRegist and onBefore, all true by default.
 */
package net.duohuo.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnEvent {
    String name();

    boolean ui() default true;

    boolean newThread() default true;

    boolean autoUnRegist() default true;

    boolean onBefore() default true;
}
