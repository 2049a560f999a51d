// Stand-in for the host's config-centre annotations: the remote config a bean is filled from
// (both member sets the files use).
package com.example.configcenterannotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface BssConfig {
    String bqf() default "";

    String bqg() default "";

    String name() default "";

    String group() default "";
}
