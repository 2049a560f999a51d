// Stand-in for the host's JS parameter annotation: what a handler parameter receives; `type` and
// `arj` are the two names the code writes for it.
package com.duowan.mobile.jsannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
public @interface Param {
    ParamType type() default ParamType.JS_PARAM;

    ParamType arj() default ParamType.JS_PARAM;
}
