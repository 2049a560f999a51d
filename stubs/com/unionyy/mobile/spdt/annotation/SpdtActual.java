// Stand-in for the host app's flavour/platform (spdt) annotations: the flavour or platform an
// implementation is for (none: the default one).
package com.unionyy.mobile.spdt.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SpdtActual {
    Class<?> value() default Object.class;
}
