/*
 * Handles the push-login request's string response by writing it to the YvesPush log, and nothing
 * else.
 */
package com.yy.mobile.ui.notify

import com.yy.mobile.http.HttpResponseListener
import com.yy.mobile.util.log.Logger

object PushResponseLogger : HttpResponseListener<String> {
    override fun onResponse(response: String?) {
        Logger.info("YvesPush", "send a request to push. response = $response")
    }
}
