// Stand-in for the host's config-centre annotations: the remote config a bean is filled from
// (its name and group).
package com.example.configcenterannotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface BssConfig {
    String name() default "";

    String group() default "";
}
