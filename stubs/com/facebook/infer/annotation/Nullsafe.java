// Stand-in for the maker's static-analysis annotation library, which is not had here: only the
// members this project uses. It marks a class for the nullness checker and does nothing at run time.
package com.facebook.infer.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Nullsafe {
  Mode value();

  enum Mode {
    LOCAL,
    RUNTIME
  }
}
