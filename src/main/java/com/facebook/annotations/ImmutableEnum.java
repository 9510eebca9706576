package com.facebook.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field annotated with this means it will receive an enum constant, and that the field is
 * immutable. Because of these guarantees, IgProGuard will optimize accesses to this field by
 * replacing it with direct constants, unwrapping get() const methods, etc.
 *
 * For example:
 * <pre>
 *   class Foo {
 *     enum E {CONST1, CONST2}
 *     @ImmutableEnum
 *     E e;
 *     e = CONST1; // or CONST2
 *   }
 * </pre>
 * Foo will be converted to:
 * <pre>
 *   class Foo {
 *     enum E {CONST1, CONST2}
 *     E e;
 *   }
 * </pre>
 * All references to 'e' will be replaced with either 'Foo.E.CONST1' or 'Foo.E.CONST2'.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface ImmutableEnum {}
