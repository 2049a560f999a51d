/*
 * Handles a failed push-login request by writing the error to the YvesPush log. It does not retry.
 */
package com.yy.mobile.ui.notify

import com.yy.mobile.http.HttpErrorListener
import com.yy.mobile.http.RequestError
import com.yy.mobile.util.log.Logger

object PushErrorLogger : HttpErrorListener {
    override fun onError(error: RequestError?) {
        Logger.info("YvesPush", "send a request to push but fail. error = $error")
    }
}
