package com.facebook.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** An annotation which is added to classes and interfaces that are supposed to be extended. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface OkToExtend {}
