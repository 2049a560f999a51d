// Stand-in for the host's Darts (sniper) library: marks an implementation its module's factory registers under `dependent`.
package com.yy.android.sniper.annotation.sneak;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface DartsRegister {
    Class<?> dependent();
}
