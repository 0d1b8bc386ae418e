/*
 * Runtime-retained, method-only annotation that marks event handlers and carries an int priority,
 * 0 by default.
 */
package me.sellarix.api.event.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
    int priority() default 0;
}
