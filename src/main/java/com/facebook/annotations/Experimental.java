package com.facebook.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * APIs with this annotation are experimental, and may be changed/removed at some point in the
 * future. Code with this annotation can result in either warnings or errors within a Diff.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Experimental {
  /**
   * Specify how this API is experimental, i.e., specify what may/will happen to this API in the
   * future. Please ensure that your message contains relevant information and contexts for future
   * readers.
   */
  String message();

  /** The severity level for an analysis. */
  Level level();

  /**
   * The severity level for an analysis. Warning may result in a warning comment in a diff, an error
   * should result in a blocking comment on the diff, and informational results in only a comment in
   * blue.
   */
  public enum Level {
    /**
     * Declaration order fixes each constant's ordinal, so reordering these changes ordinal() and
     * any ordering that relies on it.
     */
    WARNING,
    ERROR,
    INFORMATIONAL
  }
}
