/*
 * Takes the command string read from the clipboard and replaces any pending work with an HTTP
 * lookup of that code. When the lookup returns a command, it clears state and shows the popup.
 */
package com.yy.mobile.ui.home.command

import com.yy.mobile.ui.home.command.YYCommandManager.TAG
import com.yy.mobile.ui.home.command.YYCommandManager.requestCommand
import com.yy.mobile.util.log.Logger

import io.reactivex.functions.Consumer

internal class CommandStringConsumer(
    private val doClear: () -> Unit,
    private val onError: (Throwable) -> Unit
) : Consumer<String> {

    override fun accept(t: String?) {
        Logger.info(TAG, "Command String = $t")
        // Clearing first cancels any earlier pending request, so only the latest code is looked
        // up.
        YYCommandManager.compositeDisposable
            .clear()
        // If the lookup completes empty because the server code is not 0, neither lambda runs, so
        // the clipboard is left as it is.
        YYCommandManager.compositeDisposable
            .add(
                requestCommand(t!!)
                    .subscribe(
                        {
                            Logger.info(
                                TAG,
                                "Response doResponse= $it"
                            )
                            // The clipboard is emptied before the popup is shown.
                            doClear()
                            // The show call is evaluated inside the log string, so showing the
                            // popup and logging its result happen in one step.
                            Logger.info(
                                TAG,
                                "YYCommandPopupComponent show is ${
                                    YYCommandPopupComponent.show(
                                        YYCommandBundle.create(IsShowCommand(it))
                                            .build()
                                    )
                                }"
                            )
                        }
                    ) { onError(it) }
            )
    }
}
