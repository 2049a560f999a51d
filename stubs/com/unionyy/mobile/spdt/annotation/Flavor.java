// Stand-in for the host app's spdt flavours: the look the host runs with.
package com.unionyy.mobile.spdt.annotation;

public abstract class Flavor {
}
