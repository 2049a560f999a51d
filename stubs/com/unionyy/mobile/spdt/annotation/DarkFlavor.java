// Stand-in for the host app's spdt flavours.
package com.unionyy.mobile.spdt.annotation;

public class DarkFlavor extends Flavor {
}
