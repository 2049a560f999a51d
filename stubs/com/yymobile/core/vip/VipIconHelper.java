// Stand-in for the host's VIP icon helper: forgets the icons it cached (none here).
package com.yymobile.core.vip;

public class VipIconHelper {
    public static void clear() {
    }
}
