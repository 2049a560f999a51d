/*
 * On a LoadCommandEvent, disposes the popup component's pending show subscription and logs the
 * command's url and JSON data under the component's tag.
 */
package com.yy.mobile.ui.home.command

import com.yy.mobile.event.ui.LoadCommandEvent
import com.yy.mobile.util.log.Logger

import io.reactivex.functions.Consumer

internal class CommandDismissConsumer(
    private val url: String,
    private val jsonData: String,
    private val component: YYCommandPopupComponent
) : Consumer<LoadCommandEvent> {

    override fun accept(t: LoadCommandEvent?) {
        component.mShowDisposable.dispose()
        val tag = YYCommandPopupComponent.getTag()
        Logger.info(
            tag, "url:$url, jsonData:$jsonData"
        )
    }
}
