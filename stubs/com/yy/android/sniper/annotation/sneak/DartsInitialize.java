// Stand-in for the host's Darts (sniper) library: marks the method that hands the modules' factories to DartsApi.init.
package com.yy.android.sniper.annotation.sneak;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface DartsInitialize {
    boolean automatic() default true;
}
