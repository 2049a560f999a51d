// Stand-in for the host's JS method annotation (read by the host's binder generator): module/name,
// plus ari, a free-text description some callers write. `module` is an array since most Java
// callers write {"ui"}; a Kotlin caller must write module = ["..."].
package com.duowan.mobile.jsannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface JsMethod {
    String[] module() default {};

    String name() default "";

    String ari() default "";
}
