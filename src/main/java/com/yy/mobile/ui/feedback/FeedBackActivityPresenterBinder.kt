/*
 * Each bindPresenter call creates a fresh FeedBackPresenter and keeps it with the view until
 * unbindPresenter clears both references; bindData and unBindData run between these steps.
 */
package com.yy.mobile.ui.feedback

import com.yy.android.sniper.api.mvp.PresenterBinder

open class FeedBackActivityPresenterBinder<P : FeedBackPresenter, V : FeedBackActivity> : PresenterBinder<P, V> {

    private var presenter: FeedBackPresenter? = null

    private var view: FeedBackActivity? = null

    @Suppress("UNCHECKED_CAST")
    override fun bindPresenter(view: V): P {
        this.view = view

        presenter = FeedBackPresenter()

        bindData()

        return presenter as P
    }

    override fun unbindPresenter() {
        unBindData()
        view = null
        presenter = null
    }

    private fun bindData() {
    }

    private fun unBindData() {
    }
}
