// Stand-in for the host app's spdt platforms: the partner app the host runs in; a plain Platform
// is none of the named ones.
package com.unionyy.mobile.spdt.annotation;

public class Platform {
}
