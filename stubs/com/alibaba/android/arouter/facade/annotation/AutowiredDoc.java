// Stand-in for the ARouter fork the host app ships: documents an autowired field.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface AutowiredDoc {
    String desc() default "";

    String eg() default "";

    String limit() default "";

    String minVer() default "";
}
