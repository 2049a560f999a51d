/*
 * Small listener and consumer classes for the person page fragment, each holding that fragment and
 * reading or writing its state. They cover the title bar layout hook, the live status tap, the
 * unfollow confirmation and the two outcomes of the follow state query. Those that touch the view
 * look it up by id on each call, so they skip their work once the view is gone.
 */
package com.yy.mobile.ui.profile.anchor

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.utils.dialog.DialogClickListener
import com.yy.mobile.util.log.Logger
import com.yymobile.core.CoreManager2
import com.yymobile.core.subscribe.SubscribeCore
import io.reactivex.functions.Consumer

/** After the title bar's first layout: logs its height, then the listener removes itself. */
class InitViewGlobalLayoutListener(private val fragment: New1PersonPageFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val titleBar = fragment.view?.findViewById<View>(R.id.mStickyTitleBar) ?: return
        // Removed on the first call that finds the title bar, so the height is logged once. If the
        // view or bar is missing, the listener stays and tries again on the next layout.
        titleBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
        Logger.info(New1PersonPageFragment.TAG, "title bar laid out, height ${titleBar.height}")
    }
}

/** A tap on the live status: a living anchor's channel is joined; otherwise the user is told no live is on. */
class LiveStatusClickListener(private val fragment: New1PersonPageFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both a living state and a positive channel id are needed. The same id is passed as both
        // the top and the sub channel.
        if (fragment.isLivingState && fragment.mSignChLong > 0L) {
            CoreManager2.getInstance().joinChannel(fragment.mSignChLong, fragment.mSignChLong, fragment.mAnchorUid,
                    CoreManager2.getInstance().joinExtras)
        } else {
            fragment.toast("主播未开播")
        }
    }
}

/** The unfollow confirm dialog: confirming asks the follow service to unfollow the page's anchor. */
class UnSubscribeConfirmListener(private val fragment: New1PersonPageFragment) : DialogClickListener {
    override fun onOk() {
        // Sends the unfollow for the page's anchor uid; cancelling the dialog does nothing.
        CoreManager2.getCore(SubscribeCore::class.java).unSubscribe(fragment.mAnchorUid)
    }

    override fun onCancel() {
    }
}

/** The follow state answered: the follow button reads 取消关注 when followed, else 关注. */
class SubscribeStatusConsumer(private val fragment: New1PersonPageFragment) : Consumer<Boolean> {
    override fun accept(followed: Boolean) {
        // The flag is stored before the view lookup, so it is kept even when no view is there to
        // update.
        fragment.isFollowed = followed
        fragment.view?.findViewById<TextView>(R.id.mFollowStatus)?.text = if (followed) "取消关注" else "关注"
    }
}

/** A failed follow state query is logged; the button keeps 关注. */
class SubscribeErrorConsumer private constructor() : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.error(New1PersonPageFragment.TAG, "checkSubscribed failed: %s", error)
    }

    companion object {
        @JvmField
        val instance = SubscribeErrorConsumer()
    }
}
