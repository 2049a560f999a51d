// Stand-in for the host's VIP icon helper: forgets the icons it cached (none here).
package com.yymobile.core.vip;

public class VipIconHelper {
    public static void clear() {
    }

    /** Loads a user's VIP icon into the view: no VIP here, so the view is hidden. */
    public static io.reactivex.disposables.Disposable loadVipIcon(long uid, android.view.View view) {
        if (view != null) {
            view.setVisibility(android.view.View.GONE);
        }
        return io.reactivex.disposables.Disposables.empty();
    }
}
