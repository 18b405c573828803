/*
 * Type-level annotation kept at runtime, so reflection can read it; it has a name and three
 * boolean switches that default to true.
 */
package com.welvilio.agent.android.engine.external;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ClassRewriter {
    // The default is the four-character text "Null", not a null reference.
    String name() default "Null";

    boolean rewriteConstructors() default true;

    boolean rewriteFields() default true;

    boolean rewriteMethods() default true;
}
