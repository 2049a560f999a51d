// Stand-in for the host's sniper MVP library: names a view's presenter (its generated XPresenterBinder makes it).
package com.yy.android.sniper.annotation.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DelegateBind {
    Class<?> presenter();
}
