package com.facebook.annotations;

import android.annotation.SuppressLint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Allows to specify the argument of the privacy directive to be passed directly, e.g.
 *    @PrivacyDecisionTest("SomeFeature")
 *    class MyClass {
 *    }
 *
 * If a class needs to report different arguments for different surfaces AK and DM,
 * the following notation can be used:
 *    @PrivacyDecisionTest("FXCAL_READ/WRITE_AK/DM")
 *    class MyClass {
 *    }
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@SuppressLint("JavatestsIncorrectFolder")
public @interface PrivacyDecisionTest {
  /**
   * Required, with no default. The value is kept as one string; this annotation does not split the
   * slash notation itself.
   */
  String value();
}
