/*
 * Runs the clipboard-command flow: after a delay it reads a code from the clipboard, looks it up
 * over HTTP and keeps the result. It also exposes two JavaScript bridge methods that let the popup
 * page close itself or fetch the command's JSON. process starts the chain, and requestCommand
 * turns the HTTP callback into a Maybe. compositeDisposable is the shared store of pending work,
 * and each stage clears it before adding its own. currentCommand is written only on a successful
 * lookup and is read by loadYYCommand.
 */
package com.yy.mobile.ui.home.command

import android.content.Context

import com.yy.mobile.EventCenter
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.event.ui.CloseCommandEvent
import com.yy.mobile.event.ui.LoadCommandEvent
import com.yy.mobile.http.HttpClient
import com.yy.mobile.http.HttpRequest
import com.yy.mobile.http.HttpResponseListener
import com.yy.mobile.util.ClipboardUtils
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonUtil
import com.yy.mobile.util.log.Logger
import com.yymobile.core.HttpServiceIds

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

/**
 * YY口令黏贴管理器
 */
internal object YYCommandManager {

    private const val KEY_CODE = "code"

    private const val KEY_DATA = "data"

    private const val H5 = "h5"

    private const val JSON = "jsonData"

    internal const val TAG = "YYCommandManager"

    /**
     * Last command from a successful lookup; it stays set when later lookups fail or return a
     * nonzero code.
     */
    private var currentCommand: YYCommandInfo? = null

    /**
     * Shared with CommandStringConsumer; clearing it cancels the pending timer or request.
     */
    internal val compositeDisposable = CompositeDisposable()

    /**
     * Bridge method the page calls to close the popup; it only posts CloseCommandEvent and returns
     * an empty string.
     */
    val closeMethod: IApiModule.IApiMethod = object : IApiModule.IApiMethod {

        override fun methodName(): String {
            return "closeYYCommand"
        }

        override fun invoke(params: String?, call: IApiModule.JsCallback?, context: Context?): String {
            EventCenter.getInstance().post(CloseCommandEvent())
            return ""
        }
    }

    /**
     * Bridge method the page calls for its data: posts LoadCommandEvent, then returns the stored
     * command's JSON and also sends it to the callback.
     */
    val loadMethod: IApiModule.IApiMethod = object : IApiModule.IApiMethod {
        override fun methodName(): String {
            return "loadYYCommand"
        }

        override fun invoke(params: String?, call: IApiModule.JsCallback?, context: Context?): String {
            try {
                EventCenter.getInstance().post(LoadCommandEvent())
                val commandInfo = currentCommandInfo()
                // Before any successful lookup there is no command, so an empty string is returned
                // and the callback is never invoked.
                if (commandInfo == null) {
                    return ""
                }
                val resultStr = JsonUtil.toJson(commandInfo.jsonData)
                // The JSON text is wrapped in single quotes before it is passed to the callback.
                call?.invokeCallback("'$resultStr'")
                return resultStr
            } catch (e: Exception) {
                Logger.errorWithThrowable(TAG, "loadYYCommand", e)
                return ""
            }
        }
    }

    fun currentCommandInfo(): YYCommandInfo? {
        return currentCommand
    }

    /**
     * Waits two seconds on the main thread, reads the clipboard and hands the string to
     * CommandStringConsumer. A failure at either stage goes to onError, which also runs doClear.
     */
    fun process() {
        // drops pending work and empties the clipboard
        val doClear: () -> Unit = {
            compositeDisposable.clear()
            ClipboardUtils.setClipboardText(BasicConfig.getInstance().getAppContext(), null)
        }
        val onError: (Throwable) -> Unit = {
            doClear()
            Logger.logThrowable(TAG, it)
        }
        compositeDisposable.add(
            Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Clearing here disposes the finished timer; the clipboard read that
                        // follows is not added to the composite.
                        compositeDisposable.clear()
                        YYCommandBundle
                            .readCommand()
                            .subscribe(
                                CommandStringConsumer(doClear, onError)
                            ) { onError(it) }
                    }, { onError(it) }
                )
        )
    }

    /**
     * Wraps the callback-based HTTP call in a Maybe that succeeds with a parsed command, completes
     * empty when the server code is not 0, and errors on a parse or request failure. The work is
     * subscribed on the io scheduler and observed on the main thread.
     */
    fun requestCommand(code: String): Maybe<YYCommandInfo> {
        return Maybe.create<YYCommandInfo> { emitter ->
            val request = HttpRequest()
            request.put(KEY_CODE, code)
            HttpClient.getInstance()
                .request(
                    HttpServiceIds.YY_COMMAND_URL,
                    request,
                    object : HttpResponseListener<String> {
                        override fun onResponse(response: String?) {
                            try {
                                val commandInfo = run {
                                    val json = JSONObject(response!!)
                                    // optInt gives 0 when code is absent, so a body without it
                                    // counts as success; a body such as {"code":1} logs 1 and
                                    // yields null, which becomes onComplete.
                                    val code = json.optInt(KEY_CODE)
                                    if (code != 0) {
                                        Logger.info(
                                            TAG,
                                            "request code = $code"
                                        )
                                        return@run null
                                    }
                                    // getJSONObject and getString throw JSONException if data, h5
                                    // or jsonData is missing, so control goes to the catch below.
                                    val jsonData = json.getJSONObject(KEY_DATA)
                                    val h5 = jsonData.getString(H5)
                                    val jsonString = jsonData.getString(JSON)
                                    // currentCommand is set here, before the emitter signals, so
                                    // loadYYCommand can already read it when the popup page asks.
                                    YYCommandInfo(h5, jsonString).apply {
                                        currentCommand = this
                                    }
                                }
                                if (commandInfo == null) {
                                    emitter.onComplete()
                                } else {
                                    emitter.onSuccess(commandInfo)
                                }
                            } catch (e: JSONException) {
                                // The error is emitted first and then logged with the exception's
                                // message.
                                emitter.onError(e)
                                Logger.error(
                                    TAG,
                                    "request error:%s", e.message
                                )
                            }
                        }
                    },
                    RequestErrorForwarder(emitter)
                )
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
