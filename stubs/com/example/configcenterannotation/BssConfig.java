// Stand-in for the host's config-centre annotations: the remote config a bean is filled from
// (member names as the files use them).
package com.example.configcenterannotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface BssConfig {
    String bqf();

    String bqg();
}
