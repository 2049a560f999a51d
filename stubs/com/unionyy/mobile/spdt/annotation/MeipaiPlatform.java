// Stand-in for the host app's spdt platforms.
package com.unionyy.mobile.spdt.annotation;

public class MeipaiPlatform extends Platform {
}
