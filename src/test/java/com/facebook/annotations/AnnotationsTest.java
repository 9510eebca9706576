/*
 * Checks by reflection that Experimental and PrivacyDecisionTest are kept to run time, and that
 * they read back exactly the values placed on a nested class.
 */
package com.facebook.annotations;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AnnotationsTest {
  @Experimental(message = "may be removed", level = Experimental.Level.ERROR)
  @PrivacyDecisionTest("FXCAL_READ/WRITE_AK/DM")
  private static class Annotated {}

  @Test
  public void runtimeAnnotationsAreReadBackWithTheirValues() {
    // getAnnotation gives null for an annotation not kept at run time, so in that case this test
    // fails with a NullPointerException rather than an assertion.
    final Experimental experimental = Annotated.class.getAnnotation(Experimental.class);
    assertEquals("may be removed", experimental.message());
    assertEquals(Experimental.Level.ERROR, experimental.level());
    assertEquals(
        "FXCAL_READ/WRITE_AK/DM", Annotated.class.getAnnotation(PrivacyDecisionTest.class).value());
  }
}
