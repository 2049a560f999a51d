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

    /** Binds a user's VIP icon: no VIP here, so the view is hidden. */
    public static io.reactivex.disposables.Disposable bindVipIcon(long uid, android.widget.ImageView view) {
        return loadVipIcon(uid, view);
    }

    /** Binds the upgrade arrow (the given drawable): shown with it. */
    public static io.reactivex.disposables.Disposable bindVipUpgradeIcon(long uid, android.widget.ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
        return io.reactivex.disposables.Disposables.empty();
    }

    /** Binds the VIP text: no VIP here, so the text is left as it is. */
    public static io.reactivex.disposables.Disposable bindVipRedText(long uid, android.widget.TextView view) {
        return io.reactivex.disposables.Disposables.empty();
    }

    /** Opens the VIP upgrade page (the host's pay service): logged. */
    public static void openVipUpgrade(android.app.Activity activity) {
        android.util.Log.i("VipIconHelper", "openVipUpgrade");
    }
}
