/*
 * Passes an HTTP request failure to the Maybe emitter as an error, which ends the command lookup.
 */
package com.yy.mobile.ui.home.command

import com.yy.mobile.http.HttpErrorListener
import com.yy.mobile.http.RequestError

import io.reactivex.MaybeEmitter

internal class RequestErrorForwarder(
    private val emitter: MaybeEmitter<YYCommandInfo>
) : HttpErrorListener {
    override fun onError(requestError: RequestError?) {
        emitter.onError(requestError as Throwable)
    }
}
