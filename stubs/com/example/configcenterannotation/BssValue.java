// Stand-in for the host's config-centre annotations: the remote key a field is filled from
// (its key, plus bqi, a value some files write that nothing reads).
package com.example.configcenterannotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface BssValue {
    String bqi() default "";

    String key() default "";
}
