/*
 * Declares a method marker kept at runtime, so reflection can read it along with its byte value.
 */
package pl.elletec.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD})
public @interface EventTarget {

    byte value() default 2;
}
