// Stand-in for the host app's spdt state: the light flavour on no partner platform unless the host
// example or a test sets another.
package com.unionyy.mobile.spdt;

import com.unionyy.mobile.spdt.annotation.Flavor;
import com.unionyy.mobile.spdt.annotation.LightFlavor;
import com.unionyy.mobile.spdt.annotation.Platform;

public class CoreProxy {
    private static Flavor flavor = new LightFlavor();
    private static Platform platform = new Platform();

    public static Flavor current() {
        return flavor;
    }

    public static Platform currentPlatform() {
        return platform;
    }

    public static void set(Flavor currentFlavor, Platform currentPlatform) {
        flavor = currentFlavor;
        platform = currentPlatform;
    }
}
