package com.facebook.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** DEPRECATED: Please do not use oncall annotation.
 *
 * Specifies the oncall responsible for this class.
 *
 * Example:
 *   @Oncall("fblite")
 *   public class Foo {
 *   }
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
@Deprecated
public @interface Oncall {
  // Required, with no default. With source retention it is gone after compilation and cannot be
  // read at runtime.
  String value();
}
