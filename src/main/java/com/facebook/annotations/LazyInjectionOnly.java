package com.facebook.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation that can be put on interfaces or classes that, if the multiple injection
 * variants are used, can only be used for the one that is lazy. For example, if an interface or
 * class defines:
 *
 * <p>SomeClass.get(Context) <- (a) Provider<SomeClass> <- (b) Lazy<SomeClass> <- (c)
 * Life.KEEP(Activity, ReleaseType.FOO<Bundle>) <- (d) Life.FOO(Activity, Bundle) <- (e)
 * AsyncProvider<SomeClass> <- (f) then we will allow (c) and (f).. because those are variants
 * designed to defer initialization longer.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface LazyInjectionOnly {}
