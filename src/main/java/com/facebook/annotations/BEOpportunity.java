/*
 * Source-only annotation, discarded at compile time, that records a task id, a description, tags
 * and Type categories, with trackers defaulting to an empty array.
 */
package com.facebook.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BEOpportunity {

  enum Type {
    UI_PERF,
    SIMPLIFICATION,
    CLEANUP,
    MODERNIZATION,
    KOTLIN,
    ARCHITECTURE,
    DISK_SPACE,
    UNDERSTANDING,
    CREATION;
  }

  String task_id();

  String description();

  String[] tags();

  Type[] types();

  String[] trackers() default {};
}
