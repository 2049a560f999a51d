// Stand-in for Stetho's JSON annotation (library not served): marks a field as a JSON value.
package com.facebook.stetho.json.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonValue {
}
