/*
 * Runs when the popup's show subscription starts. It stores the Disposable on the component so a
 * later dismissal can cancel it, then asks the core API for a web view fragment for the url. If a
 * fragment is returned, it is added to the popup's command container; otherwise nothing is added.
 */
package com.yy.mobile.ui.home.command

import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class CommandWebViewLoader(
    private val url: String,
    private val component: YYCommandPopupComponent
) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        component.mShowDisposable = disposable
        val apiImpl = CoreApiManager.getInstance().getApi(WebViewFragmentApi::class.java)
        val fragment =
            apiImpl.createWebViewFragment(url, true, null, false)
        fragment?.let {
            component.childFragmentManager
                .beginTransaction()
                .add(
                    R.id.YYCommandContainer, it
                )
                .commitAllowingStateLoss()
        }
    }
}
