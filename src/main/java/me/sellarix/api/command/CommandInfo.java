/*
 * Runtime-retained annotation carrying a command's name, plus description and syntax text that
 * default to empty.
 */
package me.sellarix.api.command;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CommandInfo {
    String name();
    String description() default "";
    String syntax() default "";
}
